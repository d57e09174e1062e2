package com.flutterwave.flybarter.data.model.responses

import android.os.Parcel
import android.os.Parcelable

data class DealsProductItem(
    val columnId: Int?,
    val Id: Int,
    val ProductName: String,
    val Description: String,
    val UnitPrice: String,
    val DiscountPrice: String,
    val ExpiryDate: String,
    val CurrencyId: String,
    val Status: String,
    val ProductNumber: String,
    val LimitPerUser: String,
    val LimitPerQuantity: String,
    val Images: List<DataImage>?,
    val OverallQuantity: String,
    val Threshold: String?
) : Parcelable {
    /**
     * Must read fields in exactly the order writeToParcel writes them, or every later field is
     * misread. Only Threshold may come back null; the other strings fail on !! if null.
     */
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt() as Int?,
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
        // A 0 or 1 flag comes before columnId so that null survives the round trip; the reader
        // checks the flag before reading the value.
        if (columnId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(columnId)
        }
        writeInt(Id)
        writeString(ProductName)
        writeString(Description)
        writeString(UnitPrice)
        writeString(DiscountPrice)
        writeString(ExpiryDate)
        writeString(CurrencyId)
        writeString(Status)
        writeString(ProductNumber)
        writeString(LimitPerUser)
        writeString(LimitPerQuantity)
        if(Images != null) {
            writeInt(1)
            writeInt(Images.size)
            Images.forEach {
                // Written inline, so these bytes must match DataImage's own constructor order.
                it.writeToParcel(dest, 0)
            }
        } else {
            writeInt(0)
        }
        writeString(OverallQuantity)
        // Threshold is written last and may be null; readString gives it back as null.
        writeString(Threshold)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealsProductItem> = object : Parcelable.Creator<DealsProductItem> {
            override fun createFromParcel(source: Parcel): DealsProductItem = DealsProductItem(source)
            override fun newArray(size: Int): Array<DealsProductItem?> = arrayOfNulls(size)
        }
    }
}
