/*
 * Event item with id and title, returned by guest list calls.
 */
package com.lannoren.appmakerstorenative.data.gadget_item

data class RealmEventsItem(val id: Long?, val title: String?)
