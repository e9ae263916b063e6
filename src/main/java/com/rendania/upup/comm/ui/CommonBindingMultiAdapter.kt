package com.rendania.upup.comm.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * A list of several row types, each a ViewBinding: subclasses add one item type per row kind
 * ([BaseMultiItemAdapter.addItemType]) whose holder is a [BaseBindingVH].
 */
abstract class CommonBindingMultiAdapter<T : Any>(list: MutableList<T>) : BaseMultiItemAdapter<T>(list) {

    class BaseBindingVH<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
