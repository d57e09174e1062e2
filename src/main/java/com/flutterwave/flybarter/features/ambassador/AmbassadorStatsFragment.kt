/*
 * Shows an ambassador's leaderboard position, invitee count and barter points, and routes taps on
 * them to other screens. The host activity must implement Listener, which onAttach checks.
 * onCreateView stores the inflated layout in rootView, which both bindStats and onClick read.
 * bindStats therefore has no effect until the view exists. bindStats fills the stats and wires
 * their click listeners, while onViewCreated wires the two invite buttons. onClick compares the
 * tapped view's id with ids looked up from rootView, then starts the invitees, points or invite
 * screen, or passes leadership taps to the host.
 */
package com.flutterwave.flybarter.features.ambassador

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds.inviteBtn
import com.flutterwave.flybarter.ViewIds.inviteBtn2
import com.flutterwave.flybarter.ViewIds.leadershipPositionTV
import com.flutterwave.flybarter.ViewIds.leadershipPositionTitleTV
import com.flutterwave.flybarter.ViewIds.statsLay
import com.flutterwave.flybarter.ViewIds.subTitleTV
import com.flutterwave.flybarter.ViewIds.totalBarterPointsTV
import com.flutterwave.flybarter.ViewIds.totalBarterPointsTitleTV
import com.flutterwave.flybarter.ViewIds.totalInviteesTV
import com.flutterwave.flybarter.ViewIds.totalInviteesTitleTV
import com.flutterwave.flybarter.data.responses.Ambassador
import com.flutterwave.flybarter.features.invite.InviteActivity
import com.flutterwave.flybarter.utilities.toOrdinal

class AmbassadorStatsFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onAttach; reading it before then throws UninitializedPropertyAccessException, so the
     * leadership branch of onClick depends on attachment having happened.
     */
    private lateinit var listener: Listener

    interface Listener {
        fun onLeadershipClick()
    }

    /**
     * Null until onCreateView runs; bindStats and onClick silently skip their work while it is
     * null.
     */
    private var rootView: View? = null

    fun bindStats(ambassador: Ambassador) {
       // Whitespace is trimmed before comparing, so " 0 " counts as zero but "00" does not; on
       // zero the stats layout, texts and listeners are left as they were.
       if (ambassador.totalInvitees.trim() == "0") return else {
            rootView?.let {
                it.findViewById<TextView>(leadershipPositionTV).text = ambassador.position.toInt().toOrdinal()
                it.findViewById<TextView>(totalInviteesTV).text = ambassador.totalInvitees
                it.findViewById<TextView>(totalBarterPointsTV).text = ambassador.totalBarterPoints

                //Click Listeners
                it.findViewById<TextView>(leadershipPositionTV).setOnClickListener(this)
                it.findViewById<TextView>(leadershipPositionTitleTV).setOnClickListener(this)
                it.findViewById<TextView>(totalInviteesTV).setOnClickListener(this)
                it.findViewById<TextView>(totalInviteesTitleTV).setOnClickListener(this)
                it.findViewById<TextView>(totalBarterPointsTitleTV).setOnClickListener(this)
                it.findViewById<TextView>(totalBarterPointsTV).setOnClickListener(this)

                // Once there are invitees, the second invite button is hidden and the stats layout
                // is shown in its place.
                it.findViewById<Button>(inviteBtn2).visibility = View.GONE
                it.findViewById<ConstraintLayout>(statsLay).visibility = View.VISIBLE
                it.findViewById<TextView>(subTitleTV).text = "This is how your Ambassador profile is doing at the moment."
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        } else {
            // Throwing here means a fragment attached to a non-Listener context never reaches
            // onClick with an unset listener.
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onClick(view: View?) {
        rootView?.let {
            when (view?.id) {
                // Ids are looked up again on every click; a tap on any view matching no branch
                // does nothing.
                it.findViewById<TextView>(totalInviteesTV).id, it.findViewById<TextView>(totalInviteesTitleTV).id -> startActivity((Intent(requireContext(), AmbassadorInviteesActivity::class.java)))
                it.findViewById<TextView>(totalBarterPointsTV).id, it.findViewById<TextView>(totalBarterPointsTitleTV).id -> startActivity(
                    Intent(requireContext(), AmbassadorPointsActivity::class.java)
                )
                it.findViewById<Button>(inviteBtn).id, it.findViewById<Button>(inviteBtn2).id -> startActivity((Intent(
                    requireContext(),
                    InviteActivity::class.java
                )))
                it.findViewById<TextView>(leadershipPositionTV).id, it.findViewById<TextView>(leadershipPositionTitleTV).id -> {
                    listener.onLeadershipClick()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_ambassador_stats, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The invite buttons get listeners whether or not bindStats ever runs, so inviting works
        // even with zero invitees.
        rootView?.findViewById<Button>(inviteBtn)?.setOnClickListener(this)
        rootView?.findViewById<Button>(inviteBtn2)?.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
