package com.flutterwave.flybarter.data.model.responses

/**
 * isVerificationNotif defaults to false for ordinary request records, and only the secondary
 * constructor sets it to true. verificationStatus and DateCreated are mutable, and being
 * data-class fields, changing them changes equality.
 */
data class RequestMoneyDetailsResponseData (val Reason: String?, val RequesterName: String?,
                                            val RequesterCurrency: String,
                                            val RequestedFromCurrency: String, val RequesterAvatar: String?,
                                            var isVerificationNotif: Boolean = false,
                                            var verificationStatus: String?, var DateCreated: String, val Amount: String,
                                            val Id: String, val RequestedFromAvatar: String?) {
        // Builds a verification notification placeholder; the arguments are not used.
        constructor(isVerificationNotification: Boolean, verificationStatus: String?) : this(null, "", "", "", null,
            true, "", "", "", "", "")
}
