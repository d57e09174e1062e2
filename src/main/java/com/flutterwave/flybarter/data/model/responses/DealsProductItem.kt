/*
 * Describes one deal product from the server and lets it travel inside Android Parcels. Gson fills
 * the fields from capitalized JSON keys. writeToParcel and the Parcel constructor must keep the
 * same field order, with an int flag before columnId and images, because reads are positional.
 * Prices, limits and quantities stay strings as received.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class DealsProductItem(
    val columnId: Int?,
    @SerializedName("Id") val id: Int,
    @SerializedName("ProductName") val productName: String,
    @SerializedName("Description") val description: String,
    @SerializedName("UnitPrice") val unitPrice: String,
    @SerializedName("DiscountPrice") val discountPrice: String,
    @SerializedName("ExpiryDate") val expiryDate: String,
    @SerializedName("CurrencyId") val currencyId: String,
    @SerializedName("Status") val status: String,
    @SerializedName("ProductNumber") val productNumber: String,
    @SerializedName("LimitPerUser") val limitPerUser: String,
    @SerializedName("LimitPerQuantity") val limitPerQuantity: String,
    @SerializedName("Images") val images: List<DataImage>?,
    @SerializedName("OverallQuantity") val overallQuantity: String,
    @SerializedName("Threshold") val threshold: String?
) : Parcelable {
    /**
     * Each read takes the next value, so reordering either side shifts every later field. Reading
     * a null into a non-null string throws on the !!.
     */
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        // presence flag, then the count, then each image without its own flag
        if (source.readInt() != 0) {
            val size = source.readInt()
            ArrayList<DataImage>(size).apply {
                repeat(size) { add(DataImage.CREATOR.createFromParcel(source)) }
            }
        } else null,
        source.readString()!!,
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Flag 0 means null; flag 1 is followed by the value, so columnId 7 writes 1 then 7.
        if (columnId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(columnId)
        }
        writeInt(id)
        writeString(productName)
        writeString(description)
        writeString(unitPrice)
        writeString(discountPrice)
        writeString(expiryDate)
        writeString(currencyId)
        writeString(status)
        writeString(productNumber)
        writeString(limitPerUser)
        writeString(limitPerQuantity)
        if(images != null) {
            writeInt(1)
            writeInt(images.size)
            images.forEach {
                // Each image writes its string and cover int directly, so the constructor reads
                // them back through DataImage.CREATOR without a per-item flag.
                it.writeToParcel(dest, 0)
            }
        } else {
            writeInt(0)
        }
        writeString(overallQuantity)
        // threshold is nullable, but writeString handles null itself, so it needs no flag, and the
        // constructor reads it without !!.
        writeString(threshold)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealsProductItem> = object : Parcelable.Creator<DealsProductItem> {
            override fun createFromParcel(source: Parcel): DealsProductItem = DealsProductItem(source)
            override fun newArray(size: Int): Array<DealsProductItem?> = arrayOfNulls(size)
        }
    }
}
