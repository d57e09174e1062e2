/*
 * Shows bill products grouped by category in a searchable list and opens a detail fragment for a
 * tapped group. The view model does the grouping and searching. This fragment feeds it the
 * category from its arguments and each search string, then installs a new list adapter whenever
 * grouped or search results arrive. A search message instead reveals the empty-state label.
 * Tapping a group swaps in BillProductFragment on the activity's back stack.
 */
package com.flutterwave.flybarter.bills

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.BillGroupedProducts
import com.flutterwave.flybarter.uihelpers.adapters.BillGroupedProductsAdapter
import java.util.Locale

class BillListFragment: Fragment() {
    private val viewModel by lazy { ViewModelProvider(this).get(BillProductsViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_bill_list, container, false)
        val billsRV = view.findViewById<RecyclerView>(ViewIds.billsRV)
        // InsetDrawable takes left, top, right and bottom insets, and only the left gets the _20dp
        // size, so each separator starts indented from the row's start.
        val dividerDrawable = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).also {
            it.setDrawable(
                InsetDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.divider),
                    resources.getDimensionPixelSize(R.dimen._20dp), 0, 0, 0
                )
            )
        }
        billsRV.addItemDecoration(dividerDrawable)
        billsRV.layoutManager = LinearLayoutManager(requireContext())
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, no grouping is requested at all. With arguments but no "cat_name", an
        // empty string is passed.
        arguments?.apply {
            viewModel.groupProductsByCategory(getString("cat_name", ""))
        }
        view.findViewById<EditText>(ViewIds.searchBillersEt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Every edit starts a new search. The text is read back from the field and
                // lowercased with the device locale, so the view model receives case-folded input.
                viewModel.searchProducts(view.findViewById<EditText>(ViewIds.searchBillersEt).text.toString().lowercase(Locale.getDefault()))
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        view.findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener {
            requireActivity().onBackPressed()
        }
        observeBills(view)
    }

    private fun observeBills(rootView: View) {
        viewModel.getGroupedProducts().observe(viewLifecycleOwner, {
            it?.apply {
                rootView.findViewById<TextView>(ViewIds.emptyBillsTV).visibility = View.GONE
                // A new adapter is built for each emission rather than updating the old one. The
                // empty-state label is hidden because data arrived.
                rootView.findViewById<RecyclerView>(ViewIds.billsRV).adapter = BillGroupedProductsAdapter(this) { groupProducts ->
                    showGroupSheet(groupProducts)
                }
            }
        })

        // Search messages reach the empty-state label through the nested observer class below.
        viewModel.getSearchMessage().observe(viewLifecycleOwner, EmptyBillsObserver(rootView))

        viewModel.getSearchResults().observe(viewLifecycleOwner, {
                groupResults ->
            groupResults?.apply {
                rootView.findViewById<TextView>(ViewIds.emptyBillsTV).visibility = View.GONE
                rootView.findViewById<RecyclerView>(ViewIds.billsRV).adapter = BillGroupedProductsAdapter(this) { groupProducts ->
                    showGroupSheet(groupProducts)
                }
            }
        })
    }

    private fun showGroupSheet(products: BillGroupedProducts) {
        val bundle = Bundle().apply {
            putString("group_name", products.name)
            putString("cat_name", products.categoryName)
            // If products is null or empty, product_id is stored as null.
            putString("product_id", products.products?.firstOrNull()?.id)//use the first product in the group
            putBoolean("canGoBack", true)
        }
        val fragment = BillProductFragment().apply {
            arguments = bundle
        }
        requireActivity().supportFragmentManager.beginTransaction().apply {
            // Replaces whatever occupies bills_bottom_sheet in the activity's fragment manager.
            // The back-stack entry lets Back restore the previous fragment.
            replace(R.id.bills_bottom_sheet, fragment)
            addToBackStack("")
        }.commit()
    }

    /**
     * A non-null message becomes the empty-state label's text and makes it visible, and a null one
     * changes nothing. The two result observers are what hide the label again.
     */
    class EmptyBillsObserver(private val rootView: View): Observer<String?> {
        override fun onChanged(t: String?) {
            t?.apply {
                rootView.findViewById<TextView>(ViewIds.emptyBillsTV).apply {
                    text = t
                    visibility = View.VISIBLE
                }
            }
        }
    }
}
