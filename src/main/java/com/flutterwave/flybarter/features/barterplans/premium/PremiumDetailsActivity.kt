/*
 * Shows the user's premium usage: the daily limit and how many free transfers and bill payments
 * are left. onCreate asks PremiumViewModel to load the details, then observes two LiveData values,
 * availableLimit and premiumDetails, and writes formatted text into fixed TextViews. Null values
 * are skipped, so the labels keep their layout text until data arrives.
 */
package com.flutterwave.flybarter.features.barterplans.premium

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds

class PremiumDetailsActivity : AppCompatActivity() {
    val viewModel: PremiumViewModel by lazy {
        ViewModelProviders.of(this).get(
            PremiumViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_details)
        // Loading starts before the observers are attached; LiveData delivers its current value
        // once they observe, so an early result is not lost.
        viewModel.loadPremiumDetails()
        findViewById<ImageView>(ViewIds.backBtn).setOnClickListener {
            onBackPressed()
        }

        viewModel.availableLimit.observe(this, Observer { limit ->
            if (limit != null) {
                // limit.first (the total) is shown as the maximum and limit.second as what is left.
                findViewById<TextView>(ViewIds.maxDailyLimitTV).text = getString(R.string.daily_limit_text, limit.first)
                findViewById<TextView>(ViewIds.dailyLimitTV).text = getString(R.string.used_daily_limit, limit.second)
            }
        })

        viewModel.premiumDetails.observe(this, Observer {
            if (it != null) {
                // The remaining count is allowed minus used, clamped at zero. For example, allowed
                // 5 and used 7 gives 0, not -2, so the used-up message is shown.
                val transfers = Math.max(0, it.allowed_transfers - it.transfers)
                val bills = Math.max(0, it.allowed_bills_payment - it.bills_payment)

                findViewById<TextView>(ViewIds.transfersTV).text =
                    if (transfers == 0) {
                        "You have used up your free transfers"
                    } else {
                        // The count is passed as a string into the format resource; the zero case
                        // above uses fixed text instead.
                        getString(R.string.transfers_left, transfers.toString())
                    }
                findViewById<TextView>(ViewIds.billsTV).text =
                    if (bills == 0) {
                        "You have used up your free bills"
                } else {
                    // This follows the same rule as transfers: zero remaining shows fixed text,
                    // and any other count fills the premium_bills_left format.
                    getString(R.string.premium_bills_left, bills.toString())
                }
            }

        })
    }
}
