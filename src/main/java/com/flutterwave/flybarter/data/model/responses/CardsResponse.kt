package com.flutterwave.flybarter.data.model.responses

/**
 * showLimitedUsedCardLabel defaults to false when omitted; Name and wallet may be null.
 */
data class CardsResponse(val Status : String, var Name :String?, var wallet: Wallet?,
                         val Message : String, var Pos: Int, var Data: List<CardsResponseData>, var showLimitedUsedCardLabel: Boolean = false)
