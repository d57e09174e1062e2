/*
 * Shows an update prompt built from the UpdateInfo extra. The force_update flag decides whether
 * the close and skip buttons appear and how back presses behave. Close and skip both go through
 * onBackPressed, so they follow the same rule, and the update button opens the store listing in a
 * viewer.
 */
package com.flutterwave.flybarter.features.updates

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.UpdateInfo
import com.flutterwave.flybarter.uihelpers.adapters.UpdateTitleAdapter

class AppUpdateAvailableActivity : AppCompatActivity() {

    private var optionalUpdate: Boolean = false
    private var backPressedOnce = false


    /**
     * For a forced update, the first press only shows a toast and sets the flag. Any later press
     * calls finishAffinity, which finishes every activity in this task. The flag is never reset.
     */
    override fun onBackPressed() {
        if (!optionalUpdate) {
            if (backPressedOnce) {
                finishAffinity()
            } else {
                Toast.makeText(this, "Press back again to exit the app", Toast.LENGTH_SHORT).show()
                backPressedOnce = true
            }

            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_update_available)

        // A null force_update counts as optional. If the extra is missing, optionalUpdate stays
        // false and the screen acts as forced.
        intent.getParcelableExtra<UpdateInfo>("app update available key")?.let {
            optionalUpdate = it.force_update != true

            findViewById<ImageView>(ViewIds.closeBtn).visibility =
                if (optionalUpdate) View.VISIBLE else View.GONE

            findViewById<Button>(ViewIds.skipBtn).visibility =
                if (optionalUpdate) View.VISIBLE else View.GONE
        }

        findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener {
            onBackPressed()
        }

        findViewById<Button>(ViewIds.skipBtn).setOnClickListener {
            onBackPressed()
        }

        findViewById<Button>(ViewIds.updateBtn).setOnClickListener {
            val browserIntent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.flutterwave.flybarter")
                )
            startActivity(browserIntent)
        }

        // The extra is read again here, and the list is filled only when updates is non-null.
        intent?.run {
            getParcelableExtra<UpdateInfo>("app update available key")?.run {
                updates?.let {
                    val adapter = UpdateTitleAdapter(it)
                    findViewById<RecyclerView>(ViewIds.updateRecyclerView).adapter = adapter
                }
            }
        }
    }

}
