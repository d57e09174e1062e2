/*
 * Shows the user's receive, daily and monthly transfer limits from SpendingLimitViewModel.
 * onCreate asks the ViewModel to load the limits, then observes the result and error streams. In
 * the result, a value of "-1" is shown as "Unlimited" and hides the matching remaining-amount
 * text.
 */
package com.flutterwave.flybarter.features.limits

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.utilities.observeNonNull
import kotlinx.android.synthetic.main.activity_spending_limit.*

class SpendingLimitActivity : AppCompatActivity() {

    // ViewModelProviders returns the same instance across configuration changes, so the loaded
    // limits survive rotation.
    val viewModel: SpendingLimitViewModel by lazy {
        ViewModelProviders.of(this).get(SpendingLimitViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spending_limit)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Requesting before observing still works, because a LiveData observer receives the latest
        // value when it subscribes.
        viewModel.getSpendingLimit()
        observeViewModel()
    }

    private fun observeViewModel(){

        observeNonNull(viewModel.spendingLimitResponse, this){
            // "-1" is the server's marker for no limit. For example, dailyLimit "-1" shows
            // "Unlimited", while "50000" is shown as is.
            receiveTypeTV.text = if(it.receive=="-1") "Unlimited" else it.receive
            dailyTransferLimitTV.text = if(it.dailyLimit=="-1") "Unlimited" else it.dailyLimit
            monthlyTransferLimitTV.text = if(it.monthlyLimit=="-1") "Unlimited" else it.monthlyLimit

            // Hidden views still get their text set below; only visibility depends on "-1".
            dailyTransferLeftTV.visibility = if(it.dailyLeftToSpend == "-1") View.GONE else View.VISIBLE
            monthlyTransferLeftTV.visibility =  if(it.monthLeftToSpend == "-1") View.GONE else View.VISIBLE

            dailyTransferLeftTV.text = getString(R.string.amount_remaining, it.dailyLeftToSpend)
            monthlyTransferLeftTV.text = getString(R.string.amount_remaining, it.monthLeftToSpend)

            // A null percentage shows an empty bar.
            dailyTransferProgressBar.progress = it._TempDailyPercentage ?: 0
            monthlyTransferProgressBar.progress = it._TempMonthlyPercentage ?: 0
        }

        // Errors are shown as a short toast only; the fields keep their previous values.
        observeNonNull(viewModel.errorMessage, this){
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

    }
}
