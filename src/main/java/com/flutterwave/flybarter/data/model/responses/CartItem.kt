package com.flutterwave.flybarter.data.model.responses

import android.os.Parcel
import android.os.Parcelable

data class CartItem(
    val Id: String,
    val ProductName: String,
    val Description: String,
    val Currency: String,
    val CoverImage: String,
    val MerchantProductId: String,
    var QuantityPurchased: String,
    val LimitPerQuantity: String,
    val UnitPrice: String,
    val Flag: String,
    val DeliveryCost: String = "0.0",
    val DeliveryInformation: DeliveryInformation?
) : Parcelable {

    /**
     * Computed on each access and never parcelled; UnitPrice "2.5" with QuantityPurchased "4"
     * gives "10.0". Non-numeric strings throw NumberFormatException.
     */
    val total
        get() = (UnitPrice.toDouble() * QuantityPurchased.toDouble()).toString()

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(Id)
            writeString(ProductName)
            writeString(Description)
            writeString(Currency)
            writeString(CoverImage)
            writeString(MerchantProductId)
            writeString(QuantityPurchased)
            writeString(LimitPerQuantity)
            writeString(UnitPrice)
            writeString(Flag)
            writeString(DeliveryCost)
            // The 1/0 flag tells the reader whether a DeliveryInformation payload follows, which
            // lets a null value survive the round trip.
            if (DeliveryInformation != null) {
                writeInt(1)
                DeliveryInformation!!.writeToParcel(this, 0)
            } else writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartItem> {

        override fun createFromParcel(parcel: Parcel): CartItem {
            return with(parcel) {
                CartItem(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    if (readInt() != 0) {
                        DeliveryInformation.createFromParcel(this) as DeliveryInformation
                    } else null
                )
            }

        }

        override fun newArray(size: Int): Array<CartItem?> {
            return arrayOfNulls(size)
        }
    }
}
