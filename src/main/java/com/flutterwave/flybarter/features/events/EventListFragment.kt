/*
 * Lists events in a pull-to-refresh RecyclerView and opens the details screen when one is picked.
 * It shares the activity-scoped EventViewModel: events feed the adapter and toggle an empty-state
 * label, eventsLoading ends the refresh spinner, and a tap calls selectEvent, whose eventSelected
 * signal replaces the container with EventDetailsFragment on the back stack. Swiping calls
 * fetchMerchantEvents(false).
 */
package com.flutterwave.flybarter.features.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.features.rave.alpha.data.RaveEventItem
import com.flutterwave.flybarter.features.rave.di.EventViewModel
import com.flutterwave.flybarter.uihelpers.adapters.recyclerview.EventAdapter

class EventListFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    val viewModel by activityViewModels<EventViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                this@EventListFragment.injector().raveComponent.create() as T
        }
    }

    /**
     * Any non-null value, true or false, clears the spinner; SwipeRefreshLayout starts it by
     * itself when the user pulls.
     */
    class EventRefreshObserver(private val rootView: View) : Observer<Boolean> {
        override fun onChanged(isLoading: Boolean?) {
            if (isLoading != null) {
                rootView.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLay).isRefreshing = false
            }
        }
    }

    class EventListObserver(private val rootView: View) : Observer<List<RaveEventItem?>> {
        override fun onChanged(events: List<RaveEventItem?>?) {
            if (events != null) {
                // An empty list hides the whole refresh layout and shows the empty-state text; a
                // non-empty list reverses that.
                if (events.isEmpty()) {
                    rootView.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLay).visibility = View.GONE
                    rootView.findViewById<TextView>(ViewIds.emptyStateTV).visibility = View.VISIBLE
                } else {
                    rootView.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLay).visibility = View.VISIBLE
                    rootView.findViewById<TextView>(ViewIds.emptyStateTV).visibility = View.GONE
                }
                (rootView.findViewById<RecyclerView>(ViewIds.eventRV).adapter as EventAdapter).setEvents(events.filterNotNull())
            }
        }

    }

    private fun observeViewModel(view: View) {
        viewModel.events.observe(viewLifecycleOwner, EventListObserver(view))
        viewModel.eventsLoading.observe(viewLifecycleOwner, EventRefreshObserver(view))
        viewModel.eventSelected.observe(
            this,
            Observer { isSelected: Boolean? ->
                if (isSelected != null) {
                    requireActivity().supportFragmentManager.beginTransaction().replace(
                        R.id.container,
                        EventDetailsFragment()
                    ).addToBackStack("").commit()
                }
            })
    }

    override fun onRefresh() {
        viewModel.fetchMerchantEvents(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_event, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(ViewIds.eventRV).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            // Starts empty; rows arrive through EventListObserver, and the adapter's click
            // callback forwards its argument to selectEvent.
            it.adapter = EventAdapter(emptyList()) {
                viewModel.selectEvent(it)
            }
        }
        view.findViewById<ImageView>(ViewIds.openMoreIV).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.container, LogOutOptionFragment()).addToBackStack("").commit()
            }
        })
        // The spinner cycles through these four colours; the null theme resolves them without
        // theme attributes.
        view.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLay).setColorSchemeColors(
            resources.getColor(android.R.color.holo_blue_bright, null),
            resources.getColor(R.color.black, null),
            resources.getColor(R.color.redError, null),
            resources.getColor(R.color.greenSuccess2, null)
        )
        view.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLay).setOnRefreshListener(this)
        // Called last so the adapter and refresh listener exist before observers can deliver data.
        observeViewModel(view)
    }
}
