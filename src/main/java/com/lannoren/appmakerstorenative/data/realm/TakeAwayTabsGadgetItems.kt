/*
 * Take-away tabs reply holding a nullable list of take-away items.
 */
package com.lannoren.appmakerstorenative.data.realm

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem

data class TakeAwayTabsGadgetItems(val tabs: List<RealmTakeAwayItem>?)
