package com.flutterwave.flybarter.data.model.requests

/**
 * Private constructor: instances come only from the factories below. Each sets AutoFundCard and
 * RemindMe true and AutoCharge false, and leaves TransactionPin empty so it can be assigned later.
 */
data class CreateCardBody private constructor(
    val FundAmount: String,
    val CardName: String,
    val AutoFundCard: Boolean,
    val RemindMe: Boolean,
    var TransactionPin: String,

    val CardColor: String? = null,
    var AutoCharge: Boolean = false,
    val CardDesign: Int? = null,
    val CardType: String? = null,
    val RecipientEmail: String? = null,
    val RecipientName: String? = null,
    val RecipientCountry: String? = null,
    val PersonalMessage: String? = null,
    val DebitCurrency: String? = null,
) {
    companion object {
        /**
         * Fixes the name to "Gift Card" and the type to "gift", with no colour.
         */
        fun initGiftCard(
            amount: String,
            cardDesign: Int,
            recipientEmail: String,
            recipientName: String,
            recipientCountry: String,
            personalMessage: String,
            debitCurrency: String?
        ) = CreateCardBody(
            FundAmount = amount,
            CardName = "Gift Card",
            AutoFundCard = true,
            AutoCharge = false,
            RemindMe = true,

            CardDesign = cardDesign,
            CardColor = null,
            CardType = "gift",
            TransactionPin = "",
            RecipientEmail = recipientEmail,
            RecipientName = recipientName,
            RecipientCountry = recipientCountry,
            PersonalMessage = personalMessage,
            DebitCurrency = debitCurrency
        )

        /**
         * Card type "virtual". CardDesign and all recipient fields stay null.
         */
        fun initVirtualCard(
            amount: String,
            cardName: String,
            cardColor: String,
            debitCurrency: String?
        ) = CreateCardBody(
            AutoFundCard = true,
            RemindMe = true,
            AutoCharge = false,

            CardType = "virtual",
            TransactionPin = "",

            FundAmount = amount,
            CardColor = cardColor,
            CardName = cardName,
            DebitCurrency = debitCurrency
        )
    }
}
