/*
 * Single-field body with no @SerializedName, so under default Gson naming its key is identifier.
 */
package com.flutterwave.flybarter.data.model.requests

data class PeopleResolveRequest(
    val identifier : String
)
