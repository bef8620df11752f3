/*
 * Information item with id and title, parsed from create and update replies.
 */
package com.lannoren.appmakerstorenative.data.gadget_item

data class RealmInformationItem(val id: Long?, val title: String?)
