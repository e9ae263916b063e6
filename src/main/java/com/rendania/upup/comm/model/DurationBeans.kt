/*
 * Wraps a Long-keyed map of time spans so it can be parcelled.
 */
package com.rendania.upup.comm.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DurationBeans(val map :HashMap<Long,DurationBean>):Parcelable{

}
