/*
 * Runs event check-in end to end against the rule's fake backend. The test seeds two merchants'
 * events with tickets sold on one of them, then stores a merchant sign-in in prefs with no wallet
 * session. It launches the app, checks the merchant's single event row and its attendance, and
 * opens that event's scanner. The scanner's detector is handed a decoded QR code directly, so the
 * ticket lookup and the backend's check-in record can be asserted without a camera.
 */
package com.flutterwave.flybarter.programmes

import android.Manifest
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.events.ScanBarcodeFragment
import com.google.android.gms.vision.barcode.Barcode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.cards.item
import com.flutterwave.flybarter.features.events.EventActivity
import com.flutterwave.flybarter.features.rave.alpha.data.RaveLoginResponse
import com.flutterwave.flybarter.features.rave.alpha.data.RaveLoginResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.flutterwave.flybarter.money.startFacebookSdk

/** Event check-in for merchant users. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {
    @get:Rule
    val app = BackendRule()

    @Before
    fun setUp() = startFacebookSdk()

    @Test
    fun aMerchantUserSeesTheirEventsAndChecksInATicketByScanningIt() {
        // The last argument ends up as the denominator of the row's attendance text: with the two
        // tickets sold below, the row is expected to read 2/300.
        val event = app.backend.programmes.addEvent("BRT-MERCHANT-1", "Lagos Tech Fest", "Landmark Centre", "2027-03-20T18:00:00Z", 300)
        app.backend.programmes.sellTicket(event, "TKT-001", "Bola", "Ade", "+2348011111111", "Regular")
        app.backend.programmes.sellTicket(event, "TKT-002", "Chi", "Eze", "+2348022222222", "VIP")
        // This event carries another merchant code, so expecting exactly one row shows that the
        // list is limited to the signed-in merchant's code.
        app.backend.programmes.addEvent("BRT-OTHER", "Someone else's show", "Elsewhere", "2027-03-21T18:00:00Z", 10)
        // What the events sign-in stores for a merchant user (no wallet session).
        app.prefs.saveAlphaUserDetails(RaveLoginResponse("success", "Logged in",
            RaveLoginResponseData("Ada Events", "ada@events.example", "BRT-MERCHANT-1", "key")))

        // With only the events user stored, the launch is expected to land on EventActivity, and
        // the cast fails the test if another screen opens.
        val events = app.launch() as EventActivity
        val list = events.findViewById<RecyclerView>(ViewIds.eventRV)
        // The adapter fills asynchronously from the backend, so the count is polled; 1 rather than
        // 2 confirms the other merchant's event is left out.
        assertTrue(app.waitUntil { (list.adapter?.itemCount ?: 0) == 1 })
        val row = list.item(0)
        assertEquals("Lagos Tech Fest", row.findViewById<TextView>(ViewIds.titleTV).text.toString())
        assertEquals("Landmark Centre", row.findViewById<TextView>(ViewIds.addressTV).text.toString())
        assertEquals("2/300", row.findViewById<TextView>(ViewIds.attendanceTV).text.toString())

        // Check-in: the event's scanner (the camera allowed, the scanning tips seen before) reads the
        // ticket's code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app.prefs.saveHasViewedScanTutorial()
        row.performClick()
        app.waitUntil { events.findViewById<View>(ViewIds.checkInEventIV) != null }
        events.findViewById<View>(ViewIds.checkInEventIV).performClick()
        app.waitUntil { events.supportFragmentManager.findFragmentById(R.id.container) is ScanBarcodeFragment }
        val scanner = events.supportFragmentManager.findFragmentById(R.id.container) as ScanBarcodeFragment
        // The SparseArray holds one QR barcode whose raw value is the VIP ticket's code, which is
        // what the check-in looks up.
        scanner.barcodeDetector.feed(SparseArray<Barcode>().apply { put(0, Barcode(Barcode.QR_CODE, "TKT-002")) })
        assertTrue(app.waitUntil { events.findViewById<TextView>(ViewIds.nameTV)?.text?.toString() == "Chi Eze" })
        assertEquals("VIP", events.findViewById<TextView>(ViewIds.ticketTypeTV).text.toString())
        // checkedIn is the backend's own record, so only the scanned ticket is in it and the first
        // ticket stays unchecked.
        assertEquals(listOf("TKT-002"), event.checkedIn)
    }
}
