/*
 * Immutable value holding a name and a status string, compared by both fields.
 */
package com.flutterwave.flybarter.data.model

data class VerificationStatus(val name:String,val status:String)
