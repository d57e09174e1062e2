/*
 * Shows the sales summary for an event from an EventViewModel that it shares with the hosting
 * activity. Tapping any of the summary texts or arrows starts a load of attendees and opens
 * RaveEventCheckInFragment with the sales flag set. The back button hands control to the activity.
 * Two observers, tied to the view lifecycle, write selectedEvent and attendanceSummary into the
 * layout.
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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.features.rave.di.EventViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog

class SalesFragment : Fragment() {

    // Shared with the hosting activity
    val viewModel: EventViewModel by createViewModelLazy(
        EventViewModel::class,
        storeProducer = ActivityViewModelStoreSupplier(this),
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The injected component builds the model. The unchecked cast holds because
                    // EventViewModel is the only class requested here.
                    return this@SalesFragment.injector().raveComponent.create() as T
                }
            }
        }
    )



    private val salesClickListener = View.OnClickListener {
        // Fetches attendees on the activity-scoped view model, which the check-in screen can also
        // reach.
        viewModel.loadAttendees("")

        val bundle = Bundle().apply {
            // This argument tells the check-in screen that it was opened from the sales view.
            putBoolean("isSales", true)
        }
        val fragment = RaveEventCheckInFragment().apply {
            arguments = bundle
        }

        // The new screen replaces whatever is in R.id.container. Adding the change to the back
        // stack lets the back button return here.
        requireActivity().supportFragmentManager.beginTransaction().apply {
            replace(R.id.container,fragment)
            addToBackStack("")
            commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LoadingDialog(requireContext())
        return inflater.inflate(R.layout.fragment_sales, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The six views on the summary, including the arrows, share one listener, so any of them
        // opens the same screen.
        view.findViewById<TextView>(ViewIds.ticketSoldTV).setOnClickListener(salesClickListener)
        view.findViewById<TextView>(ViewIds.checkedInNumTV).setOnClickListener(salesClickListener)
        view.findViewById<TextView>(ViewIds.totalTicketSoldTV)
            .setOnClickListener(salesClickListener)

        view.findViewById<ImageView>(ViewIds.arrowIv1).setOnClickListener(salesClickListener)
        view.findViewById<ImageView>(ViewIds.arrowIv2).setOnClickListener(salesClickListener)
        view.findViewById<ImageView>(ViewIds.arrowIv3).setOnClickListener(salesClickListener)

        view.findViewById<ImageView>(ViewIds.backButton).setOnClickListener {
            requireActivity().onBackPressed()
        }

        observeViewModel(view)
    }

    private fun observeViewModel(view: View) = viewModel.run {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed.
        // When the view is created again, LiveData delivers the latest values again.
        selectedEvent.observe(viewLifecycleOwner, TotalTicketsObserver(view))
        attendanceSummary.observe(viewLifecycleOwner, AttendanceSummaryObserver(view))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
