/*
 * Program participation whose current step is read from step_id, plus a list type for array
 * replies.
 */
package com.lannoren.appmakerstorenative.data.entity.program

import com.google.gson.annotations.SerializedName

data class Participation(val id: Long?, @SerializedName("step_id") val stepId: Long?) {
    class ParticipationsList : ArrayList<Participation>()
}
