/*
 * Shows one blocked contact's details and transaction history, with a button that asks the host
 * activity to unblock them. onAttach requires the host to implement UnblockListener, and
 * newInstance stores the contact id in the arguments. Once onCreateView has built the view, the
 * host calls bindContact for the header and showTransactions for the list. Both read rootView, so
 * calling them earlier throws.
 */
package com.flutterwave.flybarter.features.contacts

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.requests.BlockedContact
import com.flutterwave.flybarter.data.model.responses.Tx2
import com.flutterwave.flybarter.spending.DisplayedTx
import com.flutterwave.flybarter.uihelpers.StickyHeaderDecoration
import com.flutterwave.flybarter.uihelpers.adapters.recyclerview.TxRecyclerAdapterV2
import com.flutterwave.flybarter.utilities.capitalizeWords
import com.flutterwave.flybarter.utilities.createDividerDecoration
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_blocked_contact_txs.view.*
import java.util.Random

@SuppressLint("ValidFragment")
class BlockedContactTxFragment : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach, so an unblock click while detached is dropped by
     * the safe call.
     */
    private var listener: UnblockListener? = null
    private lateinit var rootView: View

    /**
     * Hex colours for Color.parseColor when tinting a generated avatar; one is picked at random on
     * each bindContact call that has no photo.
     */
    private val avatarColors = listOf(
            "#ff5252", "#f06292", "#4a148c", "#512da8", "#3f51b5", "#1976d2",
            "#00695c", "#2e7d32",
            "#ff8f00", "#6d4c41", "#607d8b"
    )

    /**
     * First accessed by the StickyHeaderDecoration line in onCreateView, so the decoration and the
     * RecyclerView share this one instance, which starts with an empty list.
     */
    private val adapter: TxRecyclerAdapterV2 by lazy {
        TxRecyclerAdapterV2(ArrayList<DisplayedTx>(), object : Callbacks.OnTxSelectedListener {
            override fun OnTxSelected(tx: Tx2) {
                // not involved here
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UnblockListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        rootView = inflater.inflate(R.layout.fragment_blocked_contact_txs, container, false)

        rootView.txRecycler.addItemDecoration(createDividerDecoration(requireContext()))
        rootView.txRecycler.addItemDecoration(StickyHeaderDecoration(adapter))

        rootView.txRecycler.layoutManager = LinearLayoutManager(requireContext())
        rootView.txRecycler.adapter = adapter

        // Does nothing if the fragment was not built with newInstance and so has no "id" argument.
        rootView.unblockBtn.setOnClickListener {
            arguments?.getString("id")?.let {
                listener?.onUnblock(it)
            }
        }

        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The name is capitalized word by word for the header and is also put into the empty-history
     * message.
     */
    fun bindContact(blockedContact: BlockedContact) {

        rootView.blockedUserNameTV.text = blockedContact.fullname.capitalizeWords()
        rootView.emptyTxTV.text = getString(R.string.empty_tx_history, blockedContact.fullname.capitalizeWords())

        // The tick is hidden for a null or "0" flag and shown for any other string, e.g. "1".
        rootView.premiumTickIV.visibility = if(blockedContact.barterPremium == null || blockedContact.barterPremium == "0")
            View.GONE
        else View.VISIBLE

        // if we have a photo url, we load that, otherwise we generate an Avatar
        if (blockedContact.avatarUrl != null) {

            Picasso.get().load(blockedContact.avatarUrl)
                    .into(rootView.blockedUserAvatarIV)
            // Clears initials left over from an earlier bind that had no photo.
            rootView.initialsTv.text = ""
        } else {

            // Initials are the first letters of the first two non-blank words, so "ada king
            // lovelace" becomes "AK". One word gives one letter, and a blank name leaves
            // initialsTv unchanged.
            val fullname : String = blockedContact.fullname.toUpperCase()
            val words: List<String> = fullname.split("\\s".toRegex()).filter { it.isNotEmpty() }

            if(words.isNotEmpty())
                rootView.initialsTv.text = "${words[0].first()}"

            if(words.size > 1)
                rootView.initialsTv.text = "${rootView.initialsTv.text}${words[1].first()}"

            // tint the background drawable with a randomly picked avatar color
            val drawable = ContextCompat.getDrawable(rootView.context, R.drawable.nearby_inner_circle_bg)

            drawable?.let {
                it.setColorFilter(Color.parseColor(avatarColors[Random().nextInt(avatarColors.size)]), PorterDuff.Mode.SRC_IN)
                rootView.blockedUserAvatarIV.setImageDrawable(it)
            }
        }
    }

    fun showTransactions(transactions: List<DisplayedTx>) {

        // An empty list only swaps visibility, and the adapter keeps whatever transactions it held
        // before.
        if(transactions.isEmpty()) {
            rootView.emptyTxTV.visibility = View.VISIBLE
            rootView.txRecycler.visibility = View.GONE
        }
        else {
            rootView.emptyTxTV.visibility = View.GONE
            rootView.txRecycler.visibility = View.VISIBLE
            (rootView.txRecycler.adapter as TxRecyclerAdapterV2).txs = transactions
            rootView.txRecycler.adapter?.notifyDataSetChanged()
        }
    }

    interface UnblockListener {
        fun onUnblock(id: String)
    }

    companion object {
        /**
         * The id stored here is what the unblock button later passes to onUnblock.
         */
        fun newInstance(id: String) = BlockedContactTxFragment().apply {
            arguments = Bundle().apply {
                putString("id", id)
            }
        }
    }
}
