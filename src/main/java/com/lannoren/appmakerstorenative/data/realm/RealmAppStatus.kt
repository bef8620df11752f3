package com.lannoren.appmakerstorenative.data.realm

/**
 * App status reply carrying a single status string.
 */
data class RealmAppStatus(val status: String?)
