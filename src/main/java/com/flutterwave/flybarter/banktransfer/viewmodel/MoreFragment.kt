/*
 * Drives a menu screen of tappable rows: it inflates the layout, asks its view model to load the
 * user's data, and adjusts the rows from what the view model publishes. A row either opens an
 * activity directly or calls a view-model method. Calls to the view model get their outcome later
 * through a LiveData observer in observeData, which then sets text, toggles visibility or starts
 * the next screen. The view model is scoped to this fragment. rootView must be inflated before any
 * observer or click wiring runs, and onViewCreated's call order ensures that.
 */
package com.flutterwave.flybarter.banktransfer.viewmodel

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.ambassador.AmbassadorActivity
import com.flutterwave.flybarter.features.funding.bank.ShareBankAccountActivity
import com.flutterwave.flybarter.features.invite.InviteActivity
import com.flutterwave.flybarter.features.loan.LoanCreditActivity
import com.flutterwave.flybarter.features.nfc.NfcIdsListActivity
import com.flutterwave.flybarter.features.payWithmVisa.mVisaActivity
import com.flutterwave.flybarter.features.requestmoney.RequestMoneyActivity
import com.flutterwave.flybarter.features.sendmoney.SendToWhatsAppActivity
import com.flutterwave.flybarter.features.sendmoney.abroad.SendMoneyAbroadActivity
import com.flutterwave.flybarter.features.support.FAQActivity
import com.flutterwave.flybarter.features.withdraw.WithdrawMoneyToUSBankActivity
import com.flutterwave.flybarter.utilities.observeNonNull

class MoreFragment : Fragment() {
    /**
     * Resolved on first access against this fragment's own ViewModelStore, so the instance lives
     * as long as the fragment, not its activity.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(BankTransferViewModel::class.java) }

    /**
     * Set only in onCreateView, and every findViewById in this class goes through it. Reading it
     * before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        rootView = inflater.inflate(R.layout.fragment_more, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is requested before the observers are attached, but LiveData hands its latest
        // value to a new observer, so a result posted in between still arrives. Observers bind to
        // viewLifecycleOwner, so a recreated view registers fresh ones while the old ones are
        // removed.
        viewModel.loadUserData()
        observeData()
        setupClickActions()
    }

    /**
     * Lets outside code reload user data. The isAdded check skips the call while the fragment is
     * detached, where first reaching the fragment-scoped view model would throw
     * IllegalStateException.
     */
    fun refresh() {
        if (isAdded) {
            viewModel.loadUserData()
        }
    }

    private fun setupClickActions() {
        // The first three rows only call into the view model. Any screen that follows is started
        // by an observer in observeData, not here.
        rootView.findViewById<ConstraintLayout>(ViewIds.bankAccountInfoLay).apply {
            setOnClickListener {
                viewModel.trackBankTransferClicked()
                viewModel.buildAccountDetails()
            }
        }

        rootView.findViewById<ConstraintLayout>(ViewIds.sendMoneyToBankAccountLay).apply {
            setOnClickListener {
                viewModel.startAbroadTransfer()
            }
        }

        rootView.findViewById<ConstraintLayout>(ViewIds.withdrawMoneyLay).apply {
            setOnClickListener {
                viewModel.checkAbroadEligibility()
            }
        }
        // The remaining rows start their activities directly and attach no extras.
        rootView.findViewById<ConstraintLayout>(ViewIds.loanFromMigoLay).apply {
            setOnClickListener {
                startActivity(Intent(requireContext(), LoanCreditActivity::class.java))
            }
        }

        rootView.findViewById<ConstraintLayout>(ViewIds.contactSupportLay).apply {
            setOnClickListener {
                startActivity(Intent(requireActivity(), FAQActivity::class.java))
            }
        }

        rootView.findViewById<ConstraintLayout>(ViewIds.makeAQrPaymentLay).apply {
            setOnClickListener {
                startActivity(Intent(requireContext(), mVisaActivity::class.java))
            }
        }

        rootView.findViewById<ConstraintLayout>(ViewIds.sendMoneyToWhatsAppLay).apply {
            setOnClickListener {
                startActivity(Intent(requireContext(), SendToWhatsAppActivity::class.java))
            }
        }

        rootView.findViewById<ConstraintLayout>(ViewIds.sendMoneyToNfcLay).apply {
            setOnClickListener {
                startActivity(Intent(requireContext(), NfcIdsListActivity::class.java))
            }
        }
    }

    private fun observeData() {
        observeNonNull(viewModel.abroadTransferData, viewLifecycleOwner) {
            // The value travels as an extra under the key "bank transfer data", so the receiving
            // activity must read that exact key.
            val intent = Intent(requireActivity(), SendMoneyAbroadActivity::class.java).apply {
                putExtra("bank transfer data", it)
            }
            startActivity(intent)
        }

        // Each emission rewrites the row's title and subtitle and replaces its click listener. The
        // latest value therefore decides whether the row opens the ambassador screen or the invite
        // screen.
        observeNonNull(viewModel.ambassadorEvent, viewLifecycleOwner) { isAmbassadorProgramAvailable ->
            if (isAmbassadorProgramAvailable) {
                rootView.findViewById<TextView>(ViewIds.barterAmbassadorTitleTV).text =
                    "Barter Ambassador Program"
                rootView.findViewById<TextView>(ViewIds.barterAmbassadorSubtitleTV).text =
                    getString(R.string.ambassador_short_benefit)
                rootView.findViewById<ConstraintLayout>(ViewIds.barterAmbassadorLay).apply {
                    setOnClickListener {
                        startActivity(Intent(requireActivity(), AmbassadorActivity::class.java))
                    }
                }
            } else {
                rootView.findViewById<TextView>(ViewIds.barterAmbassadorTitleTV).text =
                    "Invite Friends"
                rootView.findViewById<TextView>(ViewIds.barterAmbassadorSubtitleTV).text =
                    getString(R.string.invite_friend_short_benefit)
                rootView.findViewById<ConstraintLayout>(ViewIds.barterAmbassadorLay).apply {
                    setOnClickListener {
                        startActivity(Intent(requireActivity(), InviteActivity::class.java))
                    }
                }
            }
        }

        observeNonNull(viewModel.usOnlyEvent, viewLifecycleOwner) {
            startActivity(
                Intent(requireActivity(), WithdrawMoneyToUSBankActivity::class.java)
            )
        }

        observeNonNull(viewModel.accountDetails, viewLifecycleOwner) {
            startActivity(
                Intent(requireActivity(), ShareBankAccountActivity::class.java)
            )
        }

        // Uses plain observe with its own null check, so null leaves the group's visibility as the
        // layout set it. true hides the group and false shows it.
        viewModel.nonNigerianUser.observe(viewLifecycleOwner) {
            if (it != null) {
                rootView.findViewById<Group>(ViewIds.nigerianFeatureGroup).visibility =
                    when (it) {
                        true -> View.GONE
                        false -> View.VISIBLE
                    }
            }
        }

        // The pair is destructured as (bank, account), the order loadUserData posts it in.
        // Html.fromHtml renders the value in bold.
        observeNonNull(viewModel.bankDetails, viewLifecycleOwner) { (bank, account) ->
            rootView.findViewById<TextView>(ViewIds.bankAccountTopTV).text =
                Html.fromHtml("${getString(R.string.bank_name_settings)} <b>$bank</b>")
            rootView.findViewById<TextView>(ViewIds.bankAccountBottomTV).text =
                Html.fromHtml("${getString(R.string.bank_account_settings)} <b>$account</b>")
        }

        // The emitted value is not read; any emission starts the request-money screen.
        observeNonNull(viewModel.enabledEvent, viewLifecycleOwner) {
            startActivity(
                Intent(
                    requireContext(), RequestMoneyActivity::class.java
                )
            )
        }

        // The send-to-bank row and its divider switch together, so no divider is left standing
        // alone.
        observeNonNull(viewModel.ambassadorFlag, viewLifecycleOwner) {
            if (it) {
                rootView.findViewById<ConstraintLayout>(ViewIds.sendMoneyToBankAccountLay).visibility =
                    View.VISIBLE
                rootView.findViewById<View>(ViewIds.sendMoneyToBankAccountDivider).visibility =
                    View.VISIBLE
            } else {
                rootView.findViewById<ConstraintLayout>(ViewIds.sendMoneyToBankAccountLay).visibility =
                    View.GONE
                rootView.findViewById<View>(ViewIds.sendMoneyToBankAccountDivider).visibility =
                    View.GONE
            }
        }

        // GONE also removes the group's space from the layout.
        observeNonNull(viewModel.loanAvailable, viewLifecycleOwner) {
            rootView.findViewById<Group>(ViewIds.loanfromMigoGroup).visibility =
                when (it) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
        }

        observeNonNull(viewModel.supportedCurrencyEvent, viewLifecycleOwner) {
            // The withdraw row and its divider follow the same boolean in step.
            rootView.findViewById<ConstraintLayout>(ViewIds.withdrawMoneyLay).visibility =
                when (it) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }

            rootView.findViewById<View>(ViewIds.withdrawMoneyDivider).visibility =
                when (it) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
        }
    }
}
