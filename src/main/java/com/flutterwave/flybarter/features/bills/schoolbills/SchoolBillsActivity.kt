/*
 * Shows a searchable list of school bill products and closes with RESULT_OK once one is picked.
 * onCreate wires the search field, close button, divider and adapter, asks the view model to
 * reload products, then subscribes to its live data. Typing sends a filter query to the view
 * model, which pushes the filtered list back into the adapter. Tapping an item calls
 * selectBillProduct, and the selectedProduct observer then hides the keyboard and finishes. The
 * view model is shared by the adapter callback, the text watcher and all three observers.
 */
package com.flutterwave.flybarter.features.bills.schoolbills

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.responses.BillProduct
import com.flutterwave.flybarter.uihelpers.HorizontalDividerDecoration
import com.flutterwave.flybarter.uihelpers.adapters.BillProductListener
import com.flutterwave.flybarter.uihelpers.adapters.BillProductsAdapter
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.android.synthetic.main.activity_school_bills.*

class SchoolBillsActivity : AppCompatActivity() {

    // Scoped to this activity through ViewModelProviders, so the same instance survives
    // configuration changes.
    val viewModel by lazy {
        ViewModelProviders.of(this).get(BillProductsViewModel::class.java)
    }

    val productAdapter by lazy {
        // Starts with an empty list; each emission of filteredProducts replaces its contents.
        BillProductsAdapter(ArrayList(), object : BillProductListener {
            override fun onBillProductSelected(billProduct: BillProduct) {
                viewModel.selectBillProduct(billProduct)
            }

        })
    }

    override fun onBackPressed() {
        // The close button also routes here, so both exits hide the search field before the
        // default back handling finishes the activity.
        searchSchoolsEt.visibility = View.GONE
        super.onBackPressed()
    }

    private fun observeViewModel() {
        viewModel.emptyState.observe(this, Observer {
            // A null emission is ignored, leaving the list and empty-state views as they were.
            it ?: return@Observer
            if (it) {
                schoolsRv.visibility = View.GONE
                emptySchoolsTV.visibility = View.VISIBLE
            } else {
                schoolsRv.visibility = View.VISIBLE
                emptySchoolsTV.visibility = View.GONE
            }
        })

        viewModel.filteredProducts.observe(this, Observer {list ->
            list?.let {
                productAdapter.setBillProducts(it)
            }
        })

        viewModel.selectedProduct.observe(this, Observer {product ->
            product ?: return@Observer

            Utils.hideKeyboard(this)

            val result = Intent()

            // The result intent carries no extras, so the caller receives only the RESULT_OK code.
            setResult(Activity.RESULT_OK, result)
            finish()
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_bills)

        searchSchoolsEt.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Lowercases the query before filtering; for example, typing "Lagos" sends
                // "lagos".
                viewModel.filterProducts(searchSchoolsEt.text.toString().toLowerCase())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        closeBtn.setOnClickListener {
            onBackPressed()
        }

        val divAttr = intArrayOf(android.R.attr.listDivider)
        val divDrawable = rootLay.context.obtainStyledAttributes(divAttr)
                .let {
                    val d = ContextCompat.getDrawable(this, R.drawable.divider)
                    val inset = resources.getDimensionPixelSize(R.dimen._20dp)
                    // Indents the divider on the left only, by the _20dp dimension, with no inset
                    // on the other sides.
                    val insetDivider = InsetDrawable(d, inset, 0, 0, 0)
                    it.recycle()
                    insetDivider
                }

        schoolsRv.addItemDecoration(HorizontalDividerDecoration(divDrawable))

        schoolsRv.layoutManager = LinearLayoutManager(this)
        schoolsRv.adapter = productAdapter

        // Runs before the observers are attached; LiveData still delivers its latest value when
        // observation starts.
        viewModel.reloadProducts()

        searchSchoolsEt.visibility = View.VISIBLE

        observeViewModel()
    }
}
