/*
 * Shows one FAQ section as a titled list and passes taps to the hosting activity, which must
 * implement OnFragmentInteractionListener. The host hears through onViewReady once the view
 * exists, and only after that may it call showOverview, which reads rootView. A tap reports the
 * section title and the entry's key.
 */
package com.flutterwave.flybarter.features.support

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.FAQOverview
import com.flutterwave.flybarter.uihelpers.adapters.FaqAdapter
import kotlinx.android.synthetic.main.fragment_faqlist.view.*

class SupportFaqFragment : Fragment() {

    // Set in onAttach and cleared in onDetach, so taps that arrive after detach are dropped.
    var listener: OnFragmentInteractionListener? = null
        private set
    lateinit var rootView: View

    // Sets a new layout manager and adapter on each call, so calling it again with another section
    // redraws the whole list.
    fun showOverview(faqOverview: FAQOverview) {
        rootView.titleTV.text = faqOverview.title
        rootView.faqRV.layoutManager = LinearLayoutManager(requireContext())
        rootView.faqRV.adapter = FaqAdapter(faqOverview.listOfFAQ.toMutableList()) { faq ->
            listener?.onFaqSelected(faqOverview.title, faq.url)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is OnFragmentInteractionListener -> listener = context
            else -> {
                // Throwing here stops the fragment at attach time when the host lacks the
                // interface.
                throw RuntimeException("$context must implement OnFragmentInteractionListener")
            }
        }
    }

    override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_faqlist, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before onViewReady so that a host calling showOverview from that callback finds
        // rootView set.
        rootView = view
        try {
            listener?.onViewReady()

        } catch (expected: Exception) {

        }
    }

    interface OnFragmentInteractionListener {
        fun onFaqSelected(title: String, id: String)
        fun onViewReady()
    }
}
