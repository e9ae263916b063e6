/*
 * Holds one message: its session, embedded recognize and translate results stored with prefixed
 * column names, source and target codes, a tip, a self flag and a display direction. It can be
 * parcelled and deep-copied.
 */
package com.rendania.upup.comm.bean

import android.os.Parcelable
import androidx.room.Embedded
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize

@Parcelize
data class MsgBean(
    var session: Long = -1L,

    @Embedded(prefix = "recognize_")
    var recognizeResult: RecognizeResultBean = RecognizeResultBean(),

    @Embedded(prefix = "translate_")
    var translateResult: TranslateResultBean = TranslateResultBean(),

    var srcCode: String? = "",

    var dstCode: String? = "",

    var additionalTip: String? = "",

    var isSelf: Boolean = false,

    var direction: MsgDirection = MsgDirection.Left

) : Parcelable {

    /**
     * Copies by turning the bean into Gson JSON and back, so nested result beans become new
     * objects too.
     */
    fun deepCopy(): MsgBean {
        val json = Gson().toJson(this)
        return Gson().fromJson(json, MsgBean::class.java)
    }

}
