/*
 * Holds an app update's title, description, image and image-or-animation reference, all nullable,
 * and implements Parcelable so it can cross Android component boundaries in a Bundle or Intent.
 * writeToParcel and createFromParcel must agree on field order, since a Parcel stores values by
 * position, not by name.
 */
package com.flutterwave.flybarter.data.model

import android.os.Parcel
import android.os.Parcelable

class AppUpdate(val title: String?,
                val description: String?,
                val image: String?,
                val imageorlottie: String?): Parcelable {


    /**
     * The no-argument form leaves every field null, which writeString and readString carry through
     * a round trip unchanged.
     */
    constructor() : this(null,
            null,
            null,
            null)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in constructor order; createFromParcel reads them back by position, so
     * reordering only one side would swap values such as title and description.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(image)
        dest.writeString(imageorlottie)

    }

    companion object CREATOR: Parcelable.Creator<AppUpdate> {

        override fun createFromParcel(source: Parcel): AppUpdate {
            return AppUpdate(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
        }


        override fun newArray(size: Int): Array<AppUpdate?> {
            return arrayOfNulls(size)
        }
    }


}
