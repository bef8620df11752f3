package com.lannoren.appmakerstorenative.data.realm

/**
 * Gadget id and name, found in app content and in a gadget fetch.
 */
data class RealmGadget(val id: Long?, val name: String?)
