/*
 * Holds two rate strings, a funding flag and a currency, and makes them Parcelable so they can
 * pass between Android components.
 */
package com.flutterwave.flybarter.data.model

import android.os.Parcel
import android.os.Parcelable

data class MarketRateComparison(
        val parrallelRate:String,
        val barterRate:String,
        val isFunding:Boolean,
        val currency:String): Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; each of the three strings must be
     * non-null, or its !! throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()!=0,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parrallelRate)
        parcel.writeString(barterRate)
        // isFunding is stored as an int, 1 for true and 0 for false, and the constructor treats
        // any nonzero value as true.
        parcel.writeInt(if(isFunding) 1 else 0)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketRateComparison> {
        override fun createFromParcel(parcel: Parcel): MarketRateComparison {
            return MarketRateComparison(parcel)
        }

        override fun newArray(size: Int): Array<MarketRateComparison?> {
            return arrayOfNulls(size)
        }
    }
}
