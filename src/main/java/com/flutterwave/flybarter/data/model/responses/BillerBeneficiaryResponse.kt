/*
 * Wraps the Bills list of beneficiaries; editTextTag has no SerializedName, so Gson matches it by
 * its own field name.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class BillerBeneficiaryResponse(
        @SerializedName("Bills") val bills: List<BillerBeneficiary>,
        val editTextTag: String? = null
)
