/*
 * Promo cart reply holding a nullable list of promo contents.
 */
package com.lannoren.appmakerstorenative.data.entity

import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent

data class PromoCarts(val items: List<RealmPromoContent>?)
