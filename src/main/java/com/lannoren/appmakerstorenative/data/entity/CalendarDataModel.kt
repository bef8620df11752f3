/*
 * Calendar entry sent under the calendar_data key, with snake_case date fields; when id or end_at
 * is null, neither key is sent.
 */
package com.lannoren.appmakerstorenative.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson writes this wrapper as one outer object, so each request body nests the entry under
 * calendar_data.
 */
data class CalendarDataModel(@SerializedName("calendar_data") val calendarData: CalendarData?) {
    data class CalendarData(val id: Long?,
                            val title: String?,
                            @SerializedName("start_at") val startAt: String?,
                            @SerializedName("end_at") val endAt: String?)

    /**
     * A non-generic subclass of ArrayList keeps the element type visible to Gson when it parses an
     * array reply.
     */
    class CalendarDataList : ArrayList<CalendarData>()
}
