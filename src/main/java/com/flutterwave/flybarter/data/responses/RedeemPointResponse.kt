package com.flutterwave.flybarter.data.responses

/**
 * Like PointValueResponse without RedeemablePoint; numeric fields are strings to be parsed.
 */
data class RedeemPointResponse (val Status:String,val Message:String,val BpPoint:String, val BpAmount:String, val Currency:String)
