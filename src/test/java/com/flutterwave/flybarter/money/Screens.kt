package com.flutterwave.flybarter.money

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.enteramount.EnterAmountActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.sendmoney.SendToWhatsAppActivity
import com.flutterwave.flybarter.features.sendmoney.amount.BankTransferAmountActivity
import com.flutterwave.flybarter.features.sendmoney.tobank.SendToBankActivity
import com.hbb20.CountryCodePicker
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Started screens are queued app-wide (other screens start theirs in between): waits for the
 * first started [type] (dropping others before it) and opens it as the system would.
 */
fun <T : Activity> BackendRule.open(from: Activity, type: Class<T>): T {
    val intent = startedIntent(from, type)
    return Robolectric.buildActivity(type, intent).setup().get().also { waitUntil { true } }
}

/** The intent of the first screen of [type] started since, waiting for it. */
fun BackendRule.startedIntent(from: Activity, type: Class<out Activity>): Intent {
    var found: Intent? = null
    waitUntil {
        while (found == null) {
            val next = shadowOf(from).nextStartedActivity ?: break
            if (next.component?.className == type.name) found = next
            else println("(skipped started: $next)")
        }
        found != null
    }
    return found ?: throw AssertionError("${type.simpleName} was not started; last toast: " +
        org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
}

/** Hands [finished]'s result to [caller], which started it for a result. */
fun returnResult(caller: Activity, finished: Activity) {
    shadowOf(caller).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
}

/** Answers [caller]'s request for [type] (e.g. the PIN screen) with [data] as that screen would. */
fun BackendRule.answer(caller: Activity, type: Class<out Activity>, data: Intent) {
    shadowOf(caller).receiveResult(startedIntent(caller, type), Activity.RESULT_OK, data)
    waitUntil { true }
}

/**
 * The Facebook SDK, which the app's event tracker logs to, starts from its provider entry in the
 * manifest; Robolectric starts no providers, so the tests that reach it start it here.
 */
@Suppress("DEPRECATION")
fun startFacebookSdk() {
    com.facebook.FacebookSdk.setApplicationId("000000000000000")
    com.facebook.FacebookSdk.setAutoLogAppEventsEnabled(false)
    com.facebook.FacebookSdk.sdkInitialize(org.robolectric.RuntimeEnvironment.getApplication())
}

/** Lays [list] out (as a shown screen would) and clicks the row whose text contains [text]. */
fun clickRow(list: androidx.recyclerview.widget.RecyclerView, text: String) {
    list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, list.measuredHeight)
    for (i in 0 until list.childCount) {
        val row = list.getChildAt(i)
        if (row.texts().any { it.contains(text, ignoreCase = true) }) {
            // some rows take clicks on their container view only
            (row.findViewById<android.view.View>(com.flutterwave.flybarter.ViewIds.container)?.takeIf { it.hasOnClickListeners() } ?: row).performClick()
            return
        }
    }
    throw AssertionError("no row with '$text' in ${(0 until list.childCount).flatMap { list.getChildAt(it).texts() }}")
}

/** Every text shown in [view] and its children. */
fun android.view.View.texts(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The row of the send-money sheet (shown over the main screen) whose title is [title]. */
fun clickSheetRow(title: String) {
    val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
    val rows = sheet.findViewById<android.widget.LinearLayout>(com.flutterwave.flybarter.R.id.channelsContainer)
    (0 until rows.childCount).map { rows.getChildAt(it) as android.widget.TextView }
        .first { it.text.toString() == title }.performClick()
}

/** From [main]'s send sheet, the amount keypad for the phone [localNumber] of [country] (null: the picker's first), with the send screen under it. */
fun BackendRule.amountForPhone(main: Activity, country: String?, localNumber: String): Pair<SendToWhatsAppActivity, EnterAmountActivity> {
    main.findViewById<View>(ViewIds.sendMoneyCardView).performClick()
    clickSheetRow("Send to a phone number")
    val send = open(main, SendToWhatsAppActivity::class.java)
    country?.let { send.findViewById<CountryCodePicker>(ViewIds.ccp).setCountryForNameCode(it) }
    send.findViewById<EditText>(ViewIds.phoneNumberEt).setText(localNumber)
    send.findViewById<View>(ViewIds.continueBtn).performClick()
    val amount = open(send, EnterAmountActivity::class.java)
    waitUntil { amount.findViewById<View>(ViewIds.conversionProgressBar).visibility != View.VISIBLE }
    return send to amount
}

/** Types [keys] on the [amount] keypad, confirms, and answers [send]'s PIN screen with 1234. */
fun BackendRule.sendAmount(send: Activity, amount: Activity, vararg keys: Int) {
    for (key in keys) amount.findViewById<View>(key).performClick()
    amount.findViewById<View>(ViewIds.continueBtn).performClick()
    returnResult(send, amount)
    answer(send, EnterPinActivity::class.java, Intent().putExtra("pin", "1234"))
}

/** From [main]'s send sheet, "Send to NGN account" with [typed] entered as the amount: the bank form. */
fun BackendRule.bankForm(main: Activity, typed: String): SendToBankActivity {
    main.findViewById<View>(ViewIds.sendMoneyCardView).performClick()
    clickSheetRow("Send to NGN account")
    val amount = open(main, BankTransferAmountActivity::class.java)
    amount.findViewById<EditText>(ViewIds.bankTransferAmountET).setText(typed)
    waitUntil { amount.findViewById<View>(ViewIds.continueBtn).isEnabled }
    amount.findViewById<View>(ViewIds.continueBtn).performClick()
    return open(amount, SendToBankActivity::class.java)
}

/** The last shown dialog (sheet) that holds a view [id], waiting for it. */
fun <V : android.view.View> BackendRule.dialogView(id: Int): V {
    var view: V? = null
    waitUntil {
        view = org.robolectric.shadows.ShadowDialog.getShownDialogs().reversed()
            .firstNotNullOfOrNull { if (it.isShowing) it.findViewById<V>(id) else null }
        view != null
    }
    return view ?: throw AssertionError("no dialog shows view $id")
}

/** A user signed up through the app's repository in [country] (BackendRule's sign-up is for Nigeria). */
fun BackendRule.signUpIn(country: String, mobile: String, email: String, firstName: String) {
    val repository = com.flutterwave.flybarter.data.repository.remote.NetworkRepository(prefs)
    val device = com.flutterwave.flybarter.data.model.requests.DeviceInfo("Robolectric", "", prefs.fetchDeviceId(), "android", "35", "serial")
    fun <T> await(call: suspend () -> androidx.lifecycle.LiveData<com.flutterwave.flybarter.data.Resource<T>>) {
        kotlinx.coroutines.runBlocking { call() }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }
    await { repository.register(com.flutterwave.flybarter.data.model.requests.SignUpBody(null, null, email, null, country, mobile, false, device, null, null)) }
    await { repository.validateAccountSignUpv2(com.flutterwave.flybarter.data.model.requests.RegisterOtpConfirmBody(backend.accounts.lastOtp(mobile), mobile)) }
    await { repository.completeSignUp(com.flutterwave.flybarter.data.model.requests.CompleteSignUpDetails(mobile, firstName, "Mensah", "secret1")) }
}

/** Clicks the view [id] in the row of [list] that shows [text]. */
fun clickInRow(list: androidx.recyclerview.widget.RecyclerView, text: String, id: Int) {
    list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, list.measuredHeight)
    val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> r.texts().any { it.contains(text, true) } }
        ?: throw AssertionError("no row with '$text' in ${(0 until list.childCount).flatMap { list.getChildAt(it).texts() }}")
    row.findViewById<android.view.View>(id).performClick()
}

/** Bola (on the app) asks [mobile] for [amount] naira through the app's repository. */
fun BackendRule.bolaRequests(mobile: String, amount: String) {
    signIn("+2348033333333", "bola@example.com", "Bola")
    val live = kotlinx.coroutines.runBlocking {
        com.flutterwave.flybarter.data.repository.remote.NetworkRepository(prefs).requestMoney(
            com.flutterwave.flybarter.data.model.requests.RequestMoneyBody(mobile, "Lunch", amount, null, true, "Ada", "Obi", "NG"))
    }
    waitUntil { live.value?.status == com.flutterwave.flybarter.data.Status.SUCCESS }
}
