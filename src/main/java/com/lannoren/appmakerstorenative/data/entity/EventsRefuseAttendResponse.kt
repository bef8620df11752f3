/*
 * Id and new status returned after an attendance is refused.
 */
package com.lannoren.appmakerstorenative.data.entity

data class EventsRefuseAttendResponse(val id: Long?, val status: String?)
