package com.flutterwave.flybarter.data.model.responses

/**
 * Property names are capitalised and used as declared. Many fields are nullable and need a null
 * check before use. CustomerProperties, UserVerifications, UserBankAccounts and
 * BarterFintechPartners are declared non-null.
 */
data class LoginResponse(val Status :String,
                         val Message :String,
                         val data :UserData?,
                         val UserBvns : List<Bvn>?,
                         val CustomerProperties :List<CustomerProperties>,
                         val Token :Token?,
                         val UserVerifications :List<UserVerifications>,
                         val UserBankAccounts :List<UserBankAccounts>,
                         val Wallets :List<Wallet>?,
                         val UserPlan :UserPlan?,
                         val TotalDollarCards :Int,
                         val MixPanelData :List<MixPanelData>?,
                         val FeeFromRave :FeeFromRave?,
                         val AvailableLimit : AvailableLimit?,
                         val Subscription : Subscription?,
                         val Nuban :String?,
                         val PremiumDetails :PremiumDetails?,
                         val VirtualCardPrice :VirtualCardPrice?,
                         val GiftCardPrice :VirtualCardPrice?,
                         val CardCreationMinimum :String?,
                         val VirtualKey :String?,
                         val BankName :String?,
                         val IsAnAmbassador : Boolean?,
                         val Bdc :BdcInfo?,
                         val BarterFintechPartners :List<FintechPartner>
                       )
{
    /**
     * Reads the username of the first user entry only. Returns null if data is null, if its user
     * collection is null or empty, or if that username is null.
     */
    fun getUsername(): String? {
        return data?.user?.firstOrNull()?.username
    }
}
