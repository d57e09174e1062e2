/*
 * Holds the body of a login reply as Gson builds it from JSON, with each property bound to a
 * capitalised JSON key through SerializedName. The user's name is not stored as a field but is
 * read on demand from the nested user data. The only logic here is that derived name.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * The data property has no SerializedName, so Gson matches it to the lowercase key "data". Every
 * other property uses the capitalised key written beside it. The two price properties share the
 * VirtualCardPrice type.
 */
data class LoginResponse(@SerializedName("Status") val status :String,
                         @SerializedName("Message") val message :String,
                         val data :UserData?,
                         @SerializedName("UserBvns") val userBvns : List<Bvn>?,
                         @SerializedName("CustomerProperties") val customerProperties :List<CustomerProperties>,
                         @SerializedName("Token") val token :Token?,
                         @SerializedName("UserVerifications") val userVerifications :List<UserVerifications>,
                         @SerializedName("UserBankAccounts") val userBankAccounts :List<UserBankAccounts>,
                         @SerializedName("Wallets") val wallets :List<Wallet>?,
                         @SerializedName("UserPlan") val userPlan :UserPlan?,
                         @SerializedName("TotalDollarCards") val totalDollarCards :Int,
                         @SerializedName("MixPanelData") val mixPanelData :List<MixPanelData>?,
                         @SerializedName("FeeFromRave") val feeFromRave :FeeFromRave?,
                         @SerializedName("AvailableLimit") val availableLimit : AvailableLimit?,
                         @SerializedName("Subscription") val subscription : Subscription?,
                         @SerializedName("Nuban") val nuban :String?,
                         @SerializedName("PremiumDetails") val premiumDetails :PremiumDetails?,
                         @SerializedName("VirtualCardPrice") val virtualCardPrice :VirtualCardPrice?,
                         @SerializedName("GiftCardPrice") val giftCardPrice :VirtualCardPrice?,
                         @SerializedName("CardCreationMinimum") val cardCreationMinimum :String?,
                         @SerializedName("VirtualKey") val virtualKey :String?,
                         @SerializedName("BankName") val bankName :String?,
                         @SerializedName("IsAnAmbassador") val isAnAmbassador : Boolean?,
                         @SerializedName("Bdc") val bdc :BdcInfo?,
                         @SerializedName("BarterFintechPartners") val barterFintechPartners :List<FintechPartner>
                       )
{
    // The value is worked out on each read by following data, then its user collection, then only
    // that collection's first entry, so later entries are ignored. It yields null when data or
    // user is null, when the collection is empty, or when that first entry has no username.
    val username: String? get() {
        return data?.user?.firstOrNull()?.username
    }
}
