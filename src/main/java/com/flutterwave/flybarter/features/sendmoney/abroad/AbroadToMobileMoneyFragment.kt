/*
 * Collects mobile-money recipient details for a transfer abroad and runs the send flow through
 * three view models. The transfer data in the arguments under "bank transfer data" seeds
 * SendMoneyAbroadViewModel, which fetches operators for a bottom sheet and validates the form.
 * SendToBankViewModel prepares the transfer, raises the review, PIN and incomplete-transaction
 * events, and reports the final result, which opens SuccessActivity. When the activity-scoped
 * ReviewTransactionViewModel reports completion, the review fragment is popped and the PIN screen
 * is requested. The PIN then comes back through onActivityResult and is submitted. onCreateView
 * must run before onViewCreated, because the observers use rootView, sendAbroadVm and
 * pickBankAdapter, which are assigned there.
 */
package com.flutterwave.flybarter.features.sendmoney.abroad

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.data.model.responses.Bank
import com.flutterwave.flybarter.data.model.responses.SendAbroadTransferData
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.sendmoney.review.ReviewTransactionFragment
import com.flutterwave.flybarter.features.sendmoney.review.ReviewTransactionViewModel
import com.flutterwave.flybarter.features.sendmoney.tobank.SendToBankViewModel
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.BankAdapter
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull
import com.google.android.material.bottomsheet.BottomSheetDialog

class AbroadToMobileMoneyFragment : Fragment() {

    lateinit var rootView: View
    lateinit var pickBankAdapter: BankAdapter
    /**
     * Comes from the injector rather than ViewModelProviders, so each call to onCreateView creates
     * a new instance and drops the previous one's state.
     */
    lateinit var sendAbroadVm: SendMoneyAbroadViewModel

    /**
     * Built on first use in setupBankPicker; requireContext means the fragment must already be
     * attached.
     */
    private val bankSheet by lazy { BottomSheetDialog(requireContext()) }
    val loadingDialog by lazy { LoadingDialog(requireContext()) }
    val toBankVm by lazy { ViewModelProviders.of(this).get(SendToBankViewModel::class.java) }
    /**
     * Scoped to the host activity, unlike toBankVm, so any fragment of the same activity that asks
     * ViewModelProviders for ReviewTransactionViewModel gets this same instance.
     */
    private val reviewVm by lazy { ViewModelProviders.of(requireActivity()).get(ReviewTransactionViewModel::class.java) }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_abroad_to_mobile_money, container, false)

        // The transfer data is optional; without it the view model gets none, and both the
        // operator field and Continue do nothing, because setupClickListeners checks for the same
        // argument.
        sendAbroadVm = injector().abroadTransferComponent.create()
        arguments?.getParcelable<SendAbroadTransferData>("bank transfer data")?.let { transferData ->
            sendAbroadVm.setTransferData(transferData)
        }
        setupClickListeners()
        // Initialises pickBankAdapter, which the banks observer in onViewCreated needs before any
        // operator list arrives.
        setupBankPicker()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sendAbroadVm.validationError.observe(viewLifecycleOwner, Observer {
            // The pair holds the message first and the EditText id second, so the error shows on
            // the field whose id validateMobileMoney received.
            it?.let {
                rootView.findViewById<EditText>(it.second).error = it.first
            }
        })

        sendAbroadVm.sendMobileViewState.observe(viewLifecycleOwner, Observer {
        })

        toBankVm.getGenericResult().observe(viewLifecycleOwner, Observer {
            it?.let { response ->
                val intent = Intent(requireActivity(), SuccessActivity::class.java)
                intent.putExtra("msg", response.message)
                intent.putExtra("tx_type", 0)
                intent.putExtra("ref", response.reference)
                intent.putExtra(Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG, response.showChangeNoAuthSettingsDialog)
                startActivity(intent)
            }
        })

        // Request codes: 4114 create PIN, 4115 enter PIN, 2317 incomplete transaction handler
        toBankVm.getShowCreatePinEvent().observe(viewLifecycleOwner, Observer {
            if (it == true) {
                startActivityForResult(Intent(requireActivity(), CreatePinActivity::class.java), 4114)
                // Reset to false after launching, because LiveData redelivers its last value to a
                // new observer, for example after the view is recreated, and would otherwise
                // launch the screen again.
                toBankVm.getShowCreatePinEvent().value = false
            }
        })

        toBankVm.getShowPinEvent().observe(viewLifecycleOwner, Observer {
            if (it == true) {
                startActivityForResult(Intent(requireContext(), EnterPinActivity::class.java), 4115)
                toBankVm.getShowPinEvent().value = false
            }
        })

        sendAbroadVm.errorMessage.observe(viewLifecycleOwner, Observer {
            it?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        })

        toBankVm.getErrorMessage().observe(viewLifecycleOwner, Observer {
            it?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        })

        toBankVm.getLoadingEvent().observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) loadingDialog.show()
                else loadingDialog.dismiss()
            }
        })

        sendAbroadVm.loading.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) loadingDialog.show()
                else loadingDialog.dismiss()
            }
        })

        sendAbroadVm.banks.observe(viewLifecycleOwner, Observer {
            // Each operator list reopens the sheet, replaces the adapter contents and clears any
            // earlier choice from the operator field.
            it?.let { response ->
                response.bank?.let { bankWrapper ->
                    bankSheet.show()
                    pickBankAdapter.updateBanks(bankWrapper.banks)
                    rootView.findViewById<EditText>(ViewIds.mobileMoneyOperatorET).setText("")

                    val beneficiaryData = arguments?.getParcelable<SendAbroadTransferData>("bank transfer data")
                    // Infix and binds tighter than &&, so this reads as non-null &&
                    // (isForMobileMoney and size == 1). Example: a mobile-money transfer with
                    // exactly one operator gets it applied at once, and applyBank closes the sheet
                    // that was just shown.
                    if (beneficiaryData != null && beneficiaryData.isForMobileMoney and (bankWrapper.banks.size == 1))
                        applyBank(bankWrapper.banks.single())
                }
            }
        })
        toBankVm.getShowPinEvent().observe(viewLifecycleOwner, Observer {
            if (it == true) {
                startActivityForResult(Intent(requireActivity(), EnterPinActivity::class.java), 4115)
                toBankVm.getShowPinEvent().value = false
            }
        })
        toBankVm.getShowCreatePinEvent().observe(viewLifecycleOwner, Observer {
            if (it == true) {
                startActivityForResult(Intent(requireActivity(), CreatePinActivity::class.java), 4114)
                toBankVm.getShowCreatePinEvent().value = false
            }
        })

        // Missing keys count as false; the handler activity's result returns under request code
        // 2317 and is forwarded in onActivityResult.
        toBankVm.getValidationErrorsEvent().observeNonNull(viewLifecycleOwner) {
            it?.let { errors ->
                val intent = Intent(requireContext(), IncompletedTxHandlerActivity::class.java)
                intent.putExtra("insufficient", errors["insufficient"] ?: false)
                intent.putExtra("unverification", errors["unverification"] ?: false)
                startActivityForResult(intent, 2317)
            }
        }

        toBankVm.getTransferEvent().observe(viewLifecycleOwner, Observer {
            // The event value is ignored; the review screen gets the operator name now in the
            // field under "bankName", plus the same transfer data this fragment received.
            val txReviewFragment = ReviewTransactionFragment().apply {
                val bundle = Bundle()
                bundle.putString("bankName", this@AbroadToMobileMoneyFragment.rootView.findViewById<EditText>(ViewIds.mobileMoneyOperatorET).text.toString())
                this@AbroadToMobileMoneyFragment.arguments?.getParcelable<SendAbroadTransferData>("bank transfer data")?.let {
                    bundle.putParcelable("bank transfer data", it)
                }
                arguments = bundle
            }
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.add(R.id.container, txReviewFragment)
            // Added on top of this fragment rather than replacing it, and put on the back stack,
            // so onBackPressed in the completion observer pops it and returns here with the form
            // intact.
            transaction.addToBackStack("")
            transaction.commit()
        })

        reviewVm.getCompletedLiveData().observe(viewLifecycleOwner, Observer {
            it?.let {
                // Pops the review fragment first; routeToPinScreen then leads to the PIN events
                // observed above, which open EnterPinActivity or CreatePinActivity.
                requireActivity().onBackPressed()
                toBankVm.routeToPinScreen()
            }
        })
    }

    private fun setupClickListeners() {
        val transferData = arguments?.getParcelable<SendAbroadTransferData>("bank transfer data")

        // Tapping the operator field loads operators for the beneficiary currency; the result
        // arrives through the banks observer, which opens the sheet.
        rootView.findViewById<EditText>(ViewIds.mobileMoneyOperatorET).setOnClickListener {
            transferData?.let {
                sendAbroadVm.fetchBanks(it.beneficiaryCurrency, true)
            }
        }

        rootView.findViewById<Button>(ViewIds.continueBtn).setOnClickListener {

            val fullName = rootView.findViewById<EditText>(ViewIds.fullNameEt).text.toString()
            val mobileMoneyOperator = rootView.findViewById<EditText>(ViewIds.mobileMoneyOperatorET).text.toString()
            val mobileNumber = rootView.findViewById<EditText>(ViewIds.mobileNumberEt).text.toString()
            val purposeOfTransfer = rootView.findViewById<EditText>(ViewIds.purposeEt).text.toString()

            transferData?.let {

                // Only transferType 4 is validated; any other type yields false, so Continue does
                // nothing for it.
                val isValidAccountDetails = when (it.transferType) {
                    4 -> {
                        // The ids are read back from the views, so they equal the ViewIds values;
                        // they let validation errors be routed to the right field.
                        val fullNameET = rootView.findViewById<EditText>(ViewIds.fullNameEt).id
                        val mobileOperatorET = rootView.findViewById<EditText>(ViewIds.mobileMoneyOperatorET).id
                        val mobileNumberET = rootView.findViewById<EditText>(ViewIds.mobileNumberEt).id
                        val purposeET = rootView.findViewById<EditText>(ViewIds.purposeEt).id

                        sendAbroadVm.validateMobileMoney(
                            Pair(fullName, fullNameET),
                            Pair(mobileMoneyOperator, mobileOperatorET),
                            Pair(mobileNumber, mobileNumberET),
                            Pair(purposeOfTransfer, purposeET)
                        )
                    }
                    else -> false
                }
                if (isValidAccountDetails) {
                    // prepareTransfer may raise the transfer event that opens the review fragment.
                    Utils.helpers.hideKeyboardForFragment(this)

                    // The chosen operator reaches the transfer only through sendAbroadVm.getBank
                    // and getBankCode, which applyBank sets; typing in the operator field has no
                    // effect on them.
                    toBankVm.prepareTransfer(mobileNumber, it.beneficiaryCurrency,
                            null, it.toAmount, sendAbroadVm.getBank(),
                            purposeOfTransfer, null, fullName, null,
                            sendAbroadVm.getBankCode(),
                            null, true)
                }
            }
        }

    }

    /**
     * Reached from a tap in the sheet or from the single-operator auto-select. It stores the
     * operator in both view models, the second one only when transfer data is present, and then
     * shows the name and closes the sheet.
     */
    private fun applyBank(bank: Bank) {
        sendAbroadVm.setBank(bank)
        arguments?.getParcelable<SendAbroadTransferData>("bank transfer data")?.apply {
            toBankVm.onBankSelected(beneficiaryCurrency, bank)
        }
        rootView.findViewById<EditText>(ViewIds.mobileMoneyOperatorET).setText(bank.name)
        bankSheet.dismiss()

        rootView.findViewById<EditText>(ViewIds.mobileMoneyOperatorET).setText(bank.name)
    }

    private fun setupBankPicker() {
        // Inflated without a parent because setContentView hands the view to the bottom sheet.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.select_bank_lay, null, false)

        // Starts empty; the banks observer fills it through updateBanks.
        pickBankAdapter = BankAdapter(listOf(), object : Callbacks.OnBankSelectedListener {
            override fun onBankSelected(bank: Bank) {
                applyBank(bank)
            }
        })
        view.findViewById<RecyclerView>(ViewIds.recycler).adapter = pickBankAdapter
        bankSheet.setContentView(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Create-PIN (4114) and enter-PIN (4115) both return the PIN in the "pin" extra and submit
        // it the same way; a result other than RESULT_OK from either is ignored.
        if (requestCode == 4114 && resultCode == Activity.RESULT_OK) {
            data?.let { toBankVm.submitTransactionPin(it.getStringExtra("pin")) }
        } else if (requestCode == 4115 && resultCode == Activity.RESULT_OK) {
            data?.let { toBankVm.submitTransactionPin(it.getStringExtra("pin")) }
        } else if (requestCode == 6115) {
            if (resultCode == Activity.RESULT_OK)
                toBankVm.restoreTempBeneficiary()
            else
                toBankVm.resetSelectedBeneficiary()
        } else if (requestCode == 2317) toBankVm.onActivityResultCode(resultCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
