/*
 * Lets the user pick transaction filters (a preset or custom date range and a set of product
 * types) and returns them to the calling screen. onCreate wires each control to
 * TransactionsViewModel, then requests product types and starts observing. The view model holds
 * the chosen values; the activity only mirrors them visually. Observers show or hide the loading
 * dialog, toast errors and rebuild the product type list. Once filterTerms emits, its fields go
 * into a result intent and the activity finishes.
 */
package com.flutterwave.flybarter.features.transactions

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.borax12.materialdaterangepicker.date.DatePickerDialog
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.ProductType
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.ProductTypeAdapter
import kotlinx.android.synthetic.main.activity_tx_filter.*
import java.util.Calendar

class TxFilterActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener {

    /**
     * Created on first access and scoped to this activity, so every listener and observer below
     * talks to the same view model instance.
     */
    val viewModel: TransactionsViewModel by lazy { ViewModelProviders.of(this).get(TransactionsViewModel::class.java) }
    val loadingDialog by lazy { LoadingDialog(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tx_filter)

        // Checking shows the date controls and unchecking hides them. In both cases the checked
        // state goes to the view model, which either sets a date range or resets it.
        dateFilterCheckbox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    filterbyDateGroup.visibility = View.VISIBLE
                } else {
                    filterbyDateGroup.visibility = View.GONE
                }
                viewModel.setDateRangeOrReset(isChecked)
            }
        })

        filterBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                viewModel.applyFilters()
            }
        })

        // Each preset button clears the highlight on the other two, highlights itself, then sets
        // the range in the view model. The highlight is purely visual, so the three calls must
        // stay in step with whichever range method runs.
        last30daysTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                last7daysTv.timeDurationUnClicked()
                last1yearsTV.timeDurationUnClicked()
                last30daysTv.timeDurationClicked()

                viewModel.setLast30DaysRange()
            }
        })

        last7daysTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                last30daysTv.timeDurationUnClicked()
                last1yearsTV.timeDurationUnClicked()
                last7daysTv.timeDurationClicked()

                viewModel.setDefaultDateRange()
            }
        })

        last1yearsTV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                last7daysTv.timeDurationUnClicked()
                last30daysTv.timeDurationUnClicked()
                last1yearsTV.timeDurationClicked()

                viewModel.setLast52WeeksRange()
            }
        })

        customDateET.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The picker opens on today's date. Because this activity is passed as the
                // listener, the chosen range comes back through onDateSet.
                val calendar = Calendar.getInstance()
                val datePicker = DatePickerDialog.newInstance(
                    this@TxFilterActivity,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // Uses the platform fragmentManager, which this picker's show method takes, not
                // the support fragment manager.
                datePicker.show(fragmentManager, "Datepickerdialog")
            }
        })
        // Observers are attached right after the fetch. LiveData still hands an active observer
        // its latest value, so a result that arrives before observation is not lost.
        viewModel.fetchProductTypes()
        observeViewModel()
    }

    override fun onDateSet(
        view: DatePickerDialog?,
        yearStart: Int,
        monthStart: Int,
        dayStart: Int,
        yearEnd: Int,
        monthEnd: Int,
        dayEnd: Int
    ) {
        // Months are zero-based; month and day are padded to two digits.
        var monthofYearString = (monthStart + 1).toString()
        // Day and month are padded separately; for example, monthStart 2 and dayStart 9 become
        // "03" and "09", while monthEnd 11 becomes "12" and stays unpadded.
        var dayofMonthString = dayStart.toString()
        var monthofTodateString = (monthEnd + 1).toString()
        var dayofTodateString = dayEnd.toString()

        if (monthofYearString.length != 2) {
            monthofYearString = "0" + monthofYearString
        }

        if (dayofMonthString.length != 2) {
            dayofMonthString = "0" + dayofMonthString
        }

        if (monthofTodateString.length != 2) {
            monthofTodateString = "0" + monthofTodateString
        }

        if (dayofTodateString.length != 2) {
            dayofTodateString = "0" + dayofTodateString
        }

        // The displayed text is what the view model receives. Its format, two dashed dates joined
        // by " To ", is the contract for setDateRange, so changing this string changes what the
        // view model gets.
        customDateET.setText("$yearStart-$monthofYearString-$dayofMonthString To $yearEnd-$monthofTodateString-$dayofTodateString")
        viewModel.setDateRange(customDateET.text.toString())
    }

    /**
     * Selected look for a preset: accent text on a light, curved accent background.
     */
    fun TextView.timeDurationClicked() {
        setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        background = ContextCompat.getDrawable(this@TxFilterActivity, R.drawable.light_accent_bg_curved)
    }

    /**
     * Unselected look: grey-black text with the theme's selectable background restored.
     */
    fun TextView.timeDurationUnClicked() {
        setTextColor(ContextCompat.getColor(context, R.color.greyish_black))

        // Restore the theme's default selectable background.
        val outValue = TypedValue()
        // With resolveRefs true, resourceId points at the theme's drawable, so
        // setBackgroundResource gets a real resource and the ripple returns.
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground, outValue, true
        )
        setBackgroundResource(outValue.resourceId)
    }

    private fun observeViewModel() {

        // A null value is ignored; true shows the shared lazily created dialog and false dismisses
        // it.
        viewModel.loading.observe(this@TxFilterActivity, object : Observer<Boolean> {
            override fun onChanged(isLoading: Boolean?) {
                isLoading?.let {
                    if (it) {
                        loadingDialog.show()
                    } else {
                        loadingDialog.dismiss()
                    }
                }
            }
        })

        viewModel.errorMessage.observe(this@TxFilterActivity, object : Observer<String> {
            override fun onChanged(message: String?) {
                message?.let {
                    Toast.makeText(this@TxFilterActivity, it, Toast.LENGTH_LONG).show()
                }
            }
        })

        // The caller must read the extras with these exact keys. finish() runs right after
        // setResult, so the first non-null terms close the screen.
        viewModel.filterTerms.observe(this@TxFilterActivity, object : Observer<TransactionsViewModel.TxFilterTerms> {
            override fun onChanged(terms: TransactionsViewModel.TxFilterTerms?) {
                terms?.let {
                    val resultIntent = Intent()
                    resultIntent.putExtra("Filters", it.filters)
                    resultIntent.putExtra("fromDate", it.fromDate)
                    resultIntent.putExtra("toDate", it.toDate)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        })
        // A named observer class is used here instead of an anonymous object, and it receives this
        // activity so it can reach the views and the view model.
        viewModel.productTypes.observe(this@TxFilterActivity, TxFilterActivity.ProductTypesObserver(this))


    }


    /**
     * Rebuilds the product type list on every non-null emission, reaching the RecyclerView and
     * view model through the held activity.
     */
    class ProductTypesObserver(private val activity: TxFilterActivity) : Observer<List<ProductType>> {
        override fun onChanged(productTypes: List<ProductType>?) {
            productTypes?.let {
                val attrs = intArrayOf(android.R.attr.listDivider)
                val typedArray = activity.obtainStyledAttributes(attrs)
                // The divider is R.drawable.divider inset on its left edge by the _20dp dimension,
                // so lines start after the left padding.
                val divider = InsetDrawable(
                    ContextCompat.getDrawable(activity.productTypesRv.context, R.drawable.divider),
                    activity.resources.getDimensionPixelSize(R.dimen._20dp), 0, 0, 0
                )

                typedArray.recycle()
                val itemDecoration: DividerItemDecoration =
                    DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
                itemDecoration.setDrawable(divider)
                // Only the first non-null emission adds a decoration to the RecyclerView.
                if (activity.productTypesRv.itemDecorationCount == 0) activity.productTypesRv.addItemDecoration(itemDecoration)

                // The layout manager and adapter are replaced on every emission, so the list
                // always shows the newest product types with a fresh ProductTypeAdapter.
                activity.productTypesRv.layoutManager =
                    LinearLayoutManager(
                        activity
                    )

                activity.productTypesRv.adapter = ProductTypeAdapter(it, ProductTypeClickListener(it, this))
            }
        }

        class ProductTypeClickListener(productTypeList: List<ProductType>, private val observer: ProductTypesObserver)
            : Callbacks.OnProductTypeClickListener {
            /**
             * Forwards both the product type and its new selected flag to the view model, so
             * deselection is recorded as well as selection.
             */
            override fun onProductTypeClicked(productType: ProductType, selected: Boolean) {
                // mark the product as selected
                observer.activity.viewModel.setProductTypeSelected(productType, selected)
            }

        }
    }

    /**
     * Does nothing and returns Unit for any view.
     */
    fun setRootView(view: View) = Unit
}
