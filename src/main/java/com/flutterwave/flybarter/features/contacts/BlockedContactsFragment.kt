/*
 * Shows the list of blocked contacts and reports a tapped contact to the host activity, which must
 * implement ContactSelectedListener. onCreateView sets up the RecyclerView with an empty adapter
 * whose click callback forwards to that listener. The host later calls showContacts to fill the
 * list.
 */
package com.flutterwave.flybarter.features.contacts

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.requests.BlockedContact
import com.flutterwave.flybarter.uihelpers.adapters.recyclerview.BlockedBarterContactsRecyclerAdapter
import com.flutterwave.flybarter.utilities.createDividerDecoration
import kotlinx.android.synthetic.main.fragment_list_blocked_contacts.view.*

@SuppressLint("ValidFragment")
class BlockedContactsFragment : Fragment() {

    // Null while detached, so taps made then are ignored.
    private var listener: ContactSelectedListener? = null
    private lateinit var rootView: View

    // Replaces the adapter's whole list and redraws every row. It needs onCreateView to have run
    // first, since rootView is lateinit and the cast expects the adapter set there.
    fun showContacts(blockedBarterContacts: List<BlockedContact>) {

        (rootView.blockedContactsRecycler.adapter as BlockedBarterContactsRecyclerAdapter).blockedContacts = blockedBarterContacts
        rootView.blockedContactsRecycler.adapter?.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ContactSelectedListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        rootView = inflater.inflate(R.layout.fragment_list_blocked_contacts, container, false)

        rootView.blockedContactsRecycler.addItemDecoration(createDividerDecoration(requireContext()))

        rootView.blockedContactsRecycler.layoutManager = LinearLayoutManager(requireContext())
        // Stays empty until showContacts is called, and each tapped row's contact goes straight to
        // the host.
        rootView.blockedContactsRecycler.adapter = BlockedBarterContactsRecyclerAdapter(ArrayList(), object : (BlockedContact) -> Unit {
            override fun invoke(contact: BlockedContact) {
                listener?.onContactSelected(contact)
            }
        })

        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ContactSelectedListener {
        fun onContactSelected(blockedContact: BlockedContact)
    }

    companion object {

        /**
         * Takes no arguments, since the list arrives later through showContacts.
         */
        fun newInstance() = BlockedContactsFragment()
    }
}
