/*
 * Booking day holding a date string and a list of slot strings.
 */
package com.lannoren.appmakerstorenative.gadgets.booking

data class BookingDayJson(val date: String?, val slots: List<String>?)
