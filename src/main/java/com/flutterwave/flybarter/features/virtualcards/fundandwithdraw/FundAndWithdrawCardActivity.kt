/*
 * Collects an amount to put on or take off a card and hands it back to the caller. Intent extras
 * "isFunding", "isAPhysicalNairaCard" and "id" set the texts and decide whether a funding or
 * withdrawal rate is fetched. LiveData from two view models drive the progress bar, conversion
 * text, error label, dialogs and wallet balance buttons. Typing refreshes the conversion message
 * and, when funding, runs amount validation, whose error label the continue button checks. A valid
 * whole amount is returned with result code 1923 along with the card id and debit currency, and
 * the activity then finishes.
 */
package com.flutterwave.flybarter.features.virtualcards.fundandwithdraw

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.injection2.AmountValidationViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull
import kotlinx.android.synthetic.main.activity_fund_card.*

class FundAndWithdrawCardActivity : AppCompatActivity() {

    // Assigned in onCreate before observeViewModel reads its LiveData; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var validAmountVm: AmountValidationViewModel
    // Created on first access and scoped to this activity, so it survives configuration changes.
    val viewModel by lazy { ViewModelProviders.of(this)[FundCardViewModel::class.java] }

    // Built only the first time loading emits true.
    val loadingDialog by lazy {
        LoadingDialog(this)
    }

    // The three extras are added only when the launching intent carries "id"; without it, result
    // code 1923 is still set but the intent is empty. The keyboard is hidden before finishing.
    fun returnResult(amount: String) {
        val resultIntent = Intent()

        intent?.let {
            it.getStringExtra("id")?.let { id ->
                resultIntent.putExtra("amount", amount)
                resultIntent.putExtra("id", id)
                resultIntent.putExtra("debitCurrency", viewModel.defaultCurrency)
            }
        }

        Utils.hideKeyboard(this)
        setResult(1923, resultIntent)
        finish()
    }

    // Called once from onCreate, after validAmountVm has been assigned.
    fun observeViewModel() {
        viewModel.feeRequired.observe(this, Observer {
            if (it == null) return@Observer
            // The rate comparison link shows only when no fee is required.
            rateComparisonTV.visibility = if (it) View.GONE else View.VISIBLE
        })

        viewModel.fundingFlag.observe(this, Observer {
            if (it == null) return@Observer
            if (it) {
                progressBar.visibility = View.VISIBLE
                // This placeholder stays until conversionMessage emits a new text.
                conversionInfoTV.text = "Fetching conversion rate"

            } else progressBar.visibility = View.GONE
        })

        // Each non-null rate opens the comparison screen and passes the rate as the "marketRate"
        // extra.
        viewModel.marketRateComparison.observe(this, Observer {
            it?.let {
                val intent = Intent(this, MarketDollarRateComparisonActivity::class.java)
                intent.putExtra("marketRate", it)
                startActivity(intent)
            }
        })

        viewModel.conversionMessage.observeNonNull(this) {
            conversionInfoTV.text = it
        }

        viewModel.loading.observeNonNull(this) {
            if (it) loadingDialog.show()
            else loadingDialog.dismiss()
        }

        viewModel.errorMessage.observeNonNull(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }

        viewModel.terminateRate.observeNonNull(this) {

        }

        viewModel.ratesConvert.observeNonNull(this) {

        }

        validAmountVm.ranges.observeNonNull(this) {

        }

        // A null error hides the label, which is what lets the continue button through.
        validAmountVm.amountError.observe(this, Observer {
            if (it != null) {
                amountErrorTV.text = it
                amountErrorTV.visibility = View.VISIBLE
            } else amountErrorTV.visibility = View.GONE
        })

        // The first wallet fills the local button and the second reveals the foreign one. An empty
        // list leaves both unchanged, and entries past the second are ignored.
        viewModel.wallets.observe(this, Observer {
            it ?: return@Observer
            if (it.isNotEmpty()) {
                localBalanceBtn.text = "${Utils.getCurrencySymbol(it[0].shortName)} ${Utils.formatMoney(it[0].availableBalance)}"
            }
            if (it.size > 1) {
                foreignBalanceBtn.visibility = View.VISIBLE
                foreignBalanceBtn.text =
                    "${Utils.getCurrencySymbol(it[1].shortName)} ${Utils.formatMoney(it[1].availableBalance)}"
            }
        })

        // When true, the local button is highlighted green, the foreign one greyed and the local
        // currency info shown. When false, all of this is reversed.
        viewModel.useUserCurrency.observe(this, Observer { localSwitchOn ->
            foreignBalanceBtn.backgroundTintList = ContextCompat.getColorStateList(
                this,
                if (localSwitchOn) R.color.light_grey_white else R.color.thin_green
            )
            localBalanceBtn.backgroundTintList = ContextCompat.getColorStateList(
                this,
                if (localSwitchOn) R.color.thin_green else R.color.light_grey_white
            )
            localBalanceBtn.backgroundTintMode = PorterDuff.Mode.SRC_OVER
            foreignBalanceBtn.backgroundTintMode = PorterDuff.Mode.SRC_OVER

            localBalanceBtn.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (localSwitchOn) R.color.light_green else R.color.lighty_grey
                )
            )
            foreignBalanceBtn.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (localSwitchOn) R.color.lighty_grey else R.color.light_green
                )
            )
            localCurrencyInfoGroup.visibility = if (localSwitchOn) View.VISIBLE else View.GONE
            foreignCurrencyWithdrawalInfoTv.visibility = if (localSwitchOn) View.GONE else View.VISIBLE
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fund_card)

        setSupportActionBar(toolbar)

        // Must run before observeViewModel, which observes this view model.
        validAmountVm = injector().coreComponent.create("CF")
        intent?.let {
            // When the extras are missing, the screen treats it as funding a non-physical card.
            val isFunding = it.getBooleanExtra("isFunding", true)
            val isAPhysicalCard = it.getBooleanExtra("isAPhysicalNairaCard", false)
            if (isFunding) {
                titleTv.text = "How much do you want to fund this card with?"
                // A funding rate needs no card id. A withdrawal rate below is fetched only when
                // the "id" extra exists.
                if (!isAPhysicalCard) viewModel.fetchFundingRate()
            } else {
                toolbar.title = "Withdraw funds from card"
                titleTv.text = "How much do you want to withdraw from this card?"
                continueBtn.text = "Withdraw"

                if (!isAPhysicalCard) {
                    it.getStringExtra("id")?.let { cardId ->
                        viewModel.fetchWithdrawalRate(cardId)
                    }
                } else withdrawalNoteTv.visibility = View.GONE
            }

            if (isAPhysicalCard)
                currencyTV.text = "₦"

            // This sets the final visibility: the note shows only when withdrawing from a
            // non-physical card, so it also covers the earlier GONE branch.
            withdrawalNoteTv.visibility = if (isFunding || isAPhysicalCard) View.GONE else View.VISIBLE

            rateComparisonTV.setOnClickListener {
                viewModel.updateMarketRateComparison(isFunding)
            }

            if (!isAPhysicalCard) {
                // Only non-physical cards get this watcher, so physical cards get no live
                // validation and no conversion text.
                amountEt.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Only funding is validated here, so withdrawals never show amountError
                        // through this path.
                        val isFunded = intent.getBooleanExtra("isFunding", true)
                        if (isFunded) validAmountVm.validateAmount(
                            Utils.removeGroupingSeparators(amountEt.text.toString().trim())
                        )
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        s?.let {
                            if (it.isNotEmpty()) {
                                val isFunded = intent.getBooleanExtra("isFunding", true)

                                // Text that parses, such as 1500, passes "1500.0" to
                                // updateConversionMessage. Text that doesn't parse, such as ".",
                                // leaves the message unchanged. The second argument is true when
                                // withdrawing.
                                val amount = Utils.removeGroupingSeparators(s.toString()).toDoubleOrNull()
                                amount?.let { amt ->
                                    viewModel.updateConversionMessage(amt.toString(), !isFunded)
                                }
                            } else conversionInfoTV.text = ""
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                })
            }
            // Passes the physical-card flag on; the resulting feeRequired value decides whether
            // the rate comparison link is shown.
            viewModel.updateFeeRequired(isAPhysicalCard)
        }

        observeViewModel()

        localBalanceBtn.setOnClickListener { }

        foreignBalanceBtn.setOnClickListener { }

        continueBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Submitting is blocked while a validation error is on screen.
                if (amountErrorTV.visibility == View.VISIBLE) return
                // toIntOrNull rejects decimals, so "12.5" gives null and shows the error, as do 0
                // and negative values. Only whole positive amounts reach returnResult.
                val amount = Utils.removeGroupingSeparators(amountEt.text.toString().trim()).toIntOrNull()
                if (amount == null || amount <= 0) {
                    amountEt.error = "Enter a valid amount"
                    return
                }
                returnResult(amount.toString())
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow acts like back and closes the screen without calling
                // returnResult.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
