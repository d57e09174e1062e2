/*
 * Shows the failed-BVN screen and passes a tap on its try-another-method button to the host
 * activity through BvnFailedListener. The host is taken in onAttach and dropped in onDetach, so
 * clicks only reach it while the fragment is attached.
 */
package com.flutterwave.flybarter.features.bvnverification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds

class BvnFailedFragment : Fragment() {

    interface BvnFailedListener {
        fun onTryAnotherMethod()
    }

    //Set it in onAttach and clear it in onDetach
    var listener: BvnFailedListener? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener stops with an exception at attach, so the
        // problem appears at once rather than as a click that does nothing.
        if (context is BvnFailedListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_validate_bvn_failed, container, false)
        view.findViewById<Button>(ViewIds.tryAnotherMethodBtn).setOnClickListener {
            listener?.onTryAnotherMethod()
        }

        return view
    }


    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}
