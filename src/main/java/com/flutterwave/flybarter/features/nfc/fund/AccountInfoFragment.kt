/*
 * Collects a name, phone number, email and country for funding an NFC band, validates them on
 * Continue, and passes them with the band id and amount from the arguments to
 * FundNfcViewModel.sendToBand. LiveData observers then drive the flow: PIN entry (request 999) or
 * PIN creation (request 998) is launched, and the returned PIN goes to
 * SendMoneyViewModel.sendMoneyWithPin. A verification event opens the incomplete-transaction
 * screen (request 2317), and its result code is passed back to SendMoneyViewModel. Most observers
 * set their LiveData back to null after handling it, so each value is acted on once.
 */
package com.flutterwave.flybarter.features.nfc.fund

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.nfc.NfcFundSuccessActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.sendmoney.SendMoneyViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull
import kotlinx.android.synthetic.main.fragment_account_info_nfc.view.*

class AccountInfoFragment : Fragment() {

    // Assigned in onCreateView before observeViewModels runs, because the observers and the click
    // listener both read views through it.
    lateinit var rootView: View
    // Scoped to this fragment through ViewModelProviders.of(this), so it lasts as long as the
    // fragment rather than the activity.
    private val fundViewModel: FundNfcViewModel by lazy {
        ViewModelProviders.of(this).get(FundNfcViewModel::class.java)
    }

    // Lazy, so requireContext is only called the first time the dialog is shown or dismissed.
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    private val sendMoneyViewModel: SendMoneyViewModel by lazy {
        ViewModelProviders.of(this).get(SendMoneyViewModel::class.java)
    }

    private fun observeViewModels() {
        fundViewModel.errorMessage.observe(this, { msg ->
            if (msg != null) {
                rootView.fullNameEt.error = msg
                rootView.fullNameEt.requestFocus()
                fundViewModel.errorMessage.value = null
            }
        })

        // A false value launches nothing here; both true and false are cleared so a repeated value
        // is handled again.
        fundViewModel.hasPin.observe(this, { hasPin ->
            if (hasPin != null) {
                if (hasPin) {
                    startActivityForResult(
                        Intent(activity, EnterPinActivity::class.java),
                        999
                    )
                }
                fundViewModel.hasPin.value = null
            }
        })

        // Any non-null value, true or false, starts PIN creation.
        fundViewModel.needsPinSetup.observe(this, { needsSetup ->
            if (needsSetup != null) {
                startActivityForResult(
                    Intent(activity, CreatePinActivity::class.java),
                    998
                )
                fundViewModel.needsPinSetup.value = null
            }
        })

        fundViewModel.statusMessage.observe(this, { msg ->
            if (msg != null) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                fundViewModel.statusMessage.value = null
            }
        })

        // A missing key in the reason map defaults to false. For example, {"insufficient": true}
        // sends insufficient=true and unverification=false.
        sendMoneyViewModel.verificationEvent.observeNonNull(this) { reason ->
            if (reason != null) {
                val intent = Intent(requireContext(), IncompletedTxHandlerActivity::class.java)
                intent.putExtra("insufficient", reason["insufficient"] ?: false)
                intent.putExtra("unverification", reason["unverification"] ?: false)
                startActivityForResult(intent, 2317)
            }
        }

        sendMoneyViewModel.sendMoneyResult.observe(this, { result ->
            if (result != null) {
                arguments?.apply {
                    // Do not show success screen if transferring 0 bucks
                    if (getString("fund nfc card amount")?.toDouble() == 0.0) {
                        Toast.makeText(context, result.message, Toast.LENGTH_LONG).show()
                        activity?.finish()
                    } else {
                        val intent = Intent(activity, NfcFundSuccessActivity::class.java)
                        intent.putExtra(
                            Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG,
                            result.showChangeNoAuthSettingsDialog
                        )
                        startActivity(intent)
                        activity?.finish()
                        sendMoneyViewModel.sendMoneyResult.value = null
                    }
                }
            }
        })

        // Feeds the sending state into fundViewModel.loading, so a single observer shows or hides
        // the dialog for both view models.
        sendMoneyViewModel.sendingMoney.observe(this, { isSending ->
            if (isSending != null) {
                fundViewModel.loading.value = isSending
                sendMoneyViewModel.sendingMoney.value = null
            }
        })

        fundViewModel.loading.observe(this, { isLoading ->
            if (isLoading != null) {
                if (isLoading) loadingDialog.show() else loadingDialog.dismiss()
                fundViewModel.loading.value = null
            }
        })

        sendMoneyViewModel.errorMessage.observe(this, { msg ->
            if (msg != null) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                sendMoneyViewModel.errorMessage.value = null
            }
        })
    }

    // A cancelled PIN screen or a null result intent sends nothing. Only request 2317 forwards its
    // result code whatever it is.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            // user has entered pin
            if (data != null) {
                val pin = data.getStringExtra("pin")
                sendMoneyViewModel.sendMoneyWithPin(pin)
            }
            // Returning here keeps a 999 result from reaching the 998 and 2317 checks below.
            return
        }

        if (requestCode == 998 && resultCode == Activity.RESULT_OK) {
            // user has created a pin
            if (data != null) {
                val pin = data.getStringExtra("pin")
                sendMoneyViewModel.sendMoneyWithPin(pin)
            }
        } else if (requestCode == 2317) {
            sendMoneyViewModel.onActivityResult(resultCode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView =
            inflater.inflate(R.layout.fragment_account_info_nfc, container, false)

        (activity as FundNFCActivity).setTitleText("Account information")

        observeViewModels()

        // Every check runs instead of stopping at the first failure, so each bad field gets its
        // own error. Because each check calls requestFocus, focus ends on the last failing field
        // checked.
        rootView.continueBtn.setOnClickListener {
            val fullname = rootView.fullNameEt.text.toString().trim()
            val phoneNumber = rootView.phoneNumberEt.text.toString().trim()
            val email = rootView.emailEt.text.toString().trim()
            val countryCode = rootView.ccp.selectedCountryNameCode

            var valid = true

            if (fullname.isEmpty()) {
                valid = false
                rootView.fullNameEt.error = "Full name is compulsory"
                rootView.fullNameEt.requestFocus()
            }

            if (phoneNumber.isEmpty()) {
                valid = false
                rootView.phoneNumberEt.error = "Phone number is compulsory"
                rootView.phoneNumberEt.requestFocus()
            }

            // Runs even when the phone field is empty. A null result marks the number invalid and
            // sets a second error on the same field.
            val formattedNumber = Utils.helpers
                .formatPhoneE164(
                    requireContext(),
                    Utils.helpers.removeLeadingZero(phoneNumber),
                    countryCode
                )
            if (formattedNumber == null) {
                valid = false
                rootView.phoneNumberEt.error = "Enter a valid phone Number"
                rootView.phoneNumberEt.requestFocus()
            }

            if (email.isEmpty()) {
                valid = false
                rootView.emailEt.error = "Email is compulsory"
                rootView.emailEt.requestFocus()
            }

            if (valid) {
                arguments?.apply {
                    // When valid is true, formattedNumber was non-null, which the !! relies on.
                    // The two getString calls need the arguments to hold both keys, or !! throws.
                    fundViewModel.sendToBand(
                        bandId = getString("fund band id key")!!,
                        amount = getString("fund nfc card amount")!!,
                        fullName = fullname,
                        email = email,
                        phoneNo = formattedNumber!!,
                        country = rootView.ccp.selectedCountryNameCode
                    )
                }
            }
        }
        return rootView
    }

    // Only calls super. rootView and the observers registered with this fragment as owner stay as
    // they are.
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
