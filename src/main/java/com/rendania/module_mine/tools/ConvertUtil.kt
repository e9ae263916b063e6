package com.rendania.module_mine.tools

import com.rendania.module_mine.bean.FishInfoBean
import com.rendania.module_mine.bean.FishInfoVo
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.utils.DateUtils
import com.rendania.upup.comm.R
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_CUSTOM
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Texts of the mine screens made from server values: dates, duration units, prices, coin goods.
 */
object ConvertUtil {

    /** The day of a server date ("yyyy-MM-dd HH:mm:ss") as a list header "yyyy-MM-dd"; other text as it came. */
    fun convertTime(time: String): CharSequence {
        val date = DateUtils.getDateFromDateString(time) ?: return time
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
    }

    /** A server date as the device shows it ("yyyy-MM-dd HH:mm"); other text as it came. */
    fun convertToLocalTime(time: String): String =
        DateUtils.getDateFromDateString(time)?.let { DateUtils.getTimeShowText(it) } ?: time

    /** The unit pattern (one %s, the number of hours) of a duration item: 0 an hour card, 1 a package's hours a month. */
    fun getDurationUnitByItemId(itemId: Int): String =
        BaseApp.context().getString(if (itemId == 1) R.string.mine_month_hour else R.string.mine_month_unit_number)

    /**
     * The title of a duration goods item: its hours ([duration] in minutes), and for a goods item
     * other than the hour card (type 11) how long it lasts ([validDate] days, months or years by
     * [validDateUnit] 1, 2, 3).
     */
    fun getDurationUnit(goodsType: Int, validDate: Int, validDateUnit: Int, duration: String): String {
        val minutes = duration.toFloatOrNull() ?: 0f
        val hours = if (minutes % 60f == 0f) (minutes / 60f).toInt().toString() else String.format(Locale.US, "%.1f", minutes / 60f)
        val text = String.format(getDurationUnitByItemId(0), hours)
        if (goodsType == 11 || validDate <= 0) return text
        val unit = when (validDateUnit) {
            2 -> R.string.mine_month_unit
            3 -> R.string.mine_year_unit
            else -> R.string.mine_day_unit
        }
        return text + " / " + BaseApp.context().getString(unit, validDate.toString())
    }

    /** The coin goods as rows of the recharge grid, none chosen. */
    fun fishDtoToVo(bean: FishInfoBean): List<FishInfoVo> = bean.map { FishInfoVo(fishInfoBean = it) }

    /** A price with two decimals ("6.00"). */
    fun formatPrice(price: Double): String = String.format(Locale.US, "%.2f", price)

    /** The recharge notice, with the recharge policy's name drawn as a link. */
    fun initAutoLinkTextView(textView: AutoLinkTextView) {
        val context = BaseApp.context()
        val policy = context.getString(R.string.mine_fish_recharge_policy)
        val mode = MODE_CUSTOM(policy)
        textView.addAutoLinkMode(mode)
        textView.setCustomModeColor(context.getColor(R.color.comm_text_red))
        textView.text = context.getString(R.string.mine_tips_fish_recharge, policy)
    }
}
