/*
 * Holds the figures of one money transfer, turns them into display strings and carries them
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, and each nullable Double and the partner get a 1/0 presence
 * flag first. format prefixes currency codes to amounts run through Utils.helpers.formatMoney. A
 * display string is null when its currency or amount is missing.
 */
package com.flutterwave.flybarter.data

import android.os.Parcel
import android.os.Parcelable
import com.flutterwave.flybarter.data.model.responses.FintechPartner
import com.flutterwave.flybarter.utilities.Utils

/**
 * Every field has a default, so callers can name any subset.
 */
data class TransferData (
    val amountSent: Double? = null,
    var receiverName: String? = null,
    val amountReceived: Double? = null,
    val rate: Double? = null,
    val fee: Double? = null,
    var bankName: String? = null,
    var debitCurrency: String? = null,
    var recipientCurrency: String? = null,
    var transferType: Int = TRANSFER,
    val partner: FintechPartner? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TransferData> {

        /**
         * Reads the fields in the exact order writeToParcel wrote them, and a 0 flag yields null
         * without consuming a double.
         */
        override fun createFromParcel(parcel: Parcel): TransferData {
            return TransferData(
                if (parcel.readInt() !=0) parcel.readDouble() else null,
                parcel.readString(),
                if (parcel.readInt() !=0) parcel.readDouble() else null,
                if (parcel.readInt() !=0) parcel.readDouble() else null,
                if (parcel.readInt() !=0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() !=0) FintechPartner.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<TransferData?> {
            return arrayOfNulls(size)
        }
    }


    fun format(): FormattedTransferData {
        // Shows the total debited, with a null fee counting as 0. For example, NGN with amountSent
        // 1000.0 and fee 50.0 formats "1050.0".
        val debitCurrencyAndAmount = if (debitCurrency != null && amountSent != null) "$debitCurrency ${Utils.helpers.formatMoney((amountSent + (fee?: 0.0)).toString())}" else null
        val recipientAndReciever = if(recipientCurrency != null && amountReceived != null) "$recipientCurrency ${Utils.helpers.formatMoney(amountReceived?.toString())}" else null
        // Guarded by amountReceived, not rate, so a null rate still yields a string built from
        // formatMoney(null).
        val conversionRate = if(recipientCurrency != null && amountReceived != null) "$recipientCurrency ${Utils.helpers.formatMoney(rate?.toString())}" else null
        // Needs only debitCurrency, so a missing fee shows as formatMoney of "0.0".
        val feeAmount = if(debitCurrency != null) "$debitCurrency ${Utils.helpers.formatMoney((fee?: 0.0).toString())}" else null

        // The arguments are positional and partner is not carried over.
        return FormattedTransferData(debitCurrencyAndAmount, receiverName, recipientAndReciever, conversionRate, feeAmount, bankName, debitCurrency, recipientCurrency, transferType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Double is written as 1 followed by the value, or as 0 alone.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amountSent != null){
            parcel.writeInt(1)
            parcel.writeDouble(amountSent)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(receiverName)

        if (amountReceived != null){
            parcel.writeInt(1)
            parcel.writeDouble(amountReceived)
        } else {
            parcel.writeInt(0)
        }

        if (rate != null){
            parcel.writeInt(1)
            parcel.writeDouble(rate)
        } else {
            parcel.writeInt(0)
        }

        if (fee != null){
            parcel.writeInt(1)
            parcel.writeDouble(fee)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(bankName)
        parcel.writeString(debitCurrency)
        parcel.writeString(recipientCurrency)
        parcel.writeInt(transferType)
        // The partner is written inline after its flag, matching the inline CREATOR read.
        if (partner != null){
            parcel.writeInt(1)
            partner.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
