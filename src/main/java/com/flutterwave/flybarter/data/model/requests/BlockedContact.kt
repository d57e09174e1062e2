package com.flutterwave.flybarter.data.model.requests

/**
 * Only AvatarUrl and BarterPremium may be null. DateCreated stays an unparsed String.
 */
data class BlockedContact(
    val Fullname : String,
    val MobileNumber : String,
    val UserId : String,
    val BlackListedUserId: String,
    val DateCreated: String,
    val AvatarUrl: String?,
    val BarterPremium: String?
)
