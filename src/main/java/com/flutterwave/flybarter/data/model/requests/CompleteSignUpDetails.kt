package com.flutterwave.flybarter.data.model.requests

/**
 * This is a plain class, not a data class, so it gets no generated equals, copy or field-listing
 * toString.
 */
class CompleteSignUpDetails(
        val MobileNumber : String,
        val Firstname : String,
        val Lastname : String,
        val Password : String
)
