/*
 * Shows one FAQ article as markdown. When its view is created it shows a loading dialog, reads the
 * title and url arguments and asks the host listener to load the content. The host then calls
 * renderMarkdown, which dismisses the dialog when rendering either finishes or fails.
 */
package com.flutterwave.flybarter.features.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import es.dmoral.markdownview.MarkdownView
import kotlinx.android.synthetic.main.fragment_faqdetails.view.*

class FAQDetailsFragment : Fragment() {
    private var listener: Listener? = null

    val uiLoader by lazy { LoadingDialog(requireContext()) }
    interface Listener {
        fun onFaqSelected(categoryTitle: String, url: String)
    }


    fun setListener(listener: Listener) {
        this.listener = listener
    }

    lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
         rootView = inflater.inflate(R.layout.fragment_faqdetails, container, false)
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that a detached fragment no longer calls back into its former host.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The dialog is shown before the argument checks; only renderMarkdown's callbacks
            // dismiss it.
            uiLoader.show()
            val title = it.getString("title") ?: return
            val url = it.getString("url") ?: return
            listener?.onFaqSelected(title, url)
        }
    }

    // Needs onCreateView to have run first, because rootView is lateinit and would throw before
    // then.
    fun renderMarkdown(faqMarkdown: String) {
        rootView.markdown_view.loadFromText(faqMarkdown)
        rootView.markdown_view.setOnMarkdownRenderingListener(object : MarkdownView.OnMarkdownRenderingListener {
            override fun onMarkdownRenderError() {
                uiLoader.dismiss()
                Toast.makeText(requireContext(), "Error fetching FAQ", Toast.LENGTH_SHORT).show()
            }

            override fun onMarkdownFinishedRendering() {
                uiLoader.dismiss()
            }
        })
    }
}
