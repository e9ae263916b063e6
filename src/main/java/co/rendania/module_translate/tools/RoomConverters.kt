/*
 * Converts values Room cannot store directly: dates to and from epoch-millisecond longs, and
 * MsgBean lists to and from a Gson JSON array string, each pair being the other's inverse.
 */
package co.rendania.module_translate.tools

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.rendania.upup.comm.bean.MsgBean
import java.util.Date

class RoomConverters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun msgListToJson(value: List<MsgBean>): String {
        return Gson().toJson(ArrayList(value))
    }

    @TypeConverter
    fun jsonToMsgList(value: String?): List<MsgBean> {
        // A null or empty column reads back as an empty list instead of reaching Gson.
        return if (value.isNullOrEmpty()) emptyList() else {
            val array = Gson().fromJson(value, Array<MsgBean>::class.java)
            array.toList()
        }
    }
}
