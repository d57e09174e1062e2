/*
 * Shows the bill products of one group, builds an input form for the chosen product at runtime and
 * drives payment through BillProductsViewModel. onCreateView binds all LiveData observers and then
 * selects the group named in the arguments. The selected-product observer clears the form
 * container and rebuilds it through buildProductForm. Every generated view is found again by
 * string tag: a field's tag is billerCode, reference name and position, and its layout and label
 * add "TIL" and "LABEL". The canContinue flag is shared by the form listeners, the continue button
 * and several observers. PIN and incomplete-transaction screens are started for results that
 * onActivityResult passes back to the view model.
 */
package com.flutterwave.flybarter.bills

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.BillProduct
import com.flutterwave.flybarter.data.model.responses.BillerBeneficiaryResponse
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.BillProductAdapter
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import java.util.Locale

class BillProductFragment : Fragment() {
    /**
     * Assigned in onCreateView; every listener and observer looks up views through it, so none of
     * them may run before the view is inflated.
     */
    lateinit var rootView: View
    /**
     * Holds the label of the most recently built resolvable field; the text watcher captures its
     * own copy, so reassigning this does not retarget earlier watchers.
     */
    private var resolveLabel: TextView? = null
    /**
     * Created only when the product carries a non-empty fee; the fee observer and the UGX amount
     * watcher write to it.
     */
    var feeLabel:TextView? = null
    /**
     * Filled from the view model's default currency and passed to BillProductAdapter when the
     * package sheet is built.
     */
    var groupName = ""
    /**
     * Gate for submission: false while a resolvable field is unresolved or being resolved, true
     * once a resolution, a beneficiary pick or a form with no resolvable fields allows it.
     */
    var canContinue = false

    /**
     * Scoped to this fragment, so the view model lives as long as the fragment instance, not just
     * its view.
     */
    val viewModel: BillProductsViewModel by lazy {
        ViewModelProviders.of(this).get(BillProductsViewModel::class.java)
    }

    /**
     * Lazy, so the activity cast runs on first use, when the fragment is attached; it requires the
     * host to be an AppCompatActivity.
     */
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(activity as AppCompatActivity)
    }

    /**
     * A single sheet instance is reused for both the package list and the beneficiary list, so
     * each caller replaces its content view before showing it.
     */
    val bottomSheet: BottomSheetDialog by lazy {
        BottomSheetDialog(requireContext())
    }

    /**
     * Lists the products in the shared sheet; picking one writes its name into the selector field,
     * tells the view model, which then emits the selected product and rebuilds the form, and
     * closes the sheet.
     */
    private fun showBillPackageSheet(
        products: List<BillProduct>
    ) {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.select_bill_package_lay, null, false)
        val adapter = BillProductAdapter(products, groupName, object :
            Callbacks.OnBillProductSelectedListener {
            override fun OnBillProductSelected(product: BillProduct) {
                rootView.findViewById<EditText>(R.id.selectedBillProductET).setText(product.name)
                viewModel.onProductSelected(product)
                bottomSheet.dismiss()
            }
        })
        view.findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        bottomSheet.setContentView(view)
        bottomSheet.show()
    }

    /**
     * Shows saved beneficiaries for the field whose person icon was tapped; the response carries
     * that field's tag, which fetchBillBeneficiary was given from the touch listener.
     */
    private fun showBeneficiarySheet(resp: BillerBeneficiaryResponse) {
        val beneficiaries = resp.bills
        // Closes any sheet still open before its content is swapped for the beneficiary list.
        bottomSheet.dismiss()
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.select_bank_lay, null, false)
        view.findViewById<TextView>(R.id.title_textView).text = "SELECT A BENEFICIARY"
        val beneficiaryAdapter =
            BeneficiaryAdapter2(beneficiaries) {
                // Looks the target field up again by the tag the response carries, so the chosen
                // customer id lands in the field that asked for it.
                val field =
                    rootView.findViewWithTag<TextInputEditText>(resp.editTextTag)
                field.setText(it.customerId)
                bottomSheet.dismiss()
                // A beneficiary's id is taken as already valid, so submission is allowed without
                // resolving it again.
                canContinue = true
            }
        view.findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.recycler).adapter = beneficiaryAdapter
        bottomSheet.setContentView(view)
        bottomSheet.show()
    }

    /**
     * Adds one TextInputLayout per product field to fieldsLay, with labels for fee and resolved
     * names, then wires the continue button and renewal spinner. Does nothing when the product has
     * no fields. Callers must clear fieldsLay first, as the selected-product observer does, or
     * fields pile up.
     */
    private fun buildProductForm(product: BillProduct) {
        product.productFields?.let { productFields ->
            canContinue = productFields.filter {
                it.resolvable
            }.isEmpty()
            productFields.forEach {
                //create the input field
                val regex = it.customerReferenceRegex
                val editText = TextInputEditText(requireContext()).apply {
                    hint = it.customerReferenceName
                    id = View.generateViewId()
                    // Tag format the rest of the class depends on: for billerCode "B1", name
                    // "Meter" and position 1 it is "B1Meter1", with "B1Meter1TIL" for its layout
                    // and "B1Meter1LABEL" for its label.
                    tag = "${product.billerCode}${it.customerReferenceName}${it.position}"
                    // Both "money" and "digits" use the number keyboard; any other type falls back
                    // to plain text.
                    inputType = when (it.customerReferenceType) {
                        "money" -> InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_NUMBER
                        "digits" -> InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_NUMBER
                        else -> InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_TEXT
                    }
                    // Resolvable fields end with Done so the editor listener below can trigger
                    // resolution; others use Next to move focus on.
                    imeOptions = if (it.resolvable) {
                        EditorInfo.IME_ACTION_DONE
                    } else {
                        EditorInfo.IME_ACTION_NEXT
                    }
                }

                // Every field whose name does not contain "Amount" gets a person icon on its right
                // edge for picking a saved beneficiary.
                if (!it.customerReferenceName.contains("Amount")) {
                    editText.apply {
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.yellow_person_icon, 0)
                        compoundDrawablePadding = 10
                        setOnTouchListener { _, event ->
                            if (event.action == MotionEvent.ACTION_UP) {
                                // Only a release within the right-hand compound drawable's width
                                // fetches beneficiaries for this field's tag.
                                if (event.rawX >= right - compoundDrawables[2].bounds.width()) {
                                    viewModel.fetchBillBeneficiary(
                                        product.billerCode,
                                        product.itemCode,
                                        tag as String
                                    )
                                }
                            }
                            // Returning false leaves the touch to the view's normal handling, so
                            // focus and cursor placement still work.
                            false
                        }
                    }
                }

                // Handles Done, Search or a hardware Enter by hiding the keyboard and, for
                // resolvable fields whose text matches the field's regex, starting a fee lookup or
                // a customer resolution.
                editText.setOnEditorActionListener { _, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null &&
                                event.action == KeyEvent.ACTION_DOWN &&
                                event.keyCode == KeyEvent.KEYCODE_ENTER)
                    ) {
                        Utils.hideKeyboardForFragment(this@BillProductFragment)
                        // Only resolvable fields act on the key; for other fields the action is
                        // still consumed but does nothing further.
                        when {
                            it.resolvable -> {
                                //resolve fields that can be resolved
                                val text = editText.text.toString()
                                if (text.matches(Regex(regex))) {
                                    // UGX products resolve through the fee lookup, which needs
                                    // both the customer id and a positive amount; other currencies
                                    // resolve the customer field alone.
                                    when (product.currency?.toLowerCase(Locale.getDefault())) {
                                        "ugx" -> {
                                            // Rebuilds tags by assuming the first field is the
                                            // customer id at position 1 and the second the amount
                                            // at position 2.
                                            val amountTag = "${product.billerCode}${productFields[1].customerReferenceName}2"
                                            val customerIdTag = "${product.billerCode}${productFields[0].customerReferenceName}1"
                                            val amount = rootView.findViewWithTag<TextInputEditText>(amountTag)?.text.toString()
                                            // An amount that is empty, non-numeric or not above
                                            // zero skips the fee lookup entirely.
                                            if (amount.toDoubleOrNull() != null && amount.toDouble() > 0) {
                                                //fetch fee
                                                viewModel.fetchFeeForAmount(amount.toDouble(),customerId = text,product = product, customerIdTag = customerIdTag,
                                                    amountTag = amountTag)
                                            }
                                        }
                                        else -> {
                                            viewModel.resolveCustomerField(text, product, editText.tag.toString())
                                        }
                                    }
                                }
                                // Clearing the field restores the button text that the resolving
                                // observer may have changed to "Resolving".
                                if (text.isEmpty()) rootView.findViewById<Button>(R.id.continueBtn).text = "Continue"
                            }
                        }
                    } else {
                        // Other actions, such as Next, are not consumed so the keyboard's default
                        // behaviour still applies.
                        return@setOnEditorActionListener false
                    }
                    true
                }

                // The amount field is matched case-insensitively and prefilled with the product
                // amount rounded to two places; a non-numeric amount is passed through as null.
                if (it.customerReferenceName.toLowerCase(Locale.getDefault()) == "amount"){
                    editText.setText(Utils.roundToDecimals(product.amount.toDoubleOrNull(), 2))
                    // A fixed price locks the field; in both branches Done and single-line input
                    // are set, overriding the Next chosen above.
                    if (product.isPriceFixed) {
                        editText.isEnabled = false
                        editText.imeOptions = EditorInfo.IME_ACTION_DONE
                        editText.setSingleLine()
                    } else {
                        editText.imeOptions = EditorInfo.IME_ACTION_DONE
                        editText.setSingleLine()
                    }
                    // For UGX the fee depends on the amount, so each valid edit requests a fresh
                    // fee.
                    if (product.currency?.toLowerCase(Locale.getDefault()) == "ugx"){
                        //add text watcher
                        editText.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            }

                            override fun onTextChanged(sequence: CharSequence?, start: Int, lenghtBefore: Int, lenghthAfter: Int) {
                            }
                            override fun afterTextChanged(editable: Editable?) {

                                //fetch the fee only when a valid amount and customerId is provided
                                editable?.let {
                                    val text = editable.toString()
                                    // Non-numeric, zero or negative amounts stop here before the
                                    // fee label is touched.
                                    if (text.toDoubleOrNull() == null || text.toDouble() <= 0) return
                                    val amount:Double = text.toDouble()
                                    //clear the fee label
                                    feeLabel?.text = ""

                                    val customerIdTag = "${product.billerCode}${productFields[0].customerReferenceName}1"
                                    val amountTag = "${product.billerCode}${productFields[1].customerReferenceName}2"
                                    // The customer id field is built earlier in this loop only
                                    // when it precedes the amount field; if it is absent or empty,
                                    // no fee is fetched.
                                    val customerIdField = rootView.findViewWithTag<TextInputEditText>(customerIdTag) ?: return
                                    val customerId = customerIdField.text.toString()

                                    //fetch fee for amount
                                    if (customerId.isEmpty()) return
                                    viewModel.fetchFeeForAmount(amount,customerId,product,customerIdTag,amountTag)
                                }

                            }
                        })
                    }
                }

                val textInputLayout = TextInputLayout(requireContext()).apply {
                    // The "TIL" suffix lets the continue button and customer-info observer find
                    // this layout to set or clear its error.
                    tag = "${product.billerCode}${it.customerReferenceName}${it.position}TIL"
                    addView(editText)
                }
                //apply margin to the textinputlayout
                applyFieldMargins(textInputLayout, !it.resolvable)
                rootView.findViewById<LinearLayout>(R.id.fieldsLay).addView(textInputLayout)

                //add lable for the AMOUNT field
                if (it.customerReferenceName.toLowerCase(Locale.getDefault()) == "amount"){

                    // A fee label is added only when the product has a fee and it is non-empty.
                    product.fee?.let { fee ->
                        if (fee.isNotEmpty()){ // means a fee was sent by server
                            //create and attach a label showing the fee
                            val margin = resources.getDimensionPixelOffset(R.dimen.ten_dp)
                            val sideMargin = resources.getDimensionPixelOffset(R.dimen._16dp)
                            feeLabel = TextView(activity)
                            feeLabel!!.id = View.generateViewId()
                            // Shares the "LABEL" tag scheme with resolve labels, so a field's fee
                            // label and resolved-name label use the same lookup key.
                            feeLabel!!.tag = editText.tag.toString() + "LABEL"
                            feeLabel!!.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP,
                                11f
                            )
                            val layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams.setMargins(sideMargin, 0, 0, margin)
                            feeLabel!!.layoutParams = layoutParams
                            feeLabel!!.setTextColor(
                                ContextCompat.getColor(
                                    feeLabel!!.context,
                                    R.color.inactive_state
                                )
                            )
                            // For UGX the label starts blank and is filled by the fee observer;
                            // other currencies show the product fee right away, formatted with the
                            // currency symbol.
                            if (product.currency?.toLowerCase(Locale.getDefault()) != "ugx"){
                                feeLabel!!.text = "FEE: ${Utils.getCurrencySymbol(product.currency)}${Utils.formatMoney(product.fee?.toDouble().toString())}"
                            }
                            rootView.findViewById<LinearLayout>(R.id.fieldsLay).addView(feeLabel!!)
                        }
                    }
                }

                // Each resolvable field gets a blank label beneath it where the resolved customer
                // name is shown.
                if (it.resolvable) {
                    //create and attach a label being used to response name after resolving
                    val margin = resources.getDimensionPixelOffset(R.dimen.ten_dp)
                    val sideMargin = resources.getDimensionPixelOffset(R.dimen._16dp)
                    resolveLabel = TextView(activity)
                    resolveLabel!!.id = View.generateViewId()
                    resolveLabel!!.tag = editText.tag.toString() + "LABEL"
                    resolveLabel!!.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        11f
                    )
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(sideMargin, 0, 0, margin)
                    resolveLabel!!.layoutParams = layoutParams
                    resolveLabel!!.setTextColor(
                        ContextCompat.getColor(
                            resolveLabel!!.context,
                            R.color.inactive_state
                        )
                    )
                    resolveLabel!!.text = ""
                    rootView.findViewById<LinearLayout>(R.id.fieldsLay).addView(resolveLabel!!)

                    // Captured locally so this watcher keeps clearing its own label after
                    // resolveLabel is reassigned for a later field.
                    val label = resolveLabel!!
                    editText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        // Any edit invalidates the earlier resolution: the shown name is cleared
                        // and submission is blocked until the field resolves again.
                        override fun afterTextChanged(s: Editable?) {
                            s?.let {
                                label.text = ""
                                canContinue = false
                            }
                        }
                    })
                }
            }

            //setup continue button
            rootView.findViewById<Button>(R.id.continueBtn).setOnClickListener {
                // Checks each field on click; any failure clears canCreateRequest but the loop
                // continues, so every invalid field shows its error in one pass.
                var customerId = ""
                var customerAmount = ""
                var canCreateRequest = true

                productFields.forEach {
                    // Rebuilds the same tag the form used, so fields are found again without
                    // keeping references to them.
                    val tag = "${product.billerCode}${it.customerReferenceName}${it.position}"
                    val tf = rootView.findViewWithTag<TextInputEditText>(tag)
                    val til = rootView.findViewWithTag<TextInputLayout>("${tag}TIL")
                    if (it.isRequired) {
                        // A required field whose views are missing blocks the request without
                        // showing an error.
                        if (tf == null || til == null) {
                            canCreateRequest = false
                        } else if (!tf.text.toString().matches(Regex(it.customerReferenceRegex))) {
                            til.error = "Enter a valid ${it.customerReferenceName}"
                            canCreateRequest = false
                        } else if ((!canContinue).and(it.resolvable)) {
                            viewModel.resolveCustomerField(tf.text.toString(), product, tag, false)
                            canCreateRequest = false
                        } else {
                            til.isErrorEnabled = false
                            til.error = null
                            // Only positions 1 and 2 are read, as customer id and amount; fields
                            // at other positions are validated but not sent.
                            if (it.position == 1) customerId = tf.text.toString()
                            if (it.position == 2) customerAmount = tf.text.toString()
                        }
                    } else {
                        // Optional fields are read only when present and are never checked against
                        // their regex.
                        if (tf != null && til != null) {
                            if (it.position == 1) customerId = tf.text.toString()
                            if (it.position == 2) customerAmount = tf.text.toString()
                        }
                    }
                }
                if (canCreateRequest) {
                    // The spinner's index, not its text, is sent as the renewal type, so the order
                    // of the renewal_frequency array matters.
                    val renewalType = rootView.findViewById<Spinner>(R.id.renewalSpinner).selectedItemPosition
                    viewModel.preparePayment(customerId, customerAmount, product,renewalType)
                }
            }

            //setup spinner/
            rootView.findViewById<Spinner>(R.id.renewalSpinner).visibility = View.VISIBLE
            // The spinner is made visible and filled from the renewal_frequency array each time a
            // form is built.
            ArrayAdapter.createFromResource(
                rootView.context,
                R.array.renewal_frequency,
                android.R.layout.simple_spinner_item
            ).also { adapter ->
                // Specify the layout to use when the list of choices appears
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // Apply the adapter to the spinner
                rootView.findViewById<Spinner>(R.id.renewalSpinner).adapter = adapter
            }
        }
    }

    /**
     * Gives a field layout full width with equal side margins and a top margin; the bottom margin
     * is added only when isLast is true.
     */
    private fun applyFieldMargins(textInputLayout: TextInputLayout, isLast: Boolean) {
        val topMargin = resources.getDimensionPixelOffset(R.dimen.ten_dp)
        val fiftyDpMargin = resources.getDimensionPixelOffset(R.dimen.fifty_dp)
        val sideMargin = resources.getDimensionPixelOffset(R.dimen._16dp)
        val bottomMargin = resources.getDimensionPixelOffset(R.dimen._20dp)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        if (isLast) {
            params.setMargins(sideMargin, topMargin, sideMargin, bottomMargin)
        } else {
            params.setMargins(sideMargin, topMargin, sideMargin, 0)
        }

        textInputLayout.layoutParams = params
    }

    /**
     * Binds every view model stream to the view's lifecycle, so observers stop when the view is
     * destroyed and rebind on the next onCreateView.
     */
    private fun observeViewModel() {
        // Applies a fee lookup result: the fee label is updated first, then the name and continue
        // button appear only if the response still matches the fields' current contents.
        viewModel.getFeeData().observe(this.viewLifecycleOwner, {
            it?.let{
                //adjust label for fee
                feeLabel?.text = "FEE: "+it.fee+it.currency
                val customerIdET = rootView.findViewWithTag<TextInputEditText>(it.customerIdTag)
                val customerIdLabel = rootView.findViewWithTag<TextView>("${it.customerIdTag}LABEL")
                val amount = rootView.findViewWithTag<TextInputEditText>(it.amountIdTag).text.toString()

                // Drops stale responses: if the user typed 500 and then 600, a reply whose
                // forAmount is "500" fails the comparison with 600.0 and is ignored; the same
                // holds for a changed customer id.
                if (customerIdET == null || customerIdET.text.toString() != it.customer_id
                    || (amount.toDoubleOrNull() != it.forAmount?.toDoubleOrNull())) return@let

                customerIdLabel?.text = it.name

                //enable continue button
                rootView.findViewById<Button>(R.id.continueBtn).visibility = View.VISIBLE
            }
        })
        // A group with exactly one product hides the product selector; otherwise tapping the
        // selector opens the package sheet with this list.
        viewModel.getBillProducts().observe(viewLifecycleOwner, Observer { products ->
            if (products == null) return@Observer
            rootView.findViewById<TextInputLayout>(R.id.selectedBillProductLay).visibility =
                if (products.size == 1) View.GONE
                else View.VISIBLE
            rootView.findViewById<EditText>(R.id.selectedBillProductET)
                .setOnClickListener {
                    showBillPackageSheet(products)
                }

        })
        viewModel.getBillerBeneficiary().observe(viewLifecycleOwner, Observer {
            it?.let { showBeneficiarySheet(it)}
        })
        // The request codes here must match those checked in onActivityResult, which forwards the
        // returned PIN.
        viewModel.getPinSetupRequired().observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            val intent = Intent(activity, CreatePinActivity::class.java)
            startActivityForResult(intent, 4114)
        })
        viewModel.getPinAvailable().observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            val intent = Intent(activity, EnterPinActivity::class.java)
            startActivityForResult(intent, 4115)
        })
        viewModel.getDefaultCurrency().observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            groupName = it
        })
        // Maps the loading flag onto the shared dialog: true shows it, false dismisses it.
        viewModel.getLoading().observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            it.let {
                if (it) loadingDialog.show()
                else loadingDialog.dismiss()
            }
        })
        // While a resolution runs, the button reads "Resolving" and submission is blocked; when it
        // ends, the button text is restored and submission is allowed again.
        viewModel.getResolving().observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            it.let {
                if (it) {
                    rootView.findViewById<Button>(R.id.continueBtn).text = "Resolving"
                    canContinue = false
                } else {
                    rootView.findViewById<Button>(R.id.continueBtn).text = "Continue"
                    canContinue = true
                }
            }
        })
        viewModel.getErrorMessage().observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()

        })
        // Opens the success screen with a fixed message and transaction type, plus the token from
        // the first value of the result, which may be null.
        viewModel.getPaymentResult().observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            val intent = Intent(activity, SuccessActivity::class.java)
            intent.putExtra("msg", "Your bill payment was successful")
            intent.putExtra("tx_type", 1)
            intent.putExtra("token",it.first.extra?.token)
            startActivity(intent)
        })
        // Opens the incomplete-transaction screen; either flag missing from the map is sent as
        // false. Its result comes back under request code 2317.
        observeNonNull(viewModel.getUnverificationEvent(), viewLifecycleOwner) {
            if (it == null) return@observeNonNull
            val intent = Intent(requireContext(), IncompletedTxHandlerActivity::class.java)
            intent.putExtra("insufficient", it["insufficient"] ?: false)
            intent.putExtra("unverification", it["unverification"] ?: false)
            startActivityForResult(intent, 2317)
        }
        // Applies a resolved customer only if the field still holds the resolved id: it clears
        // errors, shows the name, reveals the continue button and allows submission.
        viewModel.getCustomerInfo().observe(viewLifecycleOwner, Observer { info ->
            if (info == null) return@Observer
            val tag = info.tag
            val editText = rootView.findViewWithTag<TextInputEditText>(tag)
            val label = rootView.findViewWithTag<TextView>("${tag}LABEL")
            val inputLay = rootView.findViewWithTag<TextInputLayout>("${tag}TIL")

            if (editText != null && editText.text.toString() == info.customer_id) {
                inputLay.error = null
                editText.error = null
                label?.text = info.name
                //enable the purchase btn
                rootView.findViewById<Button>(R.id.continueBtn).visibility = View.VISIBLE
                canContinue = true
            }

            // When resolution was not started from the keyboard, such as from the continue button,
            // the button is clicked again to carry on submitting.
            if (!info.userClickedOnKeyboardResolveAction) rootView.findViewById<Button>(R.id.continueBtn).performClick()
        })
        // Marks the field whose tag failed to resolve with an inline error, if that field still
        // exists.
        viewModel.getFailedFieldTag().observe(this.viewLifecycleOwner, Observer {
            it?.let {
                val editText = rootView.findViewWithTag<TextInputEditText>(it)
                editText?.error = "Error resolving field"
            }
        })
        viewModel.getProductFieldsStatus().observe(viewLifecycleOwner, Observer {

        })
        // Loads the product image, shows the form group and rebuilds the fields from scratch;
        // removeAllViews keeps the previous product's fields from remaining.
        viewModel.getSelectedProduct().observe(this.viewLifecycleOwner, { product ->
            product?.let{
                Picasso.get().load("https://cdn.example/images/${product.image}")
                    .into(rootView.findViewById<ImageView>(R.id.billImage1))
                rootView.findViewById<Group>(R.id.formGroup).visibility = View.VISIBLE
                //update UI
                rootView.findViewById<EditText>(R.id.selectedBillProductET)
                    .setText(product.name)
                rootView.findViewById<LinearLayout>(R.id.fieldsLay).removeAllViews()
                //populate the bills forms
                buildProductForm(product)
            }
        })
    }

    /**
     * Inflates the layout, binds observers and then selects the group from the "group_name"
     * argument, which defaults to empty when absent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_bill_products, container, false)

        observeViewModel()

        rootView.findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            requireActivity().onBackPressed()
        }
        arguments?.let {
            val productGroupName = it.getString("group_name","")
            viewModel.selectGroup(productGroupName)
        }

        return rootView
    }

    /**
     * Both PIN request codes submit the "pin" extra only on RESULT_OK with data; for code 2317
     * every result code, including cancel, goes to the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            (requestCode == 4114 && resultCode == Activity.RESULT_OK) -> {
                data?.let {
                    val pin = it.getStringExtra("pin")
                    viewModel.submitPin(pin)
                }
            }
            (requestCode == 4115 && resultCode == Activity.RESULT_OK) -> {
                data?.let {
                    val pin = it.getStringExtra("pin")
                    viewModel.submitPin(pin)
                }
            }
            requestCode == 2317 -> {
                viewModel.onPinResult(resultCode)
            }
        }
    }

    /**
     * Flushes analytics when the fragment itself is destroyed, not each time its view is torn
     * down.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.flushAnalytics()
    }
}
