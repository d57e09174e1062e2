/*
 * Shows the premium plan screen: a four-page pager of feature fragments with dot indicators, two
 * plan cards, and a continue button that subscribes through BarterPlansViewModel. Observers on
 * that view model and on TransactionalViewModel drive the rest of the flow: toasts, a loading
 * dialog, the fee info screen, a bottom sheet for a funding amount, the Rave payment screen and
 * the success screen. Results from the launched screens come back through onActivityResult, which
 * hands them to the plans view model by request code. onCreate attaches the screen-wide observers
 * once, while each funding sheet adds its own pair and removes it on dismiss.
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
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.aldoapps.autoformatedittext.AutoFormatEditText
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.features.funding.FundingFeesInfoActivity
import com.flutterwave.flybarter.features.limits.HigherDailyLimitFragment
import com.flutterwave.flybarter.features.rave.RaveActivity
import com.flutterwave.flybarter.features.success.SuccessActivity2
import com.flutterwave.flybarter.features.transactions.TransactionalViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.pager.FragmentListPagerAdapter
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.insufficientBalanceCodeValue
import com.flutterwave.flybarter.barterplans.BarterPlansViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

class BarterPremiumActivity : AppCompatActivity() {

    /**
     * Both view models are created lazily on first access and scoped to this activity, so the
     * sheet, the observers and the result handler share one instance of each.
     */
    val premiumViewModel by lazy {
        ViewModelProviders.of(this)[BarterPlansViewModel::class.java]
    }
    val transactionViewModel by lazy {
        ViewModelProviders.of(this)[TransactionalViewModel::class.java]
    }

    /**
     * The dialog is built on first use, which is the first time the loading LiveData emits true or
     * false.
     */
    val loadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * The pair's first value becomes the request code for the result, and its list holds the
     * amount, reference and key at indexes 0, 1 and 2, passed on as string extras.
     */
    private fun startRavePayment(
        payment: Pair<Int, List<String>>
    ) {
        val paymentIntent = Intent(this, RaveActivity::class.java)
        paymentIntent.putExtra("amount", payment.second[0])
        paymentIntent.putExtra("ref", payment.second[1])
        paymentIntent.putExtra("secKey", payment.second[2])
        startActivityForResult(paymentIntent, payment.first)
    }

    private fun observeViewModels() {
        // Null emissions are ignored by every observer here, so a view model can reset a value to
        // null without triggering the UI.
        premiumViewModel.message.observe(this, Observer {
            if (it != null) {
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            }
        })

        premiumViewModel.loading.observe(this, Observer {
            if (it != null) {
                if (it) loadingDialog.show() else loadingDialog.dismiss()
            }
        })

        premiumViewModel.upgradeSuccess.observe(this, Observer {
            if (it != null) {
                // The success screen is launched and this activity is finished straight away, so
                // the premium screen is gone from the back stack once the upgrade is reported.
                val intent =
                    Intent(this, SuccessActivity2::class.java)
                intent.putExtra("Message", "Congratulations! You are now a premium user.")
                startActivityForResult(
                    intent,
                    Constants.FundingFeesInfoConstants.FUNDING_WALLET_ACTIVITY_KEY
                )
                finish()
            }
        })

        premiumViewModel.cycle.observe(this, Observer {
            if (it != null) {
                // The cycle value is forwarded as the amount extra, and the fee screen's answer
                // comes back under FUNDING_WALLET_ACTIVITY_KEY, where onActivityResult turns it
                // into confirmAutoCharge.
                val feeIntent = Intent(this, FundingFeesInfoActivity::class.java)
                feeIntent.putExtra("amount", it)
                startActivityForResult(
                    feeIntent,
                    Constants.FundingFeesInfoConstants.FUNDING_WALLET_ACTIVITY_KEY
                )
            }
        })

        premiumViewModel.dialogType.observe(this, Observer {
            if (it != null) {
                // The emitted integer becomes the sheet's funding type, which is later passed
                // unchanged to startFunding.
                showFundAmountSheet(it)
            }
        })

        transactionViewModel.paymentRefs.observe(this, Observer {
            // The size check guarantees the three indexes read in startRavePayment exist; payloads
            // of any other length are dropped silently.
            it?.let { payload ->
                if (payload.second.size == 3) {
                    startRavePayment(payload)
                }
            }
        })
    }

    private fun showFundAmountSheet(
        fundingType: Int
    ) {
        val fundAmountSheet = BottomSheetDialog(this)
        val fundAmountView =
            LayoutInflater.from(this).inflate(R.layout.fund_collect_amount_layout, null, false)
        fundAmountSheet.setContentView(fundAmountView)
        fundAmountSheet.show()

        // auto-focus
        fundAmountView.findViewById<AutoFormatEditText>(ViewIds.amountTv).requestFocus()
        // On every edit the trimmed text goes to updateFeeMessage, and the resulting feeMessage is
        // written into the sheet by FeesObserver, so the fee line follows the typed amount.
        fundAmountView.findViewById<AutoFormatEditText>(ViewIds.amountTv)
            .addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        val amtStr =
                            fundAmountView.findViewById<AutoFormatEditText>(ViewIds.amountTv).text.toString()
                                .trim()
                        transactionViewModel.updateFeeMessage(amtStr)
                    }

                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })

        // Each sheet gets fresh observers bound to its own inflated view, and the dismiss listener
        // removes them; without that, observers from earlier sheets would stay attached for the
        // activity's lifetime and keep writing into discarded layouts.
        val feesObserver = FeesObserver(fundAmountView)
        transactionViewModel.feeMessage.observe(this, feesObserver)
        // The fee observer is attached before the clear call, so the sheet also receives whatever
        // value clearFeeMessage sets.
        transactionViewModel.clearFeeMessage()
        val currencyObserver = CurrencyObserver(fundAmountView)
        premiumViewModel.currency.observe(this, currencyObserver)
        fundAmountSheet.setOnDismissListener {
            transactionViewModel.feeMessage.removeObserver(feesObserver)
            premiumViewModel.currency.removeObserver(currencyObserver)
        }

        fundAmountView.findViewById<Button>(ViewIds.payBtn).setOnClickListener {
            val amountText = Utils.helpers.removeGroupingSeparators(
                fundAmountView.findViewById<AutoFormatEditText>(
                    ViewIds.amountTv
                ).text.toString()
            )

            // Text that does not parse as a Double, such as an empty field or "abc", yields null,
            // so funding is not started and the sheet stays open.
            val amt = amountText.toDoubleOrNull()

            if (amt != null) {
                transactionViewModel.startFunding(amount = amountText, fundingType = fundingType)
                fundAmountSheet.dismiss()
            }
            fundAmountView.findViewById<AutoFormatEditText>(ViewIds.amountTv)
                .error = "Enter a valid amount"
        }
    }


    fun markSelected(selected: List<View>) {
        selected.forEach {
            it.background = ContextCompat.getDrawable(this, R.drawable.selected_indicator_state)
        }
    }

    fun markUnselected(unselected: List<View>) {
        unselected.forEach {
            it.background = ContextCompat.getDrawable(this, R.drawable.unselected_indicator_state)
        }
    }

    /**
     * Holds -1 until a card is tapped; card 1 sets 0 (monthly) and card 2 sets 1 (yearly), which
     * the continue button maps to a subscribe call.
     */
    var selectedPlan = -1

    /**
     * Each branch needs RESULT_OK and is chosen by request code; a cancelled or unknown result
     * does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Constants.FundingFeesInfoConstants.FUNDING_WALLET_ACTIVITY_KEY
            && resultCode == Activity.RESULT_OK
        ) {
            if (data != null) {
                // A missing extra counts as false, so confirmAutoCharge is told not to fund.
                val shouldContinueFunding = data.getBooleanExtra(
                    Constants.FundingFeesInfoConstants.IS_FUNDING_WALLET,
                    false
                )

                premiumViewModel.confirmAutoCharge(shouldFund = shouldContinueFunding)
            }
        } else if (requestCode == 5115 && resultCode == Activity.RESULT_OK) {
            premiumViewModel.retrySubscribe()
        } else if (requestCode == insufficientBalanceCodeValue && resultCode == Activity.RESULT_OK) {
            premiumViewModel.confirmSubscription()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barter_premium)

        val pagerAdapter = FragmentListPagerAdapter(supportFragmentManager)
        pagerAdapter.addFragment(HigherDailyLimitFragment())
        pagerAdapter.addFragment(BarterPremiumSecondFragment())
        pagerAdapter.addFragment(BarterPremiumThirdFragment())
        pagerAdapter.addFragment(BarterPremiumFourthFragment())

        findViewById<ViewPager>(ViewIds.viewPager).adapter = pagerAdapter

        // refresh is requested before the observers attach; LiveData still delivers the latest
        // value to an observer added afterwards.
        premiumViewModel.refresh()
        observeViewModels()

        // The list order matches the pager order, so indicator index n stands for page n.
        val indicators = listOf<View>(
            findViewById<View>(ViewIds.indicator1),
            findViewById<View>(ViewIds.indicator2),
            findViewById<View>(ViewIds.indicator3),
            findViewById<View>(ViewIds.indicator4)
        )

        // The two card listeners mirror each other: the tapped card gets the green stroke, the
        // other one is reset, so at most one card looks selected.
        findViewById<CardView>(ViewIds.cardView1).setOnClickListener {
            findViewById<CardView>(ViewIds.cardView1).foreground =
                ContextCompat.getDrawable(this, R.drawable.green_stroke_foreground)

            findViewById<CardView>(ViewIds.cardView2).foreground =
                ContextCompat.getDrawable(this, R.drawable.unselected_state_foreground)

            selectedPlan = 0
        }

        findViewById<CardView>(ViewIds.cardView2).setOnClickListener {
            findViewById<CardView>(ViewIds.cardView2).foreground =
                ContextCompat.getDrawable(this, R.drawable.green_stroke_foreground)

            findViewById<CardView>(ViewIds.cardView1).foreground =
                ContextCompat.getDrawable(this, R.drawable.unselected_state_foreground)

            selectedPlan = 1
        }

        findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener {
            onBackPressed()
        }

        findViewById<Button>(ViewIds.continueBtn).setOnClickListener {

            // Plan 0 subscribes with ("month", "500") and plan 1 with ("year", "5400"); with -1
            // nothing is sent and a toast asks for a choice.
            when (selectedPlan) {
                0 -> {
                    premiumViewModel.subscribe(
                        "month", "500"
                    )
                }

                1 -> {
                    premiumViewModel.subscribe("year", "5400")
                }

                else -> {
                    Toast.makeText(
                        this,
                        "Please select a plan to proceed",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        findViewById<ViewPager>(ViewIds.viewPager).addOnPageChangeListener(
            object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // For page p, indicator p is marked selected and the other three unselected; for
                // example, page 2 highlights indicators[2] and clears 0, 1 and 3. Positions
                // outside 0 to 3 change nothing, which matches the four fragments in the adapter.
                override fun onPageSelected(position: Int) {

                    when (position) {
                        0 -> {
                            markUnselected(
                                listOf(indicators[1], indicators[2], indicators[3])
                            )
                            markSelected(listOf(indicators[0]))
                        }

                        1 -> {
                            markUnselected(
                                listOf(indicators[0], indicators[2], indicators[3])
                            )
                            markSelected(listOf(indicators[1]))
                        }

                        2 -> {
                            markUnselected(
                                listOf(indicators[0], indicators[1], indicators[3])
                            )
                            markSelected(listOf(indicators[2]))
                        }

                        3 -> {
                            markUnselected(
                                listOf(indicators[0], indicators[1], indicators[2])
                            )
                            markSelected(listOf(indicators[3]))
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }
        )

    }
}
