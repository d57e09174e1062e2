/*
 * Shows the shopping bag as a RecyclerView backed by CartAdapter, with swipe-to-remove and a
 * checkout button. The fragment changes no cart data itself. Quantity changes, removals and
 * checkout go through ShoppingBagListener to the host, and the host pushes the new state back
 * through updateCart. The adapter starts empty until the first updateCart call.
 */
package com.flutterwave.flybarter.features.shop.shoppingbag

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.responses.CartItem
import com.flutterwave.flybarter.uihelpers.SwipeDeleteCallback
import com.flutterwave.flybarter.uihelpers.adapters.CartAdapter
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.android.synthetic.main.fragment_shopping_bag.view.*

class ShoppingBagFragment : Fragment() {
    // Any class can read the listener, but only attach and detach set it.
    var listener: ShoppingBagListener? = null
        private set
    // This is assigned in onViewCreated. An updateCart call before that throws, because the
    // lateinit property is still unset.
    lateinit var rootView: View

    interface ShoppingBagListener {
        fun onQuantityChanged(id: String, quantity: Int)
        fun onCheckout()
        fun onItemRemoved(cartItem: CartItem)
    }

    // For three items with a total of "1500", this shows an item count string built with 3 and a
    // subtotal of the first item's currency symbol, a space, then the formatted 1500. An empty
    // list passes a null currency.
    fun updateCart(cartItemz: List<CartItem>, totalPrice: String) {
        rootView.itemCountTV.text = getString(R.string.item_count_info, cartItemz.size)
        rootView.subTotalTV.text = "${Utils.helpers.getCurrencySymbol(cartItemz.firstOrNull()?.currency)}" +
                " ${Utils.helpers.formatMoney(totalPrice)}"

        // The cast relies on the CartAdapter set in onViewCreated. The whole list is replaced and
        // redrawn.
        with(rootView.productsRv.adapter as CartAdapter) {
            this.cartItems = cartItemz
            notifyDataSetChanged()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ShoppingBagListener) listener = context
        else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_shopping_bag, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view

        object : SwipeDeleteCallback(requireContext(), false) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                (view.productsRv.adapter as CartAdapter).let { adapter ->
                    val position = viewHolder.adapterPosition
                    // Removal is left to the host. The swiped row is rebound in place, so it
                    // reappears until the updated cart arrives through updateCart.
                    listener?.onItemRemoved(adapter.cartItems[position])
                    adapter.notifyItemChanged(position)
                }
            }
        }.let {
            // The swipe callback only takes effect once the ItemTouchHelper is attached to the
            // list.
            ItemTouchHelper(it).attachToRecyclerView(view.productsRv)
        }

        view.productsRv.layoutManager = LinearLayoutManager(requireContext())
        // The adapter starts with an empty list. Its callback reports an item id and the new
        // quantity for the host to apply.
        view.productsRv.adapter = CartAdapter(arrayListOf()) { id, quantity ->
            listener?.onQuantityChanged(id, quantity)
        }

        view.checkoutBtn.setOnClickListener {
            // Checkout carries no data. The host is expected to supply the cart itself.
            listener?.onCheckout()
        }
    }
}
