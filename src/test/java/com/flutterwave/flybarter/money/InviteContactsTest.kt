/*
 * Checks the invite screen against a phone book of two contacts, one of whom is on the app.
 * openInvites signs up that contact and signs in, registers a content provider for the phone book
 * and grants contacts permissions. It then goes from settings to InviteActivity and waits until
 * the list holds a single row. row lays the list out so its rows exist and returns the first one
 * showing a given text. The tests click that row's invite button and check the backend's record,
 * the button label and the toast.
 */
package com.flutterwave.flybarter.money

import android.Manifest
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.invite.InviteActivity
import com.flutterwave.flybarter.main.ContactsSyncTest
import com.flutterwave.flybarter.settings.openSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Inviting phone contacts who are not on the app, from the settings' invite entry. */
@RunWith(RobolectricTestRunner::class)
class InviteContactsTest {
    @get:Rule val app = BackendRule()

    /**
     * Robolectric starts no providers, so the Facebook SDK that the app's event tracker logs to is
     * started by hand before each test.
     */
    @Before fun start() = startFacebookSdk()

    /** The row of [list] showing [text], laid out as a shown screen would. */
    private fun row(list: RecyclerView, text: String): View {
        // An unlaid-out RecyclerView has no child rows, so measuring at exactly 1080 wide and at
        // most 4000 high makes it bind the rows that fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // The match is case-sensitive, unlike clickRow's, and first throws NoSuchElementException
        // if no laid-out row shows the text.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { r -> r.texts().any { it.contains(text) } }
    }

    /** The invite list, from settings, once it shows the one contact not on the app. */
    private fun openInvites(): RecyclerView {
        // the phone book holds Bola (on the app) and Kemi (not)
        app.signUp("+2348031112222", "bola@example.com", "Bola")
        app.signIn()
        // The provider is registered under the "com.android.contacts" authority, so the app's
        // contact queries reach the test phone book.
        Robolectric.setupContentProvider(ContactsSyncTest.PhoneBook::class.java, "com.android.contacts")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

        val settings = app.openSettings()
        settings.findViewById<View>(R.id.inviteLay).performClick()
        // The click only queues the start, so open waits for the queued InviteActivity intent and
        // builds that screen.
        val invite = app.open(settings, InviteActivity::class.java)
        val list = invite.findViewById<RecyclerView>(R.id.allContactsRV)
        // waitUntil answers whether the condition came true, so asserting it fails the test
        // instead of going on with an empty list.
        assertTrue(app.waitUntil { list.adapter?.itemCount == 1 })
        return list
    }

    @Test
    fun aContactNotOnTheAppIsListedAndInvitedOnce() {
        val list = openInvites()
        val button = row(list, "Kemi Ojo").findViewById<Button>(R.id.inviteBtn)
        assertEquals("Invite", button.text.toString())

        button.performClick()
        // The set of invites by the signed-in account must be exactly Kemi's number, stored in its
        // form without the plus sign.
        assertTrue(app.waitUntil { app.backend.contacts.invitedBy("+2348012345678") == setOf("2348053334444") })
        // row is called again because each call lays the list out afresh, so the label is read
        // from the current binding.
        assertTrue(app.waitUntil { row(list, "Kemi Ojo").findViewById<Button>(R.id.inviteBtn).text.toString() == "Invited" })
    }

    @Test
    fun anInviteSentTellsTheUserSo() {
        val list = openInvites()
        row(list, "Kemi Ojo").findViewById<Button>(R.id.inviteBtn).performClick()

        // A null latest toast compares unequal to true, so polling continues until a toast with
        // this opening text appears.
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("We sent your invitation to") == true })
    }
}
