/*
 * Zero-argument function object that returns a new SpendingFragment each time it is invoked.
 */
package com.flutterwave.flybarter.features.main

import com.flutterwave.flybarter.spending.SpendingFragment

/**
 * Module fragment factory
 */
internal object ModuleFactory: () -> SpendingFragment {
    override fun invoke(): SpendingFragment = SpendingFragment()
}
