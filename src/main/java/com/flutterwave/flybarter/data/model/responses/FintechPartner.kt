/*
 * Partner record with its banks, parsed from JSON by Gson and moved between Android components as
 * a Parcelable. writeToParcel emits id, name, the bank list, logoUrl, buttonCOlor and
 * backgroundColor in that order, and Creator reads the same sequence. Each bank is written inline
 * through its own writeToParcel and read back through FintechBank.CREATOR, so FintechBank's field
 * layout is part of this one.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class FintechPartner(@SerializedName("Id") val id: Int?,
                     @SerializedName("Name") val name: String?,
                     @SerializedName("Banks") val banks: MutableList<FintechBank>?,
                     @SerializedName("LogoUrl") val logoUrl: String?,
                     @SerializedName("ButtonCOlor") val buttonCOlor: String?,
                     @SerializedName("BackgroundColor") val backgroundColor: String?
):
    Parcelable {

    override fun describeContents(): Int = 0

    // Nullable values are preceded by a presence flag: 1 when set, 0 when null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.run {
            // The bank list is written as a flag, then the count, then each bank's three strings;
            // for example, two banks give 1, 2, then six strings.
            banks?.let { bList ->
                this.writeInt(1)
                this.writeInt(bList.size)
                // Each bank's fields follow directly with no separator, so the reader relies on
                // the count to know where the list ends.
                bList.forEach { bank ->
                    bank.writeToParcel(this, 0)
                }
            } ?: this.writeInt(0)

        }
        parcel.writeString(logoUrl)
        parcel.writeString(buttonCOlor)
        parcel.writeString(backgroundColor)

    }


    class Creator : Parcelable.Creator<FintechPartner> {
        override fun createFromParcel(parcel: Parcel): FintechPartner {
            return FintechPartner(
                parcel.run {
                    if(parcel.readInt() != 0) parcel.readInt() else null
                },
                parcel.readString(),
                parcel.run {
                    if(parcel.readInt() != 0) {
                        val objSize = parcel.readInt()
                        val list = ArrayList<FintechBank>(objSize)
                        // This loop runs objSize times, so 3 downTo 1 gives three reads; the loop
                        // variable itself is never read.
                        for(i in objSize downTo 1) {
                            list.add(FintechBank.CREATOR.createFromParcel(parcel))
                        }
                        list
                    } else null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<FintechPartner?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FintechPartner> = Creator()
    }
}
