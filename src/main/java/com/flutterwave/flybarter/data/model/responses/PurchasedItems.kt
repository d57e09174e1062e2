/*
 * Parcels a list of cart items by hand: writeToParcel writes the count and then each CartItem in
 * order. Creator reads that count and rebuilds that many CartItems, so both sides must keep the
 * same order.
 */
package com.flutterwave.flybarter.data.model.responses

import android.os.Parcel
import android.os.Parcelable

data class PurchasedItems(
    val cartItems: List<CartItem>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cartItems.size)
        for(i in cartItems)
        i.writeToParcel(parcel, 0)
    }

    class Creator : Parcelable.Creator<PurchasedItems> {
        override fun createFromParcel(input: Parcel): PurchasedItems {
            val size = input.readInt()
            // Presizes the list to the stored count.
            val cartItemList: MutableList<CartItem> = ArrayList(size)
            for(i in 0 until size)
            cartItemList.add(CartItem.CREATOR.createFromParcel(input))
            return PurchasedItems(cartItemList)
        }

        override fun newArray(size: Int): Array<PurchasedItems?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PurchasedItems> = Creator()
    }
}
