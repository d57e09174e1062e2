/*
 * Runs the screen where a user enters an amount to fund a new virtual card, linking the input
 * widgets to CreateCardViewModel and AmountValidationViewModel. onCreate reads the required card
 * colour and name from the intent, builds both view models, attaches every observer, and only then
 * starts loading the amount ranges and a first rate. Typing validates the amount and asks for a
 * conversion hint, and the create button submits the amount. The view model replies through
 * LiveData, which can open PIN creation, PIN entry or incomplete-transaction handling. Their
 * results come back through onActivityResult and are passed back to the view model.
 */
package com.flutterwave.flybarter.features.virtualcards.create

import android.app.AlertDialog
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.features.home.NewHomeActivity
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.injection2.AmountValidationViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.SimpleTextWatcher
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull
import kotlinx.android.synthetic.main.activity_create_card.*

class CreateCardActivity : AppCompatActivity() {
    // Assigned in onCreate before observeViewModel runs; touching it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var vm: CreateCardViewModel

    // Its amountError drives amountErrorTV, and the create button refuses to submit while that
    // label is visible.
    lateinit var validAmountVm : AmountValidationViewModel

    // Called once from onCreate, after both view models exist, so every observer is tied to this
    // activity's lifecycle.
    private fun observeViewModel() {

        vm.userData.observe(this, Observer {userData ->
            userData ?: return@Observer


        })
        vm.unauthorized.observe(this, Observer { unauthorized ->
            unauthorized?: return@Observer

            // Restarts at NewHomeActivity with the task cleared, so Back cannot return to this
            // screen.
            if (unauthorized) {
                Toast.makeText(this, "You need to log in to continue", Toast.LENGTH_LONG).show()
                val login = Intent(applicationContext, NewHomeActivity::class.java)
                login.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                startActivity(login)
            }


        })

        vm.priceLabel.observe(this, Observer { priceLabel ->
            priceLabel?: return@Observer

            val feeTV = this.cardCreationFeeTV

            feeTV.text = this.getString(R.string.charged_a_second_amount, priceLabel)
        })

        // The fee label is shown only when the user already has a virtual card.
        vm.hasVirtualCards.observe(this, Observer{ hasVirtualCard->

            hasVirtualCard?: return@Observer

            val feeTV = this.cardCreationFeeTV

            feeTV.visibility = if (hasVirtualCard) View.VISIBLE else View.GONE
        })

        vm.pinSetupNeeded.observe(this, Observer { pinSetupNeeded->
            pinSetupNeeded?: return@Observer

            if (pinSetupNeeded) {
                val createPinIntent = Intent(this, CreatePinActivity::class.java)
                startActivityForResult(createPinIntent, REQUEST_CREATE_PIN)
                // Reset to false so the re-delivered last value does not launch CreatePinActivity
                // again when the observer resubscribes, for example after rotation.
                vm.pinSetupNeeded.value = false
            }

        })

        vm.loading.observe(this, Observer { it ->
            it?: return@Observer
            if (it) {
                // Every loading change goes to the single lazy loadingDialog instance.
                loadingDialog.show()
            }
            else {
                loadingDialog.dismiss()
            }


        })

        vm.errorMessage.observe(this, Observer { it ->
            it?: return@Observer


            val snackbarContainer = findViewById<androidx.coordinatorlayout.widget.CoordinatorLayout>(R.id.container)
            Utils.helpers.showSnackbar(snackbarContainer, it)

        })


        vm.rateError.observe(this, Observer {rateError->
            rateError?: return@Observer

            Toast.makeText(this, rateError, Toast.LENGTH_LONG).show()

        })

        vm.confirmMessage.observe(this, Observer {confirmMessage->
            confirmMessage?: return@Observer


            // The amount is read when the confirmation message arrives, and the Continue button
            // submits that value.
            val amount = Utils.helpers.removeGroupingSeparators(amountEt.text.toString())

            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setMessage(confirmMessage)

            builder.setPositiveButton("Continue") { dialog, which ->
                vm.onAmountSubmitted(amount)

            }
            builder.setNegativeButton("Cancel") { dialog, which ->
                dialog.dismiss()
            }



            val dialog: AlertDialog = builder.create()
            dialog.show()

        })


        vm.pinNeeded.observe(this, Observer {
            it?: return@Observer

            if (it) {
                val changePin = Intent(this, EnterPinActivity::class.java)
                startActivityForResult(changePin, REQUEST_TRANSACTION_PIN)

                // Reset for the same reason as pinSetupNeeded, so EnterPinActivity opens only once
                // per request.
                vm.pinNeeded.value = false
            }
        })

        vm.errorFlags.observeNonNull(this) { errorFlags ->
            errorFlags ?: return@observeNonNull


            // A missing key becomes false. The result of this screen returns through the
            // REQUEST_INCOMPLETE_TX_HANDLER branch of onActivityResult.
            val intent = Intent(this, IncompletedTxHandlerActivity::class.java).apply {
                putExtra("insufficient", errorFlags["insufficient"] ?: false)
                putExtra("unverification", errorFlags["unverification"] ?: false)
            }
            startActivityForResult(intent, REQUEST_INCOMPLETE_TX_HANDLER)

        }


        vm.createCardResult.observe(this, Observer { response ->
            response?: return@Observer

            // let user know it was  successfull
            Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()

            // move back to the cards page
            val intent = Intent(this, MainActivity::class.java)
            // The "card" extra goes to MainActivity, and the cleared task removes this screen from
            // the back stack.
            intent.putExtra("nav", "card")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

            startActivity(intent)
        })


        vm.cardsResult.observe(this, Observer{cards ->
            cards ?: return@Observer

        })

        // A non-null rate rebuilds the hint for the current text. A null rate replaces textView0
        // with a prompt, and its click listener fetches the rate again.
        vm.rateResult.observe(this, Observer { response ->

            if (response != null) {
                val amount = Utils.helpers.removeGroupingSeparators(amountEt.text.toString())
                if (amount.isNotEmpty()) {
                    vm.showRateHint(amount)
                }

            }
            else {
                textView0.text = "Tap to get rates"

            }
        })


        vm.rateHint.observe(this, Observer {rateHint ->
            rateHint?: return@Observer

            convertedTv.text = rateHint

        })

        vm.rateLoading.observe(this, Observer {rateLoading->
            rateLoading?: return@Observer

            // The conversion group is visible only while a rate request is loading.
            conversionGroup.visibility = if (rateLoading) View.VISIBLE else View.GONE

        })


        validAmountVm.ranges.observeNonNull(this) { }

        validAmountVm.amountError.observe(this, Observer {amountErr->
            amountErrorTV.text = amountErr

            amountErrorTV.visibility = if (!amountErr.isNullOrBlank()) View.VISIBLE else View.GONE

            // The local info is hidden whenever the foreign withdrawal info shows or an error is
            // present. For example, a blank error with the foreign info GONE gives VISIBLE.
            localCurrencyInfoGroup.visibility = if (foreignCurrencyWithdrawalInfoTv.visibility == View.VISIBLE || !amountErr.isNullOrBlank()) View.GONE else View.VISIBLE

        })


        vm.wallets.observe(this, Observer { wallets->
            wallets?: return@Observer

            // This needs at least two wallets: index 0 fills the local button and index 1 the
            // foreign one. With zero or one wallet, neither button is changed.
            if (wallets.size > 1) {

                localBalanceBtn.text = Utils.helpers.getCurrencySymbol(wallets[0].shortName) + " " + Utils.helpers.formatMoney(wallets[0].availableBalance)

                foreignBalanceBtn.visibility = View.VISIBLE
                foreignBalanceBtn.text = Utils.helpers.getCurrencySymbol(wallets[1].shortName) + " " + Utils.helpers.formatMoney(wallets[1].availableBalance)
            }

        })

        // When true, the local button gets the thin_green tint and light_green text, and the
        // foreign button is greyed. The info groups switch to match.
        vm.feesEnabled.observe(this, Observer { isLocalBalance ->

            foreignBalanceBtn.backgroundTintList =  if (isLocalBalance) ContextCompat.getColorStateList(this, R.color.light_grey_white) else ContextCompat.getColorStateList(this, R.color.thin_green)


            localBalanceBtn.backgroundTintList =  if (isLocalBalance) ContextCompat.getColorStateList(this, R.color.thin_green) else ContextCompat.getColorStateList(this, R.color.light_grey_white)

            // SRC_OVER draws the tint over the button background instead of replacing it.
            localBalanceBtn.backgroundTintMode = PorterDuff.Mode.SRC_OVER
            foreignBalanceBtn.backgroundTintMode = PorterDuff.Mode.SRC_OVER

            localBalanceBtn.setTextColor(ContextCompat.getColor(this, if (isLocalBalance ) R.color.light_green else R.color.lighty_grey))
            foreignBalanceBtn.setTextColor(ContextCompat.getColor(this, if (isLocalBalance ) R.color.lighty_grey else R.color.light_green))

            localCurrencyInfoGroup.visibility = if (isLocalBalance) View.VISIBLE else View.GONE
            foreignCurrencyWithdrawalInfoTv.visibility = if (isLocalBalance) View.GONE else View.VISIBLE


        })

    }

    // These codes tell onActivityResult which launched activity has returned.
    private val REQUEST_CREATE_PIN = 4114
    private val REQUEST_TRANSACTION_PIN = 4115
    private val REQUEST_INCOMPLETE_TX_HANDLER = 2317

    // Both PIN flows give their result to submitTransactionPin. A cancelled PIN result, or one
    // with no data, is ignored. The incomplete-transaction result is passed on whatever its
    // resultCode.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // fetch the pin and pass it to our viewModel
        if (requestCode == REQUEST_CREATE_PIN && resultCode == RESULT_OK) {
            data?.let { data ->
                val pin = data.getStringExtra("pin")
                vm.submitTransactionPin(pin)
            }
        }
        else if (requestCode == REQUEST_TRANSACTION_PIN && resultCode == RESULT_OK) {
            data?.let { data ->
                val pin = data.getStringExtra("pin")
                vm.submitTransactionPin(pin)
            }
        }
        else if (requestCode == REQUEST_INCOMPLETE_TX_HANDLER) {
            vm.onActivityResult(resultCode)
        }
    }


    // Created on first use. The dismiss in onDestroy creates it if it was never shown.
    val loadingDialog: LoadingDialog by  lazy {
        LoadingDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_card)

        // The !! throws NullPointerException if the caller left out either extra.
        val cardColor = intent.getStringExtra("CardColor")!!
        val cardName = intent.getStringExtra("CardName")!!

        vm = injector().createVirtualCardComponent.create(cardColor, cardName, null)

        validAmountVm = injector().coreComponent.create("CC")


        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }


        observeViewModel()


        validAmountVm.loadRanges()

        // Makes the same request as tapping textView0, using the literal arguments "1" and "USD".
        vm.fetchRate("1", "USD")

        amountEt.addTextChangedListener(object : SimpleTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // On each edit, the text is stripped of grouping separators and validated, the old
                // hint is cleared, and a new hint is requested only if the text is not empty.
                if (s != null) {

                    val amount = Utils.helpers.removeGroupingSeparators(s.toString())
                    validAmountVm.validateAmount(amount)

                    convertedTv.text = ""


                    if (amount.isNotEmpty()) {
                        vm.showRateHint(amount)
                    }
                }
            }
        })

        textView0.setOnClickListener {
            vm.fetchRate("1", "USD")
        }

        amountEt.setOnFocusChangeListener { view, focused ->

            if (!focused) {
                // Commas are removed before formatting, so "1,234.5" reaches formatMoney as
                // "1234.5". setText fires the text watcher again, which revalidates the amount.
                val amountText = amountEt.text.toString().replace(",","")

                val formattedText = Utils.helpers.formatMoney(amountText)

                amountEt.setText(formattedText)


            }
        }
        createButton.setOnClickListener {
            // A visible validation error blocks submission completely.
            if (amountErrorTV.visibility == View.VISIBLE) return@setOnClickListener

            amountTil.error = null

            // Separators, commas and the "$" added by the focus listener below are all removed.
            // For example, "$1,000.00" becomes "1000.00", which parses to 1000.0, and the string
            // "1000.00" is then submitted.
            val textBalance = Utils.helpers.removeGroupingSeparators(amountEt.text.toString()).replace(",", "").replace("$", "")

            val amount = textBalance.toDoubleOrNull()
            if (amount == null) {

                // Text that does not parse, such as an empty field, shows an error on the input
                // layout instead of submitting.
                amountTil.error = "Enter a valid amount"

            } else {
                vm.createVirtualCard(textBalance)
            }

        }

        createButton.setOnFocusChangeListener { view, focused ->
            if (!focused) {
                val amountText = amountEt.text.toString()
                if (amountText.isNotEmpty()) {

                    // Adds a "$" prefix, which the click handler above removes before parsing.
                    val amount = "$" + Utils.helpers.formatMoney(amountText)

                    amountEt.setText(amount)
                }
            }

        }

        localBalanceBtn.setOnClickListener { }
        foreignBalanceBtn.setOnClickListener { }




    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its window.
        // logScreenView runs on every destroy, including configuration changes.
        loadingDialog.dismiss()
        super.onDestroy()
        vm.logScreenView()
    }
}
