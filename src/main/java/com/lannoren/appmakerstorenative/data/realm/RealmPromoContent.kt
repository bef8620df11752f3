package com.lannoren.appmakerstorenative.data.realm

/**
 * Promo content item holding an id and a title.
 */
data class RealmPromoContent(val id: Long?, val title: String?)
