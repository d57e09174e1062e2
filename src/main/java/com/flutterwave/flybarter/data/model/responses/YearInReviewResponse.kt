/*
 * Holds a summary of one person's activity parsed from a JSON response: names, per-category counts
 * and money amounts, a peak month, a top recipient and biller, and a list of TopFiveAvatar
 * entries. Gson matches each property to the capitalized key in its @SerializedName, not to the
 * property name.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Most "Total…" keys are Int counts and most "Amount…" keys are Double sums. isPremiumStatus
 * expects a JSON number, not a boolean. Gson fills fields by reflection, so a key missing from the
 * JSON leaves that property null despite its non-null Kotlin type.
 */
data class YearInReviewResponse(
    @SerializedName("Firstname")
    val firstname: String,
    @SerializedName("Lastname")
    val lastname: String,
    @SerializedName("Totaltransactions")
    val totaltransactions: Int,
    @SerializedName("Totalsent")
    val totalsent : Int,
    @SerializedName("Amountspent")
    val amountspent : Double,
    @SerializedName("Totalreceived")
    val totalreceived : Int,
    @SerializedName("Amountreceived")
    val amountreceived : Double,
    @SerializedName("Totalfunding")
    val totalfunding: Int,
    @SerializedName("Amountfunded")
    val amountfunded : Double,
    @SerializedName("Totaldollartransaction")
    val totaldollartransaction : Int,
    @SerializedName("Amountdollartransactions")
    val amountdollartransactions : Double,
    @SerializedName("Totalairtime")
    val totalairtime: Int,
    @SerializedName("Amountairtime")
    val amountairtime: Double,
    @SerializedName("Totalbillspayment")
    val totalbillspayment : Int,
    @SerializedName("Amountbillspayment")
    val amountbillspayment : Double,
    @SerializedName("Totalmoneyrequested")
    val totalmoneyrequested : Int,
    @SerializedName("Transactionfeeincurred")
    val transactionfeeincurred : Double,
    @SerializedName("Cashmoneymonth")
    val cashmoneymonth : String,
    @SerializedName("Totalamountcashmonth")
    val totalamountcashmonth : Double,
    @SerializedName("Recipient")
    val recipient : String,
    @SerializedName("Percentagereceived")
    val percentagereceived : Double,
    @SerializedName("Topbill")
    val topbill: String,
    @SerializedName("Billdetails")
    val billdetails: String,
    @SerializedName("BillersName")
    val billersName: String,
    @SerializedName("BillersImage")
    val billersImage: String,
    @SerializedName("TopFiveAvatar")
    val topFiveAvatar: List<TopFiveAvatar>,
    @SerializedName("IsPremiumStatus")
    val isPremiumStatus: Int
)
