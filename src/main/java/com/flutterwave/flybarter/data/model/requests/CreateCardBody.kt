/*
 * Builds the request body for creating a card, and Gson sends each property under the capitalized
 * key in its annotation. The constructor is private, so callers must use the two companion
 * factories. Those factories fix the card type and flags and leave the transaction pin empty.
 * transactionPin and autoCharge are vars, so they can be changed after the body is built.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Optional fields default to null, and autoCharge defaults to false, so a factory can leave out
 * fields it has no use for, such as the recipient details.
 */
data class CreateCardBody private constructor(
    @SerializedName("FundAmount") val fundAmount: String,
    @SerializedName("CardName") val cardName: String,
    @SerializedName("AutoFundCard") val autoFundCard: Boolean,
    @SerializedName("RemindMe") val remindMe: Boolean,
    @SerializedName("TransactionPin") var transactionPin: String,

    @SerializedName("CardColor") val cardColor: String? = null,
    @SerializedName("AutoCharge") var autoCharge: Boolean = false,
    @SerializedName("CardDesign") val cardDesign: Int? = null,
    @SerializedName("CardType") val cardType: String? = null,
    @SerializedName("RecipientEmail") val recipientEmail: String? = null,
    @SerializedName("RecipientName") val recipientName: String? = null,
    @SerializedName("RecipientCountry") val recipientCountry: String? = null,
    @SerializedName("PersonalMessage") val personalMessage: String? = null,
    @SerializedName("DebitCurrency") val debitCurrency: String? = null,
) {
    companion object {
        /**
         * Always names the card "Gift Card" with type "gift" and no colour, and turns on auto-fund
         * and the reminder. Of its parameters, only debitCurrency may be null.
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
            fundAmount = amount,
            cardName = "Gift Card",
            autoFundCard = true,
            autoCharge = false,
            remindMe = true,

            cardDesign = cardDesign,
            cardColor = null,
            cardType = "gift",
            transactionPin = "",
            recipientEmail = recipientEmail,
            recipientName = recipientName,
            recipientCountry = recipientCountry,
            personalMessage = personalMessage,
            debitCurrency = debitCurrency
        )

        /**
         * Sets type "virtual" with the caller's name and colour, and leaves cardDesign and all
         * recipient fields null.
         */
        fun initVirtualCard(
            amount: String,
            cardName: String,
            cardColor: String,
            debitCurrency: String?
        ) = CreateCardBody(
            autoFundCard = true,
            remindMe = true,
            autoCharge = false,

            cardType = "virtual",
            transactionPin = "",

            fundAmount = amount,
            cardColor = cardColor,
            cardName = cardName,
            debitCurrency = debitCurrency
        )
    }
}
