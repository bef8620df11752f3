/*
 * Two payment reply types nested in an otherwise empty class: one holds a token and the other a
 * redirect URL.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away.payment

class TakeAwayPaymentFragment {
    data class MidtransResponse(val token: String?)

    data class VippsResponse(val url: String?)
}
