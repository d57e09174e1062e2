/*
 * Zero-argument function object that builds a fresh MoreFragment on each call.
 */
package com.flutterwave.flybarter.features.main

import com.flutterwave.flybarter.banktransfer.viewmodel.MoreFragment

internal object ServiceFactory: () -> MoreFragment {
    override fun invoke(): MoreFragment = MoreFragment()
}
