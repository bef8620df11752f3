/*
 * App publish data holding a name and a version string, both nullable.
 */
package com.lannoren.appmakerstorenative.data.realm

data class AppPublishData(val name: String?, val version: String?)
