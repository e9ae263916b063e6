/*
 * Keeps upgrade state and sends the user off to update the app. hasUpgrade and upgradeUrl live
 * only in memory, while the version ID is stored through SpUtils and reads as 0 until it is set.
 * goToAppStore opens this package's store page and falls back to upgradeUrl in a browser when no
 * store app can handle it.
 */
package com.rendania.upup.comm.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.rendania.upup.base.utils.SpUtils

class UpgradeUtil {

    companion object {

        var hasUpgrade = false

        var upgradeUrl = "https://www.baidu.com"

        private const val UPGRADE_VERSION_ID = "upgradeVersionId"

        fun setUpgradeVersionID(id: Long) {
            SpUtils.putLong(UPGRADE_VERSION_ID, id)
        }

        fun getUpgradeVersionID(): Long {
            return SpUtils.getLong(UPGRADE_VERSION_ID, 0L)
        }

        fun goToAppStore(context: Context) {
            // Any failure, such as having no browser either, ends silently with nothing opened.
            try {
                val marketUri = "market://details?id=" + context.packageName
                val marketIntent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(marketUri))
                if (marketIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(marketIntent)
                } else {
                    //没有应用市场，通过浏览器打开升级地址
                    val otherUri = Uri.parse(upgradeUrl)
                    context.startActivity(Intent(Intent.ACTION_VIEW, otherUri))
                }
            } catch (e: Exception) {
            }
        }
    }
}
