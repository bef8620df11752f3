/*
 * Provider name and token body used to link a social account.
 */
package com.lannoren.appmakerstorenative.data.entity.login

data class SocialModel(val provider: String?, val token: String?)
