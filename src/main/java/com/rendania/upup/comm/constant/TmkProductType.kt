/*
 * Lists device product types, each with a code and a display name, and builds localized plain and
 * HTML-styled names from them. For W3, both names are shown, and their order depends on the
 * simplified-Chinese check. For UNKNOWN, a select-product prompt is read from app resources, so
 * both getters need the app context. The companion maps a code string back to a type.
 */
package com.rendania.upup.comm.constant

import android.os.Parcelable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import com.rendania.upup.base.BaseApp
import com.rendania.upup.comm.R
import com.rendania.upup.comm.utils.LanguageUtil
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TmkProductType(var code: String, var productName: String) : Parcelable {
    WT2("001", "WT2 Plus"),
    ZERO("002", "ZERO"),
    M2("003", "M2"),
    /**
     * Shares code "003" with M2, so get("003") always returns M2 and never M2P.
     */
    M2P("003", "M2"),
    W3("004", "W3"),
    M3("005", "M3"),
    UNKNOWN("XXX", "UNKNOWN");

    private fun logIndex(string: String, src: String): SpannableString {
        return SpannableString(
            Html.fromHtml(
                string.replace(
                    src,
                    "<font color=\"#BFBFBF\"><strong>$src</strong></font>"
                ), Html.FROM_HTML_MODE_LEGACY
            )
        )
    }

    /**
     * The plain name: for W3 on a simplified-Chinese locale this is "W3(WT2 Edge)", on others "WT2
     * Edge(W3)".
     */
    val productNameString: String
        get() = if (this == W3) {
            if (LanguageUtil.isSimpleZh()) "W3(WT2 Edge)" else "WT2 Edge(W3)"
        } else if (this == UNKNOWN){
            BaseApp.context().getString(R.string.mine_select_product)
        } else {
            productName
        }

    /**
     * Same choices as productNameString, but the primary name is bold and any bracketed alias is
     * grey.
     */
    val spannableString: Spanned
        get() = if (this == W3) {
            if (LanguageUtil.isSimpleZh()) SpannableString(
                Html.fromHtml(
                    "<b>W3</b><font color=\"#BFBFBF\">(WT2 Edge)</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            ) else SpannableString(
                Html.fromHtml(
                    "<b>WT2 Edge</b><font color=\"#BFBFBF\">(W3)</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
        } else if (this == UNKNOWN){
            SpannableString(
                Html.fromHtml(
                    "<b>${BaseApp.context().getString(R.string.mine_select_product)}</b>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
        } else {
            SpannableString(
                Html.fromHtml(
                    "<b>$productName</b>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
        }

    companion object {
        /**
         * Scans the values in declaration order and returns the first code match, so duplicates
         * resolve to the earlier entry; "XXX" gives UNKNOWN, and any unmatched code gives null.
         */
        fun get(code: String): TmkProductType? {
            for (tmkDeviceType in values()) {
                if (tmkDeviceType.code == code) {
                    return tmkDeviceType
                }
            }
            return null
        }
    }
}
