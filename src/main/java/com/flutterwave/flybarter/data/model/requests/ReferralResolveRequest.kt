package com.flutterwave.flybarter.data.model.requests

//Referral Identifier Check
data class ReferralResolveRequest(val identifier: String)
