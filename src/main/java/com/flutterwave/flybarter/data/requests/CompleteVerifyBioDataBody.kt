package com.flutterwave.flybarter.data.requests

/**
 * Each constructor sets identifierType and otp plus exactly one of mobileNumber or emailAddress,
 * leaving the other null.
 */
class CompleteVerifyBioDataBody {
    private lateinit var identifierType: String
    private var mobileNumber: String? = null
    private var otp: String? = null
    private var emailAddress: String? = null

    constructor(identifierType: String, mobileNumber: String, otp: String) {
        this.identifierType = identifierType
        this.mobileNumber = mobileNumber
        this.otp = otp
    }

    // The extra Unit parameter only tells this e-mail form apart from the mobile number form
    constructor(identifierType: String, emailAddress: String, otp: String, byEmail: Unit?) {
        this.identifierType = identifierType
        this.emailAddress = emailAddress
        this.otp = otp
    }
}
