/*
 * Displays the terms as markdown. onCreate subscribes to the TermsViewModel's three LiveData
 * fields and then asks it to fetch. Loading flags show or hide a LoadingDialog, error strings
 * become short toasts, and each Content emission is rendered from its text by
 * TermsContentObserver. If rendering that text fails, MarkdownRenderCallback reloads the view from
 * the Content's raw_url.
 */
package com.flutterwave.flybarter.features.terms

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.Content
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import es.dmoral.markdownview.MarkdownView

class TermsAndConditionsActivity : AppCompatActivity() {

    private val viewModel by lazy {
        // Scoped to this activity, so the same ViewModel survives recreation, yet onCreate still
        // calls fetchTerms again each time.
        ViewModelProviders.of(this)[TermsViewModel::class.java]
    }

    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_and_conditions)

        // Observers are bound to this activity's lifecycle, so values set by fetchTerms reach them
        // once the activity is started, and they are removed when it is destroyed.
        observeViewModel()

        viewModel.fetchTerms()
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(this, Observer {
            it?.let {
                if (it) loadingDialog.show() else loadingDialog.dismiss()
            }
        })

        viewModel.termsContent.observe(this, TermsContentObserver(this))

        viewModel.errorMessage.observe(this, Observer {
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        })
    }


    /**
     * Puts the fetched Content into the markdown view and attaches a MarkdownRenderCallback
     * holding that same Content, so onMarkdownRenderError can pass its raw_url to the view.
     */
    class TermsContentObserver(private val activity: TermsAndConditionsActivity) :
        Observer<Content> {
        override fun onChanged(content: Content?) {
            content?.let {
                activity.findViewById<MarkdownView>(ViewIds.markdown_view).loadFromText(it.content)
                activity.findViewById<MarkdownView>(ViewIds.markdown_view)
                    .setOnMarkdownRenderingListener(
                        MarkdownRenderCallback(
                            it,
                            this
                        )
                    )
            }
        }

        /**
         * A new callback is set on every Content emission, so the URL fallback always uses the
         * newest Content rather than an earlier one.
         */
        class MarkdownRenderCallback(
            private val content: Content, private val observer: TermsContentObserver
        ) :
            MarkdownView.OnMarkdownRenderingListener {
            override fun onMarkdownRenderError() {
                observer.activity.findViewById<MarkdownView>(ViewIds.markdown_view)
                    .loadFromURL(content.raw_url)
            }

            override fun onMarkdownFinishedRendering() {
            }

        }

    }

}
