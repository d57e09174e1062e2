/*
 * Shows the parallel-market rate next to the app's own rate for one dollar, using a
 * MarketRateComparison passed in the launching intent. The labels, button text and buy/sell
 * wording change with whether the comparison is for funding or for withdrawal. The toolbar
 * navigation and the continue button both just return to the previous screen. If no comparison is
 * supplied, the text views keep their layout defaults.
 */
package com.flutterwave.flybarter.features.virtualcards.fundandwithdraw

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.MarketRateComparison
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.android.synthetic.main.activity_market_dollar_rate_comparison.*

class MarketDollarRateComparisonActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_market_dollar_rate_comparison)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Reads the extra under the "marketRate" key; when it is absent, none of the rate views
        // are filled.
        val marketRate: MarketRateComparison? = intent.getParcelableExtra("marketRate")
        marketRate?.let { rate ->
            val currencySymbol = Utils.helpers.getCurrencySymbol(rate.currency)
            parallelMarketPriceTV.text =
                getString(
                    R.string.rate_per_dollar,
                    currencySymbol + Utils.helpers.formatMoney(rate.parrallelRate)
                )
            barterPriceTV.text =
                getString(
                    R.string.rate_per_dollar,
                    currencySymbol + Utils.helpers.formatMoney(rate.barterRate)
                )
            // The branch sets the funding or withdrawal texts and yields the verb "buy" or "sell"
            // for the parallel-market description.
            val buySellText = if (rate.isFunding) {
                continueBtn.text = "Fund card"
                barterFeeDescTV.text = getString(R.string.rate_we_charge_funding_note)
                barterCardFeeTitleTV.text = getString(R.string.our_rate_at_card, "funding")
                "buy"
            } else {
                continueBtn.text = "Withdraw from card"
                barterFeeDescTV.text = getString(R.string.rate_we_charge_withdraw_note)
                barterCardFeeTitleTV.text = getString(R.string.our_rate_at_card, "withdrawal")
                "sell"
            }
            parallelDescTV.text = getString(R.string.how_much_we_buy_sell_dollar, buySellText)
        }

        // Continue only closes this screen; it starts no funding or withdrawal itself.
        continueBtn.setOnClickListener { onBackPressed() }
    }
}
