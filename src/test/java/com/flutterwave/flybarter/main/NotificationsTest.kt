/*
 * Follows a money request from the requester's side. The request is made through the repository
 * and appears in the notifications list opened from the home badge; it is then reminded and
 * cancelled by a swipe. The list is measured and laid out by hand so its single row exists as a
 * view to click and swipe. The swipe is delivered by calling the ItemTouchHelper's own callback,
 * reached by reflection, with LEFT. The test then checks the toast, the adapter count and the
 * backend's sent list.
 */
package com.flutterwave.flybarter.main

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.RequestMoneyBody
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.notification.NotificationFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The requester's notifications list, where a pending request is reminded and cancelled. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @get:Rule val app = BackendRule()

    @Test
    fun theRequesterRemindsThenCancelsAPendingRequestFromTheNotificationsList() {
        app.signUp("+2348033333333", "bola@example.com", "Bola")
        app.signIn()
        // requestMoney returns a LiveData straight away, so success is awaited on the next line
        // rather than assumed.
        val asked = runBlocking { NetworkRepository(app.prefs).requestMoney(
            RequestMoneyBody("+2348033333333", "Lunch", "250", null, true, "Bola", "Obi", "NG")) }
        assertTrue(app.waitUntil { asked.value?.status == Status.SUCCESS })

        val main = app.launch() as AppCompatActivity
        // the home screen fetches the notifications and keeps them for the list
        assertTrue(app.waitUntil { app.prefs.fetchNotifs() != null })
        main.findViewById<View>(R.id.notifCountTV).performClick()
        app.waitUntil { true }
        // single() fails if the badge click added no NotificationFragment, or more than one.
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<NotificationFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(ViewIds.recycler)
        // The width is fixed at 1080 and the height capped at 4000, so the list sizes itself to
        // its rows; the layout then uses measuredHeight.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // Only one request was sent, so there must be exactly one row.
        assertEquals(1, list.childCount)
        val row = list.getChildAt(0)

        row.findViewById<View>(ViewIds.remindPendingBtn).performClick()
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == "We reminded Bola Obi of your request" })

        // swiping the row left (its "Cancel" strip) as ItemTouchHelper reports it
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // mCallback is a private field of ItemTouchHelper, so reflection is how the test reaches
        // the callback the list was set up with.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Calling onSwiped directly skips touch handling and the swipe animation; the row's view
        // holder tells the callback which item was swiped.
        callback.onSwiped(list.getChildViewHolder(row), ItemTouchHelper.LEFT)
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == "Your request to Bola Obi was cancelled" })
        // and it leaves the list
        assertTrue(app.waitUntil { list.adapter!!.itemCount == 0 })
        // the backend no longer lists it: cancelled requests leave the requester's sent list
        val live = runBlocking { NetworkRepository(app.prefs).fetchNotifs() }
        // The LiveData from fetchNotifs is filled later, so its data is awaited before sent is
        // read.
        assertTrue(app.waitUntil { live.value?.data != null })
        assertEquals(0, live.value!!.data!!.sent!!.size)
    }
}
