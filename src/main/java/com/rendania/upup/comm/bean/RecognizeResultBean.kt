/*
 * Holds one recognition result that can pass between Android components as a Parcelable, while
 * Room skips every field marked @Ignore.
 */
package com.rendania.upup.comm.bean

import android.os.Parcelable
import androidx.room.Ignore
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecognizeResultBean(
    var chkey: String = "",
    var session:Long = -1,
    @Ignore
    var srcCode: String?="",
    @Ignore
    var dstCode: String?="",
    @Ignore // 是最后一句
    var isLast:Boolean =false,
    var text:String? = "...",
    @Ignore
    var engine: String? = "",
    @Ignore
    var texts:List<String> = mutableListOf(),
): Parcelable {

}
