/*
 * Sealed set of three card actions, each passing its card id and list position up as cardId and
 * position, so a when over it can be exhaustive.
 */
package com.flutterwave.flybarter.data.model

sealed class CardMenuOption(val cardId: String,val position: Int) {

    data class FREEZE_CARD  (val _cardId: String, val _position : Int)    : CardMenuOption(_cardId, _position)
    data class UNFREEZE_CARD(val _cardId: String, val _position : Int)   : CardMenuOption(_cardId, _position)
    data class TERMINATE_CARD(val _cardId: String, val _position : Int)    : CardMenuOption(_cardId, _position)

}
