/*
 * A Parcelable carrier for the receipt lines and the optional recipient, rate and timeline text
 * used to confirm a transfer. writeToParcel writes the item count, then each ReceiptItem, then the
 * three strings. Creator must read back in exactly that order.
 */
package com.flutterwave.flybarter.data

import android.os.Parcel
import android.os.Parcelable
import com.flutterwave.flybarter.data.model.ReceiptItem

data class ConfirmTransferDetails(
    val transactionDetails: List<ReceiptItem>,
    val recipientName: String? = null,
    val rateInfo: String? = null,
    val timelineInfo: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // size first, then each item written in place
        parcel.writeInt(transactionDetails.size)
        for (item in transactionDetails) {
            item.writeToParcel(parcel, 0)
        }
        parcel.writeString(recipientName)
        parcel.writeString(rateInfo)
        parcel.writeString(timelineInfo)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ConfirmTransferDetails> {
        override fun createFromParcel(parcel: Parcel): ConfirmTransferDetails {
            // The count written first says how many ReceiptItems follow. For example, a size of 2
            // reads two items through ReceiptItem.CREATOR before any string.
            var size = parcel.readInt()
            val transactionDetails = ArrayList<ReceiptItem>(size)
            while (size != 0) {
                transactionDetails.add(ReceiptItem.CREATOR.createFromParcel(parcel))
                size--
            }
            // The strings are read positionally, in write order: recipientName, rateInfo,
            // timelineInfo. Reordering either side would move values between fields.
            return ConfirmTransferDetails(
                transactionDetails,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfirmTransferDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmTransferDetails> = Creator()
    }
}
