/*
 * Checks the plan change flow and its payment. Each test credits the signed-in account from the
 * backend's ledger and opens the plans screen. It then selects the second plan, reveals the choose
 * button and answers the PIN prompt. With the right PIN, the fee is taken and the backend, the
 * screen and the stored plan all move to plan 2. With a wrong PIN, the plan and the balance stay
 * as they were.
 */
package com.flutterwave.flybarter.settings

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.plans.PlansActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.flutterwave.flybarter.main.enterPin

@RunWith(RobolectricTestRunner::class)
class PlansTest {
    @get:Rule val app = BackendRule()

    /** Nothing in the app starts the plans screen (see the report), so it is opened over the started app. */
    private fun openPlans(): PlansActivity {
        app.launch()
        val plans = Robolectric.buildActivity(PlansActivity::class.java).setup().get()
        // The second plan's button only exists once the list has been filled from the plans data,
        // so the tests wait for it before clicking.
        app.waitUntil { plans.findViewById<RecyclerView>(R.id.plansRV).findViewById<View>(R.id.barterSecondBtn) != null }
        return plans
    }

    @Test
    fun changingToTheSecondPlanWithThePinPaysItsFeeAndTheBackendHoldsTheNewPlan() {
        app.signIn()
        val account = app.backend.accounts.find("+2348012345678")!!
        app.backend.ledger.credit(account, "NGN", 2000.0)
        val plans = openPlans()
        val list = plans.findViewById<RecyclerView>(R.id.plansRV)
        assertEquals("Barter Plus", list.findViewById<Button>(R.id.barterSecondBtn).text.toString())
        assertEquals("500", list.findViewById<TextView>(R.id.monthlyFee2Tv).text.toString())

        list.findViewById<Button>(R.id.barterSecondBtn).performClick()
        // The choose button row appears only after a plan has been selected.
        assertEquals(View.VISIBLE, plans.findViewById<View>(R.id.relLayoutBtn).visibility)
        plans.findViewById<View>(R.id.choosePlanBtn).performClick()
        enterPin(plans)

        assertTrue(app.toastShown("You are now on Barter Plus"))
        assertTrue(app.waitUntil { plans.isFinishing })
        assertEquals("2", app.backend.profile.plan("+2348012345678"))
        // 2000 credited minus the 500 monthly fee shown on the card leaves 1500.
        assertEquals(1500.0, app.backend.ledger.balance(account, "NGN"), 0.001)
        // The stored plan is updated after the backend call, so this is polled rather than read
        // once.
        assertTrue(app.waitUntil { app.prefs.fetchUserPlan()?.id == "2" })
    }

    @Test
    fun aWrongPinKeepsThePlanAndTheMoney() {
        app.signIn()
        val account = app.backend.accounts.find("+2348012345678")!!
        app.backend.ledger.credit(account, "NGN", 2000.0)
        val plans = openPlans()
        plans.findViewById<RecyclerView>(R.id.plansRV).findViewById<Button>(R.id.barterSecondBtn).performClick()
        plans.findViewById<View>(R.id.choosePlanBtn).performClick()
        // 9999 differs from the PIN the helper enters by default.
        enterPin(plans, "9999")

        assertTrue(app.toastShown("Incorrect PIN"))
        assertEquals("1", app.backend.profile.plan("+2348012345678"))
        assertEquals(2000.0, app.backend.ledger.balance(account, "NGN"), 0.001)
    }
}
