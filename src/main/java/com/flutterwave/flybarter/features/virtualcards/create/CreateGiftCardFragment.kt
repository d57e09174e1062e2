/*
 * Drives the gift card creation screen. onCreateView inflates the form, builds CreateCardViewModel
 * and AmountValidationViewModel through the injector, and then observes their LiveData to show
 * loading, rate hints, amount errors, wallet balances and the outcome. Editing the amount
 * revalidates it and refreshes the rate hint. Typing a valid email asks SendMoneyViewModel to
 * resolve a recipient name, which then fills the name field. Tapping the choose card button
 * validates the form and calls createGiftCard, after which the view model may ask for PIN setup,
 * PIN entry, a confirmation or incomplete-transaction handling. Those activities report back
 * through onActivityResult, whose request codes must match the ones the observers launch with.
 */
package com.flutterwave.flybarter.features.virtualcards.create

import android.app.AlertDialog
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.CountryListResponseData
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.sendmoney.SendMoneyViewModel
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.injection2.AmountValidationViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.CountryAdapter
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.beneficiary_list_layout.view.*
import kotlinx.android.synthetic.main.fragment_create_gift_card.*
import kotlinx.android.synthetic.main.fragment_create_gift_card.view.*

class CreateGiftCardFragment : Fragment(), View.OnClickListener {
    // Inflated layout, assigned at the start of onCreateView. Most listeners and observers read
    // it, so none of them may run before that assignment.
    lateinit var rootView: View
    // Built by the injected factory from the cardDesignId argument. It is lateinit, so reading it
    // before onCreateView throws.
    private lateinit var vm: CreateCardViewModel
    // Created for the key "CC". Its amountError drives amountErrorTV, and onClick refuses to
    // submit while that view is visible.
    private lateinit var validAmountVm: AmountValidationViewModel

    // Created in setupCountryPicker. A pick stores the whole country object in countryEt.tag and
    // its name as the field's text.
    lateinit var countryListAdapter: CountryAdapter

    // Lazy because requireContext throws until the fragment is attached.
    private val progressDialog by lazy { LoadingDialog(requireContext()) }
    val bottomSheetDialog by lazy { BottomSheetDialog(requireContext()) }
    // Scoped to this fragment and used here only to turn a recipient email into a display name.
    val sendMoneyViewModel by lazy { ViewModelProviders.of(this).get(SendMoneyViewModel::class.java) }

    // The preset amount view that is currently highlighted. onCreateView seeds it with gift10, and
    // selectGiftAmount restyles it to the unselected look before moving the highlight.
    private lateinit var checkViewToChange: TextView

    // Routes the five preset views and the choose card button to a single listener, and onClick
    // tells them apart by view id.
    private fun bindClickListeners(listener: View.OnClickListener) {
        rootView.gift10.setOnClickListener(listener)
        rootView.gift20.setOnClickListener(listener)
        rootView.gift50.setOnClickListener(listener)
        rootView.gift100.setOnClickListener(listener)
        rootView.gift200.setOnClickListener(listener)
        rootView.chooseCardBtn.setOnClickListener(listener)
    }

    // Builds the bottom sheet content once. The sheet is shown later, and only when the
    // countryList observer has a non-empty filtered list.
    private fun setupCountryPicker() {
        // Inflated without a parent because setContentView on the bottom sheet attaches it.
        val bottomView = LayoutInflater.from(requireContext()).inflate(R.layout.beneficiary_list_layout, null, false)
        bottomView.title_textView2.text = "Select a country"
        countryListAdapter = CountryAdapter(object : Callbacks.OnCountrySelectedListener {
            override fun onCountrySelected(country: CountryListResponseData) {
                countryEt.tag = country
                countryEt.setText(country.name)
                bottomSheetDialog.dismiss()
            }
        })
        bottomView.recycler2.adapter = countryListAdapter
        bottomSheetDialog.setContentView(bottomView)
    }

    // Registers every observer. Most use viewLifecycleOwner, but the observeNonNull calls and
    // maxAmountHint are bound to the fragment's own lifecycle instead.
    private fun observeViewModel() {
        vm.pinSetupNeeded.observe(
            viewLifecycleOwner, Observer {
                // Launches PIN creation with request code 4114, then resets the flag so a
                // redelivered true value does not launch it again.
                if (it != null && it) {
                    val intent = Intent(requireActivity(), CreatePinActivity::class.java)
                    startActivityForResult(intent, 4114)
                    vm.pinSetupNeeded.value = false
                }
            }
        )

        vm.loading.observe(
            viewLifecycleOwner, Observer {
                if (it != null) {
                    if (it) progressDialog.show()
                    else progressDialog.dismiss()
                }
            }
        )

        vm.rateResult.observe(
            viewLifecycleOwner, Observer { response ->
                if (response != null) {
                    // When a rate arrives after the user has already typed, the hint is recomputed
                    // for the current amount; an empty field is skipped.
                    var amount = Utils.removeGroupingSeparators(rootView.amountET.text.toString())
                    if (amount.isNotEmpty())
                        vm.showRateHint(amount)
                }
            }
        )

        sendMoneyViewModel.resolvedUserName.observe(
            viewLifecycleOwner,
            Observer {
                // A null first value passes this check (null != true) and reaches setText, while a
                // blank string is skipped.
                if (it != null && it.first?.isBlank() != true)
                    rootView.recipientNameET.setText(it.first)
            }
        )


        vm.rateHint.observe(
            viewLifecycleOwner, Observer {
                if (it != null) {
                    rootView.moneyRate.text = it
                }
            }
        )

        vm.errorMessage.observe(
            viewLifecycleOwner, Observer {
                if (it != null) {
                    Utils.showSnackbar(rootView, it)
                }
            }
        )


        // PIN entry uses request code 4115, and onActivityResult treats its result the same way as
        // PIN creation.
        vm.pinNeeded.observe(
            viewLifecycleOwner, Observer {
                if (it != null && it) {
                    val intent = Intent(requireActivity(), EnterPinActivity::class.java)
                    startActivityForResult(intent, 4115)
                }
            }
        )

        vm.confirmMessage.observe(
            viewLifecycleOwner, Observer {
                if (it != null) {
                    // The amount is captured when the dialog is built, so Continue submits the
                    // value that was in the field at confirmation time.
                    val amount = Utils.removeGroupingSeparators(rootView.amountET.text.toString())

                    val builder = AlertDialog.Builder(requireContext())
                    builder.setMessage(it)
                    // Only Continue moves the transaction forward; Cancel just closes the dialog.
                    builder.setPositiveButton("Continue") { _, _ -> vm.onAmountSubmitted(amount) }
                    builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                    val alert = builder.create()
                    alert.show()
                }
            }
        )

        vm.rateLoading.observe(
            viewLifecycleOwner, Observer {
                if (it != null) {
                    // The conversion row is visible only while rateLoading is true.
                    rootView.conversionGroup.visibility = if (it) View.VISIBLE else View.GONE
                }
            }
        )

        vm.cardsResult.observeNonNull(this) { CardsResponseHandler.handleCardsResponse(it) }

        vm.createCardResult.observe(
            viewLifecycleOwner, Observer { response ->
                if (response != null) {
                    // On success the server message is shown and MainActivity is restarted.
                    // CLEAR_TASK combined with NEW_TASK drops this screen and everything beneath
                    // it from the back stack.
                    response.let {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                        val intent = Intent(requireContext(), MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                }
            }
        )

        // A missing key defaults to false, so a map holding only insufficient=true starts the
        // handler with unverification=false. Its result returns under 2317.
        vm.errorFlags.observeNonNull(this) { map ->
            if (map != null) {
                val intent = Intent(requireContext(), IncompletedTxHandlerActivity::class.java)
                intent.putExtra("insufficient", map["insufficient"] ?: false)
                intent.putExtra("unverification", map["unverification"] ?: false)
                startActivityForResult(intent, 2317)
            }
        }

        vm.countries.observeNonNull(this) { CountryListResponseHandler.handleCountryList(it) }

        vm.countryList.observe(
            viewLifecycleOwner, Observer {
                if (it != null) {
                    // Only countries whose isOfac is null are kept, and they are then sorted by
                    // name. For example, B(null), A(null) and C(set) become [A, B].
                    val list = it.data.filter { x -> x.isOfac == null }.sortedWith(CountryNameComparator()).toMutableList()
                    // An empty filtered list leaves the sheet closed.
                    if (list.isNotEmpty()) {
                        countryListAdapter.submitList(list)
                        bottomSheetDialog.show()
                    }
                }
            }
        )

        validAmountVm.ranges.observeNonNull(this) { ValidAmountRangeHandler.handleValidAmountRange(it) }

        validAmountVm.amountError.observe(
            viewLifecycleOwner, androidx.lifecycle.Observer {
                // A non-null message shows amountErrorTV and null hides it, which gates submission
                // in onClick.
                when {
                    it != null -> {
                        amountErrorTV.text = it
                        amountErrorTV.visibility = View.VISIBLE
                    }
                    else -> amountErrorTV.visibility = View.GONE
                }
            }
        )

        validAmountVm.maxAmountHint.observe(
            this, androidx.lifecycle.Observer {
                // A null or empty hint means there is no upper limit, so the unlimited note is
                // shown; otherwise the value is formatted into the max-value note.
                maxAmountTxt.text = when {
                    it.isNullOrEmpty() -> getString(R.string.max_value_card_creation_note_unlimited)
                    else -> getString(R.string.max_value_card_creation_note, it)
                }
            }
        )

        vm.wallets.observe(
            viewLifecycleOwner, Observer {
                // At least two wallets are needed: index 0 fills the local button, and index 1
                // reveals and fills the foreign one. With fewer, neither button is updated.
                if (it != null && it.size > 1) {
                    rootView.localBalanceBtn.text = "${Utils.getCurrencySymbol(it[0].shortName)} ${Utils.formatMoney(it[0].availableBalance)}"
                    rootView.foreignBalanceBtn.visibility = View.VISIBLE
                    rootView.foreignBalanceBtn.text =
                        "${Utils.getCurrencySymbol(it[1].shortName)} ${Utils.formatMoney(it[1].availableBalance)}"
                }
            }
        )

        vm.feesEnabled.observe(
            viewLifecycleOwner, Observer {
                // When true, the local button is highlighted green and localCurrencyInfoGroup is
                // shown; when false, the colours swap and the group is hidden.
                rootView.foreignBalanceBtn.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), if (it) R.color.light_grey_white else R.color.thin_green)
                rootView.localBalanceBtn.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), if (it) R.color.thin_green else R.color.light_grey_white)
                rootView.localBalanceBtn.backgroundTintMode = PorterDuff.Mode.SRC_OVER
                rootView.foreignBalanceBtn.backgroundTintMode = PorterDuff.Mode.SRC_OVER

                rootView.localBalanceBtn.setTextColor(ContextCompat.getColor(requireContext(), if (it) R.color.light_green else R.color.lighty_grey))
                rootView.foreignBalanceBtn.setTextColor(ContextCompat.getColor(requireContext(), if (it) R.color.lighty_grey else R.color.light_green))

                rootView.localCurrencyInfoGroup.visibility = if (it) View.VISIBLE else View.GONE
            }
        )

    }

    // Resets the previous preset's styling, highlights the tapped one and remembers it. Writing
    // into amountET then fires the amount TextWatcher, which revalidates and refreshes the hint.
    // For example, tapping gift50 after gift10 restyles gift10 and sets the amount to "50".
    private fun selectGiftAmount(view: TextView, amount: String) {
        checkViewToChange.setTextColor(resources.getColor(R.color.black, null))
        checkViewToChange.setBackgroundResource(R.drawable.naira_back)
        checkViewToChange.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyish_black))
        view.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        view.setBackgroundResource(R.drawable.yellow_card)
        checkViewToChange = view
        rootView.amountET.setText(amount)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 2317 comes from the incomplete-transaction handler and forwards only the result code.
        // 4114 and 4115 both pass the "pin" extra, which is null when no data came back.
        when (requestCode) {
            2317 -> {
                vm.onActivityResult(resultCode)
            }
            4114, 4115 -> {
                vm.submitTransactionPin(data?.getStringExtra("pin"))
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.gift10 -> selectGiftAmount(rootView.gift10, "10")
            R.id.gift20 -> selectGiftAmount(rootView.gift20, "20")
            R.id.gift50 -> selectGiftAmount(rootView.gift50, "50")
            R.id.gift100 -> selectGiftAmount(rootView.gift100, "100")
            R.id.gift200 -> selectGiftAmount(rootView.gift200, "200")
            // The choose card branch matches on the button's runtime id rather than on an R.id
            // constant.
            rootView.chooseCardBtn.id -> {
                // Submission stops silently while a range error from validAmountVm is shown,
                // before any field checks run.
                if (rootView.amountErrorTV.visibility == View.VISIBLE) return
                if (validateForm()) {
                    // Shadows the field with the topmost view of the attached hierarchy, and the
                    // synthetic lookups below search from there.
                    val rootView = this@CreateGiftCardFragment.rootView.rootView
                    val amount = Utils.removeGroupingSeparators(rootView.amountET.text.toString())
                    val email = rootView.recipientEmailET.text.toString()
                    val name = rootView.recipientNameET.text.toString()
                    val message = rootView.personalMessageET.text.toString()
                    vm.createGiftCard(amount, email, name, message)
                }
            }
        }
    }

    // The order matters here: both view models exist before the watchers and observers that call
    // them, and checkViewToChange is set before any click can reach selectGiftAmount.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_create_gift_card, container, false)

        val factory = injector().createVirtualCardComponent
        // The !! throws when the fragment has no arguments at all. A bundle that lacks the key
        // yields 0 instead.
        val designId = arguments?.getInt("cardDesignId")!!
        vm = factory.create(null, null, designId)
        setupCountryPicker()

        validAmountVm = injector().coreComponent.create("CC")

        // Fetches a rate up front so the rateResult observer can hint for amounts typed before it
        // arrives.
        vm.fetchRate("1", "USD")

        validAmountVm.loadRanges()

        rootView.amountET.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Every edit, including those made by selectGiftAmount, revalidates the amount and
                // clears the hint. A new hint is requested only for non-empty text.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        val amount = Utils.removeGroupingSeparators(rootView.amountET.text.toString())
                        validAmountVm.validateAmount(amount)
                        moneyRate.text = ""
                        if (s.isNotEmpty())
                            vm.showRateHint(amount)
                    }
                }
            }
        )


        rootView.recipientEmailET.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        val email = rootView.recipientEmailET.text.toString()
                        // A lookup runs only once the text passes isValidEmail, so partial
                        // addresses trigger none, but each further valid edit triggers another.
                        if (Utils.isValidEmail(email)) sendMoneyViewModel.resolveIdentifier(email)
                    }
                }

            }
        )

        // Gives selectGiftAmount a previous view to reset from the very first tap.
        rootView.gift10.also {
            checkViewToChange = it
        }

        rootView.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // Both balance buttons share singleton listeners, so they hold no reference to this
        // fragment.
        rootView.localBalanceBtn.setOnClickListener(LocalBalanceClickListener)
        rootView.foreignBalanceBtn.setOnClickListener(ForeignBalanceClickListener)

        // Click listeners and observers are attached last, once every field they use is
        // initialised.
        bindClickListeners(this)
        observeViewModel()


        return rootView
    }

    // Marks every failing field instead of stopping at the first one, and returns false if any
    // check fails.
    fun validateForm(): Boolean {
        var valid = true
        val amount = Utils.removeGroupingSeparators(rootView.amountET.text.toString())
        val email = rootView.recipientEmailET.text.toString()
        val name = rootView.recipientNameET.text.toString()
        val message = rootView.personalMessageET.text.toString()


        if (amount.isEmpty()) {
            rootView.amountET.error = "Please enter a valid amount"
            valid = false
        }
        if (email.isBlank()) {
            rootView.recipientEmailET.error = "Please enter a recipient email"
            valid = false
        }
        // A blank email reaches this check too, so if isValidEmail rejects it, this message
        // replaces the blank-email one.
        if (!Utils.isValidEmail(email)) {
            rootView.recipientEmailET.error = "Please enter a valid email"
            valid = false
        }
        if (name.isBlank()) {
            rootView.recipientNameET.error = "Please enter a recipient name"
            valid = false
        }
        return valid
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
