/*
 * Lists the ambassador's invitees, with a search box and pull-to-refresh. Invitees load once on
 * create and again on each swipe. Every text change sends the trimmed query to the view model,
 * which emits a filtered list. The full-list and filtered-list observers each replace the
 * RecyclerView adapter outright. The full list also sets the total count and hides the no-results
 * label, while the filtered list shows that label when it is empty.
 */
package com.flutterwave.flybarter.features.ambassador

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.InviteesAdapter
import com.flutterwave.flybarter.utilities.createDividerDecoration
import com.flutterwave.flybarter.utilities.observeNonNull
import kotlinx.android.synthetic.main.activity_ambassador_invitees.*

class AmbassadorInviteesActivity : AppCompatActivity() {

    private val viewModel by lazy { ViewModelProviders.of(this).get(AmbassadorInviteesViewModel::class.java) }

    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ambassador_invitees)

        closeBtn.setOnClickListener { onBackPressed() }
        // The load can start before the observers are added, because LiveData hands its latest
        // value to an observer once that observer becomes active.
        viewModel.loadInvitees()
        inviteesRV.addItemDecoration(createDividerDecoration(this))

        swipeContainer.setOnRefreshListener {
            viewModel.loadInvitees()
        }

        searchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Reads the field, not the Editable argument, and trims the text, so a query of "
                // ana " is filtered as "ana".
                val query = searchEt.text.toString()
                viewModel.filterInvitees(query.trim())

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // The count comes from the unfiltered list, so it keeps showing the full total while a
        // search narrows the rows.
        observeNonNull(viewModel.getInvitees(), this) { invitees ->
            totalInviteesTV.text = invitees.size.toString()
            emptySearchQueryTV.visibility = View.GONE
            // A fresh adapter is built on every emission, and it replaces whatever list was shown
            // before, filtered results included.
            inviteesRV.adapter = InviteesAdapter(
                invitees,
                true
            )
        }

        // A query that matches nothing gives an empty list, which makes the no-results label
        // visible over an empty RecyclerView.
        observeNonNull(viewModel.getFilteredInvitees(), this) { filteredInvitees ->
            emptySearchQueryTV.visibility = if (filteredInvitees.isEmpty()) View.VISIBLE else View.GONE

            inviteesRV.adapter = InviteesAdapter(
                filteredInvitees,
                true
            )
        }

        observeNonNull(viewModel.getPointValueMediator(), this) {
            // Observed only so the source stays active
        }

        observeNonNull(viewModel.getLoadingState(), this) { isLoading ->
            swipeContainer.isRefreshing = isLoading
        }

    }
}
