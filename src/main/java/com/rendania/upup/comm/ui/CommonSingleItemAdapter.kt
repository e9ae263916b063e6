/*
 * Creates view holders for a one-row adapter. Each subclass only inflates its ViewBinding, and
 * onCreateViewHolder wraps that binding in a holder that keeps it for binding the item.
 */
package com.rendania.upup.comm.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseSingleItemAdapter

/** An adapter of exactly one row (e.g. a list footer), one ViewBinding. */
abstract class CommonSingleItemAdapter<T : Any, VB : ViewBinding> :
    BaseSingleItemAdapter<T, CommonSingleItemAdapter.BindingViewHolder<VB>>() {

    class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    /**
     * The parent supplies layout parameters; the binding must not be attached to it here, because
     * RecyclerView attaches holder views itself.
     */
    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder<VB> =
        BindingViewHolder(inflateBinding(LayoutInflater.from(context), parent))
}
