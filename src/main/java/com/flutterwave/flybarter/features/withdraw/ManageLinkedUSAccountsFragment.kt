/*
 * Shows the user's linked US bank accounts in a list and lets them start linking another through a
 * web flow. onViewCreated starts a fetch, then subscribes to the view model's LiveData: the
 * account list refills the adapter and hides the link text once two or more accounts exist,
 * loading events toggle a dialog, and messages become snackbars. Tapping the link text asks the
 * host WithdrawMoneyToUSBankActivity to expand its bottom sheet. The sheet's continue button loads
 * the user id, and that id's event launches WebActivity for a result. When the result comes back,
 * the fragment fetches the accounts again.
 */
package com.flutterwave.flybarter.features.withdraw

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.web.WebActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.PlaidAccountAdapter
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.createDividerDecoration
import com.flutterwave.flybarter.utilities.observeNonNull

class ManageLinkedUSAccountsFragment : Fragment() {
    private val viewModel: WithdrawAmountToUSBankViewModel by lazy {
        ViewModelProviders.of(this).get(
            WithdrawAmountToUSBankViewModel::class.java
        )
    }
    /**
     * Request code that ties the WebActivity result back to this fragment in onActivityResult;
     * results with any other code cause no refetch.
     */
    private val linkAccountRequestCode = 1493

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * Starts empty and is filled only by the linkedAccounts observer; its delete callback passes
     * the chosen account's id to the view model.
     */
    private val accountsAdapter by lazy {
        PlaidAccountAdapter(ArrayList(),
            showDelete = false,
            clickListener = { },
            deleteListener = {
                viewModel.deleteLinkedAccount(it.id)
            })
    }

    private fun observeViewModel() {
        observeNonNull(viewModel.resultLiveData, viewLifecycleOwner) {

        }

        observeNonNull(viewModel.messageEvent, viewLifecycleOwner) { msg ->
            view?.let { Utils.showSnackbar(it, msg) }
        }

        // Each user id the view model emits starts the web linking screen, passing the id under
        // the "id" extra.
        observeNonNull(viewModel.userIdEvent, viewLifecycleOwner) {
            // Open the web flow using the user id
            val intent = Intent(requireActivity(), WebActivity::class.java)
            intent.putExtra("id", it)
            startActivityForResult(intent, linkAccountRequestCode)
        }

        observeNonNull(viewModel.loadingEvent, viewLifecycleOwner) {
            if (it) loadingDialog.show()
            else loadingDialog.dismiss()
        }

        observeNonNull(viewModel.linkedAccounts, viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.linkBankAccountTV).apply {
                // Example: with 2 linked accounts the link text is hidden, and with 0 or 1 it is
                // visible, so the way to add more disappears at two.
                isGone = it.size >= 2
            }
            accountsAdapter.updateAccounts(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refetches for any result code, including cancellation, so the list reflects whatever the
        // web flow changed; the dialog stays up until the loadingEvent observer receives false.
        if (requestCode == linkAccountRequestCode) {
            loadingDialog.show()
            viewModel.fetchLinkedAccounts()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_manage_linked_us_accounts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.accountsRV)
            .also {
                it.addItemDecoration(
                    createDividerDecoration(
                        requireContext(), R.dimen._20dp
                    )
                )
            }
            .apply {
                adapter = accountsAdapter
            }

        // The fetch starts before the observers attach; LiveData hands its latest value to an
        // observer once it is registered.
        viewModel.fetchLinkedAccounts()
        observeViewModel()
        view.findViewById<TextView>(R.id.linkBankAccountTV)
            .setOnClickListener {
                // we show a bottom sheet
                val activity = requireActivity() as WithdrawMoneyToUSBankActivity
                activity.showBottomSheet(true) { viewModel.loadUserId() }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
