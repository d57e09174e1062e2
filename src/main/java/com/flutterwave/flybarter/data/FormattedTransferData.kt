package com.flutterwave.flybarter.data

/**
 *
 * A Data class to hold all data used to showcase the presumed outcome of the sending
 * process to the user and the final outcome to the user.
 *
 * @param amountToBeDebited = the amount a user is about to send out
 * @param receiverName = the name of the beneficiary of the aforementioned amount to be sent.
 * @param amountReceived = the [amountToBeDebited] expressed in the beneficiary's currency
 * @param conversionRate = the conversion rate if the sender and beneficiary currencies are not
 * the same.
 * @param feeText = the fee of the transfer can be null if no fees are levied by the transfer
 *
 * */
data class FormattedTransferData(
    val amountToBeDebited: String? = null,
    var receiverName: String? = null,
    val amountReceived: String? = null,
    val conversionRate: String? = null,
    val feeText: String? = null,
    var bankName: String? = null,
    var currencySent: String? = null,
    var recipientCurrency: String? = null,
    var transferType: Int = 0
)
