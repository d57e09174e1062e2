/*
 * Holds one purchase's delivery details as six strings, filled by Gson from capitalised JSON keys
 * and passed between Android components as a Parcelable. The secondary constructor and
 * writeToParcel must handle the fields in the same order, so any change to the field list has to
 * be made in both places.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class DeliveryInformation(
        @SerializedName("BatchId") val batchId: String,
        @SerializedName("TotalAmountPaid") val totalAmountPaid: String,
        @SerializedName("DateBought") val dateBought: String,
        @SerializedName("Fullname") val fullname : String,
        @SerializedName("PhoneNumber") val phoneNumber : String,
        @SerializedName("Address") val address : String
) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel wrote them; each !! throws if a null string
     * was written.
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

    /**
     * The write order here sets the read order the Parcel constructor relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(batchId)
        parcel.writeString(totalAmountPaid)
        parcel.writeString(dateBought)
        parcel.writeString(fullname)
        parcel.writeString(phoneNumber)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild instances.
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
