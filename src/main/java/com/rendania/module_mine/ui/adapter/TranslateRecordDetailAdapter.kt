/*
 * Shows each MsgBean as one row of mine_layout_trans_detail_item with its recognized and
 * translated text. The view binding is attached once when a holder is created, and convert reuses
 * it on every bind.
 */
package com.rendania.module_mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendania.module_mine.R
import com.rendania.module_mine.databinding.MineLayoutTransDetailItemBinding
import com.rendania.upup.comm.base.BaseCustomViewHolder
import com.rendania.upup.comm.bean.MsgBean

class TranslateRecordDetailAdapter :
    BaseQuickAdapter<MsgBean, BaseCustomViewHolder<MineLayoutTransDetailItemBinding>>(
        R.layout.mine_layout_trans_detail_item
    ) {
    override fun onItemViewHolderCreated(
        viewHolder: BaseCustomViewHolder<MineLayoutTransDetailItemBinding>,
        viewType: Int
    ) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // convert reads holder.binding directly, so the binding must be set here, right after the
        // holder's view exists and before any bind.
        viewHolder.binding = MineLayoutTransDetailItemBinding.bind(viewHolder.itemView)
    }

    override fun convert(
        holder: BaseCustomViewHolder<MineLayoutTransDetailItemBinding>,
        item: MsgBean
    ) {
        // Recognized speech is the source text, its translation the target text
        holder.binding.tvSource.text = item.recognizeResult.text
        holder.binding.tvTarget.text = item.translateResult.text
    }

}
