/*
 * Activity with no content that receives shared text through an ACTION_SEND intent, puts it on the
 * clipboard and shows a short toast.
 */
package com.flutterwave.flybarter.utilities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

class CopyToClipboardActivity : AppCompatActivity() {

    /**
     * Looked up on first use and reused after that.
     */
    val clipboardManager: ClipboardManager? by lazy { getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish only marks the activity to close. The rest of onCreate still runs, and the
        // activity is torn down afterwards without showing anything.
        finish()

        intent?.let {
            if (it.action == Intent.ACTION_SEND) {
                val clip = ClipData.newPlainText("Copied Text", intent.getStringExtra(Intent.EXTRA_TEXT))
                clipboardManager?.setPrimaryClip(clip)
                Toast.makeText(this, "Copied!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
