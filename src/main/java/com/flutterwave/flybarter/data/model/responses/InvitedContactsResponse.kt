package com.flutterwave.flybarter.data.model.responses

/**
 * The three contact lists and Reference may be null, but Status and Message never are.
 */
data class InvitedContactsResponse(
    val AlreadyInvited: List<String>?,
    val AlreadyOnBarter: List<String>?,
    val NotInvited: List<String>?,
    val Reference: String?,
    val Status: String,
    val Message: String,
)
