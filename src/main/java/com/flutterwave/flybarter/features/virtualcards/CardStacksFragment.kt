/*
 * Shows the user's virtual cards as a stacked RecyclerView, driven by LiveData from
 * CardsViewModel. onCreateView gets the view model and inflates rootView, and onViewCreated then
 * wires the layout manager, the buttons and the observers. onResume fetches cards, and the
 * observers turn each result into a fresh adapter, an empty state, toasts, a loading dialog or
 * navigation. A details tap on a card comes back through onDetailsClicked to the view model. Its
 * navigationDetails emission then opens CardListActivity with a shared-element transition.
 */
package com.flutterwave.flybarter.features.virtualcards

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.CardNavigationDetails
import com.flutterwave.flybarter.data.model.responses.CardsResponseData
import com.flutterwave.flybarter.data.model.responses.Wallet
import com.flutterwave.flybarter.features.bvnverification.BvnVerificationActivity
import com.flutterwave.flybarter.features.ixrerex.IxrerexActivity
import com.flutterwave.flybarter.features.virtualcards.create.ChooseCardTypeActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.StackCardLayoutManager
import com.flutterwave.flybarter.uihelpers.adapters.CardsAdapter
import com.flutterwave.flybarter.utilities.observeNonNull

/**
 * The fragment passes itself to CardsAdapter as the card-action listener, so adapter callbacks
 * such as onDetailsClicked land here.
 */
class CardStacksFragment : Fragment(), Callbacks.OnCardActionsClickedListener {

    /**
     * Both lateinit fields are set in onCreateView and must exist before onViewCreated and the
     * observers touch them.
     */
    lateinit var viewModel: CardsViewModel
    lateinit var rootView: View
    /**
     * Lazy creation defers requireContext until isLoading first emits, and show and dismiss then
     * act on this one dialog.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * Each call builds a new CardsAdapter that replaces the previous one. The third adapter
     * argument is always null, and position is not used.
     */
    private fun showCardStacks(
        cards: List<CardsResponseData>,
        position: Int,
        name: String?,
        wallet: Wallet?,
        showLimitedUsedCardLabel: Boolean,
        pending: Boolean
    ) {
        // The list is capped at 100. For example, 150 cards show the toast and pass only the first
        // 100, while exactly 100 cards take the else branch with no toast.
        if (cards.size > 100) {

            Toast.makeText(
                requireContext(),
                "Wow, so many cards. We are showing the top 100 cards",
                Toast.LENGTH_LONG
            ).show()
            rootView.findViewById<RecyclerView>(ViewIds.cardStacksRV).adapter = CardsAdapter(
                cards.take(100).toList(), name, null, wallet,
                showLimitedUsedCardLabel,
                pending,
                this,
                true
            )

        } else {
            rootView.findViewById<RecyclerView>(ViewIds.cardStacksRV).adapter = CardsAdapter(
                cards, name, null, wallet,
                showLimitedUsedCardLabel,
                pending,
                this,
                true
            )
        }


    }

    private fun observeViewModel() {
        viewModel.cardsResult.observe(this) {
            // first holds the cards response and second is passed as the pending flag. pos fills
            // the position parameter, which the adapter call never reads.
            it?.let { card ->
                showCardStacks(
                    card.first.data.toList(),
                    card.first.pos,
                    card.first.name,
                    card.first.wallet,
                    card.first.showLimitedUsedCardLabel,
                    card.second
                )
            }
        }
        // A single flag switches three views together: true shows the empty-state layout and hides
        // the add button and the list, and false reverses that. A null value changes nothing.
        viewModel.emptyCards.observe(this) { empty ->
            empty?.let {
                if (empty == true) {
                    rootView.findViewById<View>(ViewIds.noCardLayout).visibility = View.VISIBLE
                    rootView.findViewById<Button>(ViewIds.addNewCardBtn).visibility = View.GONE
                    rootView.findViewById<RecyclerView>(ViewIds.cardStacksRV).visibility =
                        View.GONE
                } else {
                    rootView.findViewById<View>(ViewIds.noCardLayout).visibility = View.GONE
                    rootView.findViewById<Button>(ViewIds.addNewCardBtn).visibility = View.VISIBLE
                    rootView.findViewById<RecyclerView>(ViewIds.cardStacksRV).visibility =
                        View.VISIBLE
                }
            }
        }
        // The transition name joins the card id and the position, for example id "abc" at position
        // 2 gives "abc2". That keeps it distinct per item, and the same name goes into the extra
        // and the scene transition so the next screen can match the shared view.
        viewModel.navigationDetails.observeNonNull(this) { navigationDetails ->
            navigationDetails?.let {
                ViewCompat.setTransitionName(
                    it.cardView,
                    "${it.data.id}${it.position}"
                )
                val intent = Intent(requireContext(), CardListActivity::class.java)
                // Despite the key's wording, the value stored is the card's adapter position, not
                // its id.
                intent.putExtra(
                    "card selected id key",
                    navigationDetails.position
                )
                intent.putExtra(
                    "card selected shared animation",
                    ViewCompat.getTransitionName(it.cardView)
                )
                val activityOptions =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        it.cardView,
                        ViewCompat.getTransitionName(it.cardView)!!
                    ).toBundle()

                startActivity(intent, activityOptions)

            }

        }
        // Each non-null error string becomes a short toast.
        viewModel.errorMessage.observe(this) {

            it?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }

        }
        viewModel.isLoading.observe(this) {
            it?.let {
                when (it) {
                    true -> loadingDialog.show()
                    false -> loadingDialog.dismiss()
                }
            }

        }

        // Any non-null value opens BVN verification, and the emitted value itself is not read.
        viewModel.verificationPrompt.observe(this) {
            it?.let {
                val intent = Intent(requireContext(), BvnVerificationActivity::class.java)
                startActivity(intent)
            }
        }
        viewModel.netverifyReference.observe(this) {
            it?.let {
                val intent = Intent(requireActivity(), IxrerexActivity::class.java)
                // IxrerexActivity receives the reference under the "REF" key.
                intent.putExtra("REF", it)
                startActivity(intent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model comes from the injector's virtual-cards component each time the view is
        // created.
        viewModel = injector().virtualCardsComponent.create()
        rootView = inflater.inflate(R.layout.fragment_card_stacks, container, false)
        return rootView
    }

    /**
     * This is the first step of the details flow: the view model then emits navigationDetails,
     * which the observer above turns into an activity start.
     */
    override fun onDetailsClicked(cardNavigationDetails: CardNavigationDetails) {
        viewModel.openCardDetails(cardNavigationDetails)
    }

    override fun onResume() {
        super.onResume()
        // The fetch repeats on every resume, so the stack reloads after returning from card
        // creation or the card list. Results arrive through cardsResult.
        viewModel.fetchCards()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stacking layout manager is attached once here, before any adapter is set by
        // showCardStacks.
        rootView.findViewById<RecyclerView>(ViewIds.cardStacksRV).layoutManager =
            StackCardLayoutManager(100)

        // The add button and the empty-state create button both open ChooseCardTypeActivity.
        rootView.findViewById<Button>(ViewIds.addNewCardBtn).setOnClickListener {
            startActivity(Intent(activity, ChooseCardTypeActivity::class.java))
        }
        // Observers are registered only after rootView is inflated, because their handlers look
        // views up through it.
        observeViewModel()
        rootView.findViewById<View>(ViewIds.noCardLayout).findViewById<Button>(
            ViewIds.createButton
        )
            .setOnClickListener {
                startActivity(Intent(activity, ChooseCardTypeActivity::class.java))
            }
    }

    override fun onCardCreationClicked() {


    }

    override fun onUnfreezeCardClicked(id: String) {

    }

    override fun onFreezeCardClicked(id: String) {

    }

    override fun onTerminateCardClicked(id: String) {

    }

    override fun onWithdrawFromCardClicked(id: String, withdrawAll: Boolean) {

    }

    override fun onFundCardClicked(id: String, fundAll: Boolean) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCopy(data: String, title: String) {

    }

    fun refreshCards() {
        // The fetch is skipped when the fragment is not attached to a host.
        if (isAdded){
            viewModel.fetchCards()
        }

    }
}
