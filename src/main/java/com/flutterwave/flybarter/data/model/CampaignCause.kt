package com.flutterwave.flybarter.data.model

import android.os.Parcel
import android.os.Parcelable

data class CampaignCause(
        val AccountNumber: String?,
        val BankCode: String?,
        val BeneficiaryName: String?,
        val CampaignName: String,
        val Cause: String,
        val DateCreated: String,
        val DateUpdated: String,
        val Description: String,
        val Id: Int,
        val Image: String,
        val IsRaveMerchant: Boolean,
        val IsSentToAccount: Boolean,
        val RaveMerchantId: String?,
        val SocialMedia: String,
        val Status: String,
        val RaveMerchantName: String?): Parcelable {


    /**
     * This is declared in the body, so it is not written to the parcel. It is also left out of
     * equals, hashCode, copy and toString.
     */
    private var _TempAmount : String = ""

    val TempAmount : String
    get() = _TempAmount

    fun setTempAmountToSend(amount : String){
        _TempAmount = amount
    }



    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match createFromParcel exactly. Parcels carry no names, so a swapped pair
     * shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(AccountNumber)
        dest.writeString(BankCode)
        dest.writeString(BeneficiaryName)
        dest.writeString(CampaignName)
        dest.writeString(Cause)
        dest.writeString(DateCreated)
        dest.writeString(DateUpdated)
        dest.writeString(Description)
        dest.writeInt(Id)
        dest.writeString(Image)
        // Booleans are written as 1 or 0. The reader treats any nonzero value as true.
        dest.writeInt(if (IsRaveMerchant) 1 else 0)
        dest.writeInt(if (IsSentToAccount) 1 else 0)
        dest.writeString(RaveMerchantId)
        dest.writeString(SocialMedia)
        dest.writeString(Status)
        dest.writeString(RaveMerchantName)
    }

    companion object CREATOR: Parcelable.Creator<CampaignCause> {

        /**
         * Every non-null property is read with !!, so a null written for one of them throws
         * NullPointerException. The result's TempAmount is not restored from the parcel.
         */
        override fun createFromParcel(source: Parcel): CampaignCause {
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
                        // Any value other than 0, not just 1, reads back as true.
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
