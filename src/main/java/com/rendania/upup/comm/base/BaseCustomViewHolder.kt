/*
 * Adds a lateinit view binding to the library view holder; it must be assigned before it is read,
 * or Kotlin throws.
 */
package com.rendania.upup.comm.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseCustomViewHolder<VB : ViewBinding>(view: View) : BaseViewHolder(view) {

    lateinit var binding: VB

}
