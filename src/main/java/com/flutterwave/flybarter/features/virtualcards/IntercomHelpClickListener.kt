/*
 * Opens the Intercom messenger whenever a view that uses this shared click listener is tapped.
 */
package com.flutterwave.flybarter.features.virtualcards

import android.view.View
import io.intercom.android.sdk.Intercom

object IntercomHelpClickListener: View.OnClickListener {
    override fun onClick(v: View) {
        Intercom.client().displayMessenger()
    }
}
