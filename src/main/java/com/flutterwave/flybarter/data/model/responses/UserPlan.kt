/*
 * Gson maps one plan object onto UserPlan; name and id are required text, and Active stays a
 * string rather than a boolean.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class UserPlan (
    @SerializedName("Name") val name: String,
    @SerializedName("Id") val id: String,
    @SerializedName("DateAdded") val dateAdded: String?,
    @SerializedName("Description") val description: String?,
    @SerializedName("Active") val active: String?
)
