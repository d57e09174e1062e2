/*
 * String observer whose onChanged takes no action for any value.
 */
package com.flutterwave.flybarter.features.home

import androidx.lifecycle.Observer

internal object StringObserver : Observer<String> {

    override fun onChanged(p0: String?) {

    }
}
