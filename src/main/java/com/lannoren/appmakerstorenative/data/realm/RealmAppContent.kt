package com.lannoren.appmakerstorenative.data.realm

/**
 * App content with its list of gadgets, fetched at start-up.
 */
data class RealmAppContent(val id: Long?, val name: String?, val gadgets: List<RealmGadget>?)
