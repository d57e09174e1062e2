/*
 * Shows a paged list of deal products in a RecyclerView inside a SwipeRefreshLayout, driven by
 * DealsViewModel. onViewCreated stores the root view, wires swipe refresh, the adapter and the
 * pagination listener, subscribes to the view model's LiveData and then asks for page 1. When the
 * listener calls onLoadMore the view model loads the next page, and its endReached flag pauses or
 * resumes the listener. Each products emission replaces the adapter's list, loadingState hides
 * both spinners, and errors appear as toasts. Tapping an item opens DealProductDetailActivity with
 * that item as an extra.
 */
package com.flutterwave.flybarter.features.shop.deals

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.DealsProductItem
import com.flutterwave.flybarter.uihelpers.PaginationScrollListener
import com.flutterwave.flybarter.uihelpers.adapters.recyclerview.DealsProductAdapter
import com.flutterwave.flybarter.utilities.observeNonNull

class DealsFragment : Fragment() {

    /**
     * Scoped to this fragment through ViewModelProviders, so the page counters and loaded list
     * survive configuration changes.
     */
    val viewModel: DealsViewModel by lazy {
        ViewModelProviders.of(this).get(DealsViewModel::class.java)
    }

    /**
     * Reading it before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    /**
     * Built on first access, which happens in setupRecyclerView, and bound to the recycler view
     * found in rootView at that moment.
     */
    val paginationListener: PaginationScrollListener by lazy {
        object : PaginationScrollListener(rootView.findViewById(ViewIds.dealProductsRV)) {

            override fun onLoadMore() {
                viewModel.loadNextPage()
            }

            override fun onBottomVisibilityChanged(visible: Boolean) {
                // The load-more bar is visible only while the listener reports the bottom as
                // visible.
                rootView.findViewById<ProgressBar>(ViewIds.loadMoreProgressBar).visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    private fun loadDeals() {
        // Page 1 without refresh lets the view model answer from its shared preferences cache on
        // first load.
        viewModel.getProductItems(1, false)
    }

    private fun bindObservers(view: View) {
        // Only false values act here; a true value does not show any spinner.
        viewModel.loadingState.observeNonNull(viewLifecycleOwner) { loading ->
            if (!loading) {
                view.findViewById<ProgressBar>(ViewIds.loadMoreProgressBar).visibility = View.GONE
                view.findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer).isRefreshing = false
            }
        }

        // Null values are skipped; the flag becomes true once loadNextPage finds no pages left and
        // false again when page 1 arrives.
        viewModel.endReached.observe(viewLifecycleOwner, Observer { endReached ->
            endReached?.let { paginationListener.setPaused(it) }
        })

        viewModel.errorMessage.observeNonNull(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        // The view model emits the whole accumulated list, so the adapter's list is replaced and
        // fully redrawn rather than only the new page being added.
        viewModel.products.observeNonNull(viewLifecycleOwner) { deals: List<DealsProductItem>? ->
            deals?.let {
                val adapter =
                    view.findViewById<RecyclerView>(ViewIds.dealProductsRV).adapter as DealsProductAdapter
                adapter.setProductItems(it)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun setupRecyclerView(view: View) {
        view.findViewById<RecyclerView>(ViewIds.dealProductsRV).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter starts empty; the detail activity must read the item under the same
            // "deal_product" key.
            adapter = DealsProductAdapter(arrayListOf()) { dealsProduct ->
                startActivity(
                    Intent(
                        requireActivity(),
                        DealProductDetailActivity::class.java
                    ).apply {
                        putExtra("deal_product", dealsProduct)
                    })
            }
        }

        view.findViewById<RecyclerView>(ViewIds.dealProductsRV)
            .addOnScrollListener(paginationListener)
    }

    private fun setupViews(view: View) {
        view.findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer).setOnRefreshListener {
            // refresh = true skips both the cache and the same-page check in getProductItems, so
            // page 1 is always fetched again.
            if (view.findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer).isRefreshing) {
                viewModel.getProductItems(1, true)
            }
        }
        setupRecyclerView(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_deals, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before setupViews, because that attaches paginationListener, which reads
        // rootView.
        rootView = view
        // Views go first so the adapter exists when the products observer casts it; loading comes
        // last so every observer is in place when results arrive.
        setupViews(view)
        bindObservers(view)
        loadDeals()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun refresh() {}
}
