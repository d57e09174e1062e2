/*
 * Shows a campaign statement that is built from an HTML string resource. The close button goes
 * back through the activity. Continue swaps the activity's containerLay over to the list of
 * donation causes.
 */
package com.flutterwave.flybarter.features.campaigns

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds

class CampaignInfoFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_end_rape_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(ViewIds.endRapeStatementTV).apply {
            // Html.fromHtml turns the resource's markup into styled text, so tags in the string
            // show as formatting rather than as literal text.
            text = Html.fromHtml(getString(R.string.end_rape_statement))
        }
        view.findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener { requireActivity().onBackPressed() }
        view.findViewById<Button>(ViewIds.continueBtn).setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction().run {
                // The transaction is never added to the back stack, so pressing back after this
                // replace does not bring this screen back.
                replace(R.id.containerLay, DonationCausesFragment())
                commit()
            }
        }
    }
}
