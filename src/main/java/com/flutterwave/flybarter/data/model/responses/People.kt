/*
 * Holds one contact as Gson parses it from JSON by the SerializedName keys, and flattens it into
 * an Android Parcel so it can be passed between components. Fields without SerializedName
 * (currentlyOnBarter and the two underscore fields) are matched by Gson under their own property
 * names. writeToParcel and Creator.createFromParcel must handle the fields in the same order.
 * Booleans are written as 1 or 0 ints, and the nullable barterPremium is written with a presence
 * flag.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class People(
        @SerializedName("Avatar") val avatar: String?,
        @SerializedName("FirstName") var firstName: String?,
        @SerializedName("LastName") var lastName: String?,
        @SerializedName("MobileNumber") val mobileNumber: String?,
        @SerializedName("Country") var country: String?,
        @SerializedName("InviteStatus") var inviteStatus: String? = "",
        @SerializedName("BarterPremium") var barterPremium: Int? = null,
        var currentlyOnBarter: Boolean = false,
        @SerializedName("Username") val username: String? = null,
        val _TempEmail: String? = null,
        val _TempContactAddedOnBarter: Boolean = false
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<People> = Creator()
    }

    class Creator : Parcelable.Creator<People> {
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
     * Every write here must match the matching read in createFromParcel, because the Parcel has no
     * field names. For example, barterPremium 5 writes 1 and then 5, while null writes only 0.
     * Reordering or adding a field on one side only would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(mobileNumber)
        parcel.writeString(country)
        parcel.writeString(inviteStatus)
        // The local copy allows a smart cast: a var property can't be smart-cast, since it could
        // change between the null check and the use.
        val barterPremium = barterPremium
        if (barterPremium != null) {
            parcel.writeInt(1)
            parcel.writeInt(barterPremium)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (currentlyOnBarter) 1 else 0)
        parcel.writeString(username)
        parcel.writeString(_TempEmail)
        parcel.writeInt(if (_TempContactAddedOnBarter) 1 else 0)

    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
