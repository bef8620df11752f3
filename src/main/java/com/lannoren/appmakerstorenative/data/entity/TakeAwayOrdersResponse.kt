/*
 * Order history reply holding a nullable list of orders.
 */
package com.lannoren.appmakerstorenative.data.entity

data class TakeAwayOrdersResponse(val orders: List<TakeAwayOrder>?)
