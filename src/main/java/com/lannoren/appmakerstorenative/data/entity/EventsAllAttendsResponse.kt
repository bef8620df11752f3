/*
 * Attendance reply for an event, with each entry parsed as a guest status.
 */
package com.lannoren.appmakerstorenative.data.entity

data class EventsAllAttendsResponse(val attends: List<EventsCheckGuestStatusResponse>?)
