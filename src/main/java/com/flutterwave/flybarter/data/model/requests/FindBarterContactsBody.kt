/*
 * Wraps a list of contact strings under the single "Contacts" key.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class FindBarterContactsBody(
    @SerializedName("Contacts") val contacts: List<String>
)
