/*
 * Models one cart line item that Gson fills from capitalised JSON keys and that Android can pass
 * between components as a Parcelable. Prices and quantities stay as strings and are parsed only
 * when total is read. writeToParcel and the CREATOR's createFromParcel must handle the fields in
 * the same order, with an int flag showing whether the nested delivery information follows.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CartItem(
    @SerializedName("Id") val id: String,
    @SerializedName("ProductName") val productName: String,
    @SerializedName("Description") val description: String,
    @SerializedName("Currency") val currency: String,
    @SerializedName("CoverImage") val coverImage: String,
    @SerializedName("MerchantProductId") val merchantProductId: String,
    @SerializedName("QuantityPurchased") var quantityPurchased: String,
    @SerializedName("LimitPerQuantity") val limitPerQuantity: String,
    @SerializedName("UnitPrice") val unitPrice: String,
    @SerializedName("Flag") val flag: String,
    @SerializedName("DeliveryCost") val deliveryCost: String = "0.0",
    @SerializedName("DeliveryInformation") val deliveryInformation: DeliveryInformation?
) : Parcelable {

    /**
     * Parses both strings as doubles, so a non-numeric price or quantity throws
     * NumberFormatException; for example, unitPrice "2.5" and quantityPurchased "4" give "10.0".
     */
    val total
        get() = (unitPrice.toDouble() * quantityPurchased.toDouble()).toString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(productName)
            writeString(description)
            writeString(currency)
            writeString(coverImage)
            writeString(merchantProductId)
            writeString(quantityPurchased)
            writeString(limitPerQuantity)
            writeString(unitPrice)
            writeString(flag)
            writeString(deliveryCost)
            // Writes 1 and then the nested object, or just 0, so the reader knows whether delivery
            // information is present.
            if (deliveryInformation != null) {
                writeInt(1)
                deliveryInformation!!.writeToParcel(this, 0)
            } else writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartItem> {

        /**
         * Reads the strings in exactly the order writeToParcel wrote them, and the !! throws if
         * any of them comes back null.
         */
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
                        DeliveryInformation.createFromParcel(this)
                    } else null
                )
            }

        }

        override fun newArray(size: Int): Array<CartItem?> {
            return arrayOfNulls(size)
        }
    }
}
