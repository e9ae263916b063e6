/*
 * Parcelable holder of a string-keyed map of string lists, empty by default.
 */
package com.rendania.upup.comm.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OfflineEligibility(
    var allData: Map<String, List<String>> = mutableMapOf()
) : Parcelable
