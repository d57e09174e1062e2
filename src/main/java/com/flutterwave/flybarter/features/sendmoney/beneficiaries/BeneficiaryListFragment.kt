/*
 * Shows a dialog listing saved beneficiaries, with live name search, swipe-to-delete and
 * tap-to-select. onCreateView loads the list and wires up search and close. onViewCreated then
 * subscribes to the view model's LiveData, so the value set while loading is delivered once
 * observation starts. Each list emission rebuilds the RecyclerView adapter, whose callbacks send
 * selection and deletion back into BeneficiaryListViewModel. A selection is also pushed to the
 * activity-scoped SendToBankViewModel, which stays alive after this dialog is dismissed.
 */
package com.flutterwave.flybarter.features.sendmoney.beneficiaries

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.Beneficiary
import com.flutterwave.flybarter.features.sendmoney.tobank.SendToBankViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.SwipeDeleteCallback
import com.flutterwave.flybarter.uihelpers.adapters.BeneficiaryAdapter
import com.flutterwave.flybarter.utilities.Utils

class BeneficiaryListFragment : androidx.fragment.app.DialogFragment() {


    lateinit var rootView: View
    /**
     * Scoped to this fragment, so it lives only as long as the dialog.
     */
    val viewModel: BeneficiaryListViewModel
            by lazy { ViewModelProviders.of(this).get(BeneficiaryListViewModel::class.java) }

    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that activity
     * and survives this dialog's dismissal.
     */
    val tobankViewModel: SendToBankViewModel
            by lazy { ViewModelProviders.of(requireActivity()).get(SendToBankViewModel::class.java) }

    /**
     * Lazy and built from requireContext, so it is created on first use inside the loading
     * observer, while the fragment is attached.
     */
    val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * Assigned by BeneficiaryListObserver on each list emission, so it stays uninitialized until
     * the first list arrives; the delete observer checks isInitialized for that reason.
     */
    lateinit var adapter: BeneficiaryAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.activity_beneficiary_list, container, false)

        // Publishes the stored list before any observer exists; LiveData keeps the latest value
        // and delivers it once onViewCreated subscribes.
        viewModel.fetchBeneficiaries()
        rootView.findViewById<EditText>(ViewIds.searchBeneficiariesEt)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        // Lowercased here because filterBeneficiaries lowercases only the names,
                        // not the query. Each keystroke makes the view model reread storage.
                        viewModel.filterBeneficiaries(rootView.findViewById<EditText>(ViewIds.searchBeneficiariesEt).text.toString().toLowerCase())
                    }

                    override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {
                    }

                    override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {
                    }
                })

        rootView.findViewById<ImageView>(ViewIds.closeBtn)
                .setOnClickListener {
                    // Closes through the activity's back handling rather than by calling
                    // dismiss().
                    activity?.onBackPressed()
                }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel
                .beneficiariesLiveData
                .observe(viewLifecycleOwner, BeneficiaryListObserver(this))
        viewModel.message.observe(viewLifecycleOwner, Observer {
            it?.let { message ->
                Utils.helpers.showSnackbar(requireView().findViewById<ConstraintLayout>(ViewIds.parentLayout), message)
            }
        })
        // Subscribes with an observer that discards every value.
        viewModel.deletePosition.observe(viewLifecycleOwner, IgnoringIntegerObserver)
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it) {
                    true -> {
                        // The keyboard is hidden before the loading dialog appears; a null value
                        // is ignored and leaves the dialog as it is.
                        Utils.helpers.hideKeyboardForFragment(this)
                        loadingDialog.show()
                    }
                    false -> loadingDialog.dismiss()
                }
            }
        })
        viewModel.deleteResult.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The Triple is (beneficiary, position, succeeded). A successful delete removes
                // the row at that position once an adapter exists. Otherwise the beneficiary goes
                // back to replaceItem at the same position, so a failed delete of row 2 calls
                // replaceItem(2, beneficiary).
                if (::adapter.isInitialized and it.third)
                    adapter.removeItem(it.second, it.first)
                else adapter.replaceItem(it.second, it.first)
            }
        })

        // true hides the list and shows the empty-state text, false does the reverse, and null
        // leaves both unchanged.
        viewModel.emptyState.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) {
                    rootView.findViewById<RecyclerView>(ViewIds.beneficiaryRv).visibility = View.GONE
                    rootView.findViewById<TextView>(ViewIds.emptyBeneficiaryTV).visibility = View.VISIBLE
                } else {
                    rootView.findViewById<RecyclerView>(ViewIds.beneficiaryRv).visibility = View.VISIBLE
                    rootView.findViewById<TextView>(ViewIds.emptyBeneficiaryTV).visibility = View.GONE
                }
            }
        })

        viewModel.selectedBeneficiary.observe(viewLifecycleOwner, Observer {
            it?.let { beneficiary ->
                Utils.helpers.hideKeyboardForFragment(this)
                // On any non-null selection, hides the keyboard and asks the shared
                // SendToBankViewModel to restore its temporary beneficiary; the emitted value
                // itself is not read.
                tobankViewModel.restoreTempBeneficiary()
            }
        })
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val TAG = "Beneficiary fragment"
    }

    /**
     * Rebuilds the whole adapter from each non-null list emission, because search publishes
     * complete lists rather than changes to single rows.
     */
    private class BeneficiaryListObserver(
            private val fragment: BeneficiaryListFragment
    ) : Observer<List<Beneficiary>> {
        /**
         * Prevents a second ItemTouchHelper from being attached to the same RecyclerView when the
         * list is emitted again.
         */
        private var swipeAttached = false

        override fun onChanged(it: List<Beneficiary>?) {
            it?.let { list ->
                fragment.adapter = BeneficiaryAdapter(
                        beneficiaries = list.toMutableList(),
                        selectListener = object :
                                Callbacks.OnBeneficiarySelectedListener {
                            override fun onBeneficiarySelected(beneficiary: Beneficiary) {
                                // The order of steps matters. The choice is first saved to shared
                                // preferences, then the dialog closes, and then the
                                // activity-scoped view model receives it, since that view model
                                // outlives the dialog.
                                fragment.viewModel.selectBeneficiary(beneficiary)
                                fragment.dismiss()
                                fragment.tobankViewModel.setSelectedBeneficiary(beneficiary)
                            }
                        },
                        deleteListener = object :
                                Callbacks.OnBeneficiaryDeletedListener {
                            override fun OnBeneficiaryDeletedListener(
                                    beneficiary: Beneficiary,
                                    position: Int
                            ) {
                                // Only forwards the request; the outcome for the row comes back
                                // later through deleteResult.
                                fragment.viewModel.deleteBeneficiary(beneficiary, position)
                            }
                        }
                )
                if (!swipeAttached) ItemTouchHelper(object : SwipeDeleteCallback(fragment.requireContext()) {
                    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                        // Reads fragment.adapter at swipe time, so the single helper acts on the
                        // newest adapter even though it was created alongside the first one.
                        fragment.adapter.onDeleteItem(viewHolder.adapterPosition)
                    }

                }).attachToRecyclerView(
                        fragment.rootView.findViewById
                        <RecyclerView>(ViewIds.beneficiaryRv)
                )
                swipeAttached = true
                // Setting the adapter last makes the RecyclerView show the rebuilt list in place
                // of any earlier adapter.
                fragment.rootView.findViewById<RecyclerView>(ViewIds.beneficiaryRv).adapter = fragment.adapter
            }
        }
    }


    private object IgnoringIntegerObserver : Observer<Int> {
        override fun onChanged(it: Int?) {

        }
    }
}
