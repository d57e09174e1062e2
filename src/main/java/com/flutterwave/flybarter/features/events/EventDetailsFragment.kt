/*
 * Shows one selected event and routes to its ticket, check-in and sales screens. It shares the
 * activity-scoped EventViewModel: selectedEvent fills the banner, title, date, time, address,
 * description and share button through EventDetailsObserver, and taps ask the view model for work,
 * then replace the container with the next fragment on the back stack. Check-in works differently:
 * the tap only calls checkScanTutorial, and the scanTutorialViewed observer picks the next screen.
 * Observers are tied to viewLifecycleOwner, so they are registered again each time the view is
 * recreated on return from the back stack.
 */
package com.flutterwave.flybarter.features.events

import android.content.Intent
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
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.features.rave.alpha.data.RaveEventItem
import com.flutterwave.flybarter.features.rave.di.EventViewModel
import com.flutterwave.flybarter.utilities.Utils
import com.squareup.picasso.Picasso

class EventDetailsFragment : Fragment() {
    val viewModel by activityViewModels<EventViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                this@EventDetailsFragment.injector().raveComponent.create() as T
        }
    }

    private fun bindClickListeners(view: View) {
        // Loads details before swapping in the tickets screen; addToBackStack lets the back button
        // return here.
        view.findViewById<ImageView>(ViewIds.ticketEventIV).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewModel.loadEventDetails()
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.container, EventTicketsFragment()).addToBackStack("").commit()
            }
        })
        view.findViewById<ImageView>(ViewIds.checkInEventIV).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // No navigation happens here; the scanTutorialViewed observer replaces the
                // container once the view model posts a value.
                viewModel.checkScanTutorial()
            }
        })
        view.findViewById<ImageView>(ViewIds.salesEventIV).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewModel.fetchAttendanceSummary()
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.container, SalesFragment()).addToBackStack("").commit()
            }
        })
        view.findViewById<ImageView>(ViewIds.backButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Delegates to the activity, so back pops the top back-stack entry, or finishes
                // the activity when the stack is empty.
                requireActivity().onBackPressed()
            }
        })
    }

    /**
     * Holds the fragment and its root view so it can bind views and start the share chooser; a
     * null item leaves the previous contents in place.
     */
    class EventDetailsObserver(private val fragment: EventDetailsFragment,
                               private val rootView: View
    ) : Observer<RaveEventItem?> {
        override fun onChanged(item: RaveEventItem?) {
            if (item != null) {
                Picasso.get().load(item.summaryJSON.image).into(rootView.findViewById<ImageView>(ViewIds.eventBannerIV))
                rootView.findViewById<TextView>(ViewIds.titleTV).setText(item.name)
                // The input pattern's Z expects an offset such as +0000, so a trailing "Z" is
                // rewritten first; the formatted result is split on " at " so the time label gets
                // a value such as 4:30PM, and if " at " is missing both labels get the whole
                // string.
                item.startTime.replace("Z", "+0000", false)
                    .let { Utils.helpers.reformatDate(it, "yyyy-MM-dd'T'HH:mm:ssZ", "dd, MMMM yyyy 'at' h:mma") }.apply {
                    rootView.findViewById<TextView>(ViewIds.dateTV).setText(substringBefore(" at "))
                    rootView.findViewById<TextView>(ViewIds.timeTV).setText(substringAfter(" at "))
                }
                rootView.findViewById<TextView>(ViewIds.addressTV).setText(item.address)
                rootView.findViewById<TextView>(ViewIds.aboutDescTV).setText(item.info)
                rootView.findViewById<ImageView>(ViewIds.shareBtn).setOnClickListener(ShareEventClickListener(item, this))
            }
        }

        /**
         * Reaches the fragment through the observer to start a chooser; the shared text is the
         * event name followed by a link built from the slug.
         */
        class ShareEventClickListener(private val item: RaveEventItem,
                                      private val observer: EventDetailsObserver): View.OnClickListener {
            override fun onClick(view: View?) {
                val sharingContent = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, "Click to register for")
                    .putExtra(Intent.EXTRA_TEXT, "${item.name} https://share.example/${item.slug}")
                observer.fragment.startActivity(
                    Intent.createChooser(sharingContent, "Share this event")
                )
            }
        }
    }

    private fun observeViewModel(view: View) {
        viewModel.scanTutorialViewed.observe(viewLifecycleOwner, Observer { isScanTutorialViewed ->
            if (isScanTutorialViewed != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.container, if (isScanTutorialViewed) ScanBarcodeFragment() else ScanTutorialFragment()).addToBackStack("").commit()
            }
        })
        viewModel.selectedEvent.observe(viewLifecycleOwner, EventDetailsObserver(this, view))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_event_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(view)
        bindClickListeners(view)
    }
}
