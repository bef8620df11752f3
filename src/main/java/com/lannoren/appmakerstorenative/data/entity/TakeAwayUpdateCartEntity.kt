/*
 * Cart update body with snake_case keys; tests compare its exact JSON text, so the field order
 * matters.
 */
package com.lannoren.appmakerstorenative.data.entity

import com.google.gson.annotations.SerializedName

data class TakeAwayUpdateCartEntity(@SerializedName("api_session_token") val apiSessionToken: String?,
                                    @SerializedName("product_id") val productId: Long?,
                                    val quantity: Int?)
