package com.lannoren.appmakerstorenative.data.network

import com.google.gson.JsonObject
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel
import com.lannoren.appmakerstorenative.data.entity.login.SignUpModel
import retrofit.RestAdapter

/**
 * Example: builds LannorenApi as a caller does, against the endpoint given as the first argument
 * (the platform when none), then signs an end user up and in, adds two delivery addresses, lists
 * them and changes the password.
 */
fun main(args: Array<String>) {
    val api = RestAdapter.Builder()
        .setEndpoint(args.firstOrNull() ?: LannorenApi.BASE_URL)
        .build()
        .create(LannorenApi::class.java)
    println("signed up: " + api.endUserSignUp(SignUpModel("ann@example.com", "secret", "Ann")))
    println("signed in: " + api.endUserLogin(LoginModel("ann@example.com", "secret")))
    for (address in listOf("Main St 1", "Harbour Rd 2")) {
        println("added: " + api.createDeliveryLocation(JsonObject().apply { addProperty("address", address) }))
    }
    println("addresses: " + api.getDeliveryLocations())
    api.changePassword(JsonObject().apply { addProperty("password", "secret2") })
    println("password changed")
}
