/*
 * Twelve deep link destinations; DONOTHING and NOTAVAILABLE sit beside the feature targets.
 */
package com.flutterwave.flybarter.data.events

enum class DeeplinkPath {
    DONOTHING,
    NOTAVAILABLE,
    ADDMONEY,
    CARDS,
    TRANSACTIONS,
    MORE,
    SENDTOWHATSAPP,
    BUYAIRTIME,
    PAYBILLS,
    REQUESTMONEY,
    ACCEPTREQUESTMONEY,
    LOGIN

}
