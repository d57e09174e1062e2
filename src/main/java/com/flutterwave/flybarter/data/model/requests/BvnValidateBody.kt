package com.flutterwave.flybarter.data.model.requests

/**
 * DateOfBirth is a plain String, and no date format is enforced here.
 */
data class BvnValidateBody(
        val Bvn : String,
        val DateOfBirth: String
)
