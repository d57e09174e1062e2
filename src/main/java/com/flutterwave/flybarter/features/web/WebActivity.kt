/*
 * Hosts a WebView that loads a bank-link page and closes itself once a finished page's URL signals
 * an outcome. onCreate builds the address from NetworkRepository.API_V5, the "id" intent extra and
 * a reference that ends in the current time in milliseconds. loadUrl then configures the WebView
 * and installs LinkWebViewClient. The client keeps navigation inside this WebView, shows the
 * progress overlay while a page loads, and checks each finished URL to set RESULT_OK or
 * RESULT_CANCELED before finishing.
 */
package com.flutterwave.flybarter.features.web

import android.annotation.TargetApi
import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds

class WebActivity : AppCompatActivity() {

    /**
     * True shows the progress overlay; false removes it from the layout with GONE.
     */
    private fun updateProgressVisibility(value: Boolean) {
        findViewById<FrameLayout>(ViewIds.progressContainer).apply {
            visibility = if (value) View.VISIBLE else View.GONE
        }
    }

    /**
     * Settings and the client are applied before loading, so the first page already runs
     * JavaScript and reports to LinkWebViewClient. A null url leaves the WebView configured but
     * blank.
     */
    fun loadUrl(url: String?) {
        findViewById<WebView>(ViewIds.webView).settings.loadsImagesAutomatically = true
        findViewById<WebView>(ViewIds.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(ViewIds.webView).scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        findViewById<WebView>(ViewIds.webView).webViewClient = LinkWebViewClient()

        url?.let {
            findViewById<WebView>(ViewIds.webView).loadUrl(it)
        }
    }

    private inner class LinkWebViewClient : WebViewClient() {


        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            updateProgressVisibility(true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            updateProgressVisibility(false)
            url?.let {
                // The success words are checked before "error", so a URL holding both, such as
                // .../success?error=none, finishes with RESULT_OK. A URL with none of the three
                // words keeps the activity open.
                if (it.contains("complete", ignoreCase = true)
                    || it.contains("success", ignoreCase = true)
                ) {
                    Toast.makeText(
                        this@WebActivity,
                        "Account linked successfully",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    setResult(Activity.RESULT_OK)
                    finish()

                } else if (it.contains("error", ignoreCase = true)) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }

        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Loads the requested URL into this same view and returns true to mark the request as
            // handled. This variant takes a WebResourceRequest, and the string variant below
            // handles the same case for older API levels.
            view.loadUrl(request.url.toString())
            return true
        }

        //Page will be overridden within the containing WebView
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            url?.let {
                view.loadUrl(it)
            }
            return true
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        loadUrl("${NetworkRepository.API_V5}us-bank-link?id=${intent.getStringExtra("id")}&reference=pilot73347${System.currentTimeMillis()}")
    }

}
