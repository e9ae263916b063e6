package com.rendania.upup.base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date texts of the app. Server dates come as "yyyy-MM-dd HH:mm:ss" in the device's zone.
 */
object DateUtils {
    private const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
    private const val SHOW_PATTERN = "yyyy-MM-dd HH:mm"
    private const val HOUR_MINUTE_PATTERN = "HH:mm"

    /** Now, as "yyyy-MM-dd HH:mm:ss" (the title of a new translation record). */
    fun getCurrentDate(): String = SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).format(Date())

    /** Parses a server date; null for a null, empty or malformed text. */
    fun getDateFromDateString(dateString: String?): Date? {
        if (dateString.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).parse(dateString)
        } catch (e: ParseException) {
            logE(e, "getDateFromDateString: $dateString")
            null
        }
    }

    /** "yyyy-MM-dd HH:mm", or an empty text for no date. */
    fun getTimeShowText(date: Date?): String =
        date?.let { SimpleDateFormat(SHOW_PATTERN, Locale.getDefault()).format(it) }.orEmpty()

    /** True when both dates fall on the same calendar day; false if either is missing. */
    fun isSameDay(first: Date?, second: Date?): Boolean {
        if (first == null || second == null) return false
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    /** The clock time of a moment in ms, as "HH:mm". */
    fun getHourAndMinutes(timeMillis: Long): String =
        SimpleDateFormat(HOUR_MINUTE_PATTERN, Locale.getDefault()).format(Date(timeMillis))

    /** A span of ms as "HH:mm:ss" (hours keep counting past 24). */
    fun getGapTime(gapMillis: Long): String {
        val totalSeconds = gapMillis / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60)
    }
}
