/*
 * Shows the invitees together with the total of their points, plus pull-to-refresh and a redeem
 * button. It uses the same view model class as the invitees screen, but through its own
 * activity-scoped instance. onCreate calls refresh, while a swipe calls only loadInvitees. A tap
 * on the redeem button goes to requestRedeem, and the view model's redeem event then opens
 * RedeemPointsActivity.
 */
package com.flutterwave.flybarter.features.ambassador

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.uihelpers.adapters.InviteesAdapter
import com.flutterwave.flybarter.utilities.createDividerDecoration
import com.flutterwave.flybarter.utilities.observeNonNull
import kotlinx.android.synthetic.main.activity_ambassador_points.*

class AmbassadorPointsActivity : AppCompatActivity() {

    // ViewModelProviders.of(this) scopes this instance to this activity, so no state is shared
    // with the invitees screen.
    private val viewModel by lazy { ViewModelProviders.of(this).get(AmbassadorInviteesViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ambassador_points)
        viewModel.refresh()
        inviteesRV.addItemDecoration(createDividerDecoration(this))
        closeBtn.setOnClickListener { onBackPressed() }
        redeemBtn.setOnClickListener { viewModel.requestRedeem() }

        swipeContainer.setOnRefreshListener {
            viewModel.loadInvitees()
        }

        observeNonNull(viewModel.getInvitees(), this) { invitees ->

            invitees?.let {
                // The total adds up each invitee's totalPoints after toInt, so invitees with 12
                // and 30 points show "42".
                var total = 0
                for (invitee in invitees) {
                    total += invitee.totalPoints.toInt()
                }

                totalBarterPointsTV.text = total.toString()
            } ?: run {
                totalBarterPointsTV.text = 0.toString()
            }


            // The second argument here is false, where the invitees screen passes true.
            inviteesRV.adapter =
                InviteesAdapter(
                    invitees,
                    false
                )
        }

        observeNonNull(viewModel.getPointValueMediator(), this) {
            // Observed only so the source stays active
        }

        observeNonNull(viewModel.getLoadingState(), this) { isLoading ->
            swipeContainer.isRefreshing = isLoading
        }

        // Each redeem event opens the redeem screen, which ends the button, requestRedeem and
        // event chain.
        viewModel.getRedeemEvent().observe(this, Observer {
            startActivity(Intent(this, RedeemPointsActivity::class.java))
        })

        // Null messages are skipped, and any other message is shown as a long toast.
        viewModel.getErrorMessage().observe(this, Observer {
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            }
        })

    }
}
