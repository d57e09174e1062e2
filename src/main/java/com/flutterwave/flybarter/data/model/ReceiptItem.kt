/*
 * Holds a labelled receipt value with an error flag, and writes it to and reads it from an Android
 * Parcel in the same field order.
 */
package com.flutterwave.flybarter.data.model

import android.os.Parcel
import android.os.Parcelable

data class ReceiptItem(var name: String, var value: String? = "", var isError: Boolean): Parcelable {

    /**
     * This constructor leaves isError false.
     */
    constructor(key: String, value: String? = "") : this(key, value, false)

    companion object CREATOR : Parcelable.Creator<ReceiptItem> {
        override fun createFromParcel(parcel: Parcel): ReceiptItem {
            // Reads name, value and flag in the order writeToParcel wrote them; a null name makes
            // !! throw.
            return ReceiptItem(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReceiptItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.value)
        parcel.writeInt(if (this.isError) 1 else 0)
    }
}
