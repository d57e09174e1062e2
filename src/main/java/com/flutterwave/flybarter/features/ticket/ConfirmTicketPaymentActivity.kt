/*
 * Displays a pending merchant ticket payment and returns the user's choice to the calling activity
 * as a result code. onCreate asks FeaturedMerchantViewModel to load the pending request. The
 * observer set up in observePaymentRequest then fills in the summary views and the pay button
 * label whenever a non-null request arrives. Each of the three buttons finishes the activity with
 * its own result.
 */
package com.flutterwave.flybarter.features.ticket

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.requests.MerchantPaymentRequest
import com.flutterwave.flybarter.features.ticket.featuredmerchant.FeaturedMerchantViewModel
import com.flutterwave.flybarter.utilities.Utils

class ConfirmTicketPaymentActivity : AppCompatActivity() {

  val viewModel by lazy {
    ViewModelProviders.of(this).get(FeaturedMerchantViewModel::class.java)
  }

  private fun observePaymentRequest() {
    viewModel.pendingPaymentRequest.observe(this, Observer<MerchantPaymentRequest?> { paymentRequest ->
        if (paymentRequest != null) {
            findViewById<TextView>(ViewIds.ticketNameTV).text = paymentRequest.merchantName
            // Only the first ticket request is shown; a null or empty list gives null text, which
            // leaves the view empty.
            findViewById<TextView>(ViewIds.quantityNameTV).text = paymentRequest.ticketRequests?.firstOrNull()?.quantity
            findViewById<TextView>(ViewIds.ticketTypeTV).text = paymentRequest.ticketRequests?.firstOrNull()?.name

            val amount = Utils.formatMoney(paymentRequest.transactionAmount)
            findViewById<TextView>(ViewIds.amountTV).text = amount
            val currencySymbol = Utils.getCurrencySymbol(paymentRequest.currency)
            // The label joins the symbol and the formatted amount with no space between them, e.g.
            // symbol "$" and amount "20.00" give "Pay - $20.00".
            findViewById<Button>(ViewIds.payBtn).text = "Pay - $currencySymbol$amount"
        }

    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_confirm_ticket_payment)
    viewModel.loadPendingRequest()

    observePaymentRequest()


    findViewById<ImageView>(ViewIds.backBtn).setOnClickListener {
      // 321 is a custom result code, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so the
      // caller can tell going back apart from closing.
      setResult(321)
      finish()
    }

    findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener {
      setResult(Activity.RESULT_CANCELED)
      finish()
    }

    findViewById<Button>(ViewIds.payBtn).setOnClickListener {
      setResult(Activity.RESULT_OK)
      finish()
    }
  }
}
