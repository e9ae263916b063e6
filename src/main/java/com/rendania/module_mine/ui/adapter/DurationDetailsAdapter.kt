/*
 * Renders a list of time-balance records as two kinds of row: header rows that show a converted
 * date title, and content rows that show a signed duration, start and end times and a label for
 * the record's modType. The row kind is picked per position, so a record without a
 * durationDetailsItemBean becomes a header. Content binding runs the private helpers in turn. The
 * divider helper reads the next entry in the adapter's items, so the order of the list decides
 * which dividers show.
 */
package com.rendania.module_mine.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.google.android.material.divider.MaterialDivider
import com.rendania.module_mine.bean.DurationDetailsBeanItem
import com.rendania.module_mine.bean.DurationDetailsRecordBean
import com.rendania.module_mine.databinding.MineLayoutDurationDetailsItemBinding
import com.rendania.module_mine.databinding.MineLayoutRecordTimeItemBinding
import com.rendania.module_mine.tools.ConvertUtil
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.base.utils.DateUtils
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.R
import com.rendania.upup.comm.ui.CommonBindingMultiAdapter
import com.rendania.upup.comm.utils.getColor
import com.rendania.upup.comm.utils.getText
import kotlin.math.abs
import com.rendania.module_mine.R as MineR

class DurationDetailsAdapter(list: MutableList<DurationDetailsRecordBean>) :
    CommonBindingMultiAdapter<DurationDetailsRecordBean>(list) {

    init {
        addItemType(
            DURATION_CONTENT,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<DurationDetailsRecordBean, BaseBindingVH<MineLayoutDurationDetailsItemBinding>> {
                override fun onBind(
                    holder: BaseBindingVH<MineLayoutDurationDetailsItemBinding>,
                    position: Int,
                    item: DurationDetailsRecordBean?
                ) {
                    val details = item
                    val binding: MineLayoutDurationDetailsItemBinding = holder.binding
                    if (details != null) {
                        // Content rows are bound only when the nested bean exists. onItemViewType
                        // already routes records with a null bean to the header type, so this
                        // guard matches that routing.
                        details.durationDetailsItemBean?.let { detailsBeanItem ->
                            setDividerVisible(binding.divider, details)
                            val timeCost = detailsBeanItem.timeCost
                            setTimeCost(timeCost, binding.tvDetailsTitle)
                            setTimeDuration(binding.tvStartTime, binding.tvEndTime, detailsBeanItem)
                            setPayType(binding.tvPayContent, detailsBeanItem.modType)
                        }
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): BaseBindingVH<MineLayoutDurationDetailsItemBinding> {
                    val binding: MineLayoutDurationDetailsItemBinding =
                        MineLayoutDurationDetailsItemBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    return BaseBindingVH(binding)
                }

                // Content rows take a single span in a grid, while headers span the full row.
                override fun isFullSpanItem(itemType: Int): Boolean = false

            })

        addItemType(
            DURATION_HEADER,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<DurationDetailsRecordBean, BaseBindingVH<MineLayoutRecordTimeItemBinding>> {
                override fun onBind(
                    holder: BaseBindingVH<MineLayoutRecordTimeItemBinding>,
                    position: Int,
                    item: DurationDetailsRecordBean?
                ) {
                    val details = item
                    val binding: MineLayoutRecordTimeItemBinding = holder.binding
                    if (details != null) {
                        // Header rows use only dateTitle; the nested bean is expected to be null
                        // here.
                        binding.tvTitle.text = ConvertUtil.convertTime(details.dateTitle)
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): BaseBindingVH<MineLayoutRecordTimeItemBinding> {
                    val binding: MineLayoutRecordTimeItemBinding =
                        MineLayoutRecordTimeItemBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    return BaseBindingVH(binding)
                }

                override fun isFullSpanItem(itemType: Int): Boolean = true
            }
        )

        // For example, a list of [record with null bean, record with bean, record with bean] gets
        // types 0, 1, 1, which pick the listener registered under each constant.
        onItemViewType { position, list ->
            if (list[position].durationDetailsItemBean == null) DURATION_HEADER else DURATION_CONTENT
        }
    }

    /**
     * 设置divide可见性
     */
    private fun setDividerVisible(divider: MaterialDivider, item: DurationDetailsRecordBean) {
        // The divider shows only when the next item is also a content row. For [A, B, header], A
        // shows a divider, while B hides it because the next item is a header. The last item finds
        // no next entry, so getOrNull gives null and the divider is hidden. If item is not found,
        // indexOf gives -1 and the check falls on the first element.
        if (this.items.getOrNull(this.items.indexOf(item) + 1)?.durationDetailsItemBean != null) {
            divider.visible()
        } else {
            divider.gone()
        }
    }

    /**
     * 设置支付方式
     *      21（时间货币充值类型：付费购买）
     *      22（时间货币充值类型：系统赠送）
     *      24（时间货币充值类型：新人充值）
     *      12（时间货币扣减类型：系统删除）
     *      11（时间货币扣减类型：用户使用）
     *      其余（其他）
     */
    private fun setPayType(textView: TextView, modType: Int) {
        // Besides the codes in the comment above, 31, 32, 33 and 37 share one subscription label.
        // Codes 34, 35 and 36 take their text through getText, and any other code gets the "other"
        // string.
        textView.text = when(modType) {
            21 -> context.getString(MineR.string.mine_time_paid)
            22 -> context.getString(MineR.string.mine_system_give)
            24 -> context.getString(MineR.string.mine_time_new_user)
            12 -> context.getString(MineR.string.mine_system_delete)
            11 -> context.getString(MineR.string.mine_used_time)
            31, 32, 33, 37 -> context.getString(
                R.string.subscription_duration
            )
            34 ->getText(R.string.event_gifts)
            35 ->getText(R.string.vip_redeem)
            36 -> getText(R.string.vip_p1)
            else -> context.getString(MineR.string.mine_time_other)
        }
    }


    /**
     * 设置时长
     */
    private fun setTimeCost(timeCost: Float, timeCostView: TextView) {
        logD("time cost = $timeCost")
        val symbol = StringBuilder()
        // Zero is not positive, so a zero cost is shown in red with "-". With no minutes or
        // seconds appended, the text is just "-".
        if (timeCost > 0) {
            timeCostView.setTextColor(getColor(MineR.color.color_FF49B625))
            symbol.append("+")
        } else {
            timeCostView.setTextColor(getColor(R.color.color_FFFF4040))
            symbol.append("-")
        }
        // timeCost is read as minutes and turned into whole seconds, with the fraction cut toward
        // zero. For example, -2.5 gives -150, then 150, which is 2 minutes and 30 seconds, shown
        // as "-2…30…". A value of 1.01 gives 60.6, cut to 60, so it shows "+1" with the minutes
        // unit only.
        val diff = abs((timeCost * 60).toInt())
        val min = diff / 60
        val second = diff % 60
        if (min != 0) {
            symbol.append(min)
            symbol.append(getText(R.string.mine_duration_minutes))
        }

        if (second != 0) {
            symbol.append(second)
            symbol.append(getText(R.string.mine_seconds_unit))
        }
        timeCostView.text = symbol.toString()
    }


    /**
     * 设置起止时间
     */
    private fun setTimeDuration(
        startTimeView: TextView,
        endTextView: TextView,
        item: DurationDetailsBeanItem
    ) {
        // Records with a negative cost are deductions. A system deletion (12) shows only its
        // creation time. Other deductions show start and end, and a null startTime or endTime
        // leaves that view's earlier text in place.
        if (item.timeCost < 0) {
            //系统删除
            if (item.modType == 12) {
                startTimeView.text =
                    context.getString(
                        R.string.mine_time_delete,
                        DateUtils.getTimeShowText(DateUtils.getDateFromDateString(item.gmtCreate))
                    )
                endTextView.gone()
            } else {
                item.startTime?.let {
                    startTimeView.text =
                        context.getString(R.string.mine_start, DateUtils.getTimeShowText(DateUtils.getDateFromDateString(it)))
                }
                item.endTime?.let {
                    endTextView.text =
                        context.getString(R.string.mine_end, DateUtils.getTimeShowText(DateUtils.getDateFromDateString(it)))
                }

                // Views are recycled, so visibility is set again in every branch; without this, a
                // row once bound as a deletion would keep its end view hidden.
                endTextView.visible()
            }

        } else {
            // Records with a non-negative cost and a subscription code (31, 32, 33, 37) show
            // issuance and expiration times. Every other code shows only the creation time and
            // hides the end view.
            when(item.modType){

                31, 32, 33, 37->{
                    startTimeView.text =
                        context.getString(R.string.issuance_time, DateUtils.getTimeShowText(DateUtils.getDateFromDateString(item.startTime)))
                    endTextView.text =
                        context.getString(R.string.expiration_time, DateUtils.getTimeShowText(DateUtils.getDateFromDateString(item.endTime)))
                    endTextView.visible()
                }
                else-> {
                    startTimeView.text =
                        context.getString(R.string.mine_use_time_start, DateUtils.getTimeShowText(DateUtils.getDateFromDateString(item.gmtCreate)))
                    endTextView.gone()
                }
            }
        }
    }


    /**
     * These values are what onItemViewType returns and addItemType registers; each must stay
     * distinct so each row finds its listener.
     */
    companion object {
        const val DURATION_HEADER = 0
        const val DURATION_CONTENT = 1
    }
}
