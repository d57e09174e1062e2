/*
 * Carries the recipient details, sender currency and amount, and rate for a transfer awaiting
 * confirmation, and makes them Parcelable so they can pass between Android components;
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.flutterwave.flybarter.data.model

import android.os.Parcel
import android.os.Parcelable

data class ConfirmTransferDetails(
    val reciepientName: String?,
    val reciepientCurrency: String?,
    val reciepientAmount: String?,
    val reciepientMobileNumber: String?,
    val senderCurrency: String?,
    val senderAmount: String?,
    val rate:String,
    val receipientEmail: String?,
    ):Parcelable{
    /**
     * Android finds this creator by the CREATOR name when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ConfirmTransferDetails> {
        override fun createFromParcel(parcel: Parcel): ConfirmTransferDetails {
            return ConfirmTransferDetails(parcel)
        }

        override fun newArray(size: Int): Array<ConfirmTransferDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the eight strings in exactly the order writeToParcel writes them; only rate is
     * non-null, so its read is asserted with !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reciepientName)
        parcel.writeString(reciepientCurrency)
        parcel.writeString(reciepientAmount)
        parcel.writeString(reciepientMobileNumber)
        parcel.writeString(senderCurrency)
        parcel.writeString(senderAmount)
        parcel.writeString(rate)
        parcel.writeString(receipientEmail)
    }

    override fun describeContents(): Int {
        return 0
    }

}
