/*
 * Holds one transaction record as Gson parses it from JSON, mapping each PascalCase key through
 * @SerializedName onto a camelCase Kotlin property. Amounts, fee, balance and dates arrive as
 * strings, so any arithmetic, currency formatting or date parsing is left to the code that reads
 * these records.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class Tx2(
    @SerializedName("Id") val id: String,
    @SerializedName("TransactionAmount") val transactionAmount: String,
    @SerializedName("Fee") val fee: String,
    @SerializedName("ProductName") val productName: String,
    @SerializedName("UniqueReferenceDetails") val uniqueReferenceDetails: String?,
    @SerializedName("UserId") val userId: String,
    @SerializedName("ProviderResponseMessage") val providerResponseMessage: String?,
    @SerializedName("TransactionReference") val transactionReference: String,
    @SerializedName("TransactionTypeReference") val transactionTypeReference: String?,
    @SerializedName("NextRecurringRun") val nextRecurringRun: String?,
    @SerializedName("Status") val status: String,
    @SerializedName("Tag") val tag: String?,
    @SerializedName("BankName") val bankName: String?,
    @SerializedName("StatusName") val statusName: String,
    @SerializedName("ProductId") val productId: String,
    @SerializedName("Narration") val narration: String?,
    @SerializedName("UniqueReference") val uniqueReference: String,
    @SerializedName("RecurringStatus") val recurringStatus: String?,
    @SerializedName("DateCreated") val dateCreated: String,
    @SerializedName("PaymentReference") val paymentReference: String,
    @SerializedName("TransactionTypeDetails") val transactionTypeDetails: String?,
    @SerializedName("TransactionType") val transactionType: String?,
    @SerializedName("FriendAvatar") val friendAvatar: String?,
    @SerializedName("Direction") var direction: String,
    @SerializedName("Note") var note: String?,
    @SerializedName("Frequency") val frequency:String,
    @SerializedName("RequeryDone") val requeryDone:Boolean?,
    @SerializedName("TransactionCurrency") val transactionCurrency: String,
    @SerializedName("Country") val country: String?,
    @SerializedName("WalletCurrency") val walletCurrency: String,
    var itemType: String,
    @SerializedName("CurrentBalance") val currentBalance: String
)
