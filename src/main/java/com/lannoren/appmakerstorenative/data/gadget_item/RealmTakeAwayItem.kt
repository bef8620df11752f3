/*
 * Take-away product or tab entry holding an id and a title.
 */
package com.lannoren.appmakerstorenative.data.gadget_item

data class RealmTakeAwayItem(val id: Long?, val title: String?)
