/*
 * Hides the card-limit FAQ row, the card-rejected FAQ row and the cards row, each with its divider
 * line, within the given view when the observed value is true.
 */
package com.flutterwave.flybarter.features.support

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.flutterwave.flybarter.ViewIds

internal class CardsVisibilityObserver(private val view: View) : Observer<Boolean> {

    override fun onChanged(value: Boolean?) {
        // Nothing here sets VISIBLE, so a false value keeps whatever state the rows already have.
        if (value!!) {
            view.findViewById<ConstraintLayout>(ViewIds.howManyCardsLay).visibility = View.GONE
            view.findViewById<View>(ViewIds.howManyCardsLine).visibility = View.GONE
            view.findViewById<ConstraintLayout>(ViewIds.whyCardRejectedFAQLay).visibility = View.GONE
            view.findViewById<View>(ViewIds.whyCardRejectedFAQLine).visibility = View.GONE
            view.findViewById<ConstraintLayout>(ViewIds.cardsLay).visibility = View.GONE
            view.findViewById<View>(ViewIds.cardsLine).visibility = View.GONE
        }
    }

}
