/*
 * Builds a school bill form at runtime from the selected product's fields and turns the bill view
 * model's LiveData events into screen launches. These cover PIN creation or entry, BVN
 * verification, fee information, a funding amount sheet, Rave payment and the success screen. Each
 * launched screen returns through onActivityResult, which maps its request code back to a view
 * model call. A second view model drives funding, and its loading and error events are forwarded
 * into the bill view model so one dialog and one toast serve both flows.
 */
package com.flutterwave.flybarter.features.bills.schoolbills

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.aldoapps.autoformatedittext.AutoFormatEditText
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.data.model.responses.BillPaySuccessResponse
import com.flutterwave.flybarter.data.model.responses.BillProduct
import com.flutterwave.flybarter.features.bvnverification.BvnVerificationActivity
import com.flutterwave.flybarter.features.funding.FundingFeesInfoActivity
import com.flutterwave.flybarter.features.rave.RaveActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.features.transactions.TransactionalViewModel
import com.flutterwave.flybarter.uihelpers.LabeledEditTextView
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.insufficientBalanceCodeValue
import com.google.android.material.bottomsheet.BottomSheetDialog

class SchoolBillDetailsActivity : AppCompatActivity() {
    val dialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    val transactionsViewModel by lazy {
        ViewModelProviders.of(this).get(TransactionalViewModel::class.java)
    }

    val billViewModel by lazy {
        ViewModelProviders.of(this).get(SchoolBillsDetailsViewModel::class.java)
    }

    /**
     * The strings are read by index as amount, reference and key, so the list needs at least three
     * entries; the caller checks for exactly three. rave.first becomes the request code, so the
     * result comes back to onActivityResult under that number.
     */
    private fun launchRave(rave: Pair<Int, List<String>>) {
        val intent = Intent(this, RaveActivity::class.java)
        intent.putExtra("amount", rave.second[0])
        intent.putExtra("ref", rave.second[1])
        intent.putExtra("secKey", rave.second[2])
        startActivityForResult(intent, rave.first)

    }

    private fun observeViewModel() {
        billViewModel.selectedProduct.observe(this, Observer<BillProduct?> { product ->
            if (product != null && product.productFields != null) {
                // Each product field becomes a LabeledEditTextView appended to the form layout and
                // registered with the view model, tagged and labelled by its
                // customerReferenceName.
                product.productFields?.forEach { field ->
                    val tv = LabeledEditTextView(this@SchoolBillDetailsActivity, field)
                    tv.tag = field.customerReferenceName
                    tv.setLabelAndHint(field.customerReferenceName , "")

                    val type = field.customerReferenceType

                    // Only the types "digits" and "money" get a numeric keyboard; any other type
                    // keeps the view's default input type.
                    when (type) {
                        "digits", "money"-> tv.setEtInputType(InputType.TYPE_CLASS_NUMBER)
                    }
                    val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)

                    // setMargins takes pixels, so this is 10 px above and below each field, not
                    // density-scaled.
                    params.setMargins(0, 10, 0, 10)
                    findViewById<LinearLayout>(ViewIds.linearFormLayout).addView(tv, params)
                    billViewModel.addFieldView(tv)
                }
            }
        })

        // A null value is ignored, so the dialog stays as it was.
        billViewModel.loading.observe(this, Observer<Boolean?> { loading ->
            loading?.let {
                if (loading) dialog.show() else dialog.dismiss()
            }
        })

        billViewModel.paymentComplete.observe(this, Observer<Boolean?> { complete ->
            val isComplete = complete ?: false
            if (isComplete) {
                val result = Intent()
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        })

        // Observed without a handler
        billViewModel.productFieldsSource.observe(this, Observer<Boolean?> { })

        billViewModel.needsPinSetup.observe(this, Observer<Boolean?> { needsSetup ->
            needsSetup?.let {
                val intent = Intent(this, CreatePinActivity::class.java)
                startActivityForResult(intent, 4114)
            }
        })

        billViewModel.showPinEntry.observe(this, Observer<Boolean?> { showPin ->
            showPin?.let {
                val intent = Intent(this, EnterPinActivity::class.java)
                startActivityForResult(intent, 4115)
            }

        })

        billViewModel.paymentResult.observe(this, Observer<Pair<BillPaySuccessResponse, Boolean>?> { result ->
            result?.let {
                val intent = Intent(this, SuccessActivity::class.java)
                intent.putExtra("msg", "Your bill payment was successful")
                intent.putExtra("tx_type", 1)
                intent.putExtra(Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG, it.second)
                startActivity(intent)
                finish()
            }
        })

        billViewModel.errorMessage.observe(this, Observer<String?> { error ->
            error?.let {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
            }
        })


        billViewModel.dialogMessageRes.observe(this, Observer<Int?> {
            // The emitted resource id is used as the request code for showAmountInput, which hands
            // it to startFunding.
            it?.let { resourceId ->
                showAmountInput(resourceId)
            }
        })

        billViewModel.amountValue.observe(this, Observer<String?> {
            it?.let { amount ->
                val intent = Intent(this, FundingFeesInfoActivity::class.java)
                intent.putExtra("amount", amount)
                startActivityForResult(intent, 4909)
            }
        })

        billViewModel.pinRetryRequired.observe(this, Observer<Boolean?> {
            // Unlike the PIN events, only an explicit true opens BVN verification; its OK result
            // leads to confirmPayment.
            if (it == true) {
                val intent = Intent(this, BvnVerificationActivity::class.java)
                startActivityForResult(intent, 5115)
            }
        })

        transactionsViewModel.loading.observe(this, Observer<Boolean?> {
            // Funding loading and errors from the transactions view model are fed into the bill
            // view model's LiveData, so the same observers above show them.
            billViewModel.loading.setValue(it)
        })

        transactionsViewModel.errorMessage.observe(this, Observer<String?> {
            billViewModel.errorMessage.setValue(it)
        })

        transactionsViewModel.paymentRefs.observe(this, Observer<Pair<Int, List<String>>?> {
            it?.let { rave ->
                if (rave.second.size == 3)
                    launchRave(rave)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch needs RESULT_OK, so cancelled or failed screens fall through with no action.
        // Both PIN request codes feed the returned PIN into the same payBillWithPin call.
        when {
            requestCode == 4114 && resultCode == Activity.RESULT_OK -> {
                if (data != null) {
                    // getStringExtra returns null when the extra is missing, and that null is
                    // passed on as it is.
                    val pin = data.getStringExtra("pin")
                    billViewModel.payBillWithPin(pin)
                }
            }
            requestCode == 4115 && resultCode == Activity.RESULT_OK -> {
                if (data != null) {
                    val pin = data.getStringExtra("pin")
                    billViewModel.payBillWithPin(pin)
                }
            }
            requestCode == insufficientBalanceCodeValue && resultCode == Activity.RESULT_OK -> {
                // After funding for an insufficient balance succeeds, the whole bill payment is
                // retried from the start.
                billViewModel.payBill()
            }
            requestCode == 5115 && resultCode == Activity.RESULT_OK -> {
                billViewModel.confirmPayment()
            }
            // A null data Intent skips this branch even on RESULT_OK.
            requestCode == 4909
                    && resultCode == Activity.RESULT_OK && data != null -> {
                // A missing extra defaults to false.
                val isFundingWallet = data.getBooleanExtra(Constants.FundingFeesInfoConstants.IS_FUNDING_WALLET, false)
                billViewModel.onAutoChargeDecision(isFundingWallet)
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_bill_details)

        // The title extra may be null, which leaves the title view empty.
        intent?.let {
            val title = it.getStringExtra("title")
            findViewById<TextView>(ViewIds.schoolTitleTV).text = title
        }

        findViewById<ImageView>(ViewIds.backBtn).setOnClickListener {
            val result = Intent()
            // Back reports RESULT_CANCELED to the caller, while a completed payment reports
            // RESULT_OK.
            setResult(Activity.RESULT_CANCELED, result)
            finish()
        }

        // Observers are attached after this call. A LiveData observer added later still receives
        // the latest value, so nothing set here is missed.
        billViewModel.restoreProduct()

        observeViewModel()

        findViewById<Button>(ViewIds.payBtn).setOnClickListener {
            // Validation and all later steps run in the view model. This screen reacts only
            // through the LiveData observed above.
            billViewModel.validateAndPrepareBill()
        }
    }

    /**
     * requestCode is passed unchanged to startFunding, so the funding result can be matched to the
     * flow that asked for it.
     */
    private fun showAmountInput(requestCode: Int) {
        val fundWalletBottomSheet = BottomSheetDialog(this)

        val inflater = LayoutInflater.from(this)
        // The layout is inflated with no parent because the bottom sheet attaches it when
        // setContentView is called.
        val fundAmountView = inflater.inflate(R.layout.fund_collect_amount_layout, null, false)

        fundWalletBottomSheet.setContentView(fundAmountView)
        fundWalletBottomSheet.show()

        fundAmountView.findViewById<AutoFormatEditText>(ViewIds.amountTv).requestFocus()

        fundAmountView.findViewById<AutoFormatEditText>(ViewIds.amountTv).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Every edit sends the trimmed text, separators included, to updateFeeMessage, so
                // the fee line follows the typed amount.
                val text = fundAmountView.findViewById<AutoFormatEditText>(ViewIds.amountTv).text.toString().trim()
                transactionsViewModel.updateFeeMessage(text)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // The observer updates only this sheet's fees label, and it is removed when the sheet is
        // dismissed. Without the removal, each new sheet would add another observer bound to the
        // activity's lifecycle.
        val feeObserver = Observer<String?> { msg ->
            msg?.let {
                fundAmountView.findViewById<TextView>(ViewIds.feesTV).text = it;
            }
        }
        transactionsViewModel.feeMessage.observe(this, feeObserver)
        fundWalletBottomSheet.setOnDismissListener {
            transactionsViewModel.feeMessage.removeObserver(feeObserver)
        }

        transactionsViewModel.clearFeeMessage()

        fundAmountView.findViewById<Button>(ViewIds.payBtn).setOnClickListener {
            val text = Utils.removeGroupingSeparators(fundAmountView.findViewById<AutoFormatEditText>(ViewIds.amountTv).text.toString())
            val amount = text.toDoubleOrNull()

            if (amount != null) {
                // The cleaned text, not the parsed Double, is handed on along with the request
                // code.
                transactionsViewModel.startFunding(text, requestCode)
                fundWalletBottomSheet.dismiss()
            }
            // Set even after a valid amount; the sheet is dismissed by then
            fundAmountView.findViewById<AutoFormatEditText>(ViewIds.amountTv).error = "Enter a valid amount"
        }

    }
}
