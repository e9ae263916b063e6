/*
 * Pairs two language entries, labelled self and other, in one event value.
 */
package com.rendania.upup.comm.model

import com.rendania.upup.comm.bean.LanguageJsonBeanChild

data class LanguageUpdateEvent(
    val self: LanguageJsonBeanChild,
    val other: LanguageJsonBeanChild
)
