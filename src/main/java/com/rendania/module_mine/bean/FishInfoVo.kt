/*
 * Pairs one goods record with a mutable selection flag that starts false.
 */
package com.rendania.module_mine.bean

data class FishInfoVo(
    var isSelected: Boolean = false,
    val fishInfoBean: FishInfoBeanItem
)
