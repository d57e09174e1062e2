/*
 * Shows the credit terms step of the loan flow and drives it from a LoanApplyViewModel scoped to
 * this fragment. Continue asks the view model to check the transaction pin. Its observable flags
 * then launch pin creation, pin entry, BVN verification or bank linking, and each result returns
 * through onActivityResult to feed the view model's next step. A loan result opens the success
 * screen.
 */
package com.flutterwave.flybarter.features.loan.creditterms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.addbank.AddBankActivity
import com.flutterwave.flybarter.features.bvnverification.BvnVerificationActivity
import com.flutterwave.flybarter.features.loan.LoanCreditActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils

class CreditTermsFragment : Fragment() {

    /**
     * Scoped to this fragment, not the activity, so its state lasts only as long as this fragment.
     */
    val viewModel: LoanApplyViewModel by lazy {
        ViewModelProvider(this).get(LoanApplyViewModel::class.java)
    }

    /**
     * Casts the host to AppCompatActivity the first time the dialog is used.
     */
    val uiHelper by lazy { LoadingDialog(activity as AppCompatActivity) }
    lateinit var rootView: View

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_credit_terms, container, false)
        // Starts the pin check; the outcome arrives through the needsPinSetup or hasPin observers
        // below.
        rootView.findViewById<Button>(ViewIds.continueBtn).setOnClickListener {
            viewModel.checkTransactionPin()
        }
        // Both the No and back buttons leave this step through the host activity's back handling.
        rootView.findViewById<Button>(ViewIds.noBtn).setOnClickListener {
            (activity as LoanCreditActivity?)?.onBackPressed()
        }
        rootView.findViewById<ImageButton>(ViewIds.backBtn).setOnClickListener {
            (activity as LoanCreditActivity?)?.onBackPressed()
        }
        observeViewModel()
        return rootView
    }

    private fun observeViewModel() {
        // Each flag is reset right after it is handled, so a new observation, such as after the
        // view is recreated, does not launch the screen a second time.
        viewModel.needsPinSetup.observe(viewLifecycleOwner) {
            if (it != null) {
                startActivityForResult(Intent(activity, CreatePinActivity::class.java), 4114)
                viewModel.needsPinSetup.value = null
            }
        }
        viewModel.hasPin.observe(viewLifecycleOwner) {
            if (it != null) {
                startActivityForResult(Intent(activity, EnterPinActivity::class.java), 4115)
                viewModel.hasPin.value = null
            }
        }
        // Opens the success screen with the server message and transaction type 6.
        viewModel.loanResult.observe(viewLifecycleOwner) {
            if (it != null) {
                val intent = Intent(activity, SuccessActivity::class.java)
                intent.putExtra("msg", it.message)
                intent.putExtra("tx_type", 6)
                startActivity(intent)
                viewModel.loanResult.value = null
            }
        }

        // These two use true/false instead of null: true launches the follow-up screen and false
        // marks the event as handled.
        viewModel.balanceError.observe(viewLifecycleOwner) {
            if (it == true) {
                startActivityForResult(
                    Intent(
                        activity,
                        BvnVerificationActivity::class.java
                    ), 5115
                )
                viewModel.balanceError.value = false
            }
        }
        viewModel.alreadyBorrowedError.observe(viewLifecycleOwner) {
            if (it == true) {
                startActivityForResult(
                    Intent(activity, AddBankActivity::class.java),
                    5895
                )
                viewModel.alreadyBorrowedError.value = false
            }
        }
        // Hides the keyboard before showing the loading dialog so it doesn't cover the dialog.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) {
                    Utils.helpers.hideKeyboardForFragment(this)
                    uiHelper.show()
                } else uiHelper.dismiss()

            }
        }
        // Shows the message in a snackbar anchored to the layout's CoordinatorLayout.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                val container =
                    rootView.findViewById<CoordinatorLayout>(ViewIds.container)
                Utils.helpers.showSnackbar(container, it)
            }
        }
    }

    /**
     * Matches each request code launched above; anything not RESULT_OK is ignored. Both pin
     * screens return the pin in the "pin" extra for onPinSet.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4114 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val pin = data.getStringExtra("pin")
                viewModel.onPinSet(pin)
            }
        } else if (requestCode == 4115 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val pin = data.getStringExtra("pin")
                viewModel.onPinSet(pin)
            }
        } else if (requestCode == 5115 && resultCode == Activity.RESULT_OK) {
            // After BVN verification the pin status is checked again, which can trigger the pin
            // observers once more.
            viewModel.refreshPinStatus()
        } else if (requestCode == 5895 && resultCode == Activity.RESULT_OK) {
            // After a bank is added the loan is submitted straight away, with no further pin check
            // here.
            viewModel.submitLoan()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
