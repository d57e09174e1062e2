/*
 * Shows the screen where the user enters a loan amount and asks LoanEligibilityViewModel to check
 * eligibility. The continue button validates the amount on the device before calling the view
 * model. Observers on the view model's LiveData show a loading dialog and show a snackbar for
 * eligibility errors. Both a successful result and an amount error replace the container with
 * CreditOutcomeFragment. Each of these one-shot values is set back to null after navigating.
 */
package com.flutterwave.flybarter.features.loan.eligibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.loan.outcome.CreditOutcomeFragment
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils.helpers.hideKeyboardForFragment
import com.flutterwave.flybarter.utilities.Utils.helpers.showSnackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class EligibilityFragment: Fragment() {

    lateinit var rootView: View
    /**
     * Scoped to this fragment, so the view model and its LiveData survive view recreation but not
     * the fragment itself.
     */
    val viewModel by lazy { ViewModelProvider(this).get(LoanEligibilityViewModel::class.java)}
    /**
     * Created on first use, which casts the host activity to AppCompatActivity; that first use
     * comes from the loading observer.
     */
    val loadingDialog by lazy { LoadingDialog(activity as AppCompatActivity) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_credit, container, false)

        rootView.findViewById<Button>(ViewIds.continueBtn)
            .setOnClickListener {
                // Clears any earlier validation message before checking again.
                rootView.findViewById<TextInputLayout>(ViewIds.amountTil).error = null

                val amount = rootView.findViewById<TextInputEditText>(ViewIds.amountEt)
                    .text.toString()

                // Text that isn't a number does nothing at all. The check truncates to Int, so
                // "999.99" becomes 999 and is rejected, while "1000.5" becomes 1000 and passes;
                // the original string, not the truncated value, is what gets sent.
                amount.toDoubleOrNull()?.let {
                    if (it.toInt() >= 1000)
                        viewModel.checkEligibility(amount)
                    else rootView.findViewById<TextInputLayout>(ViewIds.amountTil).error = "Enter a valid amount of at least 1,000 naira"
                }
            }

        observeViewModel()

        return rootView
    }

    private fun observeViewModel(){
        // A null loading value is ignored; true hides the keyboard before showing the dialog,
        // false dismisses it.
        viewModel.loading.observe(viewLifecycleOwner, { loading ->
            loading?.also {
                if(it) {
                    hideKeyboardForFragment(this@EligibilityFragment)
                    loadingDialog.show()
                }

                else loadingDialog.dismiss()
            }
        })

        // Eligibility errors keep the user on this screen and appear as a snackbar on the
        // container layout.
        viewModel.eligibilityError.observe(viewLifecycleOwner, { message ->
            message?.let { msg -> rootView.findViewById<CoordinatorLayout>(ViewIds.container).showSnackbar(msg) }
        })

        viewModel.eligibilityResult.observe(viewLifecycleOwner, {
            it?.let {
                val fadeTransition = Fade().apply { duration = 125 }
                val loanOutcomeFragment = CreditOutcomeFragment()
                val args = Bundle()

                // Status true with no "msg" is what marks a successful check for the outcome
                // fragment.
                args.putBoolean("Status", true)

                loanOutcomeFragment.apply {
                    enterTransition = fadeTransition
                    arguments = args
                }

                activity?.supportFragmentManager?.beginTransaction()
                    ?.apply {
                        addToBackStack(null)
                        // Replacing under the tag "current" and adding to the back stack lets Back
                        // return to this screen.
                        replace(R.id.container, loanOutcomeFragment, "current")
                        commit()
                    }
                // Reset once shown, so the view recreated on Back doesn't open the outcome again.
                viewModel.eligibilityResult.value = null
            }
        })


        // Amount errors also open the outcome screen, but with Status false and the server message
        // passed as "msg".
        viewModel.amountError.observe(viewLifecycleOwner, {message ->
            message?.let {
                val fadeTransition = Fade().apply { duration = 125 }
                val loanOutcomeFragment = CreditOutcomeFragment()
                val args = Bundle()

                args.apply {
                    putBoolean("Status", false)
                    putString("msg", message)
                }

                loanOutcomeFragment.apply {
                    enterTransition = fadeTransition
                    arguments = args
                }

                activity?.supportFragmentManager?.beginTransaction()
                    ?.apply {
                        addToBackStack(null)
                        replace(R.id.container, loanOutcomeFragment, "current")
                        commit()
                    }
                // Cleared after navigating, like eligibilityResult; the null this emits is skipped
                // by the let above.
                viewModel.amountError.value = null
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
