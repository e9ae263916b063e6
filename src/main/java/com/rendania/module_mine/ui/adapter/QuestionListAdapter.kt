/*
 * Binds QuestionCategory items as a single-choice radio list, tracking the chosen row by index in
 * selectIndex rather than on the items. Each bind maps the topic code to a label and styles the
 * row as selected when selectIndex equals its layout position. It also hides the divider on the
 * last row.
 */
package com.rendania.module_mine.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendania.module_mine.R
import com.rendania.module_mine.databinding.ItemQuestionCategoryBinding
import com.rendania.module_mine.ui.bean.QuestionCategory
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.ktx.invisible
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.comm.ui.CommonAdapter
import javax.inject.Inject

class QuestionListAdapter @Inject constructor() :
    CommonAdapter<QuestionCategory, ItemQuestionCategoryBinding>() {

    /**
     * -1 means no row is selected. Any assignment rebinds the whole list, so both the old and the
     * new selection restyle.
     */
    var selectIndex = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemQuestionCategoryBinding {
        return ItemQuestionCategoryBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemQuestionCategoryBinding>,
        position: Int,
        item: QuestionCategory?
    ) {
        holder.binding.apply {
            item?.apply {

                // A topic other than these four codes leaves tvName's text as it was.
                when(topic){
                    "QA01" -> tvName.text = BaseApp.context().getString(R.string.mine_feedback_suggestion)
                    "QA02" -> tvName.text = BaseApp.context().getString(R.string.mine_feedback_failure)
                    "QA03" -> tvName.text = BaseApp.context().getString(R.string.mine_feedback_recharge)
                    "QA04" -> tvName.text = BaseApp.context().getString(com.rendania.upup.comm.R.string.home_others)
                }
                // Compares against holder.layoutPosition rather than the position argument. The
                // selected row gets the filled radio icon, the highlight color and bold text.
                if (selectIndex == holder.layoutPosition) {
                    ivChoose.setImageResource(com.rendania.upup.comm.R.mipmap.uikit_control_radio2_sel)
                    tvName.setTextColor(Color.parseColor("#0A85FF"))
                    tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    ivChoose.setImageResource(com.rendania.upup.comm.R.mipmap.uikit_control_radio2_selction)
                    tvName.setTextColor(Color.parseColor("#000000"))
                    tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                // invisible hides the last row's divider but keeps its space. Every other row
                // shows it again, which resets recycled views.
                if (holder.layoutPosition == items.size - 1) {
                    vSpaceLine.invisible()
                } else {
                    vSpaceLine.visible()
                }
            }

        }
    }

}
