package com.rendania.upup.comm.utils

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.utils.DateUtils
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.R
import com.rendania.upup.comm.bean.BenefitData
import com.rendania.upup.comm.service.login.LoginServiceImplWrap

/** The benefit_status of a plan in force. */
private const val BENEFIT_STATUS_ACTIVE = 1

fun getColor(colorRes: Int): Int = ContextCompat.getColor(BaseApp.context(), colorRes)

fun getDrawable(drawableRes: Int): Drawable? = ContextCompat.getDrawable(BaseApp.context(), drawableRes)

fun getText(stringRes: Int): String = BaseApp.context().getString(stringRes)

/** This text with every occurrence of each of [keys] in the highlight colour. */
fun String.getHighLightText(keys: List<String>): CharSequence {
    val text = SpannableString(this)
    keys.filter { it.isNotEmpty() }.forEach { key ->
        var start = indexOf(key)
        while (start >= 0) {
            text.setSpan(ForegroundColorSpan(getColor(R.color.comm_blue)), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = indexOf(key, start + key.length)
        }
    }
    return text
}

/** The size of the whole screen in px. */
fun Context.getScreenSize(): Point {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val bounds = windowManager.maximumWindowMetrics.bounds
        Point(bounds.width(), bounds.height())
    } else {
        Point().also { @Suppress("DEPRECATION") windowManager.defaultDisplay.getRealSize(it) }
    }
}

/** A duration in ms as "HH:mm:ss". */
fun Long.getShowDurationText(): String = DateUtils.getGapTime(this)

/**
 * True while the signed-in user's benefit plan, as last fetched from the server and cached under
 * sp_benefit_data_<userId>, is in force and not past its expiry.
 */
fun isMember(): Boolean {
    val userId = LoginServiceImplWrap.getUserInfo()?.id ?: return false
    val benefit = SpUtils.getParcelable(CommonSpKeys.SP_BENEFIT_DATA + userId, BenefitData::class.java) ?: return false
    val expireTime = benefit.benefitExpireTime ?: return false
    return benefit.benefitStatus == BENEFIT_STATUS_ACTIVE && expireTime > System.currentTimeMillis()
}

/** True while a translation screen runs (it sets this on start and clears it on finish). */
var startTranslateTransaction: Boolean = false
    private set

fun setStartTranslateTransaction(start: Boolean) {
    startTranslateTransaction = start
}
