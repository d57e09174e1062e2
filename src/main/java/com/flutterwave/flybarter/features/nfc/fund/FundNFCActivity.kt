/*
 * Hosts EnterNfcIdFragment and, while resumed, uses NFC foreground dispatch so that tags tapped on
 * the device are delivered back to this activity. onCreate builds the pending intent, onResume
 * sets the fragment's hint and enables dispatch, and onPause disables it again. onNewIntent
 * hex-encodes a discovered tag ID and passes four-byte IDs, upper-cased, to the fragment to fill
 * in and submit.
 */
package com.flutterwave.flybarter.features.nfc.fund

import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R

class FundNFCActivity : AppCompatActivity() {

    // NFC variables
    val nfcAdapter: NfcAdapter? by lazy { NfcAdapter.getDefaultAdapter(this) }
    private var pendingIntent: PendingIntent? = null
    fun setTitleText(title: String) {
        findViewById<TextView>(R.id.titleTV).text = title
    }

    /**
     * Writes two lowercase hex digits per byte, so bytes 0x0A and 0xFF give "0aff".
     */
    fun ByteArray.toHexString(): String {
        return joinToString("") { "%02x".format(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fund_nfc)
        supportFragmentManager.beginTransaction().run {
            replace(R.id.container, EnterNfcIdFragment(), "current")
            commit()
        }

        findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            this.finish()
        }
        findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            this.onBackPressed()
        }


        // Init variables to prepare to read from card.
        pendingIntent = if (nfcAdapter == null) {
            null
        } else {
            // SINGLE_TOP reuses this running activity, so a scanned tag arrives in onNewIntent
            // rather than starting a new copy.
            PendingIntent.getActivity(
                this,
                0,
                Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                0
            )
        }


    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        var tagFromIntent: String? = null
        if (NfcAdapter.ACTION_TAG_DISCOVERED == intent?.action) {
            tagFromIntent = intent?.getByteArrayExtra(NfcAdapter.EXTRA_ID)?.toHexString()
        }
        // Eight hex characters mean a four-byte tag ID, and other lengths are ignored. The ID is
        // submitted only if the container currently holds EnterNfcIdFragment.
        if (tagFromIntent != null && tagFromIntent.isNotEmpty() && tagFromIntent.length == 8) {
            (supportFragmentManager.findFragmentById(R.id.container) as? EnterNfcIdFragment)?.fillAndSubmitId(tagFromIntent.toUpperCase())
        }
    }

    override fun onResume() {
        super.onResume()
        var fragment = supportFragmentManager.findFragmentById(R.id.container)
        nfcAdapter?.run {
            if (!isEnabled) {
                (fragment as? EnterNfcIdFragment)?.showSubtitle("Check the back of the wristband or turn on your NFC in settings here to automatically scan it", false)
            } else {
                (fragment as? EnterNfcIdFragment)?.showSubtitle("Check the back of the wristband or tap it on your device to automatically scan it", true)
            }

        }
        // Null filters and tech lists make every discovered tag arrive as ACTION_TAG_DISCOVERED,
        // which is the action onNewIntent checks. Nothing is enabled when the device has no
        // adapter.
        nfcAdapter?.enableForegroundDispatch(this, pendingIntent, null, null)
    }

    override fun onPause() {
        super.onPause()
        // Dispatch must be turned off before the activity leaves the foreground, matching the
        // enable in onResume.
        nfcAdapter?.disableForegroundDispatch(this)
    }



}
