package com.flutterwave.flybarter.data.responses

/**
 * All values arrive as strings, so callers must parse points and amounts themselves.
 */
data class PointValueResponse (val Status:String,val Message:String,val BpPoint:String, val BpAmount:String, val Currency:String, val RedeemablePoint:String)
