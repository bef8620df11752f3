/*
 * Feed entry with id and text, plus a list type for array replies.
 */
package com.lannoren.appmakerstorenative.gadgets.twitter.realm

data class TwitterResponse(val id: Long?, val text: String?) {
    class TwitterResponseList : ArrayList<TwitterResponse>()
}
