/*
 * Receives broadcasts and, when a context is supplied, shows a short toast; a null context does
 * nothing.
 */
package com.flutterwave.flybarter.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

class RequestMoneyBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            Toast.makeText(context, "here", Toast.LENGTH_SHORT).show()
        }
    }
}
