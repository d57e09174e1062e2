/*
 * Zero-argument function object that builds a fresh DealsFragment on each call.
 */
package com.flutterwave.flybarter.features.main

import com.flutterwave.flybarter.features.shop.deals.DealsFragment

internal object DealsFactory: () -> DealsFragment {
    override fun invoke(): DealsFragment = DealsFragment()
}
