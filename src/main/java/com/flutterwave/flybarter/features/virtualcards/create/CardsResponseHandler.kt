/*
 * Singleton that the gift card screen calls whenever its cards result emits.
 */
package com.flutterwave.flybarter.features.virtualcards.create

import com.flutterwave.flybarter.data.model.responses.CardsResponse

object CardsResponseHandler {
    fun handleCardsResponse(it: CardsResponse?) {
    }
}
