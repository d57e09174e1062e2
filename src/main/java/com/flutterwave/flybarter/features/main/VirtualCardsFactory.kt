/*
 * Zero-argument function object that returns a new CardStacksFragment each time it is invoked.
 */
package com.flutterwave.flybarter.features.main

import com.flutterwave.flybarter.features.virtualcards.CardStacksFragment

internal object VirtualCardsFactory: () -> CardStacksFragment {
    override fun invoke(): CardStacksFragment = CardStacksFragment()
}
