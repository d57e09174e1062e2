/*
 * Pays a merchant from the screen that the launcher's app shortcut opens. First, shortcutIntent
 * reads the shortcut's intent out of the shortcuts XML and checks that it resolves to
 * MerchantPaymentActivity. The test then builds that screen with the intent, types a merchant id,
 * waits for the resolved name, and returns an amount and a note as the amount screen's result.
 * After the PIN, it checks the wallet debit, the success screen and the ledger entry's type,
 * counterparty and narration.
 */
package com.flutterwave.flybarter.bills

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.merchant.MerchantPaymentActivity
import com.flutterwave.flybarter.main.enterPin
import com.flutterwave.flybarter.main.waitForScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
class MerchantPaymentTest {
    @get:Rule val app = BackendRule()

    /** The intent of the launcher activity's shortcut (its "android.app.shortcuts" meta-data), checked to open the merchant payment screen. */
    private fun shortcutIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        // The component of the activity that the package launches. The !! fails the test if the
        // package has no launcher intent.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!
        // The launcher's "android.app.shortcuts" meta-data holds the resource id of the shortcuts
        // XML, which is opened here as a parser.
        val xml = context.resources.getXml(context.packageManager
            .getActivityInfo(launcher, PackageManager.GET_META_DATA).metaData.getInt("android.app.shortcuts"))
        // Steps the parser to the first <intent> start tag, so only the first shortcut's intent is
        // read.
        while (!(xml.eventType == XmlPullParser.START_TAG && xml.name == "intent")) xml.next()
        val android = "http://schemas.android.com/apk/res/android"
        // The intent is rebuilt from the tag's action, targetPackage and targetClass attributes,
        // all read in the android namespace.
        val intent = Intent(xml.getAttributeValue(android, "action"))
            .setClassName(xml.getAttributeValue(android, "targetPackage"), xml.getAttributeValue(android, "targetClass"))
        // Resolving the intent through the package manager proves that the shortcut really reaches
        // MerchantPaymentActivity, and not just that its XML names it.
        assertEquals(MerchantPaymentActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        return intent
    }

    @Test
    fun payingAMerchantByIdResolvesItsNameTakesAmountAndPinAndChargesTheWallet() {
        app.signIn()
        val account = app.backend.accounts.find("+2348012345678")
        app.backend.ledger.credit(account, "NGN", 10000.0)
        // setup() takes the screen through create, start and resume, so the shortcut's action has
        // been handled by the time it returns.
        val screen = Robolectric.buildActivity(MerchantPaymentActivity::class.java, shortcutIntent()).setup().get()
        // the shortcut's action checks the session and asks for the camera to scan a code
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).lastRequestedPermission.requestedPermissions.single())
        screen.findViewById<EditText>(ViewIds.merchantIdEt).setText("M1002")
        // The first continue press looks up the typed id, and the resolved merchant name appears
        // in merchantIdResolvedTv.
        screen.findViewById<View>(ViewIds.continueBtn).performClick()
        val name = screen.findViewById<TextView>(ViewIds.merchantIdResolvedTv)
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), app.waitUntil { name.text.toString() == "QUICK PHARMACY" })
        // The second continue press, made after the name has resolved, starts the amount screen
        // for a result.
        screen.findViewById<View>(ViewIds.continueBtn).performClick()
        app.waitUntil { true }
        val amount = shadowOf(screen).nextStartedActivityForResult
        assertEquals("EnterAmountActivity", amount.intent.component!!.className.substringAfterLast('.'))
        // The "note" extra becomes the ledger entry's narration, as the last assertion checks.
        shadowOf(screen).receiveResult(amount.intent, Activity.RESULT_OK,
            Intent().putExtra("amount", "2000").putExtra("note", "Medicine"))
        app.waitUntil { true }
        enterPin(screen)
        // the merchant does not bear the fee: 2,000 + 1% fee
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), app.waitUntil { app.backend.ledger.balance(account, "NGN") == 7980.0 })
        assertTrue(app.waitForScreen(screen, "SuccessActivity"))
        val entry = app.backend.ledger.of(account).first()
        assertEquals(listOf("merchant", "QUICK PHARMACY", "Medicine"), listOf(entry.type, entry.counterparty, entry.narration))
    }
}
