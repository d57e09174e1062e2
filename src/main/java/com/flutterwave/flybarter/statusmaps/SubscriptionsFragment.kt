/*
 * Shows the user's subscriptions in a divided list and lets the user cancel, pause or resume each
 * one through the view model. onCreateView sets up the toolbar and list, registers the observers,
 * and then asks the view model to fetch. Results come back through LiveData into the adapter, the
 * loading dialog and toasts. Row actions call back into the view model, and its success path
 * reloads the list, so the same observers redraw it. The adapter, dialog, tracker and view model
 * are fragment-level lazy fields, so they outlive any single view.
 */
package com.flutterwave.flybarter.statusmaps

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.Tx2
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.SubscriptionsAdapter
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI

class SubscriptionsFragment : Fragment() {
    /**
     * Assigned in onCreateView before observeViewModel runs, because the subscriptions observer
     * looks up blankTv through it.
     */
    lateinit var rootView: View

    /**
     * Each observer is bound to viewLifecycleOwner, so every new view registers fresh observers,
     * and the old ones are removed when their view is destroyed.
     */
    private fun observeViewModel() {
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { s: String? ->
            s?.let {
                Toast.makeText(activity, it, Toast.LENGTH_SHORT,).show()
            }
        },)

        viewModel.loading.observe(viewLifecycleOwner, Observer { loading: Boolean? ->
            loading?.let {
                // Both values act on the one lazily created dialog, so a sequence such as true,
                // false, true shows, hides and shows the same instance again.
                if (it) progressDialog.show() else progressDialog.dismiss()
            }
        },)

        // Only observed so that the mediator's sources stay active
        viewModel.toastMessage.observe(viewLifecycleOwner, Observer<String> {
        },)

        viewModel.subscriptions.observe(viewLifecycleOwner, Observer { subs: List<Tx2>? ->
            subs?.let {
                // An empty list reveals blankTv and clears the adapter's previous items.
                if (it.isEmpty()) {
                    rootView.findViewById<TextView>(R.id.blankTv,).visibility = View.VISIBLE
                    adapter.data = it
                    adapter.notifyDataSetChanged()
                } else {
                    rootView.findViewById<TextView>(R.id.blankTv,).visibility = View.GONE
                    adapter.data = it
                    // The listener is attached only when there are rows, and each callback passes
                    // the tapped Tx2 to its view-model call; for example, onResume maps to
                    // startSub.
                    adapter.listener = object : Callbacks.OnSubsActionsListener {
                        override fun onCancel(tx: Tx2,) {
                            viewModel.stopSub(tx,)
                        }

                        override fun onPause(tx: Tx2,) {
                            viewModel.pauseSub(tx,)
                        }

                        override fun onResume(tx: Tx2,) {
                            viewModel.startSub(tx,)
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        },)
    }

    /**
     * Scoped to this fragment, so the same instance and its LiveData survive view recreation and
     * configuration changes.
     */
    private val viewModel: SubscriptionsViewModel by lazy {
        ViewModelProviders.of(this,).get(SubscriptionsViewModel::class.java,)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,): View? {
        tracker.trackPayButtonClicked()
        rootView = inflater.inflate(R.layout.fragment_subscriptions, container, false,)

        /**Set the toolbar up**/
        rootView.findViewById<Toolbar>(R.id.toolbar,).setNavigationOnClickListener {
            (activity as MainActivity).onBackPressed()
        }

        /*Separate the items with an inset divider*/
        val attrs = intArrayOf(android.R.attr.listDivider,)
        val ta = rootView.context.obtainStyledAttributes(attrs,)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.subRecyclerView,)
        val divider = ContextCompat.getDrawable(recyclerView.context, R.drawable.divider,)
        val inset = resources.getDimensionPixelSize(R.dimen._20dp,)
        // Indents the divider from the left by the _20dp dimension, so rows are separated by an
        // inset line rather than a full-width one.
        val insetDivider = InsetDrawable(divider, inset, 0, 0, 0,)
        ta.recycle()

        val itemDecorator = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL,)
        itemDecorator.setDrawable(insetDivider,)
        recyclerView.addItemDecoration(itemDecorator,)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context,)
        recyclerView.adapter = adapter

        observeViewModel()
        // Runs on every view creation, so coming back to this screen reloads the list.
        viewModel.fetchSubs()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val progressDialog: LoadingDialog by lazy {
        // The host activity must be an AppCompatActivity; otherwise this cast throws on first use.
        LoadingDialog(activity as AppCompatActivity,)
    }

    private val adapter: SubscriptionsAdapter by lazy {
        // Starts empty with no listener, and one instance lives as long as the fragment, so each
        // new RecyclerView gets the adapter that already holds the last data.
        SubscriptionsAdapter(emptyList(),null)
    }

    private val tracker: EventTracker by lazy {
        val mixpanel = MixpanelAPI.getInstance(context, Constant.MIXPANEL_TOKEN,)
        // Requires the application to be FlyBarterApp; otherwise the cast throws when the tracker
        // is first used in onCreateView.
        val app = activity?.application as FlyBarterApp
        EventTracker(mixpanel, app,)
    }
}
