/*
 * Pairs one banner's image string with its link string.
 */
package com.rendania.upup.comm.bean

data class HomeBanner(
    val image: String,
    val link: String
)
