/*
 * Shows the activity_fund_wallet layout and adds no listeners, state or results of its own.
 */
package com.flutterwave.flybarter.features.funding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R

internal class CollectFundingAmountActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fund_wallet)
    }
}
