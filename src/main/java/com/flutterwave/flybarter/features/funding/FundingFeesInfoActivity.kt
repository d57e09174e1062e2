/*
 * Shows the amount from the "amount" extra, formatted as money, and offers two choices. Either
 * choice returns RESULT_OK with the IS_FUNDING_WALLET boolean and closes. The back icon leaves
 * through onBackPressed without calling setResult.
 */
package com.flutterwave.flybarter.features.funding

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.android.synthetic.main.activity_funding_fees_info.*

internal class FundingFeesInfoActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_funding_fees_info)
    // If the extra is absent, amountTv keeps the text it has in the layout.
    intent.getStringExtra("amount")?.let { amountTv.text = getString(R.string.transaction_amount, Utils.helpers.formatMoney(it)) }
    // The automatic-charge option reports false; the manual balance-funding option below reports
    // true.
    chargeAutomaticallyLay.setOnClickListener { setResultAndFinish(false) }
    manuallyFundBalanceLay.setOnClickListener { setResultAndFinish(true) }
    backIconIV.setOnClickListener { onBackPressed() }
  }


  private fun setResultAndFinish(isFundingWallet: Boolean) {
    Intent().apply {
      putExtra(Constants.FundingFeesInfoConstants.IS_FUNDING_WALLET, isFundingWallet)
    }.also {
      setResult(RESULT_OK, it)
    }
    finish()
  }
}
