/*
 * Checks that a bank transfer made through the repository leaves a saved beneficiary, which the
 * bank send form then offers and fills in. The transfer goes straight to NetworkRepository and is
 * awaited before the app launches. bankForm then reaches the form, and the test waits for its
 * beneficiary selector to show. Clicking it opens BeneficiaryListFragment, and picking a row is
 * checked against the filled account number, name and selector text.
 */
package com.flutterwave.flybarter.money

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.SendMoneyBody
import com.flutterwave.flybarter.data.model.requests.SendMoneyBodyAccount
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.sendmoney.beneficiaries.BeneficiaryListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A bank account paid before is saved, and picking it from the list fills the send form. */
@RunWith(RobolectricTestRunner::class)
class BeneficiariesTest {
    @get:Rule val app = BackendRule()

    @Before fun start() = startFacebookSdk()

    @Test
    fun pickingASavedBeneficiaryFillsTheSendForm() {
        app.signIn()
        app.backend.ledger.credit(app.backend.accounts.find("+2348012345678"), "NGN", 5000.0)
        // an earlier transfer to the account, which the backend keeps as a beneficiary
        val sent = runBlocking { NetworkRepository(app.prefs).sendMoney(SendMoneyBody("NGN", "1000", "Rent", "1234", null, "account",
            SendMoneyBodyAccount("NGN", "0690000031", "NG", null, null, "Tunde Bakare", "Access Bank", null, "044", "1000", "044"))) }
        assertTrue(app.waitUntil { sent.value?.status == Status.SUCCESS })

        val bank = app.bankForm(app.launch(), "50000")
        val selector = bank.findViewById<EditText>(ViewIds.beneficiaryEt)
        // The selector is waited on until visible before it is clicked.
        assertTrue(app.waitUntil { selector.visibility == View.VISIBLE })
        selector.performClick()
        app.waitUntil { true }
        // The list is a fragment found by its TAG; the form is cast to reach its fragment manager.
        val list = (bank as AppCompatActivity).supportFragmentManager.findFragmentByTag(BeneficiaryListFragment.TAG)!!
            .requireView().findViewById<RecyclerView>(ViewIds.beneficiaryRv)
        clickRow(list, "Tunde")
        app.waitUntil { true }

        // The picked beneficiary's account number and name fill the form's fields.
        assertEquals("0690000031", bank.findViewById<EditText>(ViewIds.accNoEt).text.toString())
        assertEquals("Tunde Bakare", bank.findViewById<EditText>(ViewIds.beneficiaryNameEt).text.toString())
        assertTrue(selector.text.toString().startsWith("Tunde Bakare"))
    }
}
