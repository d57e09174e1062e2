/*
 * Help screen for a card about to be terminated: it has FAQ links, an Intercom button and a check
 * button that starts the termination flow. The check button calls fetchCardMerchants with the card
 * id and disables itself. It is enabled again when loading ends, when an error arrives, when
 * merchant details arrive, or when TerminateRateObserver shows its dialog. When merchant details
 * with transactions arrive, their arguments are copied into a SavedCardDetailFragment, which
 * replaces the content of cardDetailsContainer with a back-stack entry. rootView and cardsVm are
 * internal so that TerminateRateObserver can re-enable the button and call checkMerchantLinks
 * after confirmation.
 */
package com.flutterwave.flybarter.features.virtualcards

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.support.FAQActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog

class TerminateCardHelpFragment : Fragment() {

    internal lateinit var rootView: View
    internal lateinit var cardsVm: CardsViewModel
    /**
     * Reused for every navigation, so each delivery overwrites its keys. "cardpan" is only written
     * when present, so an earlier value stays if a later delivery has none.
     */
    private val pendingArgs = Bundle()
    /**
     * The same detail fragment instance receives new arguments and is swapped in each time.
     */
    private val cardFragment = SavedCardDetailFragment()
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * FAQActivity receives the category title and a url key as extras.
     */
    private fun openFaq(categoryTitle: String, url: String) {
        val intent = Intent(requireActivity(), FAQActivity::class.java)
        intent.putExtra("categoryTitle", categoryTitle)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun observeViewModels() {
        cardsVm.isLoading.observe(this, Observer { isLoading ->
            isLoading?.let {
                if (it) loadingDialog.show() else {
                    loadingDialog.dismiss()
                    rootView.findViewById<Button>(ViewIds.terminateCardCheckBtn).isEnabled = true
                }
            }
        })

        cardsVm.errorMessage.observe(this, Observer { error ->
            error?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                // A failed merchant fetch sets no loading state, so the check button comes back here.
                rootView.findViewById<Button>(ViewIds.terminateCardCheckBtn).isEnabled = true
            }
        })

        cardsVm.terminateResult.observe(this, Observer { r ->
            r?.let {
                with(requireActivity()) {
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                    startActivity(Intent(this, MainActivity::class.java).apply {
                        putExtra("nav", "card")
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                }
            }
        })

        cardsVm.merchantLinkResult.observe(this, NoOpCardMerchantLinkObserver)

        // Navigation happens only when transactions is non-null; an empty list still navigates,
        // and the detail screen then shows no merchants.
        cardsVm.merchantLinkDetails.observe(this, Observer { r ->
            r?.let { response ->
                response.transactions?.let {
                    rootView.findViewById<Button>(ViewIds.terminateCardCheckBtn).isEnabled = true
                    pendingArgs.apply {
                        // The !! throws NullPointerException if this fragment was given no
                        // "cardid" argument.
                        putString("cardid", arguments?.getString("cardid")!!)
                        // Copies into an ArrayList, as putParcelableArrayList requires;
                        // SavedCardDetailFragment reads it back under "cardmerchants".
                        putParcelableArrayList("cardmerchants", ArrayList(it))
                        arguments?.getString("cardpan")?.let {
                            putString("cardpan", it)
                        }
                    }
                    cardFragment.arguments = pendingArgs
                    // Replacing with a back-stack entry lets the detail screen's toolbar
                    // popBackStack return here. With no activity, the transaction is skipped.
                    activity?.supportFragmentManager?.beginTransaction()?.apply {
                        addToBackStack("")
                        replace(R.id.cardDetailsContainer, cardFragment)
                        commit()
                    }
                }
            }
        })

        // The observer keeps this fragment so that it can build its dialog and reach cardsVm and
        // rootView.
        cardsVm.terminateRateResult.observe(this, TerminateRateObserver(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_terminate_card_help, container, false)

        cardsVm = injector().virtualCardsComponent.create()

        with(rootView) {
            findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener { fragmentManager?.popBackStack() }
            // Each link opens FAQActivity in the "Cards" category with its own url key.
            findViewById<TextView>(ViewIds.cardDidntWorkTV).setOnClickListener { openFaq("Cards", "cards_stopped_working") }
            findViewById<TextView>(ViewIds.chargedFeeTxNotSuccessfulTV).setOnClickListener { openFaq("Cards", "charged_fee_but_not_successful") }
            findViewById<TextView>(ViewIds.addMoneyFundingTV).setOnClickListener { openFaq("Cards", "add_money_while_funding_card") }
            findViewById<TextView>(ViewIds.stopCardGettingChargedTV).setOnClickListener { openFaq("Cards", "how_stop_getting_charging") }
            findViewById<Button>(ViewIds.getHelpBtn).setOnClickListener(IntercomHelpClickListener)
            // If the "cardid" argument is missing, a tap does nothing and the button stays
            // enabled.
            findViewById<Button>(ViewIds.terminateCardCheckBtn).setOnClickListener { view ->
                arguments?.getString("cardid")?.let{
                    cardsVm.fetchCardMerchants(it)
                    // Stays disabled until loading finishes, so
                    // repeated taps do not start more fetches.
                    view.isEnabled = false
                }
            }
        }

        observeViewModels()
        return rootView
    }
}
