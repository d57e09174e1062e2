package com.flutterwave.flybarter.features.virtualcards.create

import android.view.View

/**
 * Shared click listener attached to the foreign balance button on the gift card screen.
 */
object ForeignBalanceClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
