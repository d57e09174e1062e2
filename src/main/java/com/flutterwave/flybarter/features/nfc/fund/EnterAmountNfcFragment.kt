/*
 * Collects the amount for a wristband top-up and either sends it at once through
 * FundNfcViewModel.sendToBarter or passes it to AccountInfoFragment, depending on the "nfc id
 * resolved" argument. Two fragment-scoped view models feed the screen. PIN events launch PIN entry
 * or PIN creation, and the PIN they return goes to sendMoneyWithPin. A successful send opens
 * NfcFundSuccessActivity. Nearly every observer sets its LiveData back to null after handling it,
 * and null is ignored, so each value acts once. sendingMoney is copied into
 * nfcFundViewModel.loading, so one observer drives the loading dialog for both models.
 */
package com.flutterwave.flybarter.features.nfc.fund

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.aldoapps.autoformatedittext.AutoFormatEditText
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.nfc.NfcFundSuccessActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.sendmoney.SendMoneyViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull

class EnterAmountNfcFragment : Fragment() {

    /**
     * Assigned in onCreateView before observeViewModels runs; the currency observer and every
     * click listener read it.
     */
    lateinit var rootView: View

    /**
     * Lazy, so requireContext runs only on first show or dismiss, when the fragment is attached.
     */
    val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }
    val nfcFundViewModel by lazy {
        ViewModelProviders.of(this).get(FundNfcViewModel::class.java)
    }

    val sendMoneyViewModel by lazy {
        ViewModelProviders.of(this).get(SendMoneyViewModel::class.java)
    }

    private fun observeViewModels() {
        nfcFundViewModel.run {

            // Only true launches PIN entry, with request code 899 (801 + 98), which
            // onActivityResult matches; false is consumed without action.
            hasPin.observe(this@EnterAmountNfcFragment, Observer {
                it?.let {
                    if (it) {
                        Intent(activity, EnterPinActivity::class.java).also {
                            startActivityForResult(it, 801 + 98)
                        }
                    }
                    hasPin.value = null
                }
            })

            // Any non-null value launches PIN creation with request code 898 (801 + 97); the value
            // itself is never checked.
            needsPinSetup.observe(this@EnterAmountNfcFragment, Observer {
                it?.let {

                    Intent(activity, CreatePinActivity::class.java).also {
                        startActivityForResult(it, 801 + 97)
                    }

                    this.needsPinSetup.value = null
                }
            })

            statusMessage.observe(this@EnterAmountNfcFragment, Observer {
                it?.let {

                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    this.statusMessage.value = null
                }
            })

            currency.observe(this@EnterAmountNfcFragment, Observer {
                it?.let {

                    rootView.findViewById<TextView>(ViewIds.currencyTV2)
                        .text = it
                    this.statusMessage.value = null
                }
            })

        }
        sendMoneyViewModel.run {
            sendMoneyResult.observe(this@EnterAmountNfcFragment, Observer {
                it?.let {

                    // The host activity is finished after the success screen starts, so going back
                    // does not return to this form.
                    Intent(activity, NfcFundSuccessActivity::class.java).also { intent ->  //start activity
                        startActivity(intent)
                    }
                    activity?.finish()

                    this.sendMoneyResult.value = null
                }
            })

            // Forwarded into nfcFundViewModel.loading so the single loading observer below shows
            // and hides the dialog for sending too.
            sendingMoney.observe(this@EnterAmountNfcFragment, Observer {
                it?.let {
                    nfcFundViewModel.loading.value = it
                    this.sendingMoney.value = null
                }
            })
            // Missing "insufficient" or "unverification" keys are sent as false; the result comes
            // back under request code 2317.
            verificationEvent.observeNonNull(this@EnterAmountNfcFragment) { map ->
                map?.let {
                    startActivityForResult(Intent(requireContext(), IncompletedTxHandlerActivity::class.java)
                        .also { intent ->
                            intent.putExtra("insufficient", map["insufficient"] ?: false)
                            intent.putExtra("unverification", map["unverification"] ?: false)
                        }, 2317)
                }
            }
        }
        nfcFundViewModel.run {

            loading.observe(this@EnterAmountNfcFragment, Observer {
                it?.let {

                    if (it) loadingDialog.show()
                    else loadingDialog.dismiss()

                    this.loading.value = null
                }
            })

        }
        sendMoneyViewModel.run {

            errorMessage.observe(this@EnterAmountNfcFragment, Observer {
                it?.let {

                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    this.errorMessage.value = null
                }
            })
        }
    }

    /**
     * Both PIN request codes hand the "pin" extra to sendMoneyWithPin, but only on RESULT_OK with
     * non-null data. For 2317, resultCode is forwarded whatever it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 801 + 98 && resultCode == Activity.RESULT_OK) {
            data?.apply {
                sendMoneyViewModel.sendMoneyWithPin(getStringExtra("pin"))
            }
        } else if (requestCode == 801 + 97 && resultCode == Activity.RESULT_OK) {
            data?.apply {
                sendMoneyViewModel.sendMoneyWithPin(getStringExtra("pin"))
            }
        }
        else if(requestCode == 2317){ sendMoneyViewModel.onActivityResult(resultCode) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // FundNFCActivity.
        rootView = inflater.inflate(R.layout.fragment_enter_amount_nfc, container, false)
        (activity as FundNFCActivity).setTitleText("Add money")

        // getBoolean returns false for a missing key, so the button then shows. With no arguments
        // at all, it keeps its layout visibility.
        arguments?.getBoolean("nfc id resolved")?.also {
            if (it) rootView.findViewById<Button>(ViewIds.doThisLaterBtn).visibility = View.GONE
            else rootView.findViewById<Button>(ViewIds.doThisLaterBtn).visibility = View.VISIBLE
        }


        // LiveData hands its latest value to observers registered afterwards, so a currency loaded
        // here still reaches the label.
        nfcFundViewModel.loadSelectedCurrency()
        observeViewModels()

        // Reuses the continue path with "0", so a zero amount is parsed and routed exactly like a
        // typed one.
        rootView.findViewById<Button>(ViewIds.doThisLaterBtn).setOnClickListener {
            rootView.findViewById<AutoFormatEditText>(ViewIds.amountEt).setText("0")
            rootView.findViewById<Button>(ViewIds.continueBtn).performClick()
        }

        rootView.findViewById<Button>(ViewIds.continueBtn).setOnClickListener {

            val amountEt = rootView.findViewById<AutoFormatEditText>(ViewIds.amountEt)

            val amount =
                Utils.helpers.removeGroupingSeparators(amountEt.text.toString().trim()).toDoubleOrNull()
            if (amount == null) {
                amountEt.error = "Enter a valid amount"
                return@setOnClickListener
            }

            // With no arguments nothing is sent, and the field shows an error instead.
            arguments?.run {

                val bandId = getString("fund band id key")
                if (getBoolean("nfc id resolved")) {
                    nfcFundViewModel.sendToBarter(amount.toString())
                } else activity?.let { ac ->

                    val fragment = AccountInfoFragment()
                    val bundle = Bundle()
                    bundle.putString("fund nfc card amount", amount.toString())
                    bundle.putString("fund band id key", bandId)
                    fragment.arguments = bundle
                    // replace plus addToBackStack lets Back return to this amount screen.
                    ac.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,  // enter
                        R.anim.exit_to_left  // exit
                    )
                    .replace(R.id.container, fragment, "")
                    .addToBackStack("")
                    .commit()
                }
            } ?: run {

                amountEt.run { error = "Please enter correct amount" }
            }

        }

        return rootView
    }


}
