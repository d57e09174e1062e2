/*
 * Shows the identity form and hands what the user does to the host activity, with no checks of its
 * own. onAttach demands that the host implement BvnInteractionListener. onCreateView wires the
 * continue button and the dob field to that host. onDetach drops the reference, so clicks after
 * detach reach nobody.
 */
package com.flutterwave.flybarter.features.bvnverification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.google.android.material.textfield.TextInputEditText

class BvnVerificationFragment : androidx.fragment.app.Fragment() {
    /**
     * Set only in onAttach and cleared in onDetach; the private setter keeps other classes from
     * replacing it.
     */
    var listener: BvnInteractionListener? = null
        private set

    /**
     * Lazy, so requireContext runs on first use, when the fragment must already be attached.
     */
    private val uiHelper: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BvnInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_verify_identity, container, false)

        view.findViewById<Button>(ViewIds.continueBtn).setOnClickListener{
            // Both fields are read from the view at click time and passed on unchanged, empty
            // strings included.
            val dob = requireView().findViewById<TextInputEditText>(ViewIds.dobEt).text.toString()
            val bvn = requireView().findViewById<TextInputEditText>(ViewIds.bvnEt).text.toString()
            listener?.onBvnSubmit(dob, bvn)
        }

        // Tapping the dob field asks the host to supply the date instead of relying on typed
        // input.
        view.findViewById<TextInputEditText>(ViewIds.dobEt).setOnClickListener {
            listener?.onDobClicked()
        }
        return view
    }


    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface BvnInteractionListener {
        fun onBvnSubmit(dob: String, bvn: String)
        fun onDobClicked()
    }
}
