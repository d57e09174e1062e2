/*
 * Zero-argument function object that builds a fresh HomeFragment on each call.
 */
package com.flutterwave.flybarter.features.main

import com.flutterwave.flybarter.features.home.HomeFragment

internal object HomeFragmentFactory : () -> HomeFragment {
    override fun invoke(): HomeFragment = HomeFragment()
}
