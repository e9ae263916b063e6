/*
 * Pairs a date title with an optional record, so one list can mix header rows and item rows.
 */
package com.rendania.module_mine.bean

data class DurationDetailsRecordBean(
    var dateTitle: String,
    val durationDetailsItemBean: DurationDetailsBeanItem? = null
) {
    /**
     * A row with no record counts as a header.
     */
    fun isHeader(): Boolean {
        return durationDetailsItemBean == null
    }
}
