/*
 * Carries one image string and a cover flag, filled by Gson and passed between Android components
 * as a Parcelable.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class DataImage(
    @SerializedName("Images") val images: String,
    @SerializedName("IsCover") val isCover: Boolean
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; any nonzero int becomes true, and
     * a null string throws on the !! here.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        0 != source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(images)
        // The boolean is written as 1 or 0, since the constructor decodes it by comparing with
        // zero.
        writeInt((if (isCover) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataImage> = object : Parcelable.Creator<DataImage> {
            override fun createFromParcel(source: Parcel): DataImage = DataImage(source)
            override fun newArray(size: Int): Array<DataImage?> = arrayOfNulls(size)
        }
    }
}
