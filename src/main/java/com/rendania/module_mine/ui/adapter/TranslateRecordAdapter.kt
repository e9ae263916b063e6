/*
 * Shows a list of translation records in which each bean becomes a date header row or a record
 * row, chosen by whether its allTranslateData is null. Record rows show the total duration, the
 * first message's recognized and translated text, a start–end clock range, a gradient over the AI
 * summary text, a background that depends on neighbouring rows, and a checkbox in selection mode.
 * Selection state lives on the beans themselves (showCheck, checked), so any call that changes it
 * refreshes the whole list. deleteData drops checked records and then headers left without
 * records, and getDeleteList returns the start dates collected by the latest deleteData call.
 */
package com.rendania.module_mine.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.divider.MaterialDivider
import com.rendania.module_mine.R
import com.rendania.module_mine.bean.TranslateRecordBean
import com.rendania.module_mine.databinding.MineLayoutRecordItemBinding
import com.rendania.module_mine.databinding.MineLayoutRecordTimeItemBinding
import com.rendania.module_mine.tools.ConvertUtil
import com.rendania.upup.base.ktx.GradientSpan
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.base.utils.DateUtils
import com.rendania.upup.comm.ui.CommonBindingMultiAdapter
import com.rendania.upup.comm.utils.getDrawable
import com.rendania.upup.comm.utils.getShowDurationText

class TranslateRecordAdapter(list: MutableList<TranslateRecordBean>) :
    CommonBindingMultiAdapter<TranslateRecordBean>(list) {

    init {
        addItemType(
            1,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<TranslateRecordBean, BaseBindingVH<MineLayoutRecordItemBinding>> {
                override fun onBind(
                    vh: BaseBindingVH<MineLayoutRecordItemBinding>,
                    position: Int,
                    item: TranslateRecordBean?
                ) {
                    val bean = item ?: return
                    val itemBean = bean.allTranslateData ?: return
                    with(vh.binding) {
                        tvTotalDuration.text = itemBean.durationTime.getShowDurationText()
                        // Only the first message is shown, so messages is expected to hold at
                        // least one entry.
                        val result = itemBean.messages.first()
                        tvTranslateResult.text = result.recognizeResult.text
                        tvTranslateTarget.text = result.translateResult.text
                        // The end time is startDate plus durationTime, so both values must use the
                        // same unit for the range to be correct.
                        tvDurationTime.text = context.getString(
                            R.string.mine_record_detail,
                            DateUtils.getHourAndMinutes(itemBean.startDate),
                            DateUtils.getHourAndMinutes(itemBean.durationTime + itemBean.startDate)
                        )
                        //Ai内容
                        val colors = intArrayOf(
                            Color.parseColor("#FF0ACAFF"),
                            Color.parseColor("#FFB44DFF")
                        )
                        // Deferred to the view's message queue. The gradient runs from x 0 to the
                        // measured text width, so the first colour starts at the first character
                        // and the second colour lands on the last. CLAMP holds the end colour
                        // beyond that width.
                        tvAiSummary.post {
                            val spannableString = SpannableString(tvAiSummary.text)
                            val textWidth =
                                tvAiSummary.paint.measureText(tvAiSummary.text.toString())
                            val shader = LinearGradient(
                                0f, 0f, textWidth, 0f, colors, null, Shader.TileMode.CLAMP
                            )
                            val gradientSpan = GradientSpan(shader)
                            spannableString.setSpan(
                                gradientSpan,
                                0,
                                tvAiSummary.text.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            tvAiSummary.text = spannableString
                        }
                        // The background depends on the neighbouring rows in items, not only on
                        // this bean.
                        changeRootBg(clRoot, divider, bean)
                        // Set again on every bind because row views are reused. The index is
                        // looked up from items at click time rather than taken from the bind
                        // position.
                        clRoot.setOnClickListener {
                            if (bean.showCheck) {
                                ivCheckbox.performClick()
                            } else {
                                onItemClick(it, items.indexOf(bean))
                            }
                        }
                        // This listener is replaced before showCheckBox sets isChecked. Otherwise
                        // a reused row's old listener would write the new state into the bean it
                        // was previously bound to.
                        ivCheckbox.setOnCheckedChangeListener { btn, isChecked ->
                            bean.checked = isChecked
                        }
                        showCheckBox(ivCheckbox, bean)
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): BaseBindingVH<MineLayoutRecordItemBinding> {
                    val inflater = LayoutInflater.from(context)
                    return BaseBindingVH(
                        MineLayoutRecordItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )
                }

                override fun isFullSpanItem(itemType: Int): Boolean {
                    return false
                }
            })
        // Type 0 is the date header row, used whenever allTranslateData is null.
        addItemType(
            0,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<TranslateRecordBean, BaseBindingVH<MineLayoutRecordTimeItemBinding>> {
                override fun onBind(
                    vh: BaseBindingVH<MineLayoutRecordTimeItemBinding>,
                    position: Int,
                    item: TranslateRecordBean?
                ) {
                    val bean = item ?: return
                    with(vh.binding) {
                        tvTitle.text = ConvertUtil.convertTime(bean.dateTitle)
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): BaseBindingVH<MineLayoutRecordTimeItemBinding> {
                    val inflater = LayoutInflater.from(context)
                    return BaseBindingVH(
                        MineLayoutRecordTimeItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )
                }

                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            })
        onItemViewType { position, list -> if (list[position].allTranslateData == null) 0 else 1 }
    }

    /**
     * Records between headers are drawn as one card. With records on both sides the row is square
     * with a divider. With a record only before it, the row gets rounded bottom corners and no
     * divider. With a record only after it, the row gets rounded top corners and a divider. A lone
     * record is fully rounded with no divider.
     */
    private fun changeRootBg(
        root: ConstraintLayout,
        divider: MaterialDivider,
        item: TranslateRecordBean
    ) {
        // indexOf matches by equality and returns the first match. A missing bean gives -1, so
        // both neighbour lookups yield null.
        val index = items.indexOf(item)
        val preBean = items.getOrNull(index - 1)
        val nextBean = items.getOrNull(index + 1)
        when {
            nextBean?.allTranslateData != null && preBean?.allTranslateData != null -> {
                root.background =
                    getDrawable(com.rendania.upup.comm.R.drawable.comm_rect_white)
                divider.visible()
            }

            nextBean?.allTranslateData == null && preBean?.allTranslateData != null -> {
                root.background =
                    getDrawable(com.rendania.upup.comm.R.drawable.comm_half_bottom_round_white_12)
                divider.gone()
            }

            nextBean?.allTranslateData != null && preBean?.allTranslateData == null -> {
                root.background =
                    getDrawable(com.rendania.upup.comm.R.drawable.comm_half_top_white_12dp)
                divider.visible()
            }

            else -> {
                root.background =
                    getDrawable(com.rendania.upup.comm.R.drawable.comm_rect_white_12_corner)
                divider.gone()
            }
        }
    }

    private fun showCheckBox(
        checkBox: MaterialCheckBox,
        item: TranslateRecordBean
    ) {
        // Outside selection mode the box is hidden and its checked value is left as it was.
        if (item.showCheck) {
            checkBox.visible()
            checkBox.isChecked = item.checked
        } else {
            checkBox.gone()
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun changeCheckBoxCheckedStatus(isChecked: Boolean) {
        // Headers are included, so their checked flags also change.
        items.forEach { it.checked = isChecked }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun changeCheckBoxStatus(isShowCheck: Boolean) {
        // Every bean gets the flag, headers included. Record rows then show or hide their checkbox
        // on the refresh.
        items.forEach {
            it.showCheck = isShowCheck
        }
        notifyDataSetChanged()
    }

    /**
     * Holds one startDate per removed record, or -1 if that record had no allTranslateData. It is
     * refilled on each deleteData call.
     */
    private val deleteList: MutableList<Long> = mutableListOf()
    @SuppressLint("NotifyDataSetChanged")
    fun deleteData() {
        deleteList.clear()
        // Works on a copy, which replaces items once both passes are done.
        val itemList = items.toMutableList()
        // The first pass removes every checked non-header bean and records its start date.
        itemList.removeIf {
            if (it.isHeader()){
                false
            }else {
                if (it.checked) {
                    deleteList.add(it.allTranslateData?.startDate ?: -1L)
                }
                it.checked
            }
        }
        // The second pass drops headers that are followed by another header or by nothing.
        // Example: [H1, A(checked), H2, B] becomes [H1, H2, B] after the first pass, then [H2, B],
        // because H1 is followed by H2.
        itemList.removeIf{
            if (it.isHeader()){
                val index = itemList.indexOf(it) + 1
                val afterItem = itemList.getOrNull(index)
                afterItem == null || afterItem.isHeader()
            }else {
                false
            }
        }
        // The filtered copy replaces the adapter's list, and the full refresh redraws the
        // remaining rows with their new neighbour backgrounds.
        items = itemList
        notifyDataSetChanged()
    }

    fun getDeleteList(): List<Long> {
        // Returns the adapter's own list, whose contents are cleared on the next deleteData call.
        return deleteList
    }

    override fun onItemClick(v: View, position: Int) {
        val bean = items[position]
        if (bean.allTranslateData == null || bean.showCheck) return
        super.onItemClick(v, position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        // If any item is unchecked, all become checked. If every item is checked, all are cleared.
        // An empty list is left unchanged but still refreshed.
        val hasChecked = items.firstOrNull { it.checked } != null
        // Headers count in both tests. For example, [checked, unchecked] becomes all checked,
        // while [checked, checked] becomes all unchecked.
        val hasUnchecked = items.firstOrNull { !it.checked } != null
        when {
            (hasChecked && hasUnchecked) || hasUnchecked -> items.forEach { it.checked = true }
            hasChecked -> items.forEach { it.checked = false }
        }
        notifyDataSetChanged()
    }


}
