/*
 * Shows the device verification screen and wires its three controls: a back button handed to the
 * hosting activity, a button that opens an email app, and a terms link that starts
 * TermsAndConditionsActivity. No state is kept between clicks.
 */
package com.flutterwave.flybarter.features.security

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.terms.TermsAndConditionsActivity
import com.flutterwave.flybarter.utilities.Utils

class VerifyDeviceFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_verify_device, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val backButton = view.findViewById<ImageButton>(ViewIds.backButton)
        // Defers to the activity's back handling instead of changing fragments directly.
        backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        val openEmailAppBtn = view.findViewById<Button>(ViewIds.openEmailAppBtn)
        openEmailAppBtn.setOnClickListener {
            // ACTION_MAIN with CATEGORY_APP_EMAIL asks the system to launch an email app itself
            // rather than compose a message.
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_APP_EMAIL)
            // With no matching app, startActivity throws ActivityNotFoundException, so the catch
            // shows a snackbar on the root layout instead of crashing.
            try {
                startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                val rootView = requireView().findViewById<ConstraintLayout>(ViewIds.rootView)
                Utils.showSnackbar(
                    rootView,
                    "There's currently no email app on your phone to handle your request, manually open it"
                )
            }
        }

        val termsAndConTV = view.findViewById<TextView>(ViewIds.termsAndConTV)
        termsAndConTV.setOnClickListener {
            // Started from the fragment's context, so the terms screen opens on top of the current
            // activity.
            startActivity(Intent(requireContext(), TermsAndConditionsActivity::class.java))
        }
    }
}
