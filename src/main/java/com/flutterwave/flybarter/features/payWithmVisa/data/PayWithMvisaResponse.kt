/*
 * Result of an mVisa payment: its defaults describe an error, with errorMsg taken from the
 * constructor.
 */
package com.flutterwave.flybarter.features.payWithmVisa.data

 class PayWithMvisaResponse constructor(errorMsg: String)
{
    /**
     * An ordinary method, not a constructor: it only replaces message.
     */
    fun PayWithMvisaResponse(message: String) {
        this.message = message
    }

     var data: TransactionsData? = null
     var responseCode:Int =0
     var errorMsg: String = errorMsg
     var status: String = "Error"
     var code: String? = null
     var message: String = "An error occurred. Try again"
}
