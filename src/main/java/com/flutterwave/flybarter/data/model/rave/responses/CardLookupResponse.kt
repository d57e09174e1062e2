/*
 * Reply holding status and message strings plus a list of entries that also serve as list rows.
 */
package com.flutterwave.flybarter.data.model.rave.responses

data class CardLookupResponse(val status:String,val message:String,val data:List<CardLookupResponseData>)
