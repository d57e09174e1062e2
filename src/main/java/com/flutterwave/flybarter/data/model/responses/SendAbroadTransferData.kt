/*
 * Carries a transfer's amounts, rate, fee and currencies between Android components by writing
 * them to a Parcel and reading them back in the same order.
 */
package com.flutterwave.flybarter.data.model.responses

import android.os.Parcel
import android.os.Parcelable

data class SendAbroadTransferData(
    val fromCurrency: String = "",
    var rate: String = "",
    var fee: String = "",
    val transferType: Int = 2,
    var beneficiaryCurrency: String = "",
    var toAmount: String = "",
    var fromAmount: String = "",
    var isForMobileMoney: Boolean = false
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel exactly, or every value
     * after a mismatch lands in the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fromCurrency)
        parcel.writeString(rate)
        parcel.writeString(fee)
        parcel.writeInt(transferType)
        parcel.writeString(beneficiaryCurrency)
        parcel.writeString(toAmount)
        parcel.writeString(fromAmount)
        // The flag is written as an int, 1 for true and 0 for false, and read back with != 0.
        parcel.writeInt(if (isForMobileMoney) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SendAbroadTransferData> {
        /**
         * The !! on each string read relies on writeToParcel writing only the non-null String
         * properties.
         */
        override fun createFromParcel(parcel: Parcel): SendAbroadTransferData =
            SendAbroadTransferData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<SendAbroadTransferData?> =
            arrayOfNulls(size)
    }
}
