/*
 * Hides the loan FAQ row and the loans row, plus their divider lines, inside the given view when
 * the observed value is true.
 */
package com.flutterwave.flybarter.features.support

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.flutterwave.flybarter.ViewIds

internal class LoansVisibilityObserver(private val view: View) : Observer<Boolean> {

    override fun onChanged(value: Boolean?) {
        // Only true acts here; false never makes the rows visible again.
        if (value!!) {
            view.findViewById<ConstraintLayout>(ViewIds.barterLoanFAQLay).visibility = View.GONE
            view.findViewById<View>(ViewIds.barterLoanFAQLayLine).visibility = View.GONE
            view.findViewById<ConstraintLayout>(ViewIds.loansLay).visibility = View.GONE
            view.findViewById<View>(ViewIds.loansLine).visibility = View.GONE
        }
    }

}
