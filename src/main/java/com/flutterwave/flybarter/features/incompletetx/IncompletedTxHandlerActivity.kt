/*
 * Acts as a screenless router for a transaction that could not finish: onCreate reads two boolean
 * extras and asks IncompleteTxViewModel to choose between a funding path and a verification path.
 * The view model answers through one-shot events observed here, which open the amount bottom
 * sheet, the funding fees screen, BVN verification or the Ixrerex screen. TransactionalViewModel
 * turns an entered amount into fee text and payment references, and a three-item reference list
 * launches RaveActivity. Child screens report back through onActivityResult, which mostly passes
 * their result code to the caller through setResultAndFinish.
 */
package com.flutterwave.flybarter.features.incompletetx

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.aldoapps.autoformatedittext.AutoFormatEditText
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.features.bvnverification.BvnVerificationActivity
import com.flutterwave.flybarter.features.funding.FundingFeesInfoActivity
import com.flutterwave.flybarter.features.ixrerex.IxrerexActivity
import com.flutterwave.flybarter.features.rave.RaveActivity
import com.flutterwave.flybarter.features.transactions.TransactionalViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull
import com.google.android.material.bottomsheet.BottomSheetDialog

class IncompletedTxHandlerActivity : AppCompatActivity() {

    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * Both view models are scoped to this activity through ViewModelProviders.of(this), so they
     * outlive rotation and are cleared when it finishes; IncompleteTxViewModel's onCleared then
     * wipes the stored insufficient amount.
     */
    val transactionsViewModel: TransactionalViewModel by lazy { ViewModelProviders.of(this).get(TransactionalViewModel::class.java) }

    val incompleteTxViewModel: IncompleteTxViewModel by lazy { ViewModelProviders.of(this).get(IncompleteTxViewModel::class.java) }

    /**
     * Kept so onActivityResult can detach the sheet's dismiss listener and close it without that
     * listener overriding the payment result.
     */
    private var amountSheetDialog: BottomSheetDialog? = null

    /**
     * The result is set before finish so the launching screen receives this exact code.
     */
    private fun setResultAndFinish(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    /**
     * paymentRefs.first becomes the request code for RaveActivity, and second holds the amount,
     * transaction reference and secret key at indexes 0, 1 and 2; the observer in onCreate only
     * calls this when the list has exactly three items, so these reads stay in range.
     */
    private fun launchRavePayment(paymentRefs: Pair<Int, List<String>>) {
        //initiate a payment
        val intent = Intent(this, RaveActivity::class.java)
        val amount = paymentRefs.second[0]
        val txRef = paymentRefs.second[1]
        val secKey = paymentRefs.second[2]
        intent.putExtra("amount", amount)
        intent.putExtra("ref", txRef)
        intent.putExtra("secKey", secKey)
        startActivityForResult(intent, paymentRefs.first)

    }

    /**
     * requestCode is what fundingRequestCode delivered, 1000 on every path in
     * IncompleteTxViewModel, and is passed to startFunding when the pay button accepts an amount.
     */
    private fun showFundAmountSheet(requestCode: Int) {
        val fundAmountSheetDialog = BottomSheetDialog(this)
        amountSheetDialog = fundAmountSheetDialog
        val fundAmountSheetView =
            LayoutInflater.from(this).inflate(R.layout.fund_collect_amount_layout, null, false)
        fundAmountSheetDialog.setContentView(fundAmountSheetView)
        fundAmountSheetDialog.show()

        //listen for dismiss
        fundAmountSheetDialog.setOnDismissListener {
            setResultAndFinish(Activity.RESULT_CANCELED)
        }

        fundAmountSheetView.findViewById<AutoFormatEditText>(ViewIds.amountTv).requestFocus()

        fundAmountSheetView.findViewById<AutoFormatEditText>(ViewIds.amountTv)
            .addTextChangedListener(object : TextWatcher {
                // Each edit sends the trimmed text to updateFeeMessage, and the resulting
                // feeMessage is shown in the sheet by FeesObserver below.
                override fun afterTextChanged(s: Editable?) {
                    val amount =
                        fundAmountSheetView.findViewById<AutoFormatEditText>(ViewIds.amountTv).text.toString()
                            .trim()
                    transactionsViewModel.updateFeeMessage(amount)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })

        class FeesObserver : Observer<String> {
            override fun onChanged(feeMessage: String?) {
                feeMessage?.let {
                    fundAmountSheetView.findViewById<TextView>(ViewIds.feesTV).text = feeMessage
                }
            }
        }

        // The observer is attached before clearFeeMessage is called, and both are tied to this
        // activity's lifecycle rather than the sheet's.
        transactionsViewModel.feeMessage.observe(this, FeesObserver())
        transactionsViewModel.clearFeeMessage()

        //attach listeners to buttons here
        fundAmountSheetView.findViewById<ImageView>(ViewIds.closeBtn)
            .setOnClickListener(CloseSheetListener(fundAmountSheetDialog))

        //attach currency observer
        class CurrencyObserver : Observer<String> {
            override fun onChanged(currency: String?) {
                currency?.let {
                    fundAmountSheetView.findViewById<TextView>(ViewIds.currencyTV).text =
                        currency
                }
            }
        }

        incompleteTxViewModel.countryCurrency.observe(this, CurrencyObserver())

        fundAmountSheetView.findViewById<Button>(ViewIds.payBtn).setOnClickListener {
            val amount =
                Utils.helpers.removeGroupingSeparators(
                    fundAmountSheetView.findViewById<AutoFormatEditText>(ViewIds.amountTv).text.toString()
                )
            amount.toDoubleOrNull()?.let {
                //start funding with the entered amount
                transactionsViewModel.startFunding(amount, requestCode)
            } ?: run {
                fundAmountSheetView.findViewById<AutoFormatEditText>(ViewIds.amountTv).error =
                    "Enter a valid amount"
            }
        }

    }

    /**
     * Only dismisses the dialog; the dismiss listener set in showFundAmountSheet then finishes the
     * activity.
     */
    private class CloseSheetListener(private val fundAmountSheetDialog: BottomSheetDialog) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            fundAmountSheetDialog.dismiss()
        }
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 is the payment screen, 2000 is BVN and 3000 is Ixrerex. Every path except an OK from
        // the fees screen finishes this activity.
        when (requestCode) {
            1000 -> {
                if (resultCode != Activity.RESULT_OK) {
                    showToast("Unable to complete funding process, please contact support")
                }
                // The listener is removed first so this dismiss does not finish with
                // RESULT_CANCELED and hide the payment's real result code.
                amountSheetDialog?.setOnDismissListener(null)
                amountSheetDialog?.dismiss()
                setResultAndFinish(resultCode)
            }
            // On OK, the fees screen's IS_FUNDING_WALLET flag goes to handleFundingOutcome, which
            // either posts 1000 to fundingRequestCode to open the amount sheet or posts
            // cancelFundingEvent, ending with result 1111.
            Constants.FundingFeesInfoConstants.FUNDING_WALLET_ACTIVITY_KEY -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {
                        val isFundingWallet = data.getBooleanExtra(
                            Constants.FundingFeesInfoConstants.IS_FUNDING_WALLET,
                            false)
                        incompleteTxViewModel.handleFundingOutcome(isFundingWallet)
                    }
                } else {
                    setResultAndFinish(resultCode)
                }
            }
            2000 -> {
                if (resultCode != Activity.RESULT_OK) {
                    showToast("Unable to complete verification, please contact support")
                }
                setResultAndFinish(resultCode)
            }
            3000 -> {
                if (resultCode != Activity.RESULT_OK) {
                    showToast("Unable to complete verification, please contact support")
                }
                setResultAndFinish(resultCode)
            }
            else -> {
            }
        }
    }

    /**
     * Back always ends the flow as a cancellation, whatever child step was in progress.
     */
    override fun onBackPressed() {
        setResultAndFinish(RESULT_CANCELED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_incompleted_tx_handler)

        //run any check and open an activity as appropriate

        intent?.let {
            // isInsufficient is tested first, so if both extras are true only the funds check
            // runs; if neither is set, no check runs and no child screen opens.
            val isInsufficient = intent.getBooleanExtra("insufficient", false)
            val isVerification = intent.getBooleanExtra("unverification", false)

            //check for insufficient funds
            //determine what action to take due to missing verification
            when {
                isInsufficient -> {
                    //check for funds
                    incompleteTxViewModel.checkInsufficientFunds()
                }
                isVerification -> {
                    //check for verification
                    incompleteTxViewModel.checkVerificationRequirement()
                }
                else -> {

                }
            }
        }

        //client requested a fund operation
        observeNonNull(incompleteTxViewModel.fundingRequestCode, this) {
            //open up a sheet that lets the user enter the amount to fund
            it?.let {
                showFundAmountSheet(it)
            }
        }

        //we have received a response from flutterwave
        transactionsViewModel.paymentRefs.observe(this) {
            it?.let {
                // A reference list of any other size is ignored and no payment starts.
                if (it.second.size == 3) {
                    launchRavePayment(it)
                }
            }
        }

        //listen for loading
        observeNonNull(transactionsViewModel.loading, this) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }

        //listen for funding event
        observeNonNull(incompleteTxViewModel.insufficientAmountEvent, this) {
            val intent = Intent(this, FundingFeesInfoActivity::class.java)
            // The amount is the string checkInsufficientFunds read from shared preferences, and
            // the result comes back under FUNDING_WALLET_ACTIVITY_KEY.
            intent.putExtra("amount", it)
            startActivityForResult(intent, Constants.FundingFeesInfoConstants.FUNDING_WALLET_ACTIVITY_KEY)
        }

        //listen for cancellation event
        observeNonNull(incompleteTxViewModel.cancelFundingEvent, this) {
            //cancel the transaction and finish with the cancellation result code
            setResultAndFinish(1111)
        }

        //listen for verification event
        observeNonNull(incompleteTxViewModel.verificationRequired, this) {
            // A false here means the Ixrerex path was taken instead; that path continues through
            // referenceLiveData.
            if (it == true) {
                // Only a true value, which checkVerificationRequirement sends for country "NG",
                // opens BVN verification; its result returns under 2000.
                val requiresBvnVerificationIntent =
                    Intent(this, BvnVerificationActivity::class.java)
                startActivityForResult(
                    requiresBvnVerificationIntent,
                    2000
                )
            }
        }

        //listen for ixrerex reference
        observeNonNull(incompleteTxViewModel.referenceLiveData, this) {
            it?.let {
                // The reference comes from a successful fetchNetverifyRef response in
                // fetchIxrerexVerification; the screen opens on its landing page and reports back
                // under 3000.
                val ixrerexIntent = Intent(this@IncompletedTxHandlerActivity, IxrerexActivity::class.java)
                ixrerexIntent.putExtra("show_landing_page", true)
                ixrerexIntent.putExtra("REF", it)
                startActivityForResult(
                    ixrerexIntent,
                    3000
                )
            }
        }

        //handle errors
        observeNonNull(incompleteTxViewModel.errorEvent, this) { errorMessage ->
            Toast.makeText(this@IncompletedTxHandlerActivity, errorMessage, Toast.LENGTH_SHORT)
                .show()
        }

        // Turned on before the Ixrerex reference request and off once any response arrives,
        // success or error.
        observeNonNull(incompleteTxViewModel.loadingEvent, this) { isLoading ->
            if (isLoading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }


    }

}
