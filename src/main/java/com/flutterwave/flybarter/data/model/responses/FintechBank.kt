/*
 * Bank record read from JSON by Gson and passed between Android components as a Parcelable.
 * writeToParcel writes id, bankCode and bankName as three strings, and Creator reads them back in
 * that same order, so both must change together.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class FintechBank(@SerializedName("Id") val id: String? = null,
                  @SerializedName("BankCode") val bankCode: String? = null,
                  @SerializedName("BankName") val bankName: String? = null):
    Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(bankCode)
        parcel.writeString(bankName)
    }


    class Creator : Parcelable.Creator<FintechBank> {
        /**
         * Reads follow the write order of id, bankCode, bankName; any change to one side must be
         * matched on the other.
         */
        override fun createFromParcel(parcel: Parcel): FintechBank {
            return FintechBank(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FintechBank?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FintechBank> = Creator()
    }

}
