/*
 * Fragment that shows the details of the transfer under review and collects an optional note
 * before the user continues. Amounts, fee, rate and bank name come from the fragment arguments and
 * are written to the views in onCreateView. Values loaded from stored preferences reach the views
 * through view model observers attached in onViewCreated. Some of those observers write to the
 * same views, the bank and fee fields, and can replace the argument-based text. The view model is
 * shared with the host activity, which watches it for completion.
 */
package com.flutterwave.flybarter.features.sendmoney.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.SendAbroadTransferData
import com.flutterwave.flybarter.utilities.Utils

class ReviewTransactionFragment : Fragment() {

    lateinit var rootView: View

    /**
     * Scoped to the activity, so completion set here is seen by the activity's observer.
     */
    val viewModel: ReviewTransactionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ReviewTransactionViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // Loads the values before the observers are attached in onViewCreated.
        viewModel.loadTransaction()

        rootView = inflater.inflate(R.layout.fragment_review_transaction, container, false)

        // Falls back to an empty label when there are no arguments or no bank name. For a barter
        // transfer, BankNameObserver later replaces this text with the payment type.
        rootView.findViewById<TextView>(ViewIds.bankTV).text = arguments?.getString("bankName") ?: ""

        arguments?.apply {
            val transferData = getParcelable<SendAbroadTransferData?>("bank transfer data")

            if(transferData != null) {
                // A beneficiary in Nigerian currency is shown in USD; any other currency is shown
                // as given. Both the exchange rate and the recipient amount use this currency.
                val recipientCurrency = with(Utils.helpers) {
                    when {
                        isNigerianCurrency(transferData.beneficiaryCurrency) -> "USD"
                        else -> transferData.beneficiaryCurrency
                    }
                }

                // The stored amount string has its grouping separators removed so that formatMoney
                // can format it again, then the sending currency is appended.
                val sendingAmount = with(Utils.helpers) {
                    "${formatMoney(removeGroupingSeparators(transferData.fromAmount))} ${transferData.fromCurrency}"

                }
                // Fee and rate are shown as stored, without formatting; for example a fee of 10 in
                // NGN shows as "10 NGN".
                val transactionFee = "${transferData.fee} ${transferData.fromCurrency}"
                val exchangeRate = "${transferData.rate} $recipientCurrency"
                val reciepentAmount = with(Utils.helpers) {
                    "${formatMoney(removeGroupingSeparators(transferData.toAmount)) } $recipientCurrency"
                }

                rootView.findViewById<TextView>(ViewIds.amountTV).text = sendingAmount
                rootView.findViewById<TextView>(ViewIds.transactionFeeTV).text = transactionFee
                rootView.findViewById<TextView>(ViewIds.exchangeRateTV).text = exchangeRate
                rootView.findViewById<TextView>(ViewIds.reciepentAmountTV).text = reciepentAmount

            }

        }

        // The listener holds the root view so that it can read the note field when clicked.
        rootView.findViewById<Button>(ViewIds.continueBtn).setOnClickListener(
            ContinueClickListener(
                rootView,
                this
            )
        )
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each observer is bound to the view lifecycle, so it stops updating when the view is
        // destroyed.
        viewModel.getRecipientNameLiveData()
            .observe(viewLifecycleOwner, FullNameObserver(view))

        viewModel.getRemarksLiveData()
            .observe(viewLifecycleOwner, AdditionalNoteObserver(view))
        viewModel.getAmountLiveData().observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(data: String?) {
                if (data != null) {
                    // The transfer type is read again from the arguments because only the observer
                    // can see it here.
                    val transferData = arguments?.run {
                        getParcelable<SendAbroadTransferData?>(
                            "bank transfer data")
                    }

                    // Transfer type 3 gives "2 days"; any other type, or no transfer data at all,
                    // gives "24 hours".
                    val duration = when {
                        transferData != null && transferData.transferType == 3 -> "2 days"
                        else -> "24 hours"
                    }

                    view.findViewById<TextView>(ViewIds.sendingMoneySummaryTV).text =
                        requireContext().getString(
                            R.string.you_are_sending_an_amount,
                            data,
                            duration
                        )
                }
            }

        })

        viewModel.getAccountNumberLiveData()
            .observe(viewLifecycleOwner, AccountNumberObserver(view))
        // For a barter transfer the payment type is "Barter", which overwrites the bank name set
        // from the arguments.
        viewModel.getPaymentTypeLiveData().observe(
            viewLifecycleOwner,
            BankNameObserver(view)
        )

        // Can overwrite the fee text computed in onCreateView, for example with "No Fees" for
        // barter.
        viewModel.getFeeLiveData().observe(viewLifecycleOwner, TransactionFeeObserver(view))
    }
}
