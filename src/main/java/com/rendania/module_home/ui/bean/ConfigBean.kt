/*
 * Holds config data: a display switch, home banners, the website address, and upgrade flag and
 * message.
 */
package com.rendania.module_home.ui.bean

data class ConfigBean(
    val displaySwitch: Boolean,
    val homeBanner: List<HomeBanner>,
    val officialWebsite: String,
    val upgradeFlag: Boolean,
    val upgradeMessage: UpgradeMessage
)
