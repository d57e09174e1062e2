/*
 * Shows the ticket types of an event in a list, or an empty-state message when there are none. The
 * view model comes from the activity's store, so eventDetails is shared with anything else using
 * that store. This fragment only observes it and starts no load itself. The list is attached with
 * an empty adapter in onViewCreated. TicketTypesObserver later casts that adapter back and hands
 * it each new ticket list.
 */
package com.flutterwave.flybarter.features.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.features.rave.di.EventViewModel
import com.flutterwave.flybarter.features.rave.alpha.data.eventDetails.RaveEventDetailsResponse
import com.flutterwave.flybarter.uihelpers.adapters.recyclerview.EventTicketAdapter

class EventTicketsFragment : Fragment() {
    /**
     * The factory ignores modelClass and returns the rave component's new instance through an
     * unchecked cast; it runs only when the activity's store has no EventViewModel yet.
     */
    val viewModel: EventViewModel by createViewModelLazy(EventViewModel::class,
            EventTicketsActivityStoreProvider(this)) {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    this@EventTicketsFragment.injector().raveComponent.create() as T
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_event_tickets, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(ViewIds.eventTicketRV).layoutManager = LinearLayoutManager(requireContext())
        // The adapter must stay an EventTicketAdapter, because the observer casts it back with as
        // and would throw otherwise.
        view.findViewById<RecyclerView>(ViewIds.eventTicketRV).adapter = EventTicketAdapter(emptyList())
        observeTickets(view)


        view.findViewById<ImageView>(ViewIds.backButton).setOnClickListener {
            requireActivity().onBackPressed()
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    private class TicketTypesObserver(private val rootView: View) : Observer<RaveEventDetailsResponse?> {

        override fun onChanged(eventDetailsResponse: RaveEventDetailsResponse?) {
            // A null response clears the list and leaves visibility as it was. Otherwise the empty
            // text or the list is shown, depending on whether ticketTypes is null or empty. A null
            // ticketTypes also falls through to emptyList().
            val tickets = eventDetailsResponse?.run {
                if (ticketTypes.isNullOrEmpty()) {
                    rootView.findViewById<TextView>(ViewIds.emptyStateTV).visibility = View.VISIBLE
                    rootView.findViewById<RecyclerView>(ViewIds.eventTicketRV).visibility = View.GONE
                } else {
                    rootView.findViewById<TextView>(ViewIds.emptyStateTV).visibility = View.GONE
                    rootView.findViewById<RecyclerView>(ViewIds.eventTicketRV).visibility = View.VISIBLE
                }
                ticketTypes

            } ?: emptyList()

            val adapter = rootView.findViewById<RecyclerView>(ViewIds.eventTicketRV).adapter as EventTicketAdapter

            adapter.setTickets(tickets)
        }
    }

    private fun observeTickets(view: View) {
        // Called after the adapter is set, because the observer may fire at once with a held value
        // and casts that adapter.
        viewModel.eventDetails.observe(this, TicketTypesObserver(view))

    }

}
