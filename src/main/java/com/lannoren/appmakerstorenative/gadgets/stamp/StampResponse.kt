/*
 * Stamp reply listing stamps, each of which ties its id to a stamp_data_id.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp

import com.google.gson.annotations.SerializedName

data class StampResponse(val items: List<StampCreate>?) {
    data class StampCreate(val id: Long?, @SerializedName("stamp_data_id") val stampDataId: Long?)
}
