/*
 * Treats two MsgBeans as the same row when their sessions match, so an updated message in a
 * session is rebound in place, while full equality decides whether that rebind is needed.
 */
package co.rendania.module_translate.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import com.rendania.upup.comm.bean.MsgBean

class MsgBeanDiffCallback : DiffUtil.ItemCallback<MsgBean>() {

    override fun areContentsTheSame(oldItem: MsgBean, newItem: MsgBean): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: MsgBean, newItem: MsgBean): Boolean {
        return oldItem.session == newItem.session
    }
}
