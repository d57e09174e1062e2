/*
 * Drives a screen where the user types a dollar amount and taps a linked US bank account to
 * withdraw that amount to it. Four view models split the work: one loads linked accounts and the
 * id that opens the web linking screen, one runs the PIN and submission flow, one validates the
 * amount, and one loads USD rates and a fee summary. Each edit to the amount reruns validation and
 * conversion, and tapping an account submits only while no amount error is shown. Results from the
 * web, PIN and incomplete-transaction screens come back through onActivityResult, which routes
 * each by request code.
 */
package com.flutterwave.flybarter.features.withdraw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.data.model.responses.PlaidUSAccount
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.sendmoney.abroad.SendMoneyAbroadViewModel
import com.flutterwave.flybarter.features.sendmoney.tobank.SendToBankViewModel
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.features.web.WebActivity
import com.flutterwave.flybarter.injection2.AmountValidationViewModel
import com.flutterwave.flybarter.uihelpers.adapters.PlaidAccountAdapter
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.createDividerDecoration
import com.flutterwave.flybarter.utilities.observeNonNull
import kotlinx.android.synthetic.main.fragment_withdraw_amount_to_us_bank.*

class WithdrawAmountFragment : Fragment() {

    // withdrawVm and tobankVm are scoped to this fragment through ViewModelProviders.of(this), so
    // they outlive configuration changes but are not shared with the host activity.
    val withdrawVm by lazy { ViewModelProviders.of(this).get(WithdrawAmountToUSBankViewModel::class.java) }
    val tobankVm by lazy { ViewModelProviders.of(this).get(SendToBankViewModel::class.java) }
    // The adapter starts empty and is filled by the linkedAccounts observer; tapping an item calls
    // linkAccount, and the last callback does nothing.
    val accountsAdapter by lazy { PlaidAccountAdapter(arrayListOf(), true, ::linkAccount, {}) }
    val loadingDialog by lazy { com.flutterwave.flybarter.uihelpers.LoadingDialog(requireContext()) }


    // Both are assigned in onCreate, before observeViewModel reads them from onViewCreated;
    // reading either earlier throws UninitializedPropertyAccessException.
    lateinit var validAmountVm: AmountValidationViewModel
    lateinit var feesVm: SendMoneyAbroadViewModel
    // onActivityResult tells the returning screens apart by these codes; the
    // incomplete-transaction screen uses the literal 2317 instead.
    private val webRequestCode = 1493
    private val enterPinRequestCode = 4114
    private val createPinRequestCode = 4115

    // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
    // registered again each time onViewCreated runs.
    private fun observeViewModel() {
        observeNonNull(withdrawVm.resultLiveData, viewLifecycleOwner) {

        }
        observeNonNull(withdrawVm.messageEvent, viewLifecycleOwner) { msg ->
            view?.let { with(Utils.helpers) { it.showSnackbar(msg) } }
        }
        // The id opens the web screen for linking an account; when that screen returns,
        // onActivityResult fetches the accounts again.
        observeNonNull(withdrawVm.userIdEvent, viewLifecycleOwner) { id ->
            val i = Intent(requireActivity(), WebActivity::class.java)
            i.putExtra("id",id)
            startActivityForResult(i,webRequestCode )
        }

        // withdrawVm and tobankVm drive the same loading dialog, so whichever emits false last
        // dismisses it even if the other is still busy.
        observeNonNull(withdrawVm.loadingEvent, viewLifecycleOwner){loading->
            if (loading) loadingDialog.show() else loadingDialog.dismiss()
        }
        // The manage link shows once at least one account exists; the link-account option shows
        // only while fewer than two exist, so with 2 accounts it is hidden.
        observeNonNull(withdrawVm.linkedAccounts, viewLifecycleOwner) { accounts ->
            manageAccountsTV.visibility = if (accounts.isEmpty()) View.GONE else View.VISIBLE
            linkBankAccountTV.visibility = if (accounts.size < 2) View.VISIBLE else View.GONE
            accountsAdapter.updateAccounts(accounts)
        }

        tobankVm.getShowPinEvent().observe(viewLifecycleOwner) {show ->
            if (show==true) startActivityForResult(Intent(requireContext(), EnterPinActivity::class.java), enterPinRequestCode)
        }
        tobankVm.getShowCreatePinEvent().observe(viewLifecycleOwner) {show ->
            if (show==true) startActivityForResult(Intent(requireContext(), CreatePinActivity::class.java), createPinRequestCode)
        }
        observeNonNull(tobankVm.getLoadingEvent(), viewLifecycleOwner) { loading ->
            if (loading) loadingDialog.show() else loadingDialog.dismiss()
        }
        // A non-null result opens the success screen with its message, reference and the no-auth
        // settings dialog flag, always with tx_type 0.
        tobankVm.getGenericResult().observe(viewLifecycleOwner) {res ->
            res?.let { response ->
                val i = Intent(requireContext(), SuccessActivity::class.java)
                i.putExtra("msg", response.message)
                i.putExtra("tx_type", 0)
                i.putExtra("ref", response.reference)
                i.putExtra(Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG, response.showChangeNoAuthSettingsDialog)
                startActivity(i)
            }
        }
        // Missing keys default to false, so a map holding only "insufficient" = true sends
        // insufficient true and unverification false.
        observeNonNull(tobankVm.getValidationErrorsEvent(), viewLifecycleOwner) { errors ->
            errors?.let {
                val failed = Intent(requireContext(), IncompletedTxHandlerActivity::class.java)
                failed.putExtra("insufficient", errors["insufficient"] ?: false)
                failed.putExtra("unverification", errors["unverification"] ?: false)
                startActivityForResult(failed, 2317)
            }
        }
        observeNonNull(tobankVm.getErrorMessage(), viewLifecycleOwner){ message ->
            Toast.makeText(requireContext(),message,Toast.LENGTH_LONG).show()
        }
        // New ranges rerun refreshConversion, so the amount already typed is checked again against
        // them.
        observeNonNull(validAmountVm.ranges, viewLifecycleOwner){
            refreshConversion()
        }
        // A null error hides the label and any text shows it; linkAccount reads that visibility to
        // block submission.
        validAmountVm.amountError.observe(viewLifecycleOwner) {error ->
            error?.let {
                amountErrorTV.text = it
                amountErrorTV.visibility = View.VISIBLE
            } ?: run {
                amountErrorTV.visibility = View.GONE
            }
        }

        observeNonNull(feesVm.ratesRefresh, viewLifecycleOwner){
        }
        // Rates that arrive after the user has typed recompute the conversion for the current
        // amount.
        observeNonNull(feesVm.rates, viewLifecycleOwner) {
            refreshConversion()
        }
        // pair.first is the fee and pair.second the currency code turned into a symbol, so a pair
        // of "2.50" and "USD" shows the symbol for USD, a space, then 2.50.
        observeNonNull(feesVm.rateSummary, viewLifecycleOwner) { pair ->
            processingFeeTv.text = "${Utils.helpers.getCurrencySymbol(pair.second)} ${pair.first} "

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        validAmountVm = injector().coreComponent.create("SM")
        feesVm = injector().abroadTransferComponent.create()
        // Accounts and rates are requested once per fragment instance, not on each view
        // recreation.
        withdrawVm.fetchLinkedAccounts()
        // Every currency argument is USD, matching the USD to USD conversion in refreshConversion.
        feesVm.loadRates("USD", "USD", "USD")




    }

    // Tapping an account submits a withdrawal to it; nothing happens while an amount error is
    // visible.
    private fun linkAccount(account: PlaidUSAccount) {
        if ( amountErrorTV.visibility == View.VISIBLE) return
        val amountText = amountET.text.toString()
        // Grouping separators are stripped before parsing, so with comma grouping "1,250.50"
        // becomes 1250.5; text that still fails to parse counts as 0.0 and is rejected below.
        val amount = Utils.helpers.removeGroupingSeparators(amountText.trim()).toDoubleOrNull() ?: 0.0
        if (amount == 0.0){
            amountET.setError("Please enter a valid amount")
            amountET.requestFocus()
            return
        }

        Utils.helpers.hideKeyboardForFragment(this)
        // The amount goes as Double.toString, so 1250.5 is sent as "1250.5" and 100 as "100.0".
        tobankVm.onPlaidAccountLinked(account, amount.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_withdraw_amount_to_us_bank, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        amountET.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only afterTextChanged does work, so validation and conversion run once per
                // finished edit.
                refreshConversion()
            }

        })

        accountsRV.addItemDecoration(createDividerDecoration(requireContext(), R.dimen._20dp))
        accountsRV.adapter = accountsAdapter
        // The host is cast to WithdrawMoneyToUSBankActivity, which throws ClassCastException under
        // any other activity; the sheet's callback loads the user id, whose event then opens the
        // web screen.
        linkBankAccountTV.setOnClickListener {
            requireActivity().apply {
                this as WithdrawMoneyToUSBankActivity
                showBottomSheet(true) { withdrawVm.loadUserId() }
            }
        }
        manageAccountsTV.setOnClickListener {
            // The manage screen replaces the activity's container and is put on the back stack, so
            // Back returns here.
            with (requireActivity().supportFragmentManager.beginTransaction()) {
                replace(R.id.container, ManageLinkedUSAccountsFragment())
                addToBackStack(null)
                commit()
            }
        }
        // Observers are registered after the views are set up because they write to those views at
        // once when a value is already held.
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result from the web screen, whatever its code, shows the dialog and refetches
        // accounts; a later false loading event hides it.
        if (requestCode == webRequestCode) {
            loadingDialog.show()
            withdrawVm.fetchLinkedAccounts()
        } else if((requestCode == enterPinRequestCode || requestCode == createPinRequestCode) && resultCode == Activity.RESULT_OK) {
            val pin = data?.getStringExtra("pin")
            tobankVm.submitTransactionPin(pin)
        }else if(requestCode == 2317){
            // Returned from IncompletedTxHandlerActivity
            tobankVm.onActivityResultCode(resultCode)
        }
    }

    // Validation gets the stripped text even when empty, while conversion gets "0" for empty input
    // so it always receives a number string.
    private fun refreshConversion(){
        val amountText = amountET.text.toString().trim()
        val amount = Utils.helpers.removeGroupingSeparators(amountText)
        validAmountVm.validateAmount(amount, true)
        val amountOrZero = if (amount.isEmpty()) "0" else amount
        feesVm.convertAmount(amountOrZero, "USD", "USD")
    }


}
