/*
 * Lets the user pick a free or a premium plan and runs the subscription, funding and payment
 * screens that follow from that choice. Tapping a card swaps the highlights and sets selectedPlan,
 * and the continue button turns selectedPlan into a downgrade, a subscribe call or a toast.
 * observeViewModels ties LiveData from both view models to the UI: the loading dialog, toasts, the
 * fees screen, the payment screen, the success screen and the fund-amount bottom sheet. Results
 * from launched screens come back through onActivityResult and are handed to barterViewModel.
 * Loading and error values from transactionsViewModel are copied into barterViewModel, so one
 * dialog and one toast path serve both.
 */
package com.flutterwave.flybarter.features.barterplans.premium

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
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.aldoapps.autoformatedittext.AutoFormatEditText
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.barterplans.BarterPlansViewModel
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.features.funding.FundingFeesInfoActivity
import com.flutterwave.flybarter.features.rave.RaveActivity
import com.flutterwave.flybarter.features.success.SuccessActivity2
import com.flutterwave.flybarter.features.transactions.TransactionalViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.insufficientBalanceCodeValue
import com.google.android.material.bottomsheet.BottomSheetDialog

class BarterPremiumActivityV2 : AppCompatActivity() {
    /**
     * -1 means no plan is chosen yet, 0 means free and 1 means premium; only the card click
     * listeners change it, and only the continue button reads it.
     */
    private var selectedPlan = -1
    /**
     * The lazy ViewModelProviders lookup is scoped to this activity, so the same instance is
     * reused across configuration changes.
     */
    val barterViewModel: BarterPlansViewModel by lazy {
        ViewModelProviders.of(this).get(
            BarterPlansViewModel::class.java
        )
    }
    val transactionsViewModel: TransactionalViewModel by lazy {
        ViewModelProviders.of(this).get(
            TransactionalViewModel::class.java
        )
    }
    /**
     * There is a single dialog for the whole screen, driven only by barterViewModel.loading, which
     * transaction loading also feeds.
     */
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * raveParams.first becomes the request code, and second must hold amount, ref and secKey at
     * indexes 0, 1 and 2; the paymentRefs observer checks that the list has exactly three items
     * before calling this.
     */
    private fun startRaveActivity(raveParams: Pair<Int, List<String>>) {

        Intent(this, RaveActivity::class.java).also {
            it.putExtra("amount", raveParams.second[0])
            it.putExtra("ref", raveParams.second[1])
            it.putExtra("secKey", raveParams.second[2])
            startActivityForResult(it, raveParams.first)
        }
    }

    private fun observeViewModels() {
        // The subscription state is applied by simulating a card tap, so the highlight and
        // selectedPlan change exactly as for a user tap. True selects the premium card and false the
        // free one.
        barterViewModel.isSubscribed.observe(this, Observer {
            if (it != null) {
                if (it == true) {
                    findViewById<CardView>(ViewIds.premiumCardView).performClick()
                } else {
                    findViewById<CardView>(ViewIds.freeCardView).performClick()
                }
            }
        })
        // Any non-null subscription response leaves the screen through the normal back handling.
        barterViewModel.subscriptionResponse.observe(this, Observer {
            if (it != null) {
                onBackPressed()
            }
        })
        barterViewModel.message.observe(this, Observer {
            if (it != null) {
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            }
        })
        // A null value changes nothing, so the dialog stays in whatever state it was in.
        barterViewModel.loading.observe(this, Observer { showLoading ->
            if (showLoading != null) {
                if (showLoading == true) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }
        })

        // Any non-null value opens the success screen with a fixed message under the funding
        // request code, then finishes this activity straight away.
        barterViewModel.upgradeSuccess.observe(this, Observer {
            if (it != null) {
                val successIntent =
                    Intent(this, SuccessActivity2::class.java).also {
                        it.putExtra(
                            "Message",
                            "Congratulations! You are now a premium user."
                        )
                    }
                startActivityForResult(
                    successIntent,
                    Constants.FundingFeesInfoConstants.FUNDING_WALLET_ACTIVITY_KEY
                )
                finish()
            }
        })

        // The cycle value is sent to the fees screen as "amount"; its RESULT_OK comes back under
        // FUNDING_WALLET_ACTIVITY_KEY and becomes a confirmAutoCharge call.
        barterViewModel.cycle.observe(this, Observer { amount ->
            if (amount != null) {
                val feesIntent =
                    Intent(this, FundingFeesInfoActivity::class.java).also {
                        it.putExtra("amount", amount)
                    }
                startActivityForResult(
                    feesIntent,
                    Constants.FundingFeesInfoConstants.FUNDING_WALLET_ACTIVITY_KEY
                )
            }
        })

        // Each non-null value opens a new sheet, and the value is later passed unchanged to
        // startFunding.
        barterViewModel.dialogType.observe(this, Observer {
            if (it != null) {
                showFundCollectSheet(it)
            }
        })

        transactionsViewModel.paymentRefs.observe(this, Observer { raveParams ->
            if (raveParams == null) return@Observer

            // The size check keeps startRaveActivity from indexing past the end of a short list;
            // for example, a two-item list is ignored instead of throwing.
            if (raveParams.second.size != 3) return@Observer

            startRaveActivity(raveParams)
        })

        // Transaction loading is copied into barterViewModel.loading, so the same loading dialog
        // observer shows it.
        transactionsViewModel.loading.observe(this, Observer {
            barterViewModel.loading.value = it
        })


        // Transaction errors become barterViewModel messages, so they show as the same long toast.
        transactionsViewModel.errorMessage.observe(this, Observer {
            barterViewModel.message.value = it
        })
    }

    /**
     * This is a named class rather than a lambda because the sheet's dismiss listener needs the
     * instance to remove it; a null fee leaves the label unchanged.
     */
    private class FeesLabelObserver(private val fundAmountView: View) :
        Observer<String> {
        override fun onChanged(fees: String?) {
            if (fees != null) {
                fundAmountView.findViewById<TextView>(ViewIds.feesTV).text = fees
            }
        }

    }

    /**
     * Like FeesLabelObserver, it is kept as an instance so it can be removed on dismiss; a null
     * currency is ignored.
     */
    private class CurrencyLabelObserver(private val fundAmountView: View) :
        Observer<String> {
        override fun onChanged(currency: String?) {
            if (currency != null) {
                fundAmountView.findViewById<TextView>(ViewIds.currencyTV).text = currency
            }
        }

    }

    /**
     * Each call inflates a fresh sheet. The observers added below use the activity as their
     * lifecycle owner, not the dialog, so they are removed when the sheet is dismissed.
     */
    private fun showFundCollectSheet(dialogType: Int) {
        val dialog = BottomSheetDialog(this)
        val fundAmountView =
            LayoutInflater.from(this).inflate(R.layout.fund_collect_amount_layout, null, false)
        dialog.setContentView(fundAmountView)
        dialog.show()

        fundAmountView.findViewById<AutoFormatEditText>(ViewIds.amountTv).requestFocus()
        // After each edit, the trimmed text goes to updateFeeMessage, and the resulting feeMessage
        // reaches the sheet's fees label through FeesLabelObserver.
        fundAmountView.findViewById<AutoFormatEditText>(ViewIds.amountTv).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

                val amount = fundAmountView.findViewById<AutoFormatEditText>(ViewIds.amountTv).text.toString()
                    .trim()

                transactionsViewModel.updateFeeMessage(amount)

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        val feesObserver = FeesLabelObserver(fundAmountView)
        transactionsViewModel.feeMessage.observe(this, feesObserver)

        transactionsViewModel.clearFeeMessage()

        val currencyObserver = CurrencyLabelObserver(fundAmountView)
        barterViewModel.currency.observe(this, currencyObserver)

        // Without this, every sheet that had been opened would keep observers bound to the
        // activity's lifecycle and keep writing to views that are no longer shown.
        dialog.setOnDismissListener {
            transactionsViewModel.feeMessage.removeObserver(feesObserver)
            barterViewModel.currency.removeObserver(currencyObserver)
        }

        fundAmountView.findViewById<Button>(ViewIds.payBtn).setOnClickListener {
            val amountText = Utils.helpers.removeGroupingSeparators(
                fundAmountView.findViewById<AutoFormatEditText>(
                    ViewIds.amountTv
                ).text.toString()
            )
            // Only text that parses as a number starts funding and closes the sheet; the stripped
            // string, not the parsed Double, is what gets sent. Text that does not parse leaves
            // the sheet open.
            amountText.toDoubleOrNull()?.let {
                transactionsViewModel.startFunding(amountText, dialogType)
                dialog.dismiss()
            }

            fundAmountView.findViewById<AutoFormatEditText>(
                ViewIds.amountTv
            ).error = "Enter a valid amount"

        }
    }

    /**
     * Results are matched by request code, and only RESULT_OK is acted on; any other result is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (requestCode == Constants.FundingFeesInfoConstants.FUNDING_WALLET_ACTIVITY_KEY && resultCode == Activity.RESULT_OK) {
            // If no data comes back, nothing happens; if the extra is missing, shouldFund defaults
            // to false.
            if (data != null) {

                val shouldFund =
                    data.getBooleanExtra(Constants.FundingFeesInfoConstants.IS_FUNDING_WALLET, false)
                barterViewModel.confirmAutoCharge(shouldFund)
            }

        } else if (requestCode == 5115 && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK under request code 5115 retries the subscription.
            barterViewModel.retrySubscribe()
        } else if (requestCode == insufficientBalanceCodeValue && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK from the insufficient-balance flow goes on to confirm the subscription.
            barterViewModel.confirmSubscription()
        }

    }


    /**
     * The card click listeners are registered before observeViewModels, so the simulated taps from
     * the isSubscribed observer run them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barter_premum_v2)

        findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener {
            finish()
        }

        // Tapping the free card gives its layout the green stroke, gives premium the unselected
        // foreground and swaps the check indicators.
        findViewById<CardView>(ViewIds.freeCardView).setOnClickListener {
            findViewById<ConstraintLayout>(ViewIds.freeLay).setForeground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.green_stroke_foreground
                )
            )

            findViewById<ConstraintLayout>(ViewIds.premiumLay).setForeground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.unselected_state_foreground
                )
            )

            findViewById<ImageView>(ViewIds.premiumIndicatorIV).setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.unchecked_grey
                )
            )

            findViewById<ImageView>(ViewIds.freeIndicatorIV).setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.checked_yellow
                )
            )
            selectedPlan = 0

        }

        // This mirrors the free card handler, with the roles of the two cards reversed.
        findViewById<CardView>(ViewIds.premiumCardView).setOnClickListener {
            findViewById<ConstraintLayout>(ViewIds.premiumLay).setForeground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.green_stroke_foreground
                )
            )

            findViewById<ConstraintLayout>(ViewIds.freeLay).setForeground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.unselected_state_foreground
                )
            )

            findViewById<ImageView>(ViewIds.premiumIndicatorIV).setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.checked_yellow
                )
            )

            findViewById<ImageView>(ViewIds.freeIndicatorIV).setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.unchecked_grey
                )
            )

            selectedPlan = 1


        }



        // A refresh is requested before the observers are attached; LiveData hands them the latest
        // value once they observe.
        barterViewModel.refresh()

        observeViewModels()


        // A value of 0 downgrades, and 1 subscribes with the fixed arguments "month" and "500".
        // The initial -1 only shows a toast, so nothing is sent until a card has been tapped or
        // selected from isSubscribed.
        findViewById<Button>(ViewIds.continueBtn).setOnClickListener {

            when (selectedPlan) {
                0 -> {
                    //free
                    barterViewModel.downgradePlan()
                }

                1 -> {
                    //premium
                    barterViewModel.subscribe("month", "500")

                }

                else -> {
                    Toast.makeText(this, "Please select a plan to proceed", Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }
}
