package com.flutterwave.flybarter.data.model.responses

import android.os.Parcel
import android.os.Parcelable

data class DeliveryInformation(
        val BatchId: String,
        val TotalAmountPaid: String,
        val DateBought: String,
        val Fullname : String,
        val PhoneNumber : String,
        val Address : String
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; each !! throws if a stored string
     * was null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BatchId)
        parcel.writeString(TotalAmountPaid)
        parcel.writeString(DateBought)
        parcel.writeString(Fullname)
        parcel.writeString(PhoneNumber)
        parcel.writeString(Address)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this through the static CREATOR field, so the companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryInformation> {
        override fun createFromParcel(parcel: Parcel): DeliveryInformation {
            return DeliveryInformation(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryInformation?> {
            return arrayOfNulls(size)
        }
    }
}
