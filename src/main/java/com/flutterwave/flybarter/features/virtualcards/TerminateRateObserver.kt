/*
 * Turns each non-null terminate rate response into a confirmation dialog on the
 * TerminateCardHelpFragment it was built with. The message shows the amount and the rate, each
 * formatted with the currency symbol of the response. "Yes" dismisses the dialog and calls
 * checkMerchantLinks with the fragment's "cardid" argument; "No" only dismisses it. After the
 * dialog is shown, the fragment's check button is enabled again, which needs the fragment's
 * rootView to be initialized.
 */
package com.flutterwave.flybarter.features.virtualcards

import android.content.DialogInterface
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.TerminateRateResponse
import com.flutterwave.flybarter.utilities.Utils

class TerminateRateObserver(
        private val fragment: TerminateCardHelpFragment
): Observer<TerminateRateResponse> {

    /**
     * Stateless, so one shared instance serves every dialog's negative button.
     */
    object DismissDialogClickListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    class ConfirmTerminateClickListener(
            response: TerminateRateResponse,
            private val observer: TerminateRateObserver
    ): DialogInterface.OnClickListener {
        /**
         * Dismisses first, then calls checkMerchantLinks only if the fragment still has a "cardid"
         * argument.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            observer.fragment.arguments?.getString("cardid")?.let {
                observer.fragment.cardsVm.checkMerchantLinks(it)
            }
        }
    }

    override fun onChanged(r: TerminateRateResponse?) {
        // A null response, or a fragment with no activity, shows nothing and leaves the check
        // button as it is.
        r?.let { rate ->
            fragment.activity?.let { activity ->
                AlertDialog.Builder(activity).apply {
                    setTitle(fragment.getString(R.string.delete_card_permanently))
                    // The format arguments are, in order: symbol, amount, symbol, rate, with both
                    // symbols taken from rate.currency.
                    setMessage(
                            fragment.getString(
                                    R.string.terminate_message,
                                    Utils.helpers.getCurrencySymbol(rate.currency),
                                    Utils.helpers.formatMoney(rate.amount),
                                    Utils.helpers.getCurrencySymbol(rate.currency),
                                    Utils.helpers.formatMoney(rate.rate)
                            )
                    )
                    setPositiveButton(fragment.getString(R.string.yes),
                            ConfirmTerminateClickListener(rate, this@TerminateRateObserver))
                    setNegativeButton(fragment.getString(R.string.no), DismissDialogClickListener)
                    show()
                }
                fragment.rootView.findViewById<Button>(ViewIds.terminateCardCheckBtn).isEnabled = true
            }
        }
    }
}
