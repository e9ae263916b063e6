/*
 * Holds an ip and port that Gson reads from JSON keys of the same names, plus a mutable checked
 * flag, and can be passed as a Parcelable.
 */
package com.rendania.upup.comm.bean

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class Route(
    @SerializedName("ip")
    val ip: String,
    @SerializedName("port")
    val port:Int,
    var isChecked:Boolean = false
):Parcelable {

    // Routes are equal by address only; the checked state is ignored
    override fun equals(other: Any?): Boolean {
        if (other !is Route) return false
        return ip == other.ip && port == other.port
    }

    override fun hashCode(): Int {
        // Hashes only ip and port, matching equals, so copies that differ only in isChecked share
        // a hash.
        return ip.hashCode() * 31 + port
    }
}
