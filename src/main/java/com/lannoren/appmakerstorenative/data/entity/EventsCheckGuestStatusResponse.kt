/*
 * Guest's attendance status keyed by id and uuid, plus a list type for array replies.
 */
package com.lannoren.appmakerstorenative.data.entity

data class EventsCheckGuestStatusResponse(val id: Long?, val uuid: String?, val status: String?) {
    class EventsCheckGuestStatusResponseList : ArrayList<EventsCheckGuestStatusResponse>()
}
