/*
 * Email list entry with id and email, returned after a sign-up.
 */
package com.lannoren.appmakerstorenative.data.network.request

data class CreateEmailListItemRequest(val id: Long?, val email: String?)
