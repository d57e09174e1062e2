/*
 * Carries update-availability details and flattens them into a Parcel. Each nullable field is
 * written as a presence int (1 or 0), followed by its value only when it is present. CREATOR reads
 * the fields back in the same order, so the writer and reader must change together.
 */
package com.flutterwave.flybarter.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * This class is used to get the latest update info
 * It has:
 * android_version_number: the latest android version number
 * ios_version_number: the latest ios version number
 * show_update_available: a boolean to determine if the user should be shown the update.
 * updates: a list containing the updates released
 */
data class UpdateInfo(
    val android_version_number:Int? = null,
    val ios_version_number:Int? = null,
    val show_update_available:Boolean? = null,
    val show_whats_new:Boolean? = null,
    val updates:List<AppUpdate>? = null,
    val force_update: Boolean? = true
):Parcelable {

    /**
     * Booleans are written as 1 or 0. For example, show_update_available = false writes 1 then 0,
     * while null writes a lone 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        android_version_number?.apply {
            parcel.writeInt(1)
            parcel.writeInt(android_version_number)
        } ?: parcel.writeInt(0)

        ios_version_number?.apply {
            parcel.writeInt(1)
            parcel.writeInt(ios_version_number)
        }?: parcel.writeInt(0)

        show_update_available?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (show_update_available) 1 else 0)
        }?: parcel.writeInt(0)

        show_whats_new?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (show_whats_new) 1 else 0)
        }?: parcel.writeInt(0)

        // Updates are written as a count followed by each AppUpdate's own parcel data, which
        // AppUpdate.CREATOR must read in step.
        updates?.apply {
            parcel.writeInt(1)
            parcel.writeInt(updates.size)
            updates.forEach { it.writeToParcel(parcel, 0) }
        }?: parcel.writeInt(0)

        force_update?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (force_update) 1 else 0)
        }?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UpdateInfo> {
        /**
         * Missing values come back as null, so a null force_update stays null rather than taking
         * the constructor default of true.
         */
        override fun createFromParcel(source: Parcel) = UpdateInfo(
            if (source.readInt() != 0) source.readInt() else null,
            if (source.readInt() != 0) source.readInt() else null,
            if (source.readInt() != 0) source.readInt() != 0 else null,
            if (source.readInt() != 0) source.readInt() != 0 else null,
            if (source.readInt() != 0)
                source.readInt().let { size -> MutableList(size) { AppUpdate.CREATOR.createFromParcel(source) } }
            else null,
            if (source.readInt() != 0) source.readInt() != 0 else null
        )
        override fun newArray(size: Int): Array<UpdateInfo?> = arrayOfNulls(size)
    }

}
