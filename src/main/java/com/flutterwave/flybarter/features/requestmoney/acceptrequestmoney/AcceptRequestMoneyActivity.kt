/*
 * Screen for accepting or declining a money request. onCreate reads the request from the launching
 * Intent, passes it to AcceptRequestMoneyViewModel and wires the buttons to view-model calls.
 * observeViewModel binds each LiveData either to views or to navigation. The PIN,
 * incomplete-transaction and success screens are opened from those observers, and onActivityResult
 * sends their results back to the view model by request code. The amount field and the view
 * model's amount are synced both ways through amountWatcher.
 */
package com.flutterwave.flybarter.features.requestmoney.acceptrequestmoney

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.SimpleTextWatcher
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_accept_request_money_request2.*

class AcceptRequestMoneyActivity : AppCompatActivity() {

    private val viewModel: AcceptRequestMoneyViewModel by lazy {
        ViewModelProviders.of(this).get(AcceptRequestMoneyViewModel::class.java)
    }

    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    // Sends every edit of the amount field to the view model. It is kept as a field so the amount
    // observer can detach and reattach this same instance.
    private val amountWatcher: TextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            viewModel.setAmountText(s.toString())
        }
    }

    private fun observeViewModel() {
        // These observers have empty bodies, so nothing on this screen is rendered from these two
        // values.
        viewModel.getRequestId().observe(this, Observer { })
        viewModel.getRequesterName().observe(this) {
            if (it != null) {
                nameTV.text = it
                notesET.hint = "Personal note for $it"
                infoTv.text = getString(R.string.request_money, it)
            }
        }
        viewModel.getRequesterAvatar().observe(this) {
            when {
                // A non-null avatar that is empty or the literal "null" loads nothing and also
                // skips the initials branch below.
                it != null -> if (it.isNotEmpty() && it != "null") Picasso.get().load(it).into(userIv)
                else -> {
                    // No avatar: show the initials of the first two name parts
                    val split = viewModel.getRequesterName().value?.split("\\s".toRegex())
                        ?.filter { name -> name.isNotEmpty() }
                    // For a name like "John Smith" the split gives ["John", "Smith"] and the text
                    // becomes "JS". A single-word name makes split[1] throw, which is caught here,
                    // so userTv is left visible with no initials.
                    try {
                        if (split != null) {
                            userTv.visibility = View.VISIBLE
                            userTv.text = "${split[0].first()}${split[1].first()}"
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
        viewModel.getAmount().observe(this) {
            it?.let {
                amountEt.apply {
                    // The watcher is removed while the formatted text is set, so this programmatic
                    // setText is not reported back through setAmountText as user input. Otherwise
                    // it could trigger another amount update.
                    removeTextChangedListener(amountWatcher)
                    setText(Utils.formatMoney(it.toString(), 2))
                    addTextChangedListener(amountWatcher)
                }
            }
        }
        viewModel.getRatesResponse().observe(this, Observer { })
        observeNonNull(
            viewModel.getCurrencyChangedEvent(),
            this
        ) { currencyIsAlreadyLocked ->
            if (currencyIsAlreadyLocked == true) {
                // Only true locks the amount: TYPE_NULL stops keyboard input, and the step buttons
                // are hidden. Nothing here unlocks it again.
                amountEt.inputType = InputType.TYPE_NULL
                increaseIv.visibility = View.GONE
                decreaseIv.visibility = View.GONE
            }
        }

        // Missing map keys default to false. Request code 199 routes the result to
        // viewModel.onActivityResult.
        observeNonNull(viewModel.getInsufficientEvent(), this) {
            if (it != null) {
                val data = Intent(this, IncompletedTxHandlerActivity::class.java)
                data.putExtra("insufficient", it["insufficient"] ?: false)
                data.putExtra("unverification", it["unverification"] ?: false)
                startActivityForResult(data, 199)
            }
        }
        // This opens the same handler screen as the insufficient event, but request code 299
        // routes the result to viewModel.onPinResult instead.
        observeNonNull(viewModel.getUnverificationEvent(), this) {
            if (it != null) {
                val data = Intent(this, IncompletedTxHandlerActivity::class.java)
                data.putExtra("insufficient", it["insufficient"] ?: false)
                data.putExtra("unverification", it["unverification"] ?: false)
                startActivityForResult(data, 299)
            }
        }
        viewModel.getLoading().observe(this) {
            if (it != null) {
                if (it) loadingDialog.show() else loadingDialog.dismiss()
            }
        }
        viewModel.getReason().observe(this) {
            if (it != null) notesTv.text = it
        }
        viewModel.getErrorMessage().observe(this) {
            if (it != null) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }
        // Any non-null value opens PIN creation, whatever the value is.
        viewModel.getNeedsPinSetup().observe(this) {
            if (it != null) {
                startActivityForResult(Intent(this, CreatePinActivity::class.java), 4119)
            }
        }
        viewModel.getNeedsPinEntry().observe(this) {
            if (it != null) {
                startActivityForResult(Intent(this, EnterPinActivity::class.java), 4120)
            }
        }
        viewModel.getCurrencyName().observe(this) {
            if (it != null) currencyTV.text = it
        }
        viewModel.getGenericResponse().observe(this) {
            if (it != null) {
                // tx_type 5 and the dialog flags are passed for SuccessActivity to interpret. This
                // screen stays on the back stack.
                val data = Intent(this, SuccessActivity::class.java)
                data.putExtra("msg", it.message)
                data.putExtra("tx_type", 5)
                data.putExtra("showRateUsDialog", false)
                data.putExtra(
                    Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG,
                    it.showChangeNoAuthSettingsDialog
                )
                startActivity(data)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 4119 and 4120 accept only when the result is RESULT_OK with data carrying a "pin"
        // extra; a cancelled PIN screen does nothing. Codes 199 and 299 forward the result code
        // whatever it is.
        when (requestCode) {
            4119 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val pin = data.getStringExtra("pin")
                    viewModel.acceptWithPin(pin)
                }
            }
            4120 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val pin = data.getStringExtra("pin")
                    viewModel.acceptWithPin(pin)
                }
            }
            199 -> {
                viewModel.onActivityResult(resultCode)
            }
            299 -> {
                viewModel.onPinResult(resultCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accept_request_money_request2)
        observeViewModel()
        // The request is loaded only when both id and amount extras are present. Name, avatar and
        // currency may be null and are passed through as they are.
        intent?.run {
            val amount = getStringExtra("amount")
            val id = getStringExtra("id")
            val senderName = getStringExtra("name")
            val senderAvatar = getStringExtra("avatar")
            val senderCurrency = getStringExtra("currency")
            if (id != null && amount != null) {
                viewModel.onRequestReceived(id, amount, senderName, senderAvatar, senderCurrency)
            }
        }

        backBtn.setOnClickListener {
            onBackPressed()
        }
        decreaseIv.setOnClickListener { viewModel.adjustAmount(false) }
        increaseIv.setOnClickListener { viewModel.adjustAmount(true) }
        // Accept and decline both read the same note field and pass it trimmed, so a note of only
        // spaces reaches the view model as an empty string.
        acceptBtn.setOnClickListener {
            val personalNote = notesET.text.toString()
            viewModel.prepareAcceptance(personalNote.trim())
        }
        declineBtn.setOnClickListener {
            val personalNote = notesET.text.toString()
            viewModel.onRequestDeclined(personalNote.trim())
        }
    }
}
