/*
 * Captcha reply holding a key and an image string, both nullable.
 */
package com.lannoren.appmakerstorenative.data.entity

data class Captcha(val key: String?, val image: String?)
