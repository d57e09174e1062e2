/*
 * Holds the details of one money request as parsed by Gson, and also serves as a verification
 * notification entry. The secondary constructor fills every request field with null or empty
 * strings and sets isVerificationNotif to true. Callers can tell such entries apart by that flag
 * and then read verificationStatus.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * isVerificationNotif and verificationStatus carry no SerializedName, so Gson matches them by
 * their field names.
 */
data class RequestMoneyDetailsResponseData (@SerializedName("Reason") val reason: String?, @SerializedName("RequesterName") val requesterName: String?,
                                            @SerializedName("RequesterCurrency") val requesterCurrency: String,
                                            @SerializedName("RequestedFromCurrency") val requestedFromCurrency: String, @SerializedName("RequesterAvatar") val requesterAvatar: String?,
                                            var isVerificationNotif: Boolean = false,
                                            var verificationStatus: String?, @SerializedName("DateCreated") var dateCreated: String, @SerializedName("Amount") val amount: String,
                                            @SerializedName("Id") val id: String, @SerializedName("RequestedFromAvatar") val requestedFromAvatar: String?) {
        // Builds a verification notification placeholder; only the status argument is used.
        constructor(isVerificationNotification: Boolean, verificationStatus: String?) : this(null, "", "", "", null,
            true, verificationStatus, "", "", "", "")
}
