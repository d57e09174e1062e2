/*
 * Runs the spending screen: a swipeable carousel of stats cards above a searchable, filterable
 * transaction history and a tag-summary list. onViewCreated starts a fetch, registers LiveData
 * observers that push view-model state into views, then wires scroll, refresh, filter and search
 * input back into SpendingViewModel. The observers are bound to viewLifecycleOwner, which only
 * delivers values once the view is started, so the adapters set later in setupRecyclers are in
 * place before StatsObserver and TxListObserver cast them. Swiping the carousel switches between
 * the transaction layout and the tags list, and pull-to-refresh is allowed only while the first
 * card is fully on screen.
 */
package com.flutterwave.flybarter.spending

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.events.DeeplinkPath
import com.flutterwave.flybarter.data.model.requests.TxRequestBody
import com.flutterwave.flybarter.data.model.responses.Tx2
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.transactions.TransactionsViewModel
import com.flutterwave.flybarter.features.transactions.TxDetailsActivity
import com.flutterwave.flybarter.features.transactions.TxFilterActivity
import com.flutterwave.flybarter.uihelpers.StickyHeaderDecoration
import com.flutterwave.flybarter.uihelpers.adapters.recyclerview.TxOverviewStatsAdapter
import com.flutterwave.flybarter.uihelpers.adapters.recyclerview.TxRecyclerAdapterV2
import com.flutterwave.flybarter.uihelpers.adapters.TxStats
import com.rd.PageIndicatorView
import java.util.Date

class SpendingFragment : Fragment() {
    
    /**
     * Created on first access and scoped to this fragment, so the lookup needs the fragment
     * attached; refreshData and setSearchTerm check isAdded before touching it.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(SpendingViewModel::class.java) }
    
    // Cache views to avoid repeated findViewById calls
    private var viewCache: MutableMap<Int, View>? = null
    
    /**
     * Starts with zeroed totals labelled for the last seven days; picking a date interval on a
     * card forwards the range, its label and a count to fetchTxs, while the overload without a
     * count does nothing.
     */
    private val statsAdapter by lazy {
        TxOverviewStatsAdapter(
            TxStats("0.00", "0.00", "0.00", "", "Last 7 days"),
            3,
            object : Callbacks.OnTxDateIntervalSelecterListener {
                override fun OnTxDateIntervalSelected(range: TxRequestBody, interval: String, txCount:Int) {
                    viewModel.fetchTxs(range, interval, txCount)
                }
                override fun OnTxDateIntervalSelected(range: TxRequestBody, interval: String) {
                }
            },
            object : Callbacks.OnSubscriptionsSelecterListener {
                // Assumes the host activity is MainActivity, which opens the info screen.
                override fun OnSubscriptionsSelected() {
                    (activity as MainActivity).openInfoFragment()
                }
            }
        )
    }
    
    /**
     * Begins empty; TxListObserver later replaces its list. Tapping a row only records the choice
     * in the view model, and the txSelected observer opens the details screen.
     */
    private val txAdapter by lazy {
        TxRecyclerAdapterV2(
            mutableListOf(),
            object : Callbacks.OnTxSelectedListener {
                override fun OnTxSelected(tx: Tx2) {
                    viewModel.selectTx(tx)
                }
            })
    }
    
    /**
     * getGlobalVisibleRect is true when any part is on screen, so the clipped rectangle is also
     * compared with the full size: a view 300px tall showing only 250px returns false.
     */
    private fun isFullyVisible(view: View): Boolean {
        val rect = Rect()
        val isVisible = view.getGlobalVisibleRect(rect)
        return isVisible && view.height == rect.height() && view.width == rect.width()
    }
    
    /**
     * Configures the stats carousel, the transaction list and the input handlers, then acts on a
     * deeplink argument; it runs last in onViewCreated, after the observers and scroll listeners
     * are registered.
     */
    private fun setupRecyclers(rootView: View) {
        rootView.findViewById<PageIndicatorView>(ViewIds.pageIndicatorView).run {
            count = 2
        }
        
        rootView.findViewById<RecyclerView>(ViewIds.txStatsRecycler).run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            val snapHelper = LinearSnapHelper()
            // attachToRecyclerView throws if the RecyclerView already has an OnFlingListener, so
            // any existing one is cleared first.
            onFlingListener = null
            snapHelper.attachToRecyclerView(rootView.findViewById(ViewIds.txStatsRecycler))
            adapter = statsAdapter
        }
        
        // Keep the swipe refresh state in sync while the inner RecyclerViews scroll
        val innerScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll state change in the transaction or tags list re-checks whether
                // pull-to-refresh may start.
                updateSwipeEnabled(rootView)
            }
            
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Stop the refresh indicator while inner RecyclerViews scroll
                val swipeRefreshLayout = getCachedView(ViewIds.swipeContainer) as SwipeRefreshLayout
                swipeRefreshLayout.isRefreshing = false
            }
        }
        
        // Apply scroll listener to inner RecyclerViews
        rootView.findViewById<RecyclerView>(ViewIds.txRecycler).addOnScrollListener(innerScrollListener)
        // One listener object serves both lists; it keeps no per-list state.
        rootView.findViewById<RecyclerView>(ViewIds.tagsRecycler).addOnScrollListener(innerScrollListener)
        
        rootView.findViewById<View>(ViewIds.filterIconIV).setOnClickListener {
            // The result comes back in onActivityResult, matched by FILTER_REQUEST.
            startActivityForResult(Intent(activity, TxFilterActivity::class.java), FILTER_REQUEST)
        }

        // The history's search box: each change searches the transactions shown.
        rootView.findViewById<EditText>(ViewIds.searchEt).doAfterTextChanged { setSearchTerm(it.toString()) }

        rootView.findViewById<RecyclerView>(ViewIds.txRecycler).run {
            addItemDecoration(StickyHeaderDecoration(txAdapter))
            // The sticky header decoration reads from the same adapter that renders the rows.
            adapter = txAdapter
        }
        
        // Handle deeplink navigation
        arguments?.getSerializable("home deeplink navigate")?.let { deeplinkPath ->
            when (deeplinkPath as DeeplinkPath) {
                DeeplinkPath.TRANSACTIONS -> {
                    // Load the transactions of the last 30 days
                    val to = DateUtils.rangeEnd(Date()).formatUtc()
                    // The window runs from the range start computed for 30 days ago to the range
                    // end computed for now, both formatted as UTC, and goes to fetchTxs with its
                    // label and count.
                    val from = DateUtils.rangeStart(DateUtils.offset.days(30).ago()).formatUtc()
                    viewModel.fetchTxs(TxRequestBody(from, to), "Last 30 days", 5)
                }
                else -> {
                }
            }
        }
    }
    
    /**
     * Looks the id up in the map and, on a miss, searches the fragment's current view and stores
     * what it finds. When there is no view or no match, the non-local return exits with null
     * before getOrPut stores anything, so a later call searches again.
     */
    private fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = mutableMapOf()
        }
        return viewCache?.getOrPut(id) {
            view?.findViewById(id) ?: return null
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Clear cached views
        viewCache?.clear()
    }
    
    private fun updateSwipeEnabled(rootView: View) {
        // Swipe refresh is only enabled when the stats RecyclerView is fully visible
        // and its first card is completely visible
        val statsRecyclerView = rootView.findViewById<RecyclerView>(ViewIds.txStatsRecycler)
        
        val isStatsRecyclerFullyVisible = isFullyVisible(statsRecyclerView)
        
        // Check if the first card (position 0) is fully visible
        val layoutManager = statsRecyclerView.layoutManager as LinearLayoutManager
        // This is RecyclerView.NO_POSITION (-1) when no card is completely on screen, for example
        // midway through a swipe, which turns refresh off.
        val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val isFirstCardFullyVisible = firstCompletelyVisibleItemPosition == 0
        
        val shouldEnableSwipe = isStatsRecyclerFullyVisible && isFirstCardFullyVisible
        
        val swipeRefreshLayout = getCachedView(ViewIds.swipeContainer) as SwipeRefreshLayout
        // Example: with the carousel resting on card 1, the first completely visible position is
        // 1, so swipe refresh stays disabled until the user returns to card 0.
        swipeRefreshLayout.isEnabled = shouldEnableSwipe
    }
    
    /**
     * Adds the carousel's page-change handling and the refresh listener; it is registered before
     * setupRecyclers assigns the layout manager, and the callbacks only read it on later scrolls.
     */
    private fun setupScrollListeners(rootView: View) {
        
        // Update swipe enabled on RecyclerView scroll
        rootView.findViewById<RecyclerView>(ViewIds.txStatsRecycler).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Work is done only once a drag or fling settles, so the page is read after the
                // snap helper has centred a card.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = rootView.findViewById<RecyclerView>(ViewIds.txStatsRecycler).layoutManager as LinearLayoutManager
                    
                    // The last visible item is taken as the current page: with card 1 snapped into
                    // view it is 1, so the indicator moves to 1 and the tags list replaces the
                    // transactions.
                    val position = layoutManager.findLastVisibleItemPosition()
                    
                    // Negative (NO_POSITION) when the carousel has no laid-out items; nothing
                    // changes then.
                    if (position < 0) return
                    
                    rootView.findViewById<PageIndicatorView>(ViewIds.pageIndicatorView).run {
                        setSelection(position)
                    }
                    
                    // Toggle visibility between the transactions layout and the tags recycler view
                    if (position == 0) {
                        // First page - show transactions layout, hide tags
                        rootView.findViewById<android.view.ViewGroup>(ViewIds.txsLay).run {
                            visibility = android.view.View.VISIBLE
                        }
                        rootView.findViewById<android.view.ViewGroup>(ViewIds.tagsRecycler).run {
                            visibility = android.view.View.GONE
                        }
                    } else {
                        // Other pages - hide transactions layout, show tags
                        rootView.findViewById<android.view.ViewGroup>(ViewIds.txsLay).run {
                            visibility = android.view.View.GONE
                        }
                        rootView.findViewById<android.view.ViewGroup>(ViewIds.tagsRecycler).run {
                            visibility = android.view.View.VISIBLE
                        }
                    }
                    
                    // Update swipe enabled state after scroll stops
                    updateSwipeEnabled(rootView)
                }
            }
        })
        
        // Pull-to-refresh goes through the first stats card
        rootView.findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer).run {
            // Once a scroll has run updateSwipeEnabled, pulls are possible only while card 0, the
            // card RefreshListener talks to, is completely visible.
            setOnRefreshListener(RefreshListener(rootView))
        }
    }
    
    /**
     * Binds each view-model LiveData to a view update; all use viewLifecycleOwner, so they stop
     * with the view and are added again on the next onViewCreated.
     */
    private fun observeViewModel(rootView: View) {
        
        // Show errors as toasts
        viewModel.error.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        
        // Loading indicator
        viewModel.loading.observe(viewLifecycleOwner, ProgressObserver(rootView))
        
        // Handle transaction selection
        viewModel.txSelected.observe(viewLifecycleOwner) {
            // Only true opens the details screen; false and null are ignored.
            if (it == true) {
                val intent = Intent(activity, TxDetailsActivity::class.java)
                // Scene transitions need API 21, so older devices get a plain start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(
                        intent,
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            activity as MainActivity
                        ).toBundle()
                    )
                } else {
                    startActivity(Intent(activity, TxDetailsActivity::class.java))
                }
            }
        }
        
        // Observe transactions for the list view
        viewModel.displayedTxs.observe(viewLifecycleOwner, TxListObserver(rootView))
        
        // Carries the card stats plus an optional count that StatsObserver fills in when null.
        viewModel.summary.observe(viewLifecycleOwner, StatsObserver(rootView))
        
        // Observe the lifetime empty state
        viewModel.empty.observe(viewLifecycleOwner, EmptyStateObserver(rootView))
        
        // Observe empty state when filtering by specific period
        viewModel.emptyPeriodMessage.observe(viewLifecycleOwner, EmptyPeriodObserver(rootView))
        
        // Observe tag summaries
        viewModel.tagSummaries.observe(viewLifecycleOwner, TagsObserver(rootView))
        
        // progress drives the pull-to-refresh spinner, separately from loading, which drives the
        // progress bar.
        viewModel.progress.observe(viewLifecycleOwner, RefreshObserver(rootView))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_spending_fragment_v3, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Initialize data fetch when fragment starts
        viewModel.fetchTxs()
        
        // Setup observers and listeners
        observeViewModel(view)
        setupScrollListeners(view)
        // Runs after observeViewModel; the observers cannot fire until the view lifecycle reaches
        // STARTED, by which point the adapters set here are attached.
        setupRecyclers(view)
    }
    
    /**
     * The filter screen answers with its terms; the history then shows the matching transactions.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, other request codes and a missing Intent are ignored.
        if (requestCode == FILTER_REQUEST && resultCode == android.app.Activity.RESULT_OK && data != null) {
            @Suppress("UNCHECKED_CAST")
            val filters = data.getSerializableExtra("Filters") as? ArrayList<Int> ?: arrayListOf()
            viewModel.fetchFilteredTx(TransactionsViewModel.TxFilterTerms(data.getStringExtra("fromDate"), data.getStringExtra("toDate"), filters))
        }
    }

    /**
     * Reloads the transactions and the tag summary if the fragment is added.
     */
    fun refreshData() {
        if (isAdded) {
            viewModel.fetchTxs()
            viewModel.fetchTagSummary()
        }
    }
    
    /**
     * Searches the transactions for the given term if the fragment is added.
     */
    fun setSearchTerm(term: String) {
        // The search box calls this after every edit, including one that leaves the text empty.
        if (isAdded) {
            viewModel.searchTxs(term)
        }
    }

    companion object {
        /**
         * Request code that ties the filter screen's result to onActivityResult.
         */
        private const val FILTER_REQUEST = 4130
    }
}
