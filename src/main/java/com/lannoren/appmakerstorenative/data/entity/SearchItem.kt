/*
 * Search hit with id and title; the list subclass types array replies.
 */
package com.lannoren.appmakerstorenative.data.entity

data class SearchItem(val id: Long?, val title: String?) {
    class SearchItemsList : ArrayList<SearchItem>()
}
