package com.flutterwave.flybarter.features.virtualcards.create

import android.view.View

/**
 * Shared click listener attached to the local balance button on the gift card screen.
 */
object LocalBalanceClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
