/*
 * Runs the screen where a user turns points into a currency amount. Each edit of the points field
 * goes to the view model's calculateConversion, and the LiveData observers then show either a
 * conversion message or an error. Pressing redeem calls checkPinStatus, which leads to a PIN entry
 * or PIN creation screen, both opened with request code 4120. onActivityResult passes the returned
 * pin and the cleaned points text to redeemPoints. A success message then opens SuccessActivity.
 */
package com.flutterwave.flybarter.features.ambassador

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.aldoapps.autoformatedittext.AutoFormatEditText
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.SimpleTextWatcher
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull

class RedeemPointsActivity : AppCompatActivity() {
    /**
     * Scoped to this activity through ViewModelProviders, so the same instance and its LiveData
     * outlive a configuration change. It is first created by the refreshPointValue call in
     * onCreate.
     */
    private val viewModel: RedeemPointsViewModel by lazy {
        ViewModelProviders.of(this).get(RedeemPointsViewModel::class.java)
    }

    /**
     * Built on the first loading value, whether that value is true or false.
     */
    private val dialogHelper by lazy {
        LoadingDialog(this)
    }

    private fun setupBpInput() {
        findViewById<AutoFormatEditText>(ViewIds.bpEditText).addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(it: Editable?) {
                    // The button is enabled whenever the field has text. The maxRedeemableEvent
                    // observer can disable it again, and the next edit turns it back on.
                    findViewById<Button>(ViewIds.redeemBtn).isEnabled = (it?.isNotEmpty() == true)

                    // Clearing the field resets the screen: the error, conversion group and rate
                    // message are hidden and the currency field is emptied.
                    if (it?.isEmpty() == true) {
                        findViewById<TextView>(ViewIds.errorTv).visibility = View.GONE
                        findViewById<androidx.constraintlayout.widget.Group>(ViewIds.conversionGroup).visibility =
                            View.GONE
                        findViewById<TextView>(ViewIds.extraMsgTv).visibility = View.GONE
                        findViewById<AutoFormatEditText>(ViewIds.dollarEditText).setText("")
                    }

                    // Every edit is forwarded, including the empty one just handled.
                    viewModel.calculateConversion(it.toString())
                }
            }
        )
    }

    private fun observeViewModel() {
        viewModel.redeemSignal.observeNonNull(this) {
        }
        // A null value is ignored. True shows the blocking dialog and false dismisses it.
        viewModel.loading.observe(this) {
            if (it != null) {
                if (it) {
                    dialogHelper.show()
                } else {
                    dialogHelper.dismiss()
                }
            }
        }
        // Both PIN screens share request code 4120, so onActivityResult treats a newly created PIN
        // and an entered PIN the same way.
        viewModel.pinEntryRequired.observe(this) {
            if (it != null) {
                val intent = Intent(this, EnterPinActivity::class.java)
                startActivityForResult(intent, 4120)
            }
        }
        viewModel.pinSetupRequired.observe(this) {
            if (it != null) {
                val intent = Intent(this, CreatePinActivity::class.java)
                startActivityForResult(intent, 4120)
            }
        }
        viewModel.errorMessage.observeNonNull(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }

        viewModel.maxRedeemableEvent.observeNonNull(this) {
            // When the pair's first value is the insufficient-points key, the second value is the
            // count and gets a singular or plural word, so 1 gives "1 point" and 5 gives "5
            // points". Any other first value is shown as the message itself.
            if (it.first == insufficientPointsKey) {
                findViewById<TextView>(ViewIds.errorTv).text =
                    getString(
                        R.string.not_enough_points_error,
                        "${it.second} ${if (it.second == 1) "point" else "points" }"
                    )
            } else {
                findViewById<TextView>(ViewIds.errorTv).text = it.first
            }

            // The error state hides the conversion views, clears the currency field and blocks
            // redeeming until the text changes.
            findViewById<TextView>(ViewIds.errorTv).visibility = View.VISIBLE
            findViewById<Button>(ViewIds.redeemBtn).isEnabled = false
            findViewById<TextView>(ViewIds.extraMsgTv).visibility = View.GONE
            findViewById<androidx.constraintlayout.widget.Group>(ViewIds.conversionGroup).visibility =
                View.GONE
            findViewById<AutoFormatEditText>(ViewIds.dollarEditText).setText("")
        }

        viewModel.successMessage.observeNonNull(this) {
            val intent = Intent(this, SuccessActivity::class.java)
            // SuccessActivity receives the message under the "msg" extra.
            intent.putExtra("msg", it)
            startActivity(intent)
        }

        viewModel.pointValue.observeNonNull(this) {
            // Puts the currency symbol beside the converted-amount field.
            findViewById<TextView>(ViewIds.dollarAnchorText).text =
                Utils.helpers.getCurrencySymbol(it.currency)
        }
        viewModel.pointInfo.observeNonNull(this) {
            findViewById<AutoFormatEditText>(ViewIds.dollarEditText).setText(it)
        }
        viewModel.progressVisible.observe(this) {
            // True shows the conversion group and hides both messages. False hides only the group.
            if (it) {
                findViewById<androidx.constraintlayout.widget.Group>(ViewIds.conversionGroup).visibility =
                    View.VISIBLE

                findViewById<TextView>(ViewIds.errorTv).visibility = View.GONE

                findViewById<TextView>(ViewIds.extraMsgTv).visibility = View.GONE
            } else {
                findViewById<androidx.constraintlayout.widget.Group>(ViewIds.conversionGroup).visibility =
                    View.GONE
            }
        }
        viewModel.conversionResult.observe(this) {

            // A result replaces any error with the rate message and fills the currency field with
            // the base amount.
            findViewById<TextView>(ViewIds.extraMsgTv).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.errorTv).visibility = View.GONE

            findViewById<androidx.constraintlayout.widget.Group>(ViewIds.conversionGroup).visibility =
                View.GONE

            findViewById<AutoFormatEditText>(ViewIds.dollarEditText).setText(
                it.baseCurrencyAmount
            )

            // Grouping separators are removed before parsing, so "1,500.00" reads as 1500.0 and is
            // positive, which selects the detailed text. Text that fails to parse falls to 0
            // through the elvis operator, because elvis binds tighter than ">". So does "0", and
            // both get the rate-only text.
            val builder: SpannableStringBuilder =
                if (Utils.helpers.removeGroupingSeparators(it.userCurrencyAmount)
                        .toDoubleOrNull()?.compareTo(0) ?: 0 > 0
                ) {
                    // With userCurrency "NGN", amount "1500", rate "500" and base "USD", this
                    // gives "NGN1500 at NGN500 to USD1". Each bold span runs from the length
                    // before an append to the length after it, so only the appended value is bold.
                    SpannableStringBuilder().apply {
                        var span = StyleSpan(Typeface.BOLD)
                        var start = length
                        append("${it.userCurrency}${it.userCurrencyAmount}")
                        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(" at ")
                        // A new StyleSpan is needed each time, because setting the same span
                        // object again moves it instead of adding a second one.
                        span = StyleSpan(Typeface.BOLD)
                        start = length
                        append("${it.userCurrency}${it.baseToUserCurrencyRate}")
                        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(" to ")
                        span = StyleSpan(Typeface.BOLD)
                        start = length
                        append("${it.baseCurrency}1")
                        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    // Shows only the rate, for example "Conversion rate: NGN500 to USD1", when
                    // there is no positive amount to show.
                    SpannableStringBuilder("Conversion rate: ").apply {
                        var span = StyleSpan(Typeface.BOLD)
                        var start = length
                        append("${it.userCurrency}${it.baseToUserCurrencyRate}")
                        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(" to ")
                        span = StyleSpan(Typeface.BOLD)
                        start = length
                        append("${it.baseCurrency}1")
                        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            findViewById<TextView>(ViewIds.extraMsgTv).text = builder
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled PIN screen or a missing result intent leaves the screen unchanged.
        if (requestCode == 4120 && resultCode == RESULT_OK && data != null) {
            val pin = data.getStringExtra("pin")

            // Points are sent as plain digits, so "1,200 " becomes "1200".
            val bp = Utils.helpers.removeGroupingSeparators(
                findViewById<EditText>(ViewIds.bpEditText).text.toString()
            ).trim()
            viewModel.redeemPoints(pin, bp)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_redeem_points)
        findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener {
            onBackPressed()
        }
        findViewById<Button>(ViewIds.redeemBtn).setOnClickListener { _ ->
            val enteredPoints = findViewById<EditText>(ViewIds.bpEditText).text.toString()
            // Blank input only shows a toast. Otherwise checkPinStatus decides which PIN screen
            // the observers open.
            if (enteredPoints.isBlank()) {
                Toast.makeText(this, getString(R.string.enter_redeem_point), Toast.LENGTH_LONG)
                    .show()
            } else {
                viewModel.checkPinStatus()
            }
        }
        // Requested before the observers are registered. LiveData hands its latest value to an
        // observer when it attaches, so a value that arrives early is not lost.
        viewModel.refreshPointValue()
        observeViewModel()
        setupBpInput()
    }
}
