/*
 * Models a checkout cart made of buyer contact details, optional payment fields and the list of
 * cart items, and can be passed between Android components as a Parcelable. The computed prices
 * fold over data again on every read, so they reflect any change to the list or to an item's
 * quantity. Parceling writes the scalar fields, then the item count followed by each item, then
 * total, and createFromParcel reads them back in that same order.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CartResponse(
    @SerializedName("DeliveryCost") var deliveryCost: String?,
    @SerializedName("TotalAmountPaid") var totalAmountPaid: String?,
    @SerializedName("TransactionPin") var transactionPin: String?,
    @SerializedName("Address") var address: String,
    @SerializedName("PhoneNumber") val phoneNumber: String,
    @SerializedName("EmailAddress") val emailAddress: String,
    @SerializedName("Fullname") val fullname: String,
    var data: List<CartItem>,
    @SerializedName("Total") var total: String?
) : Parcelable {

    /**
     * Sums each item's deliveryCost as a double, so an empty list gives "0.0".
     */
    val deliveryPrice
        get() = data.fold(0.0) { acc, item ->
            acc + item.deliveryCost.toDouble()
        }.toString()
    /**
     * Sums unitPrice times quantityPurchased for each item, so items (100, 2) and (50, 1) give
     * "250.0".
     */
    val subTotalPrice
        get() = data.fold(0.0) { acc, item ->
            acc + (item.unitPrice.toDouble() * item.quantityPurchased.toDouble())
        }.toString()
    /**
     * Parses the two string sums again, so with a delivery of 5.0 the example above gives "255.0".
     */
    val totalPrice
        get() = (subTotalPrice.toDouble() + deliveryPrice.toDouble()).toString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(deliveryCost)
            writeString(totalAmountPaid)
            writeString(transactionPin)
            writeString(address)
            writeString(phoneNumber)
            writeString(emailAddress)
            writeString(fullname)
            // Writes the count before the items so the reader knows how many CartItem records to
            // parse.
            writeInt(data.size)
            data.forEach {
                it.writeToParcel(this, 0)
            }
            writeString(total)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartResponse> {

        override fun createFromParcel(parcel: Parcel): CartResponse {
            return with(parcel) {
                // The first three fields are nullable, so they are read without !!.
                val deliveryCost = readString()
                val totalAmountPaid = readString()
                val transactionPin = readString()
                val address = readString()!!
                val phoneNumber = readString()!!
                val email = readString()!!
                val name = readString()!!
                val size = readInt()
                val list = mutableListOf<CartItem>()
                repeat(size) {
                    list.add(CartItem.createFromParcel(this))
                }
                // Read last because writeToParcel writes it after the item records.
                val total = readString()

                return CartResponse(
                    deliveryCost,
                    totalAmountPaid,
                    transactionPin,
                    address,
                    phoneNumber,
                    email,
                    name,
                    list,
                    total
                )
            }
        }

        override fun newArray(size: Int): Array<CartResponse?> {
            return arrayOfNulls(size)
        }
    }


}
