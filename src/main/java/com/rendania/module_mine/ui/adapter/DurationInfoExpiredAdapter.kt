/*
 * Renders each expired duration record as a list card with a title and validity line chosen by
 * cardType. Unlike the unexpired list, it has no checked highlight and no remaining-time line.
 * onBindViewHolder skips null items and passes the rest to showUiByCardType, which parses
 * gmtCreate and expireTime and writes both text views.
 */
package com.rendania.module_mine.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendania.module_mine.R as MineR
import com.rendania.module_mine.databinding.MineLayoutDurationInfoExpiredItemBinding
import com.rendania.module_mine.tools.ConvertUtil
import com.rendania.upup.base.utils.DateUtils
import com.rendania.upup.base.utils.logE
import com.rendania.upup.base.utils.showDebugToast
import com.rendania.upup.comm.R
import com.rendania.upup.comm.bean.ExpiredDto
import com.rendania.upup.comm.ui.CommonAdapter
import com.rendania.upup.comm.utils.getText

class DurationInfoExpiredAdapter: CommonAdapter<ExpiredDto, MineLayoutDurationInfoExpiredItemBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): MineLayoutDurationInfoExpiredItemBinding {
        return MineLayoutDurationInfoExpiredItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<MineLayoutDurationInfoExpiredItemBinding>, position: Int, item: ExpiredDto?) {
        item?.run {
            showUiByCardType(item, holder.binding)
        }
    }


    /**
     * Compared with the unexpired adapter, this mapping also accepts subscription codes 20 to 22,
     * and types 12, 13 and 18 use different title texts.
     */
    private fun showUiByCardType(item: ExpiredDto, binding: MineLayoutDurationInfoExpiredItemBinding) {
        val start = DateUtils.getDateFromDateString(item.gmtCreate)
        val end = DateUtils.getDateFromDateString(item.expireTime)
        // The padding spaces separate the two dates inside the mine_record_detail format.
        val timeStart = "${DateUtils.getTimeShowText(start)} "
        val timeEnd = " ${DateUtils.getTimeShowText(end)}"
        when(item.cardType){
            11 -> {
                binding.tvCardTitle.text = context.getString(R.string.mine_hour_pay_item)
                // Type 11 uses the eternity text, so the dates parsed above go unused for it.
                binding.tvExpireTime.text = context.getString(R.string.mine_expired_time, context.getString(R.string.mine_eternity))
            }
            12 -> {
                ConvertUtil.getDurationUnitByItemId(1)
                // The type 12 title embeds the package size in the unit for id 1: a totalDuration
                // of 180 becomes "3" after dividing by 60 and truncating with toInt.
                binding.tvCardTitle.text = String.format(getText(R.string.duration_package), String.format(ConvertUtil.getDurationUnitByItemId(1), (item.totalDuration/60).toInt().toString()))
                binding.tvExpireTime.text = context.getString(R.string.mine_expired_time, context.getString(MineR.string.mine_record_detail, timeStart, timeEnd))
            }
            13 -> {
                // Uses the same computation as type 12, but with the unit for id 0 and the
                // hour-card title.
                binding.tvCardTitle.text = String.format(getText(MineR.string.mine_hour_card_pay_item), String.format(ConvertUtil.getDurationUnitByItemId(0), (item.totalDuration/60).toInt().toString()))
                binding.tvExpireTime.text = context.getString(R.string.mine_expired_time, context.getString(MineR.string.mine_record_detail, timeStart, timeEnd))
            }
            // Six codes share the subscription title and the date range.
            14,
            15,
            16,
            20,
            21,
            22 -> {
                binding.tvCardTitle.text = getText(R.string.subscription_duration)
                binding.tvExpireTime.text = context.getString(R.string.mine_expired_time, context.getString(MineR.string.mine_record_detail, timeStart, timeEnd))
            }
            17 -> {
                binding.tvCardTitle.text = getText(R.string.event_gifts)
                binding.tvExpireTime.text = context.getString(R.string.mine_expired_time, context.getString(MineR.string.mine_record_detail, timeStart, timeEnd))
            }
            18 -> {
                binding.tvCardTitle.text = getText(R.string.vip_card_redeem)
                binding.tvExpireTime.text = context.getString(R.string.mine_expired_time, context.getString(MineR.string.mine_record_detail, timeStart, timeEnd))
            }
            19 -> {
                binding.tvCardTitle.text = getText(R.string.vip_p1)
                binding.tvExpireTime.text = context.getString(R.string.mine_expired_time, context.getString(MineR.string.mine_record_detail, timeStart, timeEnd))
            }
            else -> {
                // Unknown types only produce a debug toast and an error log, and leave the two
                // views as they were.
                showDebugToast("wrong card type = ${item.cardType}, check response")
                logE("wrong card type = ${item.cardType}, check response")
            }
        }
    }

}
