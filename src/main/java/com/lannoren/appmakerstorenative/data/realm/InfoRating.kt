/*
 * Rating reply with an id and a rating value read as an Int.
 */
package com.lannoren.appmakerstorenative.data.realm

data class InfoRating(val id: Long?, val rating: Int?)
