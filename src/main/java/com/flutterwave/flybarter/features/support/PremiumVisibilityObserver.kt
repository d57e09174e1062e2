/*
 * Hides the premium and classic rows and their divider lines in the given view whenever the
 * observed value is true.
 */
package com.flutterwave.flybarter.features.support

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.flutterwave.flybarter.ViewIds

internal class PremiumVisibilityObserver(private val view: View) : Observer<Boolean> {

    override fun onChanged(value: Boolean?) {
        // A false value is ignored rather than restoring the rows.
        if (value!!) {
            view.findViewById<ConstraintLayout>(ViewIds.premiumLay).visibility = View.GONE
            view.findViewById<View>(ViewIds.premiumLine).visibility = View.GONE
            view.findViewById<ConstraintLayout>(ViewIds.classicLay).visibility = View.GONE
            view.findViewById<View>(ViewIds.classicLine).visibility = View.GONE
        }
    }

}
