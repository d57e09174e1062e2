/*
 * Shows the terms prompt. onViewCreated colours part of the prompt text, makes the text open
 * TermsAndConditionsActivity, and makes the agree button swap in LinkCardFragment.
 */
package com.flutterwave.flybarter.features.terms

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.linkcard.LinkCardFragment

/**
 * A simple [Fragment] subclass.
 */
class AcceptTermsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_accept_terms, container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tv = view.findViewById<TextView>(ViewIds.toContinueTV)
        val string =
            SpannableString(getString(R.string.to_continue_using_the_app_please_agree_to_our_privacy_policy_terms_amp_conditions))
        // The span runs from index 46 up to, but not including, 83, so the string resource must be
        // at least 83 characters long or setSpan throws. The indices are fixed and do not follow
        // edits or translations of the text.
        string.setSpan(ForegroundColorSpan(resources.getColor(R.color.bright_blue, null)), 46, 83, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = string

        // The listener is on the whole TextView, so a tap anywhere on the text opens the terms
        // screen, not only a tap on the coloured part.
        tv.setOnClickListener {
            val intent = Intent(requireActivity(), TermsAndConditionsActivity::class.java)
            startActivity(intent)
        }

        // Replaces the host activity's R.id.container content with LinkCardFragment tagged
        // "current". Adding it to the back stack lets Back return to this fragment.
        view.findViewById<Button>(ViewIds.agreeBtn).setOnClickListener {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, LinkCardFragment(), "current")
                .addToBackStack("")
                .commit()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
