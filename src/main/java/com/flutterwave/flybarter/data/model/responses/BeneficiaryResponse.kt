/*
 * Gson envelope for a beneficiary list reply: status, message and beneficiaries, plus a mutable
 * show flag.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class BeneficiaryResponse(@SerializedName("Status") val status: String,
                               @SerializedName("Message") val message: String,
                               var show: Boolean,
                               @SerializedName("Beneficiaries") var beneficiaries: List<Beneficiary>)
