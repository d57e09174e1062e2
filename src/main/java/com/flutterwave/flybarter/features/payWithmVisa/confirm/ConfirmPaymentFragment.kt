/*
 * Shows a confirmation form for a payment read from a scanned QR code, checks what the user
 * enters, and passes it to a view model that runs the rest of the payment. When the view is
 * created, the fragment takes the QrCodeData from its host mVisaActivity and hands it to the
 * presenter. The presenter calls back through the PaymentView methods to fill in the merchant
 * name, currency, pan, a tip field and up to three extra fields. Pressing continue validates the
 * form and builds the payment body. LiveData observers then show a loading dialog or toasts, or
 * open the BVN, create-pin, enter-pin or success screens. Results from the first three screens
 * come back through onActivityResult into the view model.
 */
package com.flutterwave.flybarter.features.payWithmVisa.confirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.features.bvnverification.BvnVerificationActivity
import com.flutterwave.flybarter.features.payWithmVisa.PayWithMVisaViewModel
import com.flutterwave.flybarter.features.payWithmVisa.mVisaActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelvinex.mvisa.tlvparser.QrCodeData

class ConfirmPaymentFragment : Fragment(), PaymentView {
    lateinit var rootView: View
    /**
     * Created lazily because the activity only exists once the fragment is attached. The cast
     * fails unless the host is an AppCompatActivity.
     */
    private val uiHelper: LoadingDialog by lazy { LoadingDialog(activity as AppCompatActivity) }
    val progressDialog: LoadingDialog
        get() = uiHelper
    /**
     * Created the first time it is used, in onCreateView through processQrCode. It receives this
     * fragment as its PaymentView, so its callbacks land in the show* methods below.
     */
    private val presenterLazy: PaymentPresenter by lazy { PaymentPresenter(activity as AppCompatActivity, this) }
    val presenter: PaymentPresenter
        get() = presenterLazy

    /**
     * Copied from the host activity in onCreateView. When it is null, processQrCode is skipped and
     * createMVisaBody receives null.
     */
    private var qrCodeData: QrCodeData? = null

        /**
         * Every observer ignores null emissions. The fragment is the lifecycle owner, so updates
         * arrive only while it is active.
         */
        private fun observeViewModel() {
            viewModel.loading.observe(this, Observer { loading ->
                loading?.let {
                    // The same dialog instance is shown on true and dismissed on false.
                    if (it) {
                        progressDialog.show()
                    } else {
                        progressDialog.dismiss()
                    }
                }
            })

            viewModel.errorMessage.observe(this, Observer {
                it?.let {
                    Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                }
            })

            // Only a true value opens BVN verification. An OK result for request 5115 resubmits
            // the payment in onActivityResult.
            viewModel.cardInvalid.observe(this, Observer {
                it?.let {
                    if(it){
                        val intent = Intent(activity, BvnVerificationActivity::class.java)
                        startActivityForResult(intent, 5115)
                    }
                }
            })
            // Any non-null response is treated as success. Its content is not read, and a fixed
            // message is passed to the success screen.
            viewModel.mvisaResponse.observe(this, Observer<GenericResponse> { response ->
                response?.let {
                    val intent = Intent(activity, SuccessActivity::class.java)
                    intent.putExtra("msg", "Your payment was successful")
                    startActivity(intent)
                }
            })

            // The emitted value itself is not checked, so any non-null emission opens pin creation
            // under request 4114.
            viewModel.pinRequired.observe(this, Observer { isPinRequired ->
                isPinRequired?.let {
                    val intent = Intent(activity, CreatePinActivity::class.java)
                    startActivityForResult(intent, 4114)
                }
            })

            // As with pinRequired, any non-null emission opens pin entry, this time under request
            // 4115.
            viewModel.paymentReady.observe(this, Observer { isPinResolved ->
                isPinResolved?.let {
                    val intent = Intent(activity, EnterPinActivity::class.java)
                    startActivityForResult(intent, 4115)
                }
            })

        }

    /**
     * Scoped to this fragment through ViewModelProviders, so the same instance is returned every
     * time this fragment asks for it.
     */
    val viewModel: PayWithMVisaViewModel by lazy { ViewModelProviders.of(this).get(PayWithMVisaViewModel::class.java) }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_mvisa_new_form, container, false)
        rootView.findViewById<Toolbar>(ViewIds.toolbar).title = "Confirm payment"
        rootView.findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener {
            activity?.onBackPressed()

        }


        // This local shadows the fragment's activity property. The cast throws unless the fragment
        // is hosted by mVisaActivity.
        val activity = activity as mVisaActivity
        qrCodeData = activity.qrCodeData
        // The presenter's callbacks write into rootView, so this call has to come after inflation.
        qrCodeData?.let { presenter.processQrCode(it) }

        rootView.findViewById<Button>(ViewIds.continueBtn).setOnClickListener {
            validateAndPay()
        }

        observeViewModel()

        return rootView
    }

    /**
     * Point into the field1 or field2 slot chosen by showTipOrFee. They stay null if no tip slot
     * was ever claimed.
     */
    private var tipLayout: TextInputLayout? = null
    private var tipEditText: TextInputEditText? = null

    /**
     * Set from tipRequired. When true, validateAndPay rejects a tip that does not parse as a
     * number.
     */
    private var hasTip = false
    /**
     * Every check runs before returning, so all invalid fields show their errors from a single tap
     * instead of stopping at the first one.
     */
    private fun validateAndPay() {
        val amount = Utils.helpers.removeGroupingSeparators(rootView.findViewById<EditText>(ViewIds.amountTv).text.toString())
        // The tip is null when no tip layout was assigned, and that null reaches createMVisaBody
        // as transactionFee.
        val tip = tipLayout?.let { Utils.helpers.removeGroupingSeparators(tipEditText?.text.toString()) }

        val additionalField1 = rootView.findViewById<TextInputEditText>(ViewIds.field1Et).text.toString()
        val additionalField2 = rootView.findViewById<TextInputEditText>(ViewIds.field2Et).text.toString()
        val additionalField3 = rootView.findViewById<TextInputEditText>(ViewIds.field3Et).text.toString()
        var isValid = true

        if (amount.toDoubleOrNull() == null) {
            rootView.findViewById<EditText>(ViewIds.amountTv).error = "Enter a valid amount"
            isValid = false
        }

        if (hasTip && tip?.toDoubleOrNull() == null) {
            tipLayout?.error = "Enter a valid tip"
            isValid = false
        }

        // The tag holds the Pair(required, typeCode) stored by showAdditionalField. A slot with no
        // tag, such as one taken by the tip, skips the required check and sends a null type code.
        val additionalField1Tag = rootView.findViewById<TextInputLayout>(ViewIds.field1Til).tag as Pair<Boolean, Int?>?
        val additionalField1RequiredCode = additionalField1Tag?.second
        additionalField1Tag?.let { (isRequired, _) ->
            if (isRequired && additionalField1.isEmpty()) {
                // The error message reuses the slot hint. For example, a hint of "Reference" gives
                // " Enter a valid Reference", with the leading space as written.
                rootView.findViewById<TextInputLayout>(ViewIds.field1Til).error = " Enter a valid ${rootView.findViewById<TextInputLayout>(ViewIds.field1Til).hint}"
                isValid = false
            }
        }

        val additionalField2Tag = rootView.findViewById<TextInputLayout>(ViewIds.field2Til).tag as Pair<Boolean, Int?>?
        val additionalField2RequiredCode = additionalField2Tag?.second
        additionalField2Tag?.let { (isRequired, _) ->
            if (isRequired && additionalField2.isEmpty()) {
                rootView.findViewById<TextInputLayout>(ViewIds.field2Til).error = " Enter a valid ${rootView.findViewById<TextInputLayout>(ViewIds.field2Til).hint}"
                isValid = false
            }
        }

        val additionalField3Tag = rootView.findViewById<TextInputLayout>(ViewIds.field3Til).tag as Pair<Boolean, Int?>?
        val additionalField3RequiredCode = additionalField3Tag?.second
        additionalField3Tag?.let { (isRequired, _) ->
            if (isRequired && additionalField3.isEmpty()) {
                rootView.findViewById<TextInputLayout>(ViewIds.field3Til).error = " Enter a valid ${rootView.findViewById<TextInputLayout>(ViewIds.field3Til).hint}"
                isValid = false
            }
        }

        // Nothing is sent while any field has an error. The error texts stay on screen until they
        // are replaced.
        if (!isValid) {
            return
        }


        // Each slot's hint is sent as the label that pairs with its value below.
        val additionalText1 = rootView.findViewById<TextInputLayout>(ViewIds.field1Til).hint.toString()
        val additionalText2 = rootView.findViewById<TextInputLayout>(ViewIds.field2Til).hint.toString()
        val additionalText3 = rootView.findViewById<TextInputLayout>(ViewIds.field3Til).hint.toString()

        // Submission outcomes do not return here. They arrive through the LiveData observed in
        // observeViewModel.
        viewModel.createMVisaBody(
            transactionFee = tip,
            additionalDataHint1 = additionalText1,
            additionalDataHint2 = additionalText2,
            additionalDataHint3 = additionalText3,
            additionalDataValue1 = additionalField1,
            additionalDataValue2 = additionalField2,
            additionalDataValue3 = additionalField3,

            additionalDataType1 = additionalField1RequiredCode,
            additionalDataType2 = additionalField2RequiredCode,
            additionalDataType3 = additionalField3RequiredCode,

            amount = amount,
            qrCodeData = qrCodeData,
            payment_method = "scan to pay"
        )
    }

    /**
     * A non-empty amount from the QR code is formatted and locked. An empty one leaves the field
     * editable, focuses it and raises the keyboard so the user can type it.
     */
    override fun showMerchantDetails(businessName: String, amount: String) {
        rootView.findViewById<TextView>(ViewIds.merchantNameTv).text = businessName
        if (amount.isNotEmpty()) {
            rootView.findViewById<EditText>(ViewIds.amountTv).isEnabled = false
            rootView.findViewById<EditText>(ViewIds.amountTv).setText(Utils.helpers.formatMoney(amount))
        } else {
            rootView.findViewById<EditText>(ViewIds.amountTv).isEnabled = true
            rootView.findViewById<EditText>(ViewIds.amountTv).requestFocus()
            // show soft keyboard
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    override fun showCurrency(currency: String?) {
        rootView.findViewById<TextView>(ViewIds.currencyTV).text = currency
    }

    override fun showPan(pan: String) {
        rootView.findViewById<TextView>(ViewIds.merchantIdTv).text = pan
    }

    /**
     * Takes the first of field1 or field2 that is still GONE, checking before anything is made
     * visible. If both are already visible, any earlier tipLayout is kept. The tip never uses
     * field3.
     */
    override fun showTipOrFee(show: Boolean, editable: Boolean, tipRequired: Boolean, feeValue: String?, feeType: String?, amount: String?) {
        if (show && rootView.findViewById<TextInputLayout>(ViewIds.field1Til).visibility == View.GONE) {
            tipLayout = rootView.findViewById(ViewIds.field1Til)
            tipEditText = rootView.findViewById(ViewIds.field1Et)
        } else if (show && rootView.findViewById<TextInputLayout>(ViewIds.field2Til).visibility == View.GONE) {
            tipLayout = rootView.findViewById(ViewIds.field2Til)
            tipEditText = rootView.findViewById(ViewIds.field2Et)
        }
        // This runs whenever a tip field is assigned, even when show is false.
        tipEditText?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        if (show && tipLayout != null && tipEditText != null) {
            tipLayout?.visibility = View.VISIBLE
            tipEditText?.isEnabled = editable
            tipEditText?.hint = ""
            tipLayout?.hint = "Tip"
            hasTip = tipRequired
            // equals on a null feeType returns false, so neither the PERCENTAGE nor the FLAT
            // branch runs.
            if (feeType.equals("PERCENTAGE")) {
                if (amount.isNullOrEmpty()) {
                    // With no amount from the QR code, each edit of the amount field recomputes
                    // the tip. For example, typing 2000 with feeValue 5 gives 2000*5/100 =
                    // "100.0". Text that does not parse clears the tip.
                    rootView.findViewById<EditText>(ViewIds.amountTv).addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        }

                        override fun afterTextChanged(s: Editable?) {
                            val amountDouble = s.toString().toDoubleOrNull()
                            if (amountDouble != null && feeValue != null) {
                                tipEditText?.setText((amountDouble * feeValue.toDouble() / 100).toString())
                            } else {
                                tipEditText?.setText("")
                            }
                        }
                    })
                } else {
                    // With a QR amount, the tip is computed once from it. For example, "500" at 2
                    // percent gives "10.0".
                    val amountDouble = amount.toDoubleOrNull()
                    if (amountDouble != null && feeValue != null) {
                        tipEditText?.setText((amountDouble * feeValue.toDouble() / 100).toString())
                    }
                }
                // When both strings parse, this writes the same percentage value again. A null
                // amount skips it and leaves the tip to the watcher above.
                if(amount!=null && feeValue!=null)
                if(amount.toDoubleOrNull()!=null && feeValue.toDoubleOrNull()!=null) {
                    val tipValue = amount.toDouble()*feeValue.toDouble()/100
                    amount.toDouble()
                    tipEditText?.setText(tipValue.toString())
                }
                } else
                    if (feeType.equals("FLAT")) {
                        feeValue?.let {
                            if(it.toDoubleOrNull()!=null) tipEditText?.setText(it)

                        }


            }
        }
    }

    /**
     * Fills the first of the three slots that is still GONE, and ignores the call once all three
     * are visible. Slot order therefore depends on call order, and a tip shown earlier may already
     * hold field1 or field2.
     */
    override fun showAdditionalField(title: String?, enabled: Boolean, content: String?, required: Boolean, typeCode: Int?) {

        if (rootView.findViewById<TextInputLayout>(ViewIds.field1Til).visibility == View.GONE) {
            rootView.findViewById<TextInputLayout>(ViewIds.field1Til).visibility = View.VISIBLE
            rootView.findViewById<TextInputLayout>(ViewIds.field1Til).hint = title
            // validateAndPay reads this tag back to enforce required fields and to send the type
            // code.
            rootView.findViewById<TextInputLayout>(ViewIds.field1Til).tag = Pair(required, typeCode)
            rootView.findViewById<TextInputEditText>(ViewIds.field1Et).isEnabled = enabled
            rootView.findViewById<TextInputEditText>(ViewIds.field1Et).setText(content)

        } else if (rootView.findViewById<TextInputLayout>(ViewIds.field2Til).visibility == View.GONE) {
            rootView.findViewById<TextInputLayout>(ViewIds.field2Til).visibility = View.VISIBLE
            rootView.findViewById<TextInputLayout>(ViewIds.field2Til).hint = title
            rootView.findViewById<TextInputLayout>(ViewIds.field2Til).tag = Pair(required, typeCode)
            rootView.findViewById<TextInputEditText>(ViewIds.field2Et).isEnabled = enabled
            rootView.findViewById<TextInputEditText>(ViewIds.field2Et).setText(content)

        } else
            if (rootView.findViewById<TextInputLayout>(ViewIds.field3Til).visibility == View.GONE) {
                rootView.findViewById<TextInputLayout>(ViewIds.field3Til).visibility = View.VISIBLE
                rootView.findViewById<TextInputLayout>(ViewIds.field3Til).hint = title
                rootView.findViewById<TextInputLayout>(ViewIds.field3Til).tag = Pair(required, typeCode)
                rootView.findViewById<TextInputEditText>(ViewIds.field3Et).isEnabled = enabled
                rootView.findViewById<TextInputEditText>(ViewIds.field3Et).setText(content)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Non-OK results are ignored. Both pin requests return the pin under the "pin" extra and
     * submit it the same way, while the BVN request (5115) needs no data and simply resubmits the
     * payment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4114 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val pin = data.getStringExtra("pin")
                viewModel.submitTransactionPin(pin)
            }
        } else if (requestCode == 4115 && resultCode == Activity.RESULT_OK) {

            if (data != null) {
                val pin = data.getStringExtra("pin")
                viewModel.submitTransactionPin(pin)
            }
        } else if (requestCode == 5115 && resultCode == Activity.RESULT_OK) {
            viewModel.submitMVisaPayment()
        }
    }

}
