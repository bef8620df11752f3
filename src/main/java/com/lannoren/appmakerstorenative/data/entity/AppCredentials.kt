/*
 * Key and secret pair read from the app credentials reply; either may be null.
 */
package com.lannoren.appmakerstorenative.data.entity

data class AppCredentials(val key: String?, val secret: String?)
