/*
 * Shows the OTP entry screen and reports the user's choice to the host activity through
 * BvnSuccessListener: either verify the entered code or pick another method. It reads the BVN and
 * the instruction value from its arguments Bundle under "bvn" and "last4digits", so the caller
 * must set them before showing it. The listener is held only between onAttach and onDetach.
 */
package com.flutterwave.flybarter.features.bvnverification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.google.android.material.textfield.TextInputEditText

class BvnSuccessFragment : Fragment() {

    interface BvnSuccessListener {
        fun onOtherMethodSelected()
        fun onVerifyOtp(bvn: String, otpCode: String)
    }

    //Set it in onAttach and clear it in onDetach
    var listener: BvnSuccessListener? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener, and any other host stops with an exception at
        // attach.
        if (context is BvnSuccessListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_validate_bvn_success, container, false)

        view.findViewById<Button>(ViewIds.verifyBtn).setOnClickListener {
            // Without a "bvn" argument the click does nothing, so no OTP is submitted.
            val bvnStr = arguments?.getString("bvn") ?: return@setOnClickListener
            listener?.onVerifyOtp(bvnStr, view.findViewById<TextInputEditText>(ViewIds.otpEt).text.toString().trim())
        }

        view.findViewById<TextView>(ViewIds.othersTv).setOnClickListener {
            listener?.onOtherMethodSelected()
        }

        // If this argument is missing, the layout's default instructions text stays.
        arguments?.getString("last4digits")?.let {
            view.findViewById<TextView>(ViewIds.instructions2Tv).text = getString(R.string.sent_otp, it)
        }


        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}
