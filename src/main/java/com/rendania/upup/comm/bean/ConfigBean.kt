/*
 * All five fields are required with no defaults, and the banner list stays mutable.
 */
package com.rendania.upup.comm.bean

data class ConfigBean(
    val displaySwitch: Boolean,
    val homeBanner: MutableList<HomeBanner>,
    val officialWebsite: String,
    val upgradeFlag: Boolean,
    val upgradeMessage: UpgradeMessage
)
