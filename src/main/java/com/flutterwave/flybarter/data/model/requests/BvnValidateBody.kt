/*
 * Carries a BVN and a date of birth as one Gson-serialised JSON body.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class BvnValidateBody(
        @SerializedName("Bvn") val bvn : String,
        @SerializedName("DateOfBirth") val dateOfBirth: String
)
