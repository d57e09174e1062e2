/*
 * Shows a list of ambassadors in a RecyclerView, with an empty-state layout when the list is
 * empty, and opens the invite screen from a button. The host activity must implement
 * OnFragmentInteractionListener. Once the view is built and the adapter installed, the fragment
 * calls onViewReady so the host knows it can push data through showAmbassadors and
 * searchAmbassadors. Both of those look up views with requireView, so they only work between
 * onViewCreated and the view's destruction.
 */
package com.flutterwave.flybarter.features.ambassador

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.responses.Ambassador
import com.flutterwave.flybarter.features.invite.InviteActivity
import com.flutterwave.flybarter.uihelpers.adapters.AmbassadorAdapter
import com.flutterwave.flybarter.utilities.createDividerDecoration

class AmbassadorFragment : Fragment() {

    private var listener: OnFragmentInteractionListener? = null

    fun showAmbassadors(ambassadors: List<Ambassador>) {
        // The adapter is set in onViewCreated. The nullable cast makes this a no-op when no
        // adapter is attached, while an adapter of another type would throw ClassCastException.
        with(requireView().findViewById<RecyclerView>(ViewIds.ambassadorRecycler)) {
            (adapter as AmbassadorAdapter?)?.run {
                setAmbassadors(ambassadors)
            }
        }
        // An empty list shows emptyLay, and any non-empty list hides it with GONE so it takes no
        // layout space: zero ambassadors makes it VISIBLE, three makes it GONE.
        requireView().findViewById<ConstraintLayout>(ViewIds.emptyLay).visibility =
                if (ambassadors.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing fast here means the fragment never runs without a host to receive onViewReady.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_leadership_amassador, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(ViewIds.ambassadorRecycler).adapter =
                AmbassadorAdapter(emptyList(), "")
        requireView().findViewById<RecyclerView>(ViewIds.ambassadorRecycler).addItemDecoration(
                createDividerDecoration(requireContext())
        )
        requireView().findViewById<Button>(ViewIds.inviteBtn3).setOnClickListener {
            startActivity(Intent(requireContext(), InviteActivity::class.java))
        }

        // This is called last, after the adapter exists, so the host's showAmbassadors calls find
        // it in place.
        listener?.onViewReady()
    }

    fun searchAmbassadors(username: String) {
        with(requireView().findViewById<RecyclerView>(ViewIds.ambassadorRecycler)) {
            (adapter as AmbassadorAdapter?)?.run {
                setCurrentUsername(username)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnFragmentInteractionListener {
        fun onViewReady()
    }
}
