/*
 * Collects the user's full name, splits it into a first and a last name, and opens
 * RegisterPasswordFragment with both names plus the "phoneNumber" argument it was given. The
 * "country" argument decides whether the name-match notice shows. Navigation only happens after
 * the name passes the checks in the continue handler.
 */
package com.flutterwave.flybarter.phoneverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.utilities.extensions.allowCharactersForFullNameOnly
import com.google.android.material.textfield.TextInputEditText
import org.jetbrains.anko.bundleOf

class FullNameFragment : Fragment() {
    /**
     * Assigned in onCreateView and read later for the notice lookup, so it must not be touched
     * before the view is inflated.
     */
    lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_register_name, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(ViewIds.backButton).setOnClickListener {
            requireActivity().onBackPressed()
        }
        val country = this.arguments?.getString("country")
        // With no "country" argument, the notice keeps whatever visibility the layout gives it.
        country?.let {
            val nameNotice = rootView.findViewById<TextView>(ViewIds.bvnNameMatchNoticeTv)
            if (it == "NG") {
                nameNotice.visibility = View.VISIBLE
            } else nameNotice.visibility = View.GONE
        }
        requireView().findViewById<TextInputEditText>(ViewIds.fullNameEt).allowCharactersForFullNameOnly()

        requireView().findViewById<Button>(ViewIds.continueBtn).setOnClickListener {
            // Splits on single spaces, so "Ada King Lovelace" gives ["Ada","King","Lovelace"].
            // Only "Ada" and "Lovelace" are passed on, and "King" is dropped.
            val names =
                requireView().findViewById<TextInputEditText>(ViewIds.fullNameEt
                ).text.toString().trim().split(" ")

            var nameIsValid = true
            val firstName = names.firstOrNull()
            // A single word such as "Ada" gives a list of size 1, so lastName is "" and the
            // last-name error is shown. A blank field becomes [""], so firstName is "" and the
            // full-name error is shown instead.
            val lastName = if (names.size > 1) names.last() else ""
            if (firstName.isNullOrEmpty()) {
                nameIsValid = false
                requireView().findViewById<EditText>(ViewIds.fullNameEt).error = "Please enter your full name"

            } else if (lastName.isEmpty()) {
                nameIsValid = false
                requireView().findViewById<EditText>(ViewIds.fullNameEt).error = "Please enter your last name"
            }
            // Both messages go on the same field, and the if/else sets only one per click.
            if (nameIsValid) {
                val bundle = bundleOf(
                    "firstName"   to     firstName,
                    "lastName"    to     lastName,
                    "phoneNumber" to     this.arguments?.getString("phoneNumber"),
                )
                val nextFragment = RegisterPasswordFragment()
                nextFragment.arguments = bundle
                // Replacing with the back stack lets the back button return to this screen with
                // its input intact.
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, nextFragment, "current")
                    .addToBackStack("")
                    .commit()
            }
        }
    }
}
