/*
 * Country with id and name, plus a list type for array replies.
 */
package com.lannoren.appmakerstorenative.data.realm

data class Country(val id: Long?, val name: String?) {
    class CountryList : ArrayList<Country>()
}
