/*
 * Sign-up body; with null email and password it also serves as a name-only profile update.
 */
package com.lannoren.appmakerstorenative.data.entity.login

data class SignUpModel(val email: String?, val password: String?, val name: String?)
