/*
 * Shows the saved cards and accounts passed in as a JSON string, and lets the user act on one of
 * them through a host that implements SavedCardListener. newInstance puts the JSON in the
 * arguments, onCreate reads it back, and onCreateView hands it to SavedCardsViewModel before
 * observing its cards and emptyState LiveData. Each new card list sets up the RecyclerView's
 * divider, layout manager, adapter and swipe helper, and taps and swipes come back through the
 * nested CardActionHandler and SwipeToDeleteCallback. Confirming the delete dialog passes the
 * account to the host's onCardDelete, so the host does the actual deletion.
 */
package com.flutterwave.flybarter.features.savedcards

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.SavedCardsAndAccount
import com.flutterwave.flybarter.uihelpers.HorizontalDividerDecoration
import com.flutterwave.flybarter.uihelpers.SwipeDeleteCallback
import com.flutterwave.flybarter.uihelpers.adapters.recyclerview.SavedCardsRecyclerAdapter
import com.flutterwave.flybarter.uihelpers.adapters.SavedCardsListener2

class SavedCardsFragment : androidx.fragment.app.Fragment() {

    /**
     * Host contract: onAttach requires the attaching context to implement it, and both calls are
     * dropped once onDetach has cleared the listener.
     */
    interface SavedCardListener {
        fun onCardSelected(account: SavedCardsAndAccount)
        fun onCardDelete(account: SavedCardsAndAccount)
    }

    companion object Factory {
        /**
         * Stores the JSON under the key that onCreate reads. The fragment never parses it itself
         * and only forwards it to the ViewModel.
         */
        fun newInstance(savedCardsJSON: String): SavedCardsFragment {
            val savedCardFragment = SavedCardsFragment()
            savedCardFragment.arguments = Bundle().apply {
                putString("saved_card_json_key", savedCardsJSON)
            }
            return savedCardFragment
        }
    }

    private var listener: SavedCardListener? = null
    private var savedCardJson: String? = null

    /**
     * Scoped to this fragment, so the same instance, with its already loaded cards, comes back
     * after a configuration change.
     */
    val viewModel: SavedCardsViewModel by lazy {
        ViewModelProviders.of(this).get(SavedCardsViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time, so a host that cannot receive selections or deletions is rejected
        // at once instead of every later listener call doing nothing.
        if (context is SavedCardsFragment.SavedCardListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            savedCardJson = it.getString("saved_card_json_key")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Both are set before use: rootView in onCreateView, and adapter in the observer's first
     * onChanged. showDeleteDialog is only reached through the adapter's handler, so adapter exists
     * by then.
     */
    lateinit var rootView: View
    lateinit var adapter: SavedCardsRecyclerAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_saved_cards, container, false)
        rootView.findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener { activity?.onBackPressed() }
        // Loading before observing still works because LiveData hands its current value to a new
        // observer. A null JSON leaves both LiveData unset, so neither observer is called.
        viewModel.loadCards(savedCardJson)
        observeViewModel()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun selectCard(account: SavedCardsAndAccount) {
        listener?.onCardSelected(account)
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so the observers go away with the view and are added again
        // for the next one.
        viewModel.cards.observe(viewLifecycleOwner, SavedCardsObserver())
        viewModel.emptyState.observe(viewLifecycleOwner, Observer {
            it?.let {
                // True shows the empty-state text and hides the list, and false does the reverse.
                // A null value changes nothing.
                if (it) {
                    rootView.findViewById<TextView>(ViewIds.emptyStateTV).visibility = View.VISIBLE
                    rootView.findViewById<RecyclerView>(ViewIds.savedCardsRecyclerView).visibility = View.GONE
                } else {
                    rootView.findViewById<TextView>(ViewIds.emptyStateTV).visibility = View.GONE
                    rootView.findViewById<RecyclerView>(ViewIds.savedCardsRecyclerView).visibility = View.VISIBLE
                }
            }
        })
    }

    private fun showDeleteDialog(account: SavedCardsAndAccount) {
        context?.let {
            val alert = AlertDialog.Builder(it)
            // Lowercased for the sentence text. For example, a type of "Bank Account" gives the
            // title "Delete saved bank account?".
            val type = account.type.toLowerCase()
            alert.setTitle("Delete saved $type?")
            alert.setMessage("Are you sure you want to delete ${account.identifier} $type?")
            // The fragment does not remove the item itself: it hands the account to the host and
            // rebinds every row. The NO button rebinds too, so either choice refreshes the list
            // once the dialog closes.
            alert.setPositiveButton("DELETE") { dialog, _ ->
                dialog.dismiss()
                listener?.onCardDelete(account)
                adapter.notifyDataSetChanged()
            }
            alert.setNegativeButton("NO") { dialog, _ ->
                dialog.dismiss()
                adapter.notifyDataSetChanged()
            }
            alert.show()
        }
    }

    /**
     * Sets up the list again each time the cards LiveData emits a non-null list.
     */
    inner private class SavedCardsObserver : Observer<List<SavedCardsAndAccount>> {
        inner private class CardActionHandler : SavedCardsListener2 {
            override fun onCardSelected(account: SavedCardsAndAccount) {
                showDeleteDialog(account)
            }

            override fun onCardRemoved(account: SavedCardsAndAccount) {
                selectCard(account)
            }
        }

        inner private class SwipeToDeleteCallback(context: Context) : SwipeDeleteCallback(context) {
            /**
             * Routes the swiped row's adapter position to whichever adapter is currently attached
             * to the list.
             */
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
                (rootView.findViewById<RecyclerView>(ViewIds.savedCardsRecyclerView).adapter as SavedCardsRecyclerAdapter).onItemSelected(viewHolder.adapterPosition)
            }
        }

        override fun onChanged(cards: List<SavedCardsAndAccount>?) {
            cards?.let {
                val attributes = intArrayOf(android.R.attr.listDivider)
                val styledAttributes = rootView.context.obtainStyledAttributes(attributes)
                // The divider is inset on the left only, by the dimension resource, and the other
                // three sides stay at zero.
                val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
                val horizontalInsets = resources.getDimensionPixelSize(R.dimen._20dp)
                val bounds = InsetDrawable(drawable, horizontalInsets, 0, 0, 0)
                styledAttributes.recycle()
                val itemDecoration = HorizontalDividerDecoration(bounds)
                rootView.findViewById<RecyclerView>(ViewIds.savedCardsRecyclerView).addItemDecoration(itemDecoration)
                rootView.findViewById<RecyclerView>(ViewIds.savedCardsRecyclerView).layoutManager = LinearLayoutManager(context)
                // A new adapter is made for each emission, and the field is replaced so that
                // showDeleteDialog rebinds the current one.
                adapter = SavedCardsRecyclerAdapter(it, CardActionHandler())
                context?.let {
                    ItemTouchHelper(SwipeToDeleteCallback(it)).attachToRecyclerView(rootView.findViewById(ViewIds.savedCardsRecyclerView))
                }
                rootView.findViewById<RecyclerView>(ViewIds.savedCardsRecyclerView).adapter = adapter
            }
        }
    }
}
