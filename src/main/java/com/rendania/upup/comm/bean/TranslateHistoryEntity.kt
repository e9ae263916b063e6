/*
 * Room table and Parcelable record of one translation session, keyed by its recording start time
 * and holding messages, owner, mode and duration.
 */
package com.rendania.upup.comm.bean

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class TranslateHistoryEntity(
    @PrimaryKey
    var startDate: Long,//开始录音时间
    var title: String,//标题
    var messages: List<MsgBean> = arrayListOf(),//消息列表
    var userId: Long? = 0L,//用户id
    var translateType: String = TranslateType.SIMULTANEOUS.type,//翻译类型
    var durationTime: Long = 0L//对话长度时间
) : Parcelable {
    /**
     * translateType stores the lowercase type string, not the enum name, and defaults to
     * "simultaneous".
     */
    enum class TranslateType(val type: String) {
        INTERACTION("interaction"),//交互式翻译
        LIVE("live"),//直播翻译
        SIMULTANEOUS("simultaneous"),//同声传译
        TRANSCRIBING("transcribing"),//转写
        UNKNOWN("unknown");//未知
    }

    /**
     * 深拷贝
     */
    fun deepCopy(): TranslateHistoryEntity {
        // Serializes to JSON and parses it back, so the copy's message list and its beans are new
        // objects, not shared references.
        return Gson().fromJson(Gson().toJson(this), TranslateHistoryEntity::class.java)
    }

}
