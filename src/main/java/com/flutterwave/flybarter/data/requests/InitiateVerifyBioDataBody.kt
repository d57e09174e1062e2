package com.flutterwave.flybarter.data.requests

/**
 * Each constructor sets identifierType plus exactly one of mobileNumber or emailAddress, leaving
 * the other null.
 */
class InitiateVerifyBioDataBody {
    private lateinit var identifierType: String
    private var mobileNumber: String? = null
    private var emailAddress: String? = null

    constructor(identifierType: String, mobileNumber: String) {
        this.identifierType = identifierType
        this.mobileNumber = mobileNumber
    }

    // The extra Unit parameter only tells this e-mail form apart from the mobile number form
    constructor(identifierType: String, emailAddress: String, byEmail: Unit?) {
        this.identifierType = identifierType
        this.emailAddress = emailAddress
    }
}
