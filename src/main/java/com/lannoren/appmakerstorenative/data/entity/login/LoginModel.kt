/*
 * Email and password body used to sign in.
 */
package com.lannoren.appmakerstorenative.data.entity.login

data class LoginModel(val email: String?, val password: String?)
