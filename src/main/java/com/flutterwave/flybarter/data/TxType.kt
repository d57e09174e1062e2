/*
 * Integer codes for transaction kinds. TRANSFER is the default transferType in TransferData.
 */
package com.flutterwave.flybarter.data

class TxType

const val TRANSFER = 0
const val BILLS = 1
const val AIRTIME = 2
const val SEND_MONEY = 3
const val REQUEST_MONEY = 4
const val ACCEPT_DECLINE = 5
const val LOANS = 6
const val CHANGED_PLAN = 7
