/*
 * Click listener that opens the Intercom messenger; it keeps no state, so one shared instance
 * serves every view.
 */
package com.flutterwave.flybarter.features.support

import android.view.View
import io.intercom.android.sdk.Intercom

internal class MessengerClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        Intercom.client().displayMessenger()
    }

    companion object {
        val instance = MessengerClickListener()
    }

}
