/*
 * Holds a Gson-parsed bank-branch reply: a required status, a message that may be null, and branch
 * entries.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class BankBranchResponse (@SerializedName("Status") val status: String,
                               @SerializedName("Message") val message: String?,
                               @SerializedName("Data") val data: List<BankBranch>)
