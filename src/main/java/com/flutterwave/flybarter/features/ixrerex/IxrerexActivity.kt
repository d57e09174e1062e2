package com.flutterwave.flybarter.features.ixrerex

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.flutterwave.flybarter.R

/**
 * Identity verification. Extras: "REF" (the reference from verify/reference) and "show_landing_page"
 * (show the status page with a start button first). The vendor scanner is a stand-in that scans
 * nothing, so a started scan ends without a scan reference and is reported as an error.
 */
class IxrerexActivity : AppCompatActivity() {

    val viewModel: IxrerexViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(IxrerexViewModel::class.java)
    }

    private val reference: String? by lazy { intent.getStringExtra("REF") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ixrerex)
        viewModel.messageLiveData.observe(this, Observer { })
        viewModel.isLoading.observe(this, Observer {
            findViewById<ProgressBar>(R.id.ixrerexProgress).visibility = if (it == true) View.VISIBLE else View.GONE
        })
        viewModel.toastMessage.observe(this, Observer {
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
                finish()
            }
        })
        viewModel.verificationStatusEvent.observe(this, Observer {
            it?.let { status ->
                findViewById<TextView>(R.id.ixrerexStatusTV).text =
                    getString(R.string.ixrerex_status, status.name, status.status)
            }
        })
        findViewById<Button>(R.id.ixrerexStartBtn).setOnClickListener { startScan() }
        if (intent.getBooleanExtra("show_landing_page", false)) viewModel.loadVerificationStatus()
        else startScan()
    }

    private fun startScan() {
        if (reference == null) {
            Toast.makeText(this, R.string.ixrerex_no_reference, Toast.LENGTH_LONG).show()
            finish()
            return
        }
        onScanFinished(null)
    }

    /**
     * A scan reference goes to verify/update with the transaction reference; none means the scan failed.
     */
    fun onScanFinished(scanReference: String?) {
        if (scanReference != null) {
            viewModel.verifyIxrerexReference(reference, scanReference)
        } else {
            viewModel.trackScanError("SCAN_UNAVAILABLE", reference, getString(R.string.ixrerex_scan_unavailable))
            Toast.makeText(this, R.string.ixrerex_scan_unavailable, Toast.LENGTH_LONG).show()
            finish()
        }
    }
}
