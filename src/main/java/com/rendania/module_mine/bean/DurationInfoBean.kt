/*
 * Holds duration records split into expired and unexpired lists.
 */
package com.rendania.module_mine.bean

data class DurationInfoBean(
    val expiredDto: List<ExpiredDto>,
    val noExpiredDto: List<NoExpiredDto>
)
