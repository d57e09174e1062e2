/*
 * Lists event attendees with a search box, paging on scroll and a button that opens the barcode
 * scanner. An isSales argument changes the title and is passed to the adapter. Each text edit asks
 * the view model for a fresh search. Scrolling near the end asks for the next page, passing the
 * current item count. Results come back through the attendees and loadingMore LiveData, and two
 * observers map them onto the list, the empty-state text and the progress bar.
 */
package com.flutterwave.flybarter.features.events

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.features.rave.alpha.data.checkIn.RaveEventAttendee
import com.flutterwave.flybarter.features.rave.di.EventViewModel
import com.flutterwave.flybarter.uihelpers.adapters.recyclerview.RaveEventAttendeesAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton

class RaveEventCheckInFragment : Fragment() {
    /**
     * The store comes from ActivityViewModelStoreSupplier(this). The factory ignores modelClass
     * and always returns the rave component's instance with an unchecked cast.
     */
    val viewModel: EventViewModel by createViewModelLazy(EventViewModel::class,
            ActivityViewModelStoreSupplier(this)) {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    this@RaveEventCheckInFragment.injector().raveComponent.create() as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_rave_event_check_in, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when no arguments bundle was set; both the title check and the adapter treat null
        // as false.
        val isSales = arguments?.getBoolean("isSales", false)
        if (isSales == true) {
            view.findViewById<TextView>(ViewIds.titleTV).text = "Sales"
        }
        view.findViewById<EditText>(ViewIds.searchAttendeesEt).addTextChangedListener(object : TextWatcher {
            // Every edit sends a new trimmed search with loadMore false, so typing "ann" sends
            // three searches: "a", "an" and "ann". Surrounding spaces are trimmed, so " ann "
            // searches the same as "ann".
            override fun afterTextChanged(editable: Editable) {
                val searchQuery = view.findViewById<EditText>(ViewIds.searchAttendeesEt).text.toString().trim()
                viewModel.searchAttendees(searchQuery, loadMore = false)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        view.findViewById<ImageView>(ViewIds.backButton).setOnClickListener {
            requireActivity().onBackPressed()
        }

        val attrs = intArrayOf(android.R.attr.listDivider)
        val ta = requireActivity().obtainStyledAttributes(attrs)
        val divider = view.findViewById<RecyclerView>(ViewIds.attendeesRV).run {
            ContextCompat.getDrawable(context, R.drawable.divider)
        }
        val dividerMargin = resources.getDimensionPixelSize(R.dimen._20dp)
        // The app's divider drawable is inset by the _20dp dimension on the left and right, so
        // each line stops short of both edges.
        val inset = InsetDrawable(divider, dividerMargin, 0, dividerMargin, 0)
        ta.recycle()
        val itemDecoration = DividerItemDecoration(requireContext(),  DividerItemDecoration.VERTICAL)
        // Swaps the decoration's default drawable for the inset one; VERTICAL draws horizontal
        // lines between rows.
        itemDecoration.setDrawable(inset)
        view.findViewById<RecyclerView>(ViewIds.attendeesRV).addItemDecoration(itemDecoration)
        view.findViewById<RecyclerView>(ViewIds.attendeesRV).layoutManager = LinearLayoutManager(requireContext())
        // Starts empty. AttendeesObserver casts this adapter back to RaveEventAttendeesAdapter, so
        // its type must not change.
        view.findViewById<RecyclerView>(ViewIds.attendeesRV).adapter = RaveEventAttendeesAdapter(ArrayList<RaveEventAttendee>(), isSales ?: false)
        view.findViewById<RecyclerView>(ViewIds.attendeesRV).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = view.findViewById<RecyclerView>(ViewIds.attendeesRV)
                        .layoutManager as LinearLayoutManager
                val attendeesLayoutManager = view.findViewById<RecyclerView>(ViewIds.attendeesRV).layoutManager
                // With 20 items, reaching position 16 or later requests a page with count 20. This
                // runs on every scroll callback, so while the end stays in view, repeated calls
                // pass the same count. With no items, findLastVisibleItemPosition gives -1, which
                // is still at least -4, so a page is requested with count 0.
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                val currentTotal = attendeesLayoutManager!!.itemCount
                // Ask for the next page once the list is within four items of its end
                if (lastVisiblePosition >= currentTotal - 4) {
                    val searchQuery = view.findViewById<EditText>(ViewIds.searchAttendeesEt).text.toString().trim()
                    viewModel.loadNextAttendeesPage(searchQuery, currentTotal)
                }
            }
        })

        view.findViewById<FloatingActionButton>(ViewIds.checkInBtn).setOnClickListener {
            // The pop is queued before the scanner transaction is committed. So the top back-stack
            // entry is removed first, and back from the scanner returns to the state below it. The
            // host layout must contain R.id.container for the replace.
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().supportFragmentManager.beginTransaction().run {
                replace(R.id.container, ScanBarcodeFragment())
                addToBackStack("")
                commit()
            }
        }

        // Both observers take the fragment as lifecycle owner and keep this root view for their
        // view lookups.
        viewModel.attendees.observe(this, AttendeesObserver(view))
        viewModel.loadingMore.observe(this, LoadMoreObserver(view))

    }

    private class LoadMoreObserver(private val rootView: View) : Observer<Boolean?> {
        override fun onChanged(isLoadingMore: Boolean?) {
            // Null leaves the progress bar as it is; true shows it, and false hides it without
            // reserving space.
            if (isLoadingMore != null) {
                val visibility = if (isLoadingMore) View.VISIBLE else View.GONE
                rootView.findViewById<ProgressBar>(ViewIds.loadMoreProgressBar).visibility = visibility
            }
        }
    }

    private class AttendeesObserver(private val rootView: View) : Observer<List<RaveEventAttendee?>?> {
        override fun onChanged(attendees: List<RaveEventAttendee?>?) {
            // A null list changes nothing. An empty list shows the empty-state text and hides the
            // list without touching the adapter, so the adapter keeps its previous rows while
            // hidden. A non-empty list drops null entries first, so [a, null, b] reaches the
            // adapter as [a, b].
            if (attendees != null) {
                if (attendees.isEmpty()) {
                    rootView.findViewById<TextView>(ViewIds.emptyStateTV).visibility = View.VISIBLE
                    rootView.findViewById<RecyclerView>(ViewIds.attendeesRV).visibility = View.GONE
                } else {
                    rootView.findViewById<TextView>(ViewIds.emptyStateTV).visibility = View.GONE
                    rootView.findViewById<RecyclerView>(ViewIds.attendeesRV).visibility = View.VISIBLE
                    val adapter = rootView.findViewById<RecyclerView>(ViewIds.attendeesRV).adapter as RaveEventAttendeesAdapter
                    adapter.updateAttendees(attendees.filterNotNull())
                }
            }
        }
    }
}
