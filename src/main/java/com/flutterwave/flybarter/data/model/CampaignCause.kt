/*
 * Models a campaign cause that Gson fills from PascalCase JSON keys, and flattens it into a Parcel
 * so it can pass between Android components. Sixteen constructor values are written and read in
 * one fixed order. A mutable temporary amount sits outside both that order and the data class's
 * generated equality.
 */
package com.flutterwave.flybarter.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CampaignCause(
        @SerializedName("AccountNumber") val accountNumber: String?,
        @SerializedName("BankCode") val bankCode: String?,
        @SerializedName("BeneficiaryName") val beneficiaryName: String?,
        @SerializedName("CampaignName") val campaignName: String,
        @SerializedName("Cause") val cause: String,
        @SerializedName("DateCreated") val dateCreated: String,
        @SerializedName("DateUpdated") val dateUpdated: String,
        @SerializedName("Description") val description: String,
        @SerializedName("Id") val id: Int,
        @SerializedName("Image") val image: String,
        @SerializedName("IsRaveMerchant") val isRaveMerchant: Boolean,
        @SerializedName("IsSentToAccount") val isSentToAccount: Boolean,
        @SerializedName("RaveMerchantId") val raveMerchantId: String?,
        @SerializedName("SocialMedia") val socialMedia: String,
        @SerializedName("Status") val status: String,
        @SerializedName("RaveMerchantName") val raveMerchantName: String?): Parcelable {


    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and writeToParcel
     * does not save it: a copy rebuilt from a Parcel starts again with an empty amount.
     */
    private var _TempAmount : String = ""

    val tempAmount : String
    get() = _TempAmount

    /**
     * The only way to change the temporary amount; the string is stored as given, with no check
     * that it is numeric.
     */
    fun setTempAmountToSend(amount : String){
        _TempAmount = amount
    }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountNumber)
        dest.writeString(bankCode)
        dest.writeString(beneficiaryName)
        dest.writeString(campaignName)
        dest.writeString(cause)
        dest.writeString(dateCreated)
        dest.writeString(dateUpdated)
        dest.writeString(description)
        dest.writeInt(id)
        dest.writeString(image)
        // Each Boolean is stored as an int, 1 for true and 0 for false; createFromParcel turns any
        // nonzero int back into true.
        dest.writeInt(if (isRaveMerchant) 1 else 0)
        dest.writeInt(if (isSentToAccount) 1 else 0)
        dest.writeString(raveMerchantId)
        dest.writeString(socialMedia)
        dest.writeString(status)
        dest.writeString(raveMerchantName)
    }

    companion object CREATOR: Parcelable.Creator<CampaignCause> {

        override fun createFromParcel(source: Parcel): CampaignCause {
            // Reads values in exactly the order writeToParcel wrote them. The !! on non-null
            // String fields throws NullPointerException if that slot holds null. Gson can leave a
            // Kotlin non-null field null when the JSON lacks its key, and such an object would
            // then fail here.
            return CampaignCause(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    when(source.readInt()){
                        0 -> false
                        else -> true
                    },

                    when(source.readInt()){
                        0 -> false
                        else -> true
                    },
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()

            )
        }


        override fun newArray(size: Int): Array<CampaignCause?> {
            return arrayOfNulls(size)
        }
    }

}
