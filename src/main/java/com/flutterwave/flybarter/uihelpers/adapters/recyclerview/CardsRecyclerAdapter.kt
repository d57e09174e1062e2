package com.flutterwave.flybarter.uihelpers.adapters.recyclerview

import com.flutterwave.flybarter.uihelpers.adapters.CardsAdapter

/**
 * The card list screen names the cards adapter this way; it is the same adapter as CardsAdapter.
 */
typealias CardsRecyclerAdapter = CardsAdapter
