/*
 * One order with its status and a total parsed as a Double.
 */
package com.lannoren.appmakerstorenative.data.entity

data class TakeAwayOrder(val id: Long?, val status: String?, val total: Double?)
