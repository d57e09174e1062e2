package com.flutterwave.flybarter.data.model.responses

import android.os.Parcel
import android.os.Parcelable

class FintechBank(val Id: String? = null,
                  val BankCode: String? = null,
                  val BankName: String? = null):
    Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields go in the order Id, BankCode, BankName, and createFromParcel reads them back in that
     * same order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Id)
        parcel.writeString(BankCode)
        parcel.writeString(BankName)
    }


    class Creator : Parcelable.Creator<FintechBank> {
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
