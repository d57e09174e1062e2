/*
 * Ignores every card merchant link response it receives, so attaching it subscribes to the value
 * without reacting to it.
 */
package com.flutterwave.flybarter.features.virtualcards

import androidx.lifecycle.Observer
import com.flutterwave.flybarter.data.model.responses.CardMerchantLinkResponse

object NoOpCardMerchantLinkObserver: Observer<CardMerchantLinkResponse> {
    override fun onChanged(t: CardMerchantLinkResponse?) {
    }
}
