/*
 * Pairs a home banner's image with its link; both are non-null strings.
 */
package com.rendania.module_home.ui.bean

data class HomeBanner(
    val image: String,
    val link: String
)
