/*
 * Parcelable holder of one default Route plus a routes list, with Gson keys matching the property
 * names.
 */
package com.rendania.upup.comm.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IpRouteBean(
    @SerializedName("defaultRoute")
    val defaultRoute: Route,
    @SerializedName("routes")
    val routes: List<Route>
) : Parcelable
