/*
 * Carries request-money screen settings and a currency between Android components using
 * hand-written Parcelable serialisation.
 */
package com.flutterwave.flybarter.data

import android.os.Parcel
import android.os.Parcelable

data class RequestMoneyData(
    var buttonText : String = "",
    var isForBarterLink: Boolean = false,
    var noteHint: String = "",
    val currency : String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RequestMoneyData> {
        override fun createFromParcel(parcel: Parcel): RequestMoneyData {
            // Reads fields in the exact order writeToParcel writes them; the flag comes back from
            // an int, where any non-zero value is true, and the two !! calls assume non-null
            // strings were written.
            return RequestMoneyData(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RequestMoneyData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonText)
        parcel.writeInt(if (isForBarterLink) 1 else 0)
        parcel.writeString(noteHint)
        parcel.writeString(currency)
    }


}
