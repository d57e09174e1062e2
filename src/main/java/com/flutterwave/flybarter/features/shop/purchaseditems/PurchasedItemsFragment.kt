/*
 * Lists purchase groups under the host's PURCHASED tab. When its view exists, it calls onViewReady
 * on the host, and the host later pushes the groups in through showPurchasedItems. Tapping a group
 * wraps that group's cart items in PurchasedItems and opens PurchasedItemsActivity with it. The
 * host must implement PurchasedItemsListener, or attaching fails.
 */
package com.flutterwave.flybarter.features.shop.purchaseditems

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.responses.CartItem
import com.flutterwave.flybarter.data.model.responses.PurchasedItems
import com.flutterwave.flybarter.uihelpers.adapters.PurchasedAdapter
import kotlinx.android.synthetic.main.fragment_purchased_items.view.*

class PurchasedItemsFragment : Fragment() {
    // This is assigned in onCreateView. Calling showPurchasedItems before that throws, because the
    // lateinit property is still unset.
    lateinit var rootView: View
    private var listener: PurchasedItemsListener? = null

    interface PurchasedItemsListener {
        fun onViewReady()
    }
    
    // Each inner list is one group. The adapter's callback receives the group that was tapped.
    fun showPurchasedItems(purchasedItems: List<List<CartItem>>) {
        rootView.purchasedRecyclerRV.layoutManager = LinearLayoutManager(requireContext())
        rootView.purchasedRecyclerRV.adapter = PurchasedAdapter(purchasedItems) { cartItems ->
            startActivity(Intent(requireContext(), PurchasedItemsActivity::class.java).apply {
                // This key must match the one PurchasedItemsActivity reads.
                putExtra("purchased items", PurchasedItems(cartItems = cartItems))
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is checked at attach time, so a host without the interface fails at once
        // instead of later.
        if (context is PurchasedItemsListener) listener = context
        else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_purchased_items, container, false)
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener stops a detached fragment from calling back into its old host.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The signal comes only after the view exists, so a host that responds with
        // showPurchasedItems finds rootView set.
        listener?.onViewReady()
    }
}
