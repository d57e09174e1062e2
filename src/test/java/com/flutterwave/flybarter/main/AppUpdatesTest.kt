/*
 * Checks which screen follows the main screen, depending on the update_info node written to
 * Firebase before sign-in and launch. Each test writes an UpdateInfo, launches, and then asks
 * app.next for the screen started after the main one. The @After step clears the node, so one
 * test's update cannot reach the next test's launch.
 */
package com.flutterwave.flybarter.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.AppUpdate
import com.flutterwave.flybarter.data.model.UpdateInfo
import com.flutterwave.flybarter.features.updates.AppUpdateAvailableActivity
import com.flutterwave.flybarter.features.updates.WhatsNewActivity
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUpdatesTest {
    @get:Rule val app = BackendRule()
    /**
     * Two entries, matching the item count the update list must show; the first title is the one
     * checked on the what's-new screen.
     */
    private val updates = listOf(AppUpdate("Scan to pay", "Pay shops with a QR code", null, null),
        AppUpdate("Dark mode", "Easy on the eyes", null, null))

    @After
    fun forgetTheUpdate() {
        FirebaseDatabase.getInstance().reference.child("update_info").setValue(null)
    }

    @Test
    fun aNewerVersionOpensTheOptionalUpdateScreenWithItsChanges() {
        FirebaseDatabase.getInstance().reference.child("update_info")
            .setValue(UpdateInfo(140, null, true, false, updates, false))
        app.signIn()
        val main = app.launch()
        val update = app.next(main)
        assertTrue(update is AppUpdateAvailableActivity)
        // The visible skip button is what this check takes as the mark of an optional update.
        assertEquals(View.VISIBLE, update!!.findViewById<View>(ViewIds.skipBtn).visibility)
        assertEquals(2, update.findViewById<RecyclerView>(ViewIds.updateRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun theInstalledVersionShowsWhatIsNew() {
        FirebaseDatabase.getInstance().reference.child("update_info")
            .setValue(UpdateInfo(131, null, false, true, updates, false))
        app.signIn()
        val whatsNew = app.next(app.launch())
        assertTrue(whatsNew is WhatsNewActivity)
        assertEquals("Scan to pay", whatsNew!!.findViewById<TextView>(ViewIds.updateTitleTV).text.toString())
    }
}
