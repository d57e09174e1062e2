/*
 * Shows the user's virtual cards as a horizontally paged, snapping list, with page indicators and,
 * for the card in view, either its transaction overview or its linked merchants. CardsViewModel
 * does the work: the activity observes its LiveData outputs, rebuilds the card adapter when the
 * card list or the hide-amount flag changes, and sends it the visible card's id whenever paging
 * settles or the screen resumes. Card actions from the adapter and the bottom-sheet menu go
 * through one listener, which either calls the view model with the current position or opens the
 * fund, withdraw, details or create screens. Results from those screens and from the PIN screens
 * come back through onActivityResult and are passed on to the view model.
 */
package com.flutterwave.flybarter.features.virtualcards

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.CardMenuOption
import com.flutterwave.flybarter.data.model.CardNavigationDetails
import com.flutterwave.flybarter.data.model.responses.CardsResponseData
import com.flutterwave.flybarter.data.model.responses.RatesConvertResponse
import com.flutterwave.flybarter.data.model.responses.TerminateRateResponse
import com.flutterwave.flybarter.data.model.responses.Wallet
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.virtualcards.carddetails.CardDetailsActivity
import com.flutterwave.flybarter.features.virtualcards.create.ChooseCardTypeActivity
import com.flutterwave.flybarter.features.virtualcards.fundandwithdraw.FundAndWithdrawCardActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.CardMenuAdapter
import com.flutterwave.flybarter.uihelpers.adapters.CardMerchantAdapter
import com.flutterwave.flybarter.uihelpers.adapters.recyclerview.CardsRecyclerAdapter
import com.flutterwave.flybarter.uihelpers.adapters.TxAdapter2
import com.flutterwave.flybarter.utilities.ActivityUtils
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList
import kotlin.math.max

/**
 * The card page shown is always read from the LinearLayoutManager of cardsRecycler, and negative
 * positions are clamped to 0. That index is both the argument passed to the view model and the
 * index into CardsRecyclerAdapter.cards.
 */
class CardListActivity : AppCompatActivity() {
    /**
     * Passed to every CardsRecyclerAdapter built in displayCards, so flipping a card triggers
     * nothing here.
     */
    private object NoOpCardFlippedListener : Callbacks.OnCardFlippedListener {
        override fun onCardFlipped(card: CardsResponseData) {
            // no-op
        }
    }

    /**
     * Request codes for the PIN screens. Either one, returning RESULT_OK with a "pin" extra, leads
     * to vm.withdrawFromCard.
     */
    private val createPinRequestCode = 1002
    private val enterPinRequestCode = 1003

    /**
     * Given to observeNonNull for ratesConvertResult, so each emitted rate is received and
     * dropped.
     */
    private object NoOpRatesConsumer : (RatesConvertResponse) -> Unit {
        override fun invoke(p1: RatesConvertResponse) {
            // no-op
        }
    }

    /**
     * One lazily built sheet is reused for every menu. showCardMenuOptions replaces its content,
     * and the freeze, unfreeze and terminate actions dismiss it.
     */
    val bottomSheet by lazy { BottomSheetDialog(this) }

    /**
     * Holds the page-scroll listener currently attached to cardsRecycler, so that
     * setupPageIndicators can remove it before adding a new one each time the cards are
     * redisplayed.
     */
    private var pageScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Assigned in setupDependencies. It must be set before observeViewModel or any fetch runs,
     * otherwise access throws UninitializedPropertyAccessException.
     */
    lateinit var vm: CardsViewModel

    /**
     * The order matters: the view model is created first, the recycler gets its layout manager and
     * snap helper before any adapter arrives, and the observers are in place before fetchCards,
     * which receives the starting card index from the intent (default 0).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cards_list)

        setupDependencies()
        setupView()
        setupRecycler()
        observeViewModel()
        vm.fetchCards(intent.getIntExtra("card selected id key", 0))
        setupCardMerchants()
    }

    /**
     * With the "showCardMerchants" extra set, the screen switches to merchant mode: the upgrade
     * header and merchant list are shown, and the add button and transaction views are hidden. The
     * same flag makes fetchCardDetails load merchants instead of transactions.
     */
    private fun setupCardMerchants() {
        val showCardMerchants = intent.getBooleanExtra("showCardMerchants", false)

        if (showCardMerchants) {
            findViewById<Group>(R.id.upgradeHeaderGroup).visibility = View.VISIBLE
            findViewById<NestedScrollView>(R.id.merchantsLay).visibility = View.VISIBLE
            findViewById<Button>(R.id.addCardBtn).visibility = View.GONE
            findViewById<RecyclerView>(R.id.txRecycler).visibility = View.GONE
            findViewById<NestedScrollView>(R.id.emptyTxLay).visibility = View.GONE
        }

        // The skip button is wired in both modes. It restarts MainActivity as a fresh task with
        // "nav" set to "card", which clears this activity and everything beneath it.
        findViewById<Button>(R.id.upgradeSkipBtn).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("nav", "card")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    /**
     * Refreshes the cards at the page in view and reloads the details for that item, passing an
     * empty id when it is not a CardsResponseData. If no adapter has been set yet, nothing
     * happens, because the first load comes from onCreate.
     */
    override fun onResume() {
        super.onResume()

        val cardsRecycler = findViewById<RecyclerView>(R.id.cardsRecycler)
        val adapter = cardsRecycler.adapter as CardsRecyclerAdapter?
        adapter?.let {
            val manager = cardsRecycler.layoutManager as LinearLayoutManager
            val pos = max(0, manager.findFirstVisibleItemPosition())
            vm.fetchCards(pos)

            val item = adapter.cards[pos]
            if (item is CardsResponseData) {
                fetchCardDetails(item.id)
            } else {
                fetchCardDetails("")
            }
        }
    }

    private fun setupDependencies() {
        vm = injector().virtualCardsComponent.create()
    }

    /**
     * The layout manager is horizontal, and PagerSnapHelper makes each swipe settle on exactly one
     * card.
     */
    private fun setupRecycler() {
        val cardsRecycler = findViewById<RecyclerView>(R.id.cardsRecycler)
        cardsRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val snapHelper: SnapHelper = PagerSnapHelper()
        // SnapHelper.attachToRecyclerView throws IllegalStateException when an OnFlingListener is
        // already present, so any existing one is cleared first.
        cardsRecycler.onFlingListener = null
        snapHelper.attachToRecyclerView(findViewById(R.id.cardsRecycler))
        // Takes the shared-element transition name from the caller. It pairs with
        // postponeEnterTransition in setupView and startPostponedEnterTransition in displayCards.
        cardsRecycler.transitionName = intent?.getStringExtra("card selected shared animation")
    }

    private fun setupView() {
        findViewById<ImageView>(R.id.backBtn).setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.createButton).setOnClickListener {
            val intent = Intent(this, ChooseCardTypeActivity::class.java)
            startActivity(intent)
        }
        findViewById<Button>(R.id.addCardBtn).setOnClickListener {
            val intent = Intent(this, ChooseCardTypeActivity::class.java)
            startActivity(intent)
        }

        // The enter transition waits until displayCards has laid out the cards. It is resumed only
        // inside the post block there, so it stays postponed until a card list arrives.
        postponeEnterTransition()
    }

    private fun observeViewModel() {
        vm.errorMessage.observe(this, Observer {
            if (it != null) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        })

        // A null value is ignored, and true or false shows or hides the single lazily created
        // LoadingDialog.
        vm.isLoading.observe(this, Observer {
            if (it != null) {
                if (it) loadingDialog.show()
                else loadingDialog.dismiss()
            }
        })

        // Each emission pairs the card payload with the hide-amount flag. When no adapter exists
        // yet, both checks below evaluate to true, so the first emission always displays the
        // cards.
        vm.cardsResult.observe(this, Observer { pair ->
            pair?.let {
                val cardsData = pair.first.data.toList()
                val cardsRecycler = findViewById<RecyclerView>(R.id.cardsRecycler)
                val adapter = cardsRecycler.adapter as CardsRecyclerAdapter?
                val hideAmounts = adapter?.hideAmounts != pair.second
                // Compares every adapter entry except the last one with the new list. For example,
                // if the adapter holds 3 entries, subList(0, 2) is compared with the incoming
                // cards, and for an empty adapter max(-1, 0) gives an empty sublist.
                val listIsSameExceptForHideAmount =
                    adapter?.cards?.subList(
                        0,
                        max((adapter.cards).size - 1, 0)
                    ) == cardsData

                // The adapter is rebuilt only when the cards differ or the hide-amount flag
                // changed. An identical refresh, such as the one from onResume, keeps the current
                // adapter and scroll state.
                if (!listIsSameExceptForHideAmount || hideAmounts) {
                    displayCards(
                        cardsData,
                        pair.first.pos,
                        pair.first.name,
                        pair.first.wallet,
                        pair.first.showLimitedUsedCardLabel,
                        pair.second
                    )

                    // A new empty TxAdapter2 is installed only when there are cards. The
                    // txOverview observer does nothing until such an adapter exists.
                    if (pair.first.data.isNotEmpty()) {
                        setupTransactionList()
                    }
                }
            }
        })

        // Switches between the no-card layout and the card layout. The card container is made
        // INVISIBLE rather than GONE when it is hidden.
        vm.emptyCards.observe(this, Observer {
            if (it != null) {
                if (it) {
                    findViewById<Group>(R.id.noCardGroup).visibility = View.VISIBLE
                    findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.txRecycler).visibility = View.GONE
                    findViewById<View>(R.id.card_container).visibility = View.INVISIBLE
                } else {
                    findViewById<Group>(R.id.noCardGroup).visibility = View.GONE
                    findViewById<View>(R.id.card_container).visibility = View.VISIBLE
                    findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.txRecycler).visibility = View.VISIBLE
                }
            }
        })

        vm.cardActionResult.observe(this, Observer {
            if (it != null) {
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            }
        })

        // A named observer class is used here so that the confirm button of the dialog can reach
        // back to this activity's view model.
        vm.terminateRateResult.observe(this, TerminateRateObserver(this))

        vm.terminateResult.observe(this, Observer {
            if (it != null) {
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            }
        })

        // Either PIN screen is started for a result. onActivityResult then forwards the returned
        // pin to vm.withdrawFromCard.
        vm.pinSetupNeeded.observe(this, Observer {
            if (it == true) {
                val createIntent = Intent(this, CreatePinActivity::class.java)
                startActivityForResult(createIntent, createPinRequestCode)
            }
        })

        vm.pinEntryNeeded.observe(this, Observer {
            if (it == true) {
                val enterIntent = Intent(this, EnterPinActivity::class.java)
                startActivityForResult(enterIntent, enterPinRequestCode)
            }
        })

        // When the result or its transaction list is null, the merchant list gets an empty
        // adapter. An empty list hides the title and keeps its space, because it is set to
        // INVISIBLE.
        vm.merchantLinkResult.observe(this, Observer { result ->
            result?.transactions?.let { merchants ->
                findViewById<TextView>(R.id.cardMerchantsTitleTV).visibility =
                    if (merchants.isEmpty()) View.INVISIBLE else View.VISIBLE
                findViewById<RecyclerView>(R.id.cardMerchantsRV).adapter =
                    CardMerchantAdapter(merchants, true)
            } ?: run {
                findViewById<RecyclerView>(R.id.cardMerchantsRV).adapter =
                    CardMerchantAdapter(listOf(), true)
            }

            val cardsRecycler = findViewById<RecyclerView>(R.id.cardsRecycler)
            // This cast is not nullable, so an emission that arrives before displayCards has set
            // an adapter would throw ClassCastException.
            val adapter = cardsRecycler.adapter as CardsRecyclerAdapter
            val manager = cardsRecycler.layoutManager as LinearLayoutManager
            // The skip button becomes "Done" only when findFirstCompletelyVisibleItemPosition()
            // reports the last adapter index.
            if (adapter.cards.size - 1 == manager.findFirstCompletelyVisibleItemPosition()) {
                findViewById<Button>(R.id.upgradeSkipBtn).text = "Done"
                findViewById<Button>(R.id.upgradeSkipBtn).setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
            }


        })

        // Transaction updates are applied only when the fully visible card's id matches
        // txResponse.inputId. Responses for a card the user has already swiped past are dropped.
        vm.txOverview.observe(this, Observer { txOverview ->
            txOverview?.let {
                val txAdapter = findViewById<RecyclerView>(R.id.txRecycler).adapter as TxAdapter2?

                txAdapter?.let { adapter ->
                    val cardsRecycler =
                        findViewById<View>(R.id.card_container).findViewById<RecyclerView>(R.id.cardsRecycler)
                    val cardAdapter = cardsRecycler.adapter as CardsRecyclerAdapter?

                    cardAdapter?.let { cards ->
                        // Accept tx updates only when card has not changed
                        val txResponse = txOverview.txResponse

                        val manager =
                            findViewById<RecyclerView>(R.id.cardsRecycler).layoutManager as LinearLayoutManager
                        // findFirstCompletelyVisibleItemPosition returns -1 while no card fully
                        // fits, for example mid-swipe, and max clamps it to the first card.
                        val card = cards.cards[max(0, manager.findFirstCompletelyVisibleItemPosition())]

                        if (card is CardsResponseData && card.id == txResponse.inputId) {
                            if (txResponse.transactions.isEmpty()) {

                                // An empty list marked as dummy data hides both views. An empty
                                // list of real data shows the empty-state layout instead.
                                if (!txOverview.isNotDummyData) {
                                    findViewById<NestedScrollView>(R.id.emptyTxLay).visibility =
                                        View.INVISIBLE
                                    findViewById<RecyclerView>(R.id.txRecycler).visibility =
                                        View.INVISIBLE
                                } else {
                                    findViewById<NestedScrollView>(R.id.emptyTxLay).visibility =
                                        View.VISIBLE
                                    findViewById<RecyclerView>(R.id.txRecycler).visibility =
                                        View.INVISIBLE
                                }
                            } else {
                                findViewById<NestedScrollView>(R.id.emptyTxLay).visibility =
                                    View.INVISIBLE
                                findViewById<RecyclerView>(R.id.txRecycler).visibility =
                                    View.VISIBLE
                            }


                            adapter.updateTxs(txOverview.txResponse.transactions)
                        }
                    }
                }
            }
        })

        // Both flags are read from the map and default to false. The handler screen's result comes
        // back under request code 2317, and onActivityResult passes it to
        // vm.handleAutoChargeResult.
        vm.insufficientFundsFlags.observeNonNull(this) { flags ->
            flags?.let { pair ->
                val baseIntent = Intent(this, IncompletedTxHandlerActivity::class.java)
                baseIntent.putExtra("insufficient", pair["insufficient"] ?: false)
                baseIntent.putExtra("unverification", pair["unverification"] ?: false)
                this.startActivityForResult(
                    baseIntent,
                    2317
                )
            }
        }

        vm.ratesConvertResult.observeNonNull(this, NoOpRatesConsumer)

        // Each emission calls ActivityUtils.validateActivity with this activity.
        vm.showRatingPrompt.observeNonNull(this) {
            ActivityUtils.validateActivity(this)
        }

        vm.cardMenuOptions.observe(this, Observer { options ->
            options?.let { showCardMenuOptions(options) }
        })
    }

    /**
     * Each non-null rate opens a confirmation dialog that shows the credited amount and the rate,
     * both formatted through Utils.helpers with the currency's symbol. YES dismisses the dialog
     * and terminates the card with rate.id, and NO only dismisses it.
     */
    private class TerminateRateObserver(private val activity: CardListActivity) : Observer<TerminateRateResponse> {
        private fun showTerminateCardPrompt(rate: TerminateRateResponse?) {
            rate?.let {
                val builder = AlertDialog.Builder(activity)
                val helpers = Utils.helpers
                builder.setMessage("Terminating this card will credit your wallet with ${helpers.getCurrencySymbol(rate.currency)}${helpers.formatMoney(rate.amount)} at a rate of ${helpers.getCurrencySymbol(rate.currency)}${helpers.formatMoney(rate.rate)} to $1. Are you sure you want to continue?")
                    .setPositiveButton(
                        "YES",
                        ConfirmTerminateClickListener(rate, this)
                    )
                    .setNegativeButton("NO", DismissClickListener)
                builder.show()
            }
        }

        override fun onChanged(result: TerminateRateResponse?) {
            showTerminateCardPrompt(result)
        }


        /**
         * Keeps the rate and the observer that created it. The id to terminate comes from that
         * rate, and the view model comes through the observer's activity.
         */
        private class ConfirmTerminateClickListener(private val rate: TerminateRateResponse, private val observer: TerminateRateObserver) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                dialog?.dismiss()
                observer.activity.vm.terminateCard(rate.id)
            }
        }
    }

    /**
     * A single shared instance, since dismissing needs no state.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }


    /**
     * Fills the shared bottom sheet with a fresh menu list each time it is called. The menu's
     * actions go to cardActionsListener, the same listener the card adapter uses.
     */
    private fun showCardMenuOptions(items: List<CardMenuOption>) {
        val adapter = CardMenuAdapter(items, cardActionsListener)

        val view: View =
            LayoutInflater.from(this).inflate(R.layout.card_menu_options, null, false)

        // Set the same decorator as used on the transaction list
        val a: TypedArray = obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        val divider = ContextCompat.getDrawable(
            findViewById<RecyclerView>(R.id.txRecycler).context,
            R.drawable.divider
        )
        val dividerHeight = resources.getDimensionPixelSize(R.dimen._20dp)
        // The divider is inset on the left by the _20dp dimension and used as the vertical item
        // decoration of the menu list.
        val insetDivider = InsetDrawable(divider, dividerHeight, 0, 0, 0)
        a.recycle()
        val cardMenuDecorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        cardMenuDecorator.setDrawable(insetDivider)

        // Settings up the recyclerview
        view.findViewById<RecyclerView>(R.id.recycler).apply {
            addItemDecoration(cardMenuDecorator)
            layoutManager = LinearLayoutManager(this@CardListActivity)
            this.adapter = adapter
        }

        view.findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            bottomSheet.dismiss()
        }

        bottomSheet.setContentView(view)
        bottomSheet.show()
    }

    /**
     * Merchant mode loads the card's merchants, and otherwise it loads the card's transaction
     * overview. Callers pass an empty id when the item in view is not a CardsResponseData.
     */
    private fun fetchCardDetails(id: String) {
        val showCardMerchants = intent.getBooleanExtra("showCardMerchants", false)

        if (showCardMerchants) {
            vm.fetchCardMerchants(id, false)
        } else {
            vm.fetchCardTxOverview(id)
        }
    }

    /**
     * Here count is the last index, not the number of cards, so 0..count creates count + 1
     * indicators. For 3 cards, displayCards passes 2 and gets 3 views. Old indicator views are
     * removed first, so repeated calls do not stack them.
     */
    private fun setupPageIndicators(count: Int) {
        val pageIndicators = ArrayList<ImageView>()
        findViewById<LinearLayout>(R.id.pageIndicatorViewLay).removeAllViews()

        // Create the views and set initial presentation
        for (i in 0..count) {
            pageIndicators.add(ImageView(this))
            pageIndicators[i].setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.unselected_rectangular_pager_indicator
                )
            )
            findViewById<LinearLayout>(R.id.pageIndicatorViewLay).addView(pageIndicators[i])
        }

        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Work is done only once the snap has settled. The indicators are then updated and
                // the details of the landed card are fetched, so a swipe across several pages
                // triggers one fetch.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updatePageIndicatorState(count, pageIndicators)

                    val cardsRecycler = findViewById<RecyclerView>(R.id.cardsRecycler)
                    val cardsAdapter = cardsRecycler.adapter as CardsRecyclerAdapter
                    val lm = cardsRecycler.layoutManager as LinearLayoutManager
                    val onscreenIndex = max(0, lm.findFirstVisibleItemPosition())

                    when (val selectedCard = cardsAdapter.cards[onscreenIndex]) {
                        is CardsResponseData -> {
                            fetchCardDetails(selectedCard.id)
                        }
                        else -> {
                            fetchCardDetails("")
                        }
                    }
                }
            }
        }
        // The previous listener is detached before the new one is added. Without this, every
        // redisplay would leave one more listener firing duplicate fetches.
        pageScrollListener?.let { findViewById<RecyclerView>(R.id.cardsRecycler).removeOnScrollListener(it) }
        pageScrollListener = onScrollListener
        findViewById<RecyclerView>(R.id.cardsRecycler).addOnScrollListener(onScrollListener)

        // Highlights the starting page right away, without waiting for a scroll.
        updatePageIndicatorState(count, pageIndicators)
    }

    /**
     * Here index is the last indicator index. The page at the first visible position gets the
     * selected drawable at 12dp square, and every other page gets the unselected drawable at 8dp.
     * All of them have a 5dp end margin. For example, with index 2 and page 1 in view, indicator 1
     * is large and indicators 0 and 2 are small.
     */
    private fun updatePageIndicatorState(index: Int, indicators: List<ImageView>) {
        val cardsRecycler = findViewById<RecyclerView>(R.id.cardsRecycler)
        val lm = cardsRecycler.layoutManager as LinearLayoutManager
        val onscreenIndex = max(lm.findFirstVisibleItemPosition(), 0)
        val helpers = Utils.helpers
        val bigValue = helpers.dpToPx(this, 12)
        val smallValue = helpers.dpToPx(this, 8)
        val margin = helpers.dpToPx(this, 5)

        for (i in 0..index) {
            if (onscreenIndex == i) {
                val layoutParams = LinearLayout.LayoutParams(bigValue, bigValue)
                layoutParams.setMarginEnd(margin)
                indicators[onscreenIndex].layoutParams = layoutParams
                indicators[onscreenIndex].setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.selected_rectangular_pager_indicator
                    )
                )
            } else {
                val layoutParams = LinearLayout.LayoutParams(smallValue, smallValue)
                layoutParams.setMarginEnd(margin)
                indicators[i].layoutParams = layoutParams
                indicators[i].setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.unselected_rectangular_pager_indicator
                    )
                )
            }
        }
    }

    /**
     * The system service is resolved on first use. onCopy uses the safe-call operator, so a null
     * manager skips the copy while the toast still shows.
     */
    val clipboardManager by lazy { getSystemService(CLIPBOARD_SERVICE) as ClipboardManager? }

    val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * A new adapter replaces the old one on every call. Scrolling happens only for a non-zero
     * position. Page indicators, the detail fetch and the postponed transition run in a post
     * block, after the recycler has taken the new adapter.
     */
    private fun displayCards(
        cardsList: List<CardsResponseData>,
        position: Int,
        name: String?,
        wallet: Wallet?,
        showLimitedUsedCardLabel: Boolean,
        hideAmount: Boolean
    ) {
        val adapter =
            CardsRecyclerAdapter(
                cardsList,
                name,
                NoOpCardFlippedListener,
                wallet,
                showLimitedUsedCardLabel,
                hideAmount,
                cardActionsListener
            )

        findViewById<RecyclerView>(R.id.cardsRecycler).adapter = adapter

        if (position != 0) findViewById<RecyclerView>(R.id.cardsRecycler).scrollToPosition(position)

        findViewById<RecyclerView>(R.id.cardsRecycler).post {
            setupPageIndicators(cardsList.size - 1)
            // getOrNull skips the fetch when the position is outside the list. For example,
            // position 4 with 3 cards fetches nothing.
            cardsList.getOrNull(position)?.id?.let { id -> fetchCardDetails(id) }

            startPostponedEnterTransition()
        }
    }

    /**
     * This property is initialized during construction, before onCreate. The request codes
     * declared below it are read only when a click happens, by which time they are set.
     */
    private val cardActionsListener: Callbacks.OnCardActionsClickedListener =
        object : Callbacks.OnCardActionsClickedListener {
            override fun onCardCreationClicked() {
                vm.logCreateDollarCard()
                val intent = Intent(this@CardListActivity, ChooseCardTypeActivity::class.java)
                this@CardListActivity.startActivity(intent)
            }

            override fun onCopy(data: String, title: String) {
                val clip = ClipData.newPlainText(title, data)
                clipboardManager?.setPrimaryClip(clip)
                Toast.makeText(this@CardListActivity, "Copied!", Toast.LENGTH_SHORT)
                    .show()
            }

            override fun onDetailsClicked(cardNavigationDetails: CardNavigationDetails) {
                vm.logCardSelected(cardNavigationDetails.data)
                // A card not yet moved to the new provider is offered the move first.
                if (cardNavigationDetails.data.migrationStatus == false) {
                    startActivity(Intent(this@CardListActivity, UpgradeCardsToNewProviderActivity::class.java).putExtra("cardId", cardNavigationDetails.data.id))
                    return
                }
                val intent = Intent(this@CardListActivity, CardDetailsActivity::class.java)
                intent.putExtra("card details key", cardNavigationDetails.data)
                intent.putExtra("card position", cardNavigationDetails.position)

                this@CardListActivity.startActivity(intent)
            }

            // The fund screen returns under fundRequestCode. onActivityResult then calls
            // vm.fundCard with the returned amount, id and debit currency, plus the page in view
            // at that moment.
            override fun onFundCardClicked(id: String, isAPhysicalNairaCard: Boolean) {
                val intent = Intent(this@CardListActivity, FundAndWithdrawCardActivity::class.java)
                intent.putExtra("id", id)
                intent.putExtra("isAPhysicalNairaCard", isAPhysicalNairaCard)
                this@CardListActivity.startActivityForResult(intent, fundRequestCode)
            }

            override fun onFreezeCardClicked(id: String) {
                val cardsRecycler = findViewById<RecyclerView>(R.id.cardsRecycler)
                val manager = cardsRecycler.layoutManager as LinearLayoutManager
                val pos = max(0, manager.findFirstVisibleItemPosition())
                // The current position is sent with the id; findFirstVisibleItemPosition() values
                // below zero are clamped to 0.
                vm.freezeCard(id, pos)
                bottomSheet.dismiss()
            }

            // The view model decides what follows. A terminate rate arriving on
            // terminateRateResult opens the confirmation dialog built by TerminateRateObserver.
            override fun onTerminateCardClicked(id: String) {
                vm.onTeminateCardClicked(id)
                bottomSheet.dismiss()
            }

            override fun onUnfreezeCardClicked(id: String) {
                val cardsRecycler = findViewById<RecyclerView>(R.id.cardsRecycler)
                val manager = cardsRecycler.layoutManager as LinearLayoutManager
                val pos = max(0, manager.findFirstVisibleItemPosition())
                vm.unfreezeCard(id, pos)
                bottomSheet.dismiss()
            }

            // The same screen as funding, with isFunding set to false. Its result is routed to
            // vm.prepareWithdrawal instead of fundCard.
            override fun onWithdrawFromCardClicked(id: String, isAPhysicalNairaCard: Boolean) {
                val intent = Intent(this@CardListActivity, FundAndWithdrawCardActivity::class.java)
                intent.putExtra("id", id)
                intent.putExtra("isFunding", false)
                intent.putExtra("isAPhysicalNairaCard", isAPhysicalNairaCard)
                this@CardListActivity.startActivityForResult(intent, withdrawRequestCode)
            }
        }

    private val fundRequestCode = 2938
    private val withdrawRequestCode = 2939

    /**
     * The fund and withdraw branches act only on result code 1923 and only when both "amount" and
     * "id" are present. The PIN branches need RESULT_OK and a non-null "pin". Request code 2317
     * forwards every result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == fundRequestCode && resultCode == 1923 -> {
                data?.let { returnedIntent ->
                    val amount = returnedIntent.getStringExtra("amount")
                    val id = returnedIntent.getStringExtra("id")
                    val debitCurrency = returnedIntent.getStringExtra("debitCurrency")
                    val cardsRecycler = findViewById<RecyclerView>(R.id.cardsRecycler)
                    val manager = cardsRecycler.layoutManager as LinearLayoutManager
                    // The position is read when the result arrives, so it reflects the page shown
                    // after returning, which may differ from the page where funding began.
                    val pos = max(0, manager.findFirstVisibleItemPosition())

                    if (amount != null && id != null) vm.fundCard(
                        amount,
                        id,
                        pos,
                        debitCurrency
                    )
                }
            }

            requestCode == withdrawRequestCode && resultCode == 1923 -> {
                data?.let { returnedIntent ->
                    val amount = returnedIntent.getStringExtra("amount")
                    val id = returnedIntent.getStringExtra("id")
                    val cardsRecycler = findViewById<RecyclerView>(R.id.cardsRecycler)
                    val manager = cardsRecycler.layoutManager as LinearLayoutManager
                    val pos = max(0, manager.findFirstVisibleItemPosition())

                    if (amount != null && id != null) vm.prepareWithdrawal(
                        amount,
                        id,
                        pos
                    )
                }
            }

            (requestCode == enterPinRequestCode || requestCode == createPinRequestCode) && resultCode == Activity.RESULT_OK -> {
                data?.let { returnedIntent ->
                    val pin = returnedIntent.getStringExtra("pin")

                    if (pin != null) vm.withdrawFromCard(pin)
                }
            }

            // Unlike the other branches, this one passes the raw result code on, whatever it is.
            requestCode == 2317 -> {
                vm.handleAutoChargeResult(resultCode)
            }
        }
    }

    override fun onBackPressed() {
        val cardsRecycler = findViewById<RecyclerView>(R.id.cardsRecycler)
        val manager = cardsRecycler.layoutManager as LinearLayoutManager
        val currentCardInView = manager.findFirstCompletelyVisibleItemPosition()
        // This is the same index onCreate passed to fetchCards. For example, if the screen opened
        // on card 2 and card 0 is fully in view, the list smoothly scrolls to 2 and back
        // navigation runs once it stops. An index at or past itemCount skips the scroll.
        val selectedIndex =
            intent.getIntExtra("card selected id key", 0)

        // If the user scrolled away from the opening card, the list scrolls back first and the
        // activity finishes once that scrolling stops. This lets the return
        // transition land on the original card.
        if (currentCardInView == selectedIndex ||
            selectedIndex !in 0 until (cardsRecycler.adapter?.itemCount ?: 0)
        ) super.onBackPressed()
        else {
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The activity finishes wherever the scrolling stops.
                        recyclerView.removeOnScrollListener(this)
                        super@CardListActivity.onBackPressed()
                    }
                }
            }
            findViewById<RecyclerView>(R.id.cardsRecycler).addOnScrollListener(scrollListener)
            findViewById<RecyclerView>(R.id.cardsRecycler).smoothScrollToPosition(selectedIndex)
        }
    }

    /**
     * The screen event is logged through the view model as the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        vm.logCardsScreen()
    }

    /**
     * Gives txRecycler a fresh vertical layout manager and an empty TxAdapter2. Transactions
     * arrive later through adapter.updateTxs in the txOverview observer.
     */
    private fun setupTransactionList() {
        val layoutManager = LinearLayoutManager((this))
        val txAdapter = TxAdapter2(listOf())
        findViewById<RecyclerView>(R.id.txRecycler).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.txRecycler).adapter = txAdapter
    }
}
