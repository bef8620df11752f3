/*
 * Cart line id and quantity returned after a product is added.
 */
package com.lannoren.appmakerstorenative.data.entity

data class TakeAwayAddToCartResponse(val id: Long?, val quantity: Int?)
