/*
 * Renders each unexpired duration record as a list card. Each bind runs three steps on the same
 * binding: the checked highlight, then the title and validity text chosen by cardType, then the
 * remaining-time line. The highlight depends on the item's place in the adapter's items rather
 * than on the bound position, so the record at index 0 is the one marked as checked. Start and end
 * dates come from parsing the record's gmtCreate and expireTime strings.
 */
package com.rendania.module_mine.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.module_international.R as InternationalR
import com.rendania.module_mine.R as MineR
import com.rendania.module_mine.databinding.MineLayoutDurationInfoItemBinding
import com.rendania.module_mine.tools.ConvertUtil
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.base.utils.DateUtils
import com.rendania.upup.base.utils.logE
import com.rendania.upup.base.utils.showDebugToast
import com.rendania.upup.base.utils.SpannableStringUtils
import com.rendania.upup.comm.R
import com.rendania.upup.comm.bean.NoExpiredDto
import com.rendania.upup.comm.ui.CommonAdapter
import com.rendania.upup.comm.utils.getDrawable
import com.rendania.upup.comm.utils.getText

class DurationInfoAdapter: CommonAdapter<NoExpiredDto, MineLayoutDurationInfoItemBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): MineLayoutDurationInfoItemBinding {
        return MineLayoutDurationInfoItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<MineLayoutDurationInfoItemBinding>, position: Int, item: NoExpiredDto?) {
        item?.run {
            // indexOf compares with equals, so any row whose record equals the first one is also
            // shown as checked; the position argument is never used here.
            showUiByCheckedStatus(items.indexOf(this) == 0, holder.binding)
            showUiByCardType(item, holder.binding)
            //显示剩余时长
            showRemainDurationInfo(item, holder.binding)
        }
    }

    /**
     * Splits duration into whole hours and minutes by dividing by 60 and taking the remainder. For
     * example, 135 gives hour 2.25 and min 15, shown as "2" and "15", because toInt truncates
     * toward zero.
     */
    private fun showRemainDurationInfo(item: NoExpiredDto, binding: MineLayoutDurationInfoItemBinding) {
        var hour = item.duration / 60f
        var min = item.duration % 60f
        // Float % keeps the sign of the dividend, so a negative duration gives negative minutes.
        // Once hour drops below -1, the minutes are flipped so the sign shows only on the hour:
        // -135 shows "-2" and "15". At -30, hour is -0.5, which is not below -1, so it shows "0"
        // and "-30".
        if (hour < -1) min = -min
        val hourStr = hour.toInt().toString()
        val minStr = min.toInt().toString()
        // The text is built as time_remaining, hours, the hour unit, minutes, then the minute
        // unit. Each number is followed by setFontSize(28, true) so it is sized apart from the
        // labels around it.
        SpannableStringUtils.with(binding.tvDurationInfo)
            .append(getText(InternationalR.string.time_remaining))
            .append(hourStr)
            .setFontSize(28, true)
            .append(getText(R.string.mine_duration_hour))
            .append(minStr)
            .setFontSize(28, true)
            .append(getText(R.string.mine_duration_minutes))
            .create()
    }

    /**
     * Picks the card title and validity line from cardType. Types 12 to 19 show the date range
     * built from the creation and expiry dates, while type 11 shows the eternity text instead.
     */
    private fun showUiByCardType(item: NoExpiredDto, binding: MineLayoutDurationInfoItemBinding) {
        val start = DateUtils.getDateFromDateString(item.gmtCreate)
        val end = DateUtils.getDateFromDateString(item.expireTime)
        // The trailing and leading spaces pad the two dates where they are inserted into the
        // mine_record_detail format.
        val timeStart = "${DateUtils.getTimeShowText(start)} "
        val timeEnd = " ${DateUtils.getTimeShowText(end)}"
        // Hidden on every bind; nothing in this adapter makes it visible again.
        binding.tvP1Tips.gone()
        when(item.cardType){
            11 -> {
                binding.tvCardTitle.text = context.getString(R.string.mine_hour_pay_item)
                binding.tvExpireTime.text = context.getString(R.string.mine_expired_time, context.getString(R.string.mine_eternity))
            }
            12 -> {
                ConvertUtil.getDurationUnitByItemId(1)
                binding.tvCardTitle.text = getText(R.string.duration_package)
                binding.tvExpireTime.text = context.getString(R.string.mine_expired_time, context.getString(MineR.string.mine_record_detail, timeStart, timeEnd))
            }
            13 -> {
                // The type 13 title fills the redeem text with the total divided by 60 and
                // truncated by toInt: a totalDuration of 600 gives "10".
                binding.tvCardTitle.text = String.format(getText(R.string.duration_redeem_time), String.format(ConvertUtil.getDurationUnitByItemId(0), (item.totalDuration/60).toInt().toString()))
                binding.tvExpireTime.text = context.getString(R.string.mine_expired_time, context.getString(MineR.string.mine_record_detail, timeStart, timeEnd))
            }
            // Codes 14, 15 and 16 share the subscription title and the date range.
            14,
            15,
            16 -> {
                binding.tvCardTitle.text = getText(R.string.subscription_duration)
                binding.tvExpireTime.text = context.getString(R.string.mine_expired_time, context.getString(MineR.string.mine_record_detail, timeStart, timeEnd))
            }
            17 -> {
                binding.tvCardTitle.text = getText(R.string.event_gifts)
                binding.tvExpireTime.text = context.getString(R.string.mine_expired_time, context.getString(MineR.string.mine_record_detail, timeStart, timeEnd))
            }
            18 -> {
                binding.tvCardTitle.text = getText(R.string.vip_redeem)
                binding.tvExpireTime.text = context.getString(R.string.mine_expired_time, context.getString(MineR.string.mine_record_detail, timeStart, timeEnd))
            }
            19 -> {
                binding.tvCardTitle.text = getText(R.string.vip_p1)
                binding.tvExpireTime.text = context.getString(R.string.mine_expired_time, context.getString(MineR.string.mine_record_detail, timeStart, timeEnd))
            }
            else -> {
                // An unknown type only raises a debug toast and an error log; the title and expiry
                // views keep whatever text they already held.
                showDebugToast("wrong card type = ${item.cardType}, check response")
                logE("wrong card type = ${item.cardType}, check response")
            }
        }
    }

    /**
     * Both branches set the background and the label visibility, so a recycled row never carries
     * over the previous row's checked state.
     */
    private fun showUiByCheckedStatus(isChecked: Boolean, binding: MineLayoutDurationInfoItemBinding) {
        if(isChecked){
            binding.root.background = getDrawable(MineR.drawable.mine_duration_item_checked)
            binding.tvCheckedStatus.visible()
        }else{
            binding.root.background = getDrawable(com.rendania.upup.comm.R.drawable.comm_rect_white_12_corner)
            binding.tvCheckedStatus.gone()
        }
    }
}
