package com.flutterwave.flybarter.features.payWithmVisa.data

/**
 * Only SecondaryId has a default, so every other field must be passed explicitly, even when null.
 */
data class MvisaPayNewBody(
    var Amount: String?,
    var TransactionPin: String?,
    var TransactionFee:String?,
    var MerchantName:String?,
    var MerchantCountryCode:String?,
    var MerchantcategoryCode:String?,
    var TerminalId:String?,
    var MerchantCity: String?,
    var TransactionCurrencyCode:String?,
    var MerchantPan:String?,
    var Purpose:String?,
    var PaymentMode:String?,
    var ReferenceId:String?,
    var SecondaryId:String? = null
)
{

}
