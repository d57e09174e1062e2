package com.flutterwave.flybarter.data.model.responses

import android.os.Parcel
import android.os.Parcelable

data class People(
        val Avatar: String?,
        var FirstName: String?,
        var LastName: String?,
        val MobileNumber: String?,
        var Country: String?,
        var InviteStatus: String? = "",
        var BarterPremium: Int? = null,
        var currentlyOnBarter: Boolean = false,
        val Username: String? = null,
        val _TempEmail: String? = null,
        val _TempContactAddedOnBarter: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<People> = Creator()
    }

    class Creator : Parcelable.Creator<People> {
        /**
         * Constructor defaults never apply here: an InviteStatus written as null is read back as
         * null, not "".
         */
        override fun createFromParcel(parcel: Parcel): People {
            return People(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null, //BarterPremium: presence flag, then value
                    parcel.readInt() != 0, //currentlyOnBarter
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0//_TempContactAddedOnBarter
            )
        }

        override fun newArray(size: Int): Array<People?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Fields are written in constructor order; createFromParcel must read them in exactly this
     * sequence, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Avatar)
        parcel.writeString(FirstName)
        parcel.writeString(LastName)
        parcel.writeString(MobileNumber)
        parcel.writeString(Country)
        parcel.writeString(InviteStatus)
        // The local copy lets the var be smart-cast to Int; writes 1 then the value, or a lone 0
        // for null.
        val barterPremium = BarterPremium
        if (barterPremium != null) {
            parcel.writeInt(1)
            parcel.writeInt(barterPremium)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (currentlyOnBarter) 1 else 0)
        parcel.writeString(Username)
        parcel.writeString(_TempEmail)
        parcel.writeInt(if (_TempContactAddedOnBarter) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }
}
