/*
 * Shows a list of notifications in a RecyclerView and passes every user action on them to the host
 * activity. The host must implement NotificationFragmentListener, which onAttach checks. The
 * adapter's button callbacks and the swipe handler send the touched Notification to that listener.
 * Once onViewCreated has wired up the list, the fragment calls onNotificationsReady. After that
 * the host can push data through showNotifications or showNotificationsAt and switch between the
 * empty and list layouts with updateEmptyState.
 */
package com.flutterwave.flybarter.features.notification

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.Notification
import com.flutterwave.flybarter.uihelpers.SwipeDeleteCallback
import com.flutterwave.flybarter.uihelpers.adapters.NotificationAdapter

class NotificationFragment : Fragment() {

    /**
     * Bundle key for the empty-state text. newInstance writes it and onViewCreated reads it, so
     * both rely on this same string.
     */
    val emptyStateKey = "empty state text key"

    /**
     * Created on first use with an empty list. Each of its four button callbacks hands the clicked
     * Notification to the host listener and does nothing once onDetach has cleared listener.
     */
    private val notificationsAdapter by lazy {
        NotificationAdapter(
            emptyList(),
            object : Callbacks.OnNotificationActionsListener {
                override fun onAccept(notification: Notification) {
                    listener?.onNotificationAccepted(notification)
                }

                override fun onDecline(notification: Notification) {
                    listener?.onNotificationDeclined(notification)
                }

                override fun onMainNotificationClicked(notification: Notification) {
                    listener?.onMainNotificationClicked(notification)
                }

                override fun onSetReminderClicked(notification: Notification) {
                    listener?.onSetReminderClicked(notification)
                }
            })
    }
    /**
     * Assigned in onCreateView and again in onViewCreated. updateEmptyState checks isInitialized,
     * so calls made before the view exists are ignored.
     */
    lateinit var rootView: View
    private var listener: NotificationFragmentListener? = null

    companion object {
        /**
         * Stores the empty-state text in arguments, which the framework keeps when it recreates
         * the fragment; onViewCreated later puts it into the empty-state TextView.
         */
        fun newInstance(
            emptyState: String
        ): NotificationFragment {
            return NotificationFragment().apply {
                arguments = Bundle().apply {
                    putString(emptyStateKey, emptyState)
                }
            }
        }
    }

    /**
     * Callbacks the hosting activity must provide. onNotificationsReady signals that the list is
     * attached and ready for data; the others carry the Notification the user acted on.
     */
    interface NotificationFragmentListener {
        fun onNotificationsReady()
        fun onNotificationAccepted(notification: Notification)
        fun onNotificationDeclined(notification: Notification)
        fun onMainNotificationClicked(notification: Notification)
        fun onSetReminderClicked(notification: Notification)
        fun onNotificationSwiped(notification: Notification)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws a RuntimeException if the host context does not implement the listener, so the
        // fragment never runs without a receiver for its events.
        if (context is NotificationFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_all_notification, container, false)
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the detached host. Every relay uses listener?., so events that
        // arrive after this are silently lost.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        // The default text is used only when the key is missing. newInstance always stores a
        // non-null string, so the default applies only to instances created without it.
        arguments?.getString(emptyStateKey, "You have no notifications yet.")?.let {
            view.findViewById<TextView>(ViewIds.emptyStateTV).text = it
        }
        val a = view.context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        val divider = ContextCompat.getDrawable(view.context, R.drawable.divider)
        val inset = resources.getDimensionPixelSize(R.dimen._20dp)
        // Insets the divider by the _20dp dimension on its left edge only, leaving that leading
        // strip of each row free of the line.
        val insetDivider = InsetDrawable(divider, inset, 0, 0, 0)
        a.recycle()
        val itemDecoration = DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(insetDivider)
        view.findViewById<RecyclerView>(ViewIds.recycler).addItemDecoration(itemDecoration)
        view.findViewById<RecyclerView>(ViewIds.recycler).layoutManager = LinearLayoutManager(view.context)
        // This handler removes no row itself. It only reports the swiped notification and leaves
        // deletion and any list refresh to the host.
        val swipeHandler = object : SwipeDeleteCallback(requireContext(), true) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val adapter = view.findViewById<RecyclerView>(ViewIds.recycler).adapter as NotificationAdapter
                // Looks up the item by adapterPosition, so the adapter's notifications list must
                // match the rows currently on screen.
                listener?.onNotificationSwiped(adapter.notifications[viewHolder.adapterPosition])
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(view.findViewById<RecyclerView>(ViewIds.recycler))
        // The adapter is set after the decoration, layout manager and touch helper, and only then
        // is the host told it may send data.
        view.findViewById<RecyclerView>(ViewIds.recycler).adapter = notificationsAdapter
        listener?.onNotificationsReady()
    }

    /**
     * Shows exactly one of the empty-state group and the list group. Both branches hide the
     * progress bar, so the first call ends the loading view either way.
     */
    fun updateEmptyState(empty: Boolean) {
        if (!::rootView.isInitialized) return
        when (empty) {
            true -> {
                rootView.findViewById<Group>(ViewIds.emptyStateGroup).visibility = View.VISIBLE
                rootView.findViewById<Group>(ViewIds.noEmptyStateGroup).visibility = View.GONE
                rootView.findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
            }
            false -> {
                rootView.findViewById<Group>(ViewIds.emptyStateGroup).visibility = View.GONE
                rootView.findViewById<Group>(ViewIds.noEmptyStateGroup).visibility = View.VISIBLE
                rootView.findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
            }
        }
    }

    fun showNotifications(notifications: List<Notification>) {
        notificationsAdapter.updateNotifications(notifications)
    }

    /**
     * Unlike showNotifications, this passes a position along with the list, for
     * NotificationAdapter.updateNotificationAt to apply.
     */
    fun showNotificationsAt(notifications: MutableList<Notification>, index: Int) {
        notificationsAdapter.updateNotificationAt(notifications, index)
    }
}
