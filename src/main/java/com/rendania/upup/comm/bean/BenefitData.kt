package com.rendania.upup.comm.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * JSON keys must match the server names exactly, including benfit_expire_time; start and expire
 * times may be null.
 */
@Parcelize
data class BenefitData(
    @SerializedName("benefit_start_time")
    val benefitStartTime: String?,
    @SerializedName("benefit_status")
    val benefitStatus: Int,
    @SerializedName("benefit_type")
    val benefitType: Int,
    @SerializedName("benfit_expire_time")
    val benefitExpireTime: String?,
    @SerializedName("card_attr")
    val cardAttr: Int = -1
):Parcelable
