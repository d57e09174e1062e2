/*
 * Hosts the send-abroad form. onCreateView inflates the layout, builds sendAbroadVm from the
 * injector and wires taps, three bottom-sheet pickers and a recurrence menu; onViewCreated then
 * subscribes to the view models' LiveData. Taps ask a view model to load banks, countries or
 * branches, and the matching observer fills a picker and shows its sheet. Continue goes through
 * ContinueClickListener, whose saved body leads to transferReady, which opens
 * ReviewTransactionFragment. When the review completes, the fragment pops it and asks toBankVm for
 * the PIN screen, and the PIN screens answer through onActivityResult. toBankVm and reviewVm are
 * activity-scoped, so other fragments of that activity that request them get the same instances.
 */
package com.flutterwave.flybarter.features.sendmoney.abroad

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.data.model.responses.Bank
import com.flutterwave.flybarter.data.model.responses.BankBranch
import com.flutterwave.flybarter.data.model.responses.Beneficiary
import com.flutterwave.flybarter.data.model.responses.CountryListResponseData
import com.flutterwave.flybarter.data.model.responses.SendAbroadTransferData
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.sendmoney.beneficiaries.BeneficiaryListViewModel
import com.flutterwave.flybarter.features.sendmoney.beneficiaries.BeneficiaryListFragment
import com.flutterwave.flybarter.features.sendmoney.review.ReviewTransactionFragment
import com.flutterwave.flybarter.features.sendmoney.review.ReviewTransactionViewModel
import com.flutterwave.flybarter.features.sendmoney.tobank.SendToBankViewModel
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.BankAdapter
import com.flutterwave.flybarter.uihelpers.adapters.CountryAdapter
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.android.synthetic.main.fragment_abroad_to_bank.*
import kotlinx.android.synthetic.main.fragment_abroad_to_bank.view.*
import kotlinx.android.synthetic.main.select_bank_lay.view.*

@SuppressLint("SetTextI18n")
class SendAbroadFragment : Fragment() {

    // Assigned in onCreateView before any listener or observer is set up; ContinueClickListener
    // also reads it, which is why it is not private.
    lateinit var sendAbroadVm: SendMoneyAbroadViewModel

    // Scoped to the activity, so its selected beneficiary, PIN events and results are shared with
    // any fragment of that activity requesting the same view model.
    val toBankVm by lazy { ViewModelProviders.of(requireActivity())[SendToBankViewModel::class.java] }

    // Used only to learn when the review screen reports completion.
    private val reviewVm by lazy { ViewModelProviders.of(requireActivity())[ReviewTransactionViewModel::class.java] }

    private val beneficiariesVm by lazy { ViewModelProviders.of(requireActivity())[BeneficiaryListViewModel::class.java] }

    // Inflated in onCreateView; ContinueClickListener reads every form field through it.
    lateinit var rootView: View

    // Each sheet is built on first use, which needs an attached fragment because requireContext
    // throws otherwise.
    private val bankSheet by lazy { BottomSheetDialog(requireContext()) }
    private val countrySheet by lazy { BottomSheetDialog(requireContext()) }
    private val branchSheet by lazy { BottomSheetDialog(requireContext()) }

    // One dialog driven by the loading flags of both view models.
    val loadingDialog by lazy { LoadingDialog(requireContext()) }

    lateinit var pickBankAdapter: BankAdapter

    lateinit var countryListAdapter: CountryAdapter

    lateinit var fastAdapter: FastItemAdapter<BankBranch>

    // Only createRecurrentMenu assigns it; other classes can read it but not replace it.
    var recurrentMenu: PopupMenu? = null
        private set

    private fun findRoot() = rootView

    // The request codes match the launches below. 4114 returns from CreatePinActivity and 4115
    // from EnterPinActivity; both pass the returned pin to toBankVm only on RESULT_OK with data
    // present. 2317 returns from IncompletedTxHandlerActivity and forwards whatever result code it
    // gave.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code for when we need to collect pin for the first time
        if (requestCode == 4114 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val pin = data.getStringExtra("pin")
                toBankVm.submitTransactionPin(pin)
            }
        }
        // Request code for when the user has entered his pin and we need to get it to complete our transfer
        else if (requestCode == 4115 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val pin = data.getStringExtra("pin")
                toBankVm.submitTransactionPin(pin)
            }
        } else if (requestCode == 2317) {
            // Result from the incomplete transaction handler
            toBankVm.onActivityResultCode(resultCode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order matters: sendAbroadVm must exist before setupListeners calls setTransferData
        // and builds the Continue listener, and rootView must exist before every setup step that
        // reaches into it.
        rootView = inflater.inflate(R.layout.fragment_abroad_to_bank, container, false)
        sendAbroadVm = injector().abroadTransferComponent.create()
        // The fetch starts before any observer exists; LiveData hands its latest value to the
        // observers registered in onViewCreated once they become active.
        toBankVm.fetchBeneficiaries()
        setupListeners()
        setupBankPicker()
        setupCountryPicker()
        setupBranchPicker()
        createRecurrentMenu()
        return rootView
    }

    private fun setupListeners() {
        // Without transfer data under this key, the bank and country taps do nothing, the currency
        // button keeps its layout text and Continue gets no listener.
        val transferData = arguments?.getParcelable<SendAbroadTransferData>("bank transfer data")

        if (transferData != null) {
            sendAbroadVm.setTransferData(transferData)
        }

        rootView.amountEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every keystroke asks toBankVm for a conversion; the answer arrives through
            // getRateConvertResult, which fills extraMsgTv and the Continue button text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                toBankVm.onAmountCurrencyEntered(
                    s.toString(),
                    transferData?.fromCurrency,
                    transferData?.beneficiaryCurrency
                )
            }
        }
        )

        // The loaded banks come back through sendAbroadVm.banks, whose observer fills and opens
        // the bank sheet.
        rootView.bankNameEt.setOnClickListener {
            if (transferData != null) {
                sendAbroadVm.fetchBanks(transferData.beneficiaryCurrency, false)
            }
        }

        rootView.recurrentEt.setOnClickListener {
            recurrentMenu?.show()
        }

        rootView.beneficiaryEt.setOnClickListener {
            toggleBeneficiaries(true)
        }

        // Countries come back through getCountryListForm, whose observer opens the country sheet;
        // the transferData check only gates the tap.
        rootView.countryEt.setOnClickListener {
            if (transferData != null) {
                toBankVm.loadCountries(true)
            }
        }

        // Branches can only be requested once a bank is chosen; they come back through
        // getBankBranches.
        rootView.bankBranchEt.setOnClickListener {
            val bank = sendAbroadVm.getBank()
            if (bank != null) {
                toBankVm.onBankBranchSelected(bank)
            }

        }

        if (transferData != null) {

            rootView.currencyBtn.text = transferData.fromCurrency

            rootView.continueBtn.setOnClickListener(ContinueClickListener(transferData, this))
        }
    }

    // Stores the picked bank and clears any branch typed for the previous bank. It then reports
    // the bank with the beneficiary currency from the arguments, shows its name and closes the
    // sheet.
    private fun applyBank(bank: Bank) {
        sendAbroadVm.setBank(bank)
        //Clear current branch, it may not apply to the new bank
        rootView.bankBranchEt.setText("")
        arguments?.let {
            it.getParcelable<SendAbroadTransferData>("bank transfer data")
                ?.let { transferData ->
                    sendAbroadVm.onCurrencySelected(
                        transferData.beneficiaryCurrency,
                        bank
                    )
                }
        }
        rootView.bankNameEt.setText(bank.name)
        bankSheet.dismiss()
    }

    // A null clears the selection; the selected-beneficiary observer skips null, so the form is
    // left as the caller set it.
    private fun applyBeneficiary(beneficiary: Beneficiary?) {
        toBankVm.setSelectedBeneficiary(beneficiary)
    }

    // Item ids equal their index in the renewal_frequency_airtime array, so picking the third
    // entry calls setRecurrence(2) and puts that title in recurrentEt. The order value of index +
    // 1 keeps the menu in array order.
    private fun createRecurrentMenu(): PopupMenu? {
        val menuOptions = resources.getStringArray(R.array.renewal_frequency_airtime)
        recurrentMenu = PopupMenu(requireContext(), rootView.recurrentEt)
        menuOptions.forEachIndexed { index, element ->
            recurrentMenu?.menu?.add(1, index, index + 1, element)
        }

        recurrentMenu?.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener if (it != null) {
                val recurrenceFreq = it.itemId
                sendAbroadVm.setRecurrence(recurrenceFreq)
                findRoot().recurrentEt.setText(it.title)
                true
            } else {
                sendAbroadVm.setRecurrence(null)
                false
            }
        }
        return recurrentMenu
    }

    // The adapter starts empty; the banks observer fills it through updateBanks before showing
    // bankSheet.
    private fun setupBankPicker() {
        val bankViewRoot =
            LayoutInflater.from(requireContext()).inflate(R.layout.select_bank_lay, null, false)
        val bankList = listOf<Bank>()

        pickBankAdapter = BankAdapter(bankList, object : Callbacks.OnBankSelectedListener {
            override fun onBankSelected(bank: Bank) {
                applyBank(bank)
            }
        })
        bankViewRoot.recycler.adapter = pickBankAdapter

        bankSheet.setContentView(bankViewRoot)
    }

    private fun setupCountryPicker() {
        val countryViewRoot =
            LayoutInflater.from(requireContext()).inflate(R.layout.select_bank_lay, null, false)
        // Reuses the bank-picker layout, so only this title tells the sheets apart.
        countryViewRoot.title_textView.text = "SELECT A COUNTRY"

        // A picked country is stored in sendAbroadVm, where ContinueClickListener reads it through
        // getCountry, and its name is shown in countryEt.
        countryListAdapter = CountryAdapter(object : Callbacks.OnCountrySelectedListener {
            override fun onCountrySelected(country: CountryListResponseData) {
                sendAbroadVm.setCountry(country)
                countryEt.setText(country.name)
                countrySheet.dismiss()
            }
        })
        countryViewRoot.recycler.adapter = countryListAdapter

        countrySheet.setContentView(countryViewRoot)
    }

    private fun setupBranchPicker() {
        val bankViewRoot =
            LayoutInflater.from(requireContext()).inflate(R.layout.select_bank_lay, null, false)

        fastAdapter = FastItemAdapter()

        fastAdapter.withSelectable(true)

        // Returning true marks the click as handled; the branch name is upper-cased only for
        // display, while the item itself goes to setBranch.
        fastAdapter.withOnClickListener { _, _, item, _ ->
            //Bank branch selected
            rootView.bankBranchEt.setText(item.branchName!!.toUpperCase())
            sendAbroadVm.setBranch(item)
            branchSheet.dismiss()
            true
        }
        bankViewRoot.recycler.adapter = fastAdapter
        branchSheet.setContentView(bankViewRoot)
    }

    // Adding is skipped when a fragment tagged BeneficiaryListFragment.TAG already exists, so
    // repeated taps do not stack copies. Hiding pops the top back-stack entry only when that
    // fragment is found.
    private fun toggleBeneficiaries(show: Boolean) {
        if (show) {
            val beneficiariesListFragment = activity?.supportFragmentManager?.findFragmentByTag(
                BeneficiaryListFragment.TAG
            )
            if (beneficiariesListFragment == null) {
                val fragment = BeneficiaryListFragment()
                activity?.supportFragmentManager?.beginTransaction()?.run {
                    setCustomAnimations(
                        android.R.animator.fade_in,
                        android.R.animator.fade_out
                    )
                    add(abroadBeneficiariesContainer.id, fragment, BeneficiaryListFragment.TAG)
                    addToBackStack(fragment.tag)
                    commit()
                }
            }
        } else {
            val beneficiariesListFragment = activity?.supportFragmentManager?.findFragmentByTag(
                BeneficiaryListFragment.TAG
            )
            if (beneficiariesListFragment != null) {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    // Enables or disables the manual bank-detail fields together with orTV, as one group.
    private fun setFieldsEnabled(enabled: Boolean) {
        val views = listOf(
            fullNameEt,
            countryEt,
            abroadBankEt,
            sortCodeEt,
            swiftCodeET,
            routingNumberET,
            accountNumberEt,
            bankAddressEt,
            orTV
        )
        if (enabled) {
            Utils.enableViews(views)
        } else {
            Utils.disableViews(views)
        }
    }

    // Every observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
    // and registered again when the view is recreated.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A validation error is a pair of a message and a view id, the same ids
        // ContinueClickListener passes in, so the message lands on that EditText.
        sendAbroadVm.validationError.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                rootView.findViewById<EditText>(it.second).error = it.first
            }
        })

        toBankVm.getBeneficiaries().observe(viewLifecycleOwner, EmptyBeneficiaryObserver)
        // A picked beneficiary fills beneficiaryEt, is copied into sendAbroadVm and re-enables the
        // manual fields.
        toBankVm.getSelectedBeneficiary().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                rootView.beneficiaryEt.setText(it.name)
                sendAbroadVm.setSelectedBeneficiary(it)
                setFieldsEnabled(true)
                Utils.enableViews(
                    listOf(
                        rootView.fullNameEt,
                        rootView.countryEt,
                        rootView.abroadBankEt,
                        rootView.sortCodeEt,
                        rootView.swiftCodeET,
                        rootView.routingNumberET,
                        rootView.accountNumberEt,
                        rootView.bankAddressEt
                    )
                )
            }
        })

        // On reset the form is emptied and disabled, the selection is cleared and the beneficiary
        // list is reopened; only true triggers this.
        sendAbroadVm.beneficiaryReset().observe(viewLifecycleOwner, Observer {
            if (it == true) {
                rootView.beneficiaryEt.setText("")
                setFieldsEnabled(false)
                applyBeneficiary(null)
                Utils.clearViews(this)
                toggleBeneficiaries(true)
            }
        })

        toBankVm.getRateConvertResult().observe(viewLifecycleOwner, Observer { ratesConvertResponse ->
            ratesConvertResponse?.let {
                extraMsgTv.visibility = View.VISIBLE
                val fees = it.fee
                val amount = it.toAmount
                val currencySymbol = Utils.getCurrencySymbol(it.toCurrencyShortName)
                val symbolAndfees = currencySymbol + Utils.formatAmount(fees)
                val symbolAndAmount = currencySymbol + Utils.formatAmount(amount)
                val msg =
                    "You will be charged $symbolAndAmount for this transfer and a $symbolAndfees transaction fee. "
                // Span bounds for the charged amount and the fee inside the message
                val amountEnd = symbolAndAmount.length + 20
                // The message ends with " transaction fee. ", which is 18 characters. With a fee
                // of "$2.50" the message is 75 characters long, so feeEnd is 57 and feeStart is
                // 52.
                val feeEnd = msg.length - 18
                val feeStart = feeEnd - symbolAndfees.length
                val rateUsed = "Rate used: 1"
                // The rate line follows with no separator, e.g. "Rate used: 1USD to 460.5NGN" when
                // currencyBtn shows USD, the rate is 460.5 and toCurrencyShortName is NGN.
                val msgWithRate = "$msg$rateUsed${currencyBtn.text} to ${it.rate}${it.toCurrencyShortName}"
                sendAbroadVm.updateRateAndFee(it.rate, symbolAndfees)
                val b = SpannableStringBuilder(msgWithRate)
                b.setSpan(StyleSpan(Typeface.BOLD), 20, amountEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                b.setSpan(StyleSpan(Typeface.BOLD), feeStart, feeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                extraMsgTv.text = b
                // Continue then shows the total, e.g. a fee of 2.5 plus an amount of 100 gives
                // 102.5, formatted after the currency symbol.
                val totalAmount = fees.toDouble() + amount.toDouble()
                continueBtn.text = currencySymbol + Utils.formatAmount(totalAmount.toString())
            }
        })

        // Each state only enables its own set of views; nothing here disables views left enabled
        // by an earlier state.
        sendAbroadVm.sendViewState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is SendMoneyAbroadViewModel.SendViewState.AbroadToNigeriaDormTransferBank -> {
                    Utils.enableViews(
                        listOf(
                            rootView.countryEt,
                            rootView.howMuchTv,
                            rootView.amountEt,
                            rootView.currencyBtn,
                            rootView.sortCodeEt,
                            rootView.swiftCodeET,
                            rootView.routingNumberET,
                            rootView.abroadBankEt,
                            rootView.bankAddressEt,
                            rootView.orTV,
                            rootView.beneficiaryEt,
                            rootView.recurrentEt
                        )
                    )
                }
                is SendMoneyAbroadViewModel.SendViewState.AbroadToAfricaBankTransferBank -> {
                    Utils.enableViews(
                        listOf(
                            rootView.countryEt,
                            rootView.howMuchTv,
                            rootView.amountEt,
                            rootView.currencyBtn,
                            rootView.notifyTitleTv,
                            rootView.phoneNumberEt,
                            rootView.sortCodeEt,
                            rootView.swiftCodeET,
                            rootView.routingNumberET,
                            rootView.emailET,
                            rootView.recipientAddressEt,
                            rootView.bankAddressEt,
                            rootView.abroadBankEt,
                            rootView.orTV,
                            rootView.beneficiaryEt,
                            rootView.recurrentEt
                        )
                    )
                }
                is SendMoneyAbroadViewModel.SendViewState.AbroadToIntlBankTransferBank -> {
                    Utils.enableViews(
                        listOf(
                            rootView.countryEt,
                            rootView.howMuchTv,
                            rootView.amountEt,
                            rootView.currencyBtn,
                            rootView.bankNameEt,
                            rootView.emailET,
                            rootView.notifyTitleTv,
                            rootView.phoneNumberEt,
                            rootView.swiftCodeET,
                            rootView.routingNumberET,
                            rootView.bankAddressEt,
                            rootView.orTV,
                            rootView.beneficiaryEt,
                            rootView.recurrentEt
                        )
                    )
                }
                is SendMoneyAbroadViewModel.SendViewState.WithdrawMoneyAbroad -> {
                    Utils.enableViews(
                        listOf(
                            rootView.notifyTitleTv,
                            rootView.phoneNumberEt,
                            rootView.bankNameEt,
                            rootView.emailET,
                            rootView.recipientAddressEt
                        )
                    )
                }

            }
        })

        // Countries with isOfac set are dropped and the rest are sorted by name; an empty result
        // leaves the sheet closed.
        toBankVm.getCountryListForm().observe(viewLifecycleOwner, Observer {
            it?.let { countryListRes ->
                val countries = countryListRes.data.filter { country -> country.isOfac == null }.sortedWith(
                    CountryNameComparator()
                )

                if (countries.isNotEmpty()) {
                    countryListAdapter.submitList(countries)
                    countrySheet.show()
                }
            }
        })

        toBankVm.getBankBranches().observe(viewLifecycleOwner, Observer {
            // Show only if there's something to populate the list
            it?.let { branches ->
                fastAdapter.clear()
                // Gson builds branches without AbstractItem's initialisers (not enabled, so taps are
                // ignored); copies go through the constructor.
                fastAdapter.add(branches.map { b -> b.copy() })
                fastAdapter.notifyDataSetChanged()
                branchSheet.show()
                // With exactly one branch, it is also stored in sendAbroadVm without a tap. The
                // sheet still opens, and bankBranchEt stays empty until a row is tapped.
                if (branches.size == 1) {
                    sendAbroadVm.setBranch(branches.first())
                }
            }
        })
        toBankVm.getMobileVerified().observe(viewLifecycleOwner, NoOpBooleanObserver)
        // Both false and null hide the branch field; that visibility is what ContinueClickListener
        // passes to validateBankDetails.
        sendAbroadVm.branchRequired.observe(viewLifecycleOwner, Observer {
            it?.let { hasBranches ->
                if (hasBranches) {
                    rootView.bankBranchEt.visibility = View.VISIBLE
                } else {
                    rootView.bankBranchEt.visibility = View.GONE
                }
            } ?: run {
                rootView.bankBranchEt.visibility = View.GONE
            }
        })
        // A result here opens SuccessActivity with the response message, the reference and the
        // no-auth settings flag.
        toBankVm.getGenericResult().observe(viewLifecycleOwner, Observer {
            // Means tx was successful
            it?.let { genericResponse ->
                val intent = Intent(requireActivity(), SuccessActivity::class.java)
                intent.putExtra("msg", genericResponse.message)
                intent.putExtra("tx_type", 0)
                intent.putExtra("ref", genericResponse.reference)
                intent.putExtra(
                    Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG,
                    genericResponse.showChangeNoAuthSettingsDialog
                )
                startActivity(intent)
            }
        })
        // After launching, the event is set back to false, so a redelivered true (for example
        // after the view is recreated) does not open the screen again.
        toBankVm.getShowCreatePinEvent().observe(viewLifecycleOwner, Observer {
            if (it == true) {
                val intent = Intent(requireActivity(), CreatePinActivity::class.java)
                startActivityForResult(intent, 4114)
                toBankVm.getShowCreatePinEvent().value = false
            }
        })
        toBankVm.getShowPinEvent().observe(viewLifecycleOwner, Observer {
            if (it == true) {
                val intent = Intent(requireContext(), EnterPinActivity::class.java)
                startActivityForResult(intent, 4115)
                toBankVm.getShowPinEvent().value = false
            }
        })

        // Errors from either view model are shown as short toasts.
        sendAbroadVm.errorMessage.observe(viewLifecycleOwner, Observer {
            it?.let { errMsg ->
                Toast.makeText(requireContext(), errMsg, Toast.LENGTH_SHORT).show()
            }
        })

        toBankVm.getErrorMessage().observe(viewLifecycleOwner, Observer {
            it?.let { errMsg ->
                Toast.makeText(requireContext(), errMsg, Toast.LENGTH_SHORT).show()
            }
        })

        // Both view models drive the same loadingDialog, so a false from either one dismisses it.
        toBankVm.getLoadingEvent().observe(viewLifecycleOwner, Observer {
            it?.let { show ->
                if (show) loadingDialog.show() else loadingDialog.dismiss()
            }
        })

        sendAbroadVm.loading.observe(viewLifecycleOwner, Observer {
            it?.let { show ->
                if (show) loadingDialog.show() else loadingDialog.dismiss()
            }
        })

        // Banks with isMicroFinanceBank set are dropped only for transfer type 3. Any bank list
        // opens the sheet and clears bankNameEt, so the bank must be picked again.
        sendAbroadVm.banks.observe(viewLifecycleOwner, Observer {
            // Show only if there's something to populate the list
            it?.let { bankData ->
                bankData.bank?.let { bankResponse ->
                    val validBankList = bankResponse.banks.filter { b -> b.isMicroFinanceBank == null }
                    val transferData = sendAbroadVm.getTransferDataValue()
                    if (transferData != null && transferData.transferType == 3) {
                        //Filter out mfb banks
                        pickBankAdapter.updateBanks(validBankList)
                    } else {
                        pickBankAdapter.updateBanks(bankResponse.banks)
                    }
                    bankSheet.show()
                    findRoot().bankNameEt.setText("")
                }
            }
        })

        toBankVm.getShowPinEvent().observe(viewLifecycleOwner, Observer {
            if (it == true) {
                val intent = Intent(requireActivity(), EnterPinActivity::class.java)
                startActivityForResult(intent, 4115)
                toBankVm.getShowPinEvent().value = false
            }
        })
        toBankVm.getShowCreatePinEvent().observe(viewLifecycleOwner, Observer {
            if (it == true) {
                val intent = Intent(requireActivity(), CreatePinActivity::class.java)
                startActivityForResult(intent, 4114)
                toBankVm.getShowCreatePinEvent().value = false
            }
        })

        // A failed pre-check opens IncompletedTxHandlerActivity with the insufficient and
        // unverification flags, each false when missing; its result returns under 2317.
        toBankVm.getValidationErrorsEvent().observeNonNull(viewLifecycleOwner) {
            //Show the incomplete tx dialog
            it?.let { errCheckMap ->
                val sendToBankIntent = Intent(requireContext(), IncompletedTxHandlerActivity::class.java)
                sendToBankIntent.putExtra("insufficient", errCheckMap["insufficient"] ?: false)
                sendToBankIntent.putExtra("unverification", errCheckMap["unverification"] ?: false)
                startActivityForResult(sendToBankIntent, 2317)
            }

        }

        // Any emission opens the review, whatever its value.
        sendAbroadVm.transferReady.observe(viewLifecycleOwner, Observer {

            val reviewFragment = ReviewTransactionFragment()

            val args = Bundle()

            val transferData = arguments?.getParcelable<SendAbroadTransferData>("bank transfer data")
            // For types 5 and 6 the review gets the bank name held by sendAbroadVm, which
            // ContinueClickListener sets through setAbroadBankName. Other types use the text in
            // bankNameEt.
            val bankName =
                if (transferData?.transferType == 6 || transferData?.transferType == 5) {
                    sendAbroadVm.getBankName()
                } else {
                    rootView.bankNameEt.text.toString()
                }
            args.putString("bankName", bankName)
            arguments?.let { bundle ->
                bundle.getParcelable<SendAbroadTransferData>("bank transfer data")?.let { parcel ->
                    args.putParcelable("bank transfer data", parcel)
                }
            }
            reviewFragment.arguments = args

            // The review is added over R.id.container and put on the back stack, which lets
            // onBackPressed in the completion observer remove it.
            requireActivity().supportFragmentManager.beginTransaction().run {
                add(R.id.container, reviewFragment)
                addToBackStack("")
                commit()
            }
        })

        // Any non-null value counts as completion.
        reviewVm.getCompletedLiveData().observe(viewLifecycleOwner, Observer {
            it?.let {
                requireActivity().onBackPressed()
                // After popping the review, the confirmed transfer goes on to the PIN screen.
                toBankVm.routeToPinScreen()
            }
        })
    }
}
