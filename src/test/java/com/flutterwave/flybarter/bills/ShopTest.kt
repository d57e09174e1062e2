/*
 * Buys from the Deals tab against the rule's backend. The helper addTwoOfTheFirstDeal opens the
 * first deal and picks the second quantity entry. It then adds the deal to the bag and returns the
 * product screen, whose bag count and bag icon the tests use afterwards. The first test checks out
 * with a delivery address and the PIN, then checks the debit, the narration and the date shown for
 * the order. The second test buys a product earlier through NetworkRepository, via the await
 * helper, and checks that the bag count leaves that purchase out.
 */
package com.flutterwave.flybarter.bills

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.AddToBagRequestBody
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.main.enterPin
import com.flutterwave.flybarter.main.waitForScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class ShopTest {
    @get:Rule val app = BackendRule()

    /** Opens the first deal from the Deals tab and adds two of it to the bag; returns its screen. */
    private fun addTwoOfTheFirstDeal(): Activity {
        val main = app.launch()
        main.findViewById<View>(R.id.tabDeals).performClick()
        app.waitUntil { true }
        val deals = main.findViewById<RecyclerView>(ViewIds.dealProductsRV)
        // Three deals is the loaded state of the Deals list.
        assertTrue(app.waitUntil { (deals.adapter?.itemCount ?: 0) == 3 })
        deals.measure(0, 0)
        deals.layout(0, 0, 1000, 3000)
        // The tap goes to the row's cardRootLay, the view inside the row that opens the product
        // screen.
        deals.getChildAt(0).findViewById<View>(ViewIds.cardRootLay).performClick()
        val detail = app.next(main)!!
        val quantity = detail.findViewById<Spinner>(ViewIds.quantitySpinner)
        // The quantity spinner is filled after the product loads, and three entries means it is
        // ready.
        assertTrue(app.waitUntil { (quantity.adapter?.count ?: 0) == 3 })
        // Index 1 is the second entry. The bag count of "2" checked later shows that this adds two
        // of the product.
        quantity.setSelection(1)
        detail.findViewById<View>(ViewIds.addToBagBtn).performClick()
        return detail
    }

    @Test
    fun aDealAddedToTheBagIsPaidAtCheckoutWithDelivery() {
        app.signIn()
        val account = app.backend.accounts.find("+2348012345678")
        app.backend.ledger.credit(account, "NGN", 50000.0)
        val detail = addTwoOfTheFirstDeal()
        assertEquals("Wireless earbuds", detail.findViewById<TextView>(ViewIds.productNameTV).text.toString())
        assertTrue(ShadowToast.getTextOfLatestToast(),
            app.waitUntil { detail.findViewById<TextView>(ViewIds.cartCountTv).text.toString() == "2" })
        detail.findViewById<View>(ViewIds.shoppingBagIV).performClick()
        val bag = app.next(detail)!!
        assertTrue(app.waitUntil { bag.findViewById<RecyclerView>(ViewIds.productsRv).adapter?.itemCount == 1 })
        bag.findViewById<View>(ViewIds.checkoutBtn).performClick()
        val checkout = app.next(bag)!!
        checkout.findViewById<EditText>(ViewIds.deliveryAddressET).setText("12 Marina Road, Lagos")
        checkout.findViewById<View>(ViewIds.payBtn).performClick()
        app.waitUntil { true }
        enterPin(checkout)
        // 2 x 18,000 and 1,500 delivery
        assertTrue(ShadowToast.getTextOfLatestToast(), app.waitUntil { app.backend.ledger.balance(account, "NGN") == 12500.0 })
        assertTrue(app.waitForScreen(checkout, "SuccessActivity2"))
        assertEquals("2 x Wireless earbuds", app.backend.ledger.of(account).first().narration)

        // The order is listed under PURCHASED, dated as the app formats the server's date.
        detail.findViewById<View>(ViewIds.shoppingBagIV).performClick()
        // The bag icon now opens a screen whose purchased list holds the paid order.
        val orders = app.next(detail)!!.findViewById<RecyclerView>(ViewIds.purchasedRecyclerRV)
        assertTrue(app.waitUntil { orders.adapter?.itemCount == 1 })
        orders.measure(0, 0)
        orders.layout(0, 0, 1000, 2000)
        // The expected text is today's date in UTC with the pattern "d MMM yyyy". The day has no
        // leading zero and the month is abbreviated, so the order must be dated today in UTC.
        val today = LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("d MMM yyyy"))
        assertEquals(today, orders.getChildAt(0).findViewById<TextView>(ViewIds.orderDateTV).text.toString())
    }

    /** One call of the app's repository in the stored session, as a screen's view model makes it. */
    private fun <T> await(call: suspend NetworkRepository.() -> LiveData<Resource<T>>): Resource<T> {
        // runBlocking runs the suspend call. The repository is built on app.prefs, so the call
        // carries the signed-in session.
        val live = runBlocking { NetworkRepository(app.prefs).call() }
        // Idling the main looper lets a value posted to the LiveData arrive before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if the call produced no value.
        return live.value!!
    }

    @Test
    fun theBagCountAfterAddingADealLeavesOutWhatWasBoughtBefore() {
        app.signIn()
        app.backend.ledger.credit(app.backend.accounts.find("+2348012345678"), "NGN", 50000.0)
        // A power bank bought earlier stays in the cart as a paid line.
        await { addToBag(AddToBagRequestBody("3", "1")) }
        // The cart fetched from the server is given a delivery address and the PIN "1234" before
        // it is sent back for payment.
        val cart = await { getCart() }.data!!.apply { address = "12 Marina Road, Lagos"; transactionPin = "1234" }
        assertEquals(Status.SUCCESS, await { payForShoppingCartProducts(cart) }.status)

        val detail = addTwoOfTheFirstDeal()
        val count = detail.findViewById<TextView>(ViewIds.cartCountTv)
        app.waitUntil { count.text.toString() == "2" }
        // The count must still be 2. Counting the paid line from the earlier purchase would raise
        // it.
        assertEquals(ShadowToast.getTextOfLatestToast(), "2", count.text.toString())
    }
}
