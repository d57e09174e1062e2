/*
 * Bundles a card's response data with its position and on-screen view so they can be passed
 * together.
 */
package com.flutterwave.flybarter.data.model

import android.view.View
import com.flutterwave.flybarter.data.model.responses.CardsResponseData

data class CardNavigationDetails(
    val data: CardsResponseData,
    val position:Int,
    val cardView: View
)
