/*
 * Saved delivery address with its id; the list subclass types array replies.
 */
package com.lannoren.appmakerstorenative.data.entity

data class DeliveryLocation(val id: Long?, val address: String?) {
    class DeliveryLocationList : ArrayList<DeliveryLocation>()
}
