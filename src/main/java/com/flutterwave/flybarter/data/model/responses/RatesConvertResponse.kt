package com.flutterwave.flybarter.data.model.responses

/**
 * Amounts and rates stay as strings. Fee is the only reassignable field, and the nullable fields
 * may be missing.
 */
data class RatesConvertResponse(
        val Status: String,
        val ToAmount: String,
        val ToCurrencyShortName: String,
        val ToCurrencyName: String,
        val FromAmount: String,
        val Rate: String,
        var Fee: String,
        val BaseFee: String,
        val Markup: String,
        val BasePercentage: String?,
        val ParallelRate: String?,
        val _TempExtraMsg: String?,
        val _TempInversedRate: String?,
        val _ToCurrencyShortName: String?
)
