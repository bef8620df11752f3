/*
 * End user returned by the sign-up, sign-in and profile calls, with the session token read from
 * api_session_token.
 */
package com.lannoren.appmakerstorenative.data.user_realm

import com.google.gson.annotations.SerializedName

data class RealmUser(val id: Long?,
                     val email: String?,
                     val name: String?,
                     @SerializedName("api_session_token") val apiSessionToken: String?)
