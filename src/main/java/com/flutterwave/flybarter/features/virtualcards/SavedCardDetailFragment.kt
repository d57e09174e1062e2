/*
 * Shows the merchants linked to one card and offers two actions: terminating the card and
 * requesting a card statement. onCreateView reads the card id, PAN and merchant list from the
 * fragment arguments, wires the buttons to CardsViewModel and GenerateStatementViewModel, and only
 * then calls observeViewModels. That order matters because cardsVm is lateinit and the observers
 * read it. The observers turn messages into toasts, drive one shared loading dialog from both view
 * models, and restart MainActivity in a fresh task once termination returns a result.
 */
package com.flutterwave.flybarter.features.virtualcards

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.flutterwave.flybarter.data.model.responses.CardMerchants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.features.generatestatement.GenerateStatementViewModel
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.CardMerchantAdapter
import com.flutterwave.flybarter.utilities.Utils

class SavedCardDetailFragment : Fragment() {

    private lateinit var rootView: View
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardsVm: CardsViewModel
    /**
     * Scoped to this fragment and created on first access, which is in observeViewModels.
     */
    private val statementVm by lazy { ViewModelProviders.of(this).get(GenerateStatementViewModel::class.java) }
    /**
     * One dialog serves both loading streams, so a false from either one dismisses it. It is lazy
     * because requireContext needs the fragment to be attached.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    private fun observeViewModels() {
        cardsVm.errorMessage.observe(this, Observer { error ->
            error?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                // Clearing the value means the same message is not toasted again when the observer
                // receives the held value later; the null then passes through let without effect.
                cardsVm.errorMessage.value = null
            }
        })

        statementVm.message.observe(this, Observer { error ->
            error?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                statementVm.message.value = null
            }
        })

        statementVm.statementMessage.observe(this, Observer { error ->
            error?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                statementVm.statementMessage.value = null
            }
        })

        // On a termination result, the toast is shown and MainActivity opens with nav "card". The
        // clear-task flags drop the current back stack, this screen included.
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

        cardsVm.isLoading.observe(this, Observer { isLoading ->
            isLoading?.let {
                if (it) loadingDialog.show() else loadingDialog.dismiss()
            }
        })

        statementVm.loading.observe(this, Observer { isLoading ->
            isLoading?.let {
                if (it) loadingDialog.show() else loadingDialog.dismiss()
            }
        })

        // Keeps terminateRateResult observed here too, but no dialog is shown on this screen.
        cardsVm.terminateRateResult.observe(this, NoOpTerminateRateObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_terminate_card, container, false)

        cardsVm = injector().virtualCardsComponent.create()

        // TerminateCardHelpFragment puts these keys before navigating here. A missing key gives
        // null, and the action that needs it then silently does nothing.
        val cardId = arguments?.getString("cardid")
        val cardPan = arguments?.getString("cardpan")
        val cardMerchants = arguments?.getParcelableArrayList<CardMerchants>("cardmerchants")

        with(rootView) {
            findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener { fragmentManager?.popBackStack() }

            with(findViewById<RecyclerView>(ViewIds.cardLinkRcv)) {
                layoutManager = LinearLayoutManager(requireContext())
                // Without merchants, the list gets a layout manager but no adapter and stays
                // empty.
                cardMerchants?.let {
                    rootView.findViewById<RecyclerView>(ViewIds.cardLinkRcv).adapter = CardMerchantAdapter(it)
                }
            }

            findViewById<Button>(ViewIds.terminateCardBtn).setOnClickListener {
                cardId?.let { cardsVm.terminateCard(it) }
            }

            findViewById<Button>(ViewIds.downloadListBtn).setOnClickListener {
                cardPan?.let {
                    val endDate = Utils.helpers.getTodayDate()
                    // The fourth argument is the PAN's last four characters; for example,
                    // "5399123412345678" gives "5678". The start date is a fixed string and the
                    // end date is today from Utils.
                    statementVm.statementRequested("16/06/2010", endDate, "Card Statement", cardPan.substring(cardPan.length - 4))
                }
            }
        }

        observeViewModels()
        return rootView
    }
}
