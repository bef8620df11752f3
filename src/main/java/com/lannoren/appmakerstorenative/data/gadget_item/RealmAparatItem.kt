/*
 * Video item with id and title, plus a wrapper class for item lists.
 */
package com.lannoren.appmakerstorenative.data.gadget_item

data class RealmAparatItem(val id: Long?, val title: String?) {
    data class RealmAparatItemsWrapper(val items: List<RealmAparatItem>?)
}
