package com.rendania.upup.comm.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * JSON keys must match the server names exactly, including benfit_expire_time; start and expire
 * times (ms) may be null.
 */
@Parcelize
data class BenefitData(
    @SerializedName("benefit_start_time")
    val benefitStartTime: Long?,
    @SerializedName("benefit_status")
    val benefitStatus: Int = -1,
    @SerializedName("benefit_type")
    val benefitType: String,
    @SerializedName("benfit_expire_time")
    val benefitExpireTime: Long?,
    @SerializedName("card_attr")
    val cardAttr: Int = -1,
    @SerializedName("app_package_name")
    val appPackageName: String = "",
    @SerializedName("override_count")
    val overrideCount: Int = -1
):Parcelable
