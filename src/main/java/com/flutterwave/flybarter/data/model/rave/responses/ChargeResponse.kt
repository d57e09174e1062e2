/*
 * Charge reply: a data payload plus message and status strings.
 */
package com.flutterwave.flybarter.data.model.rave.responses

data class ChargeResponse(val data:ChargeResponseData,val message:String,val status:String)
