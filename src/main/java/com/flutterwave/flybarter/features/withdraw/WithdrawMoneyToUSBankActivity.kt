/*
 * Hosts the US bank withdrawal screens: a fragment container that starts with
 * WithdrawAmountFragment, a toolbar whose title follows the container's current fragment, and a
 * bottom sheet used as a confirmation step. showBottomSheet opens or closes the sheet, and
 * fragments call it with a continue callback. Back press, the close icon and toolbar navigation
 * all go through it, so an expanded sheet is dismissed before the activity handles back normally.
 */
package com.flutterwave.flybarter.features.withdraw

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.flutterwave.flybarter.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class WithdrawMoneyToUSBankActivity : AppCompatActivity() {


    /**
     * Assigned in onCreate; calling showBottomSheet or pressing back before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    fun showBottomSheet(show: Boolean, continueListener: () -> Unit) {

        val state = if (show) {
            // The continue listener is replaced on each show, so only the latest callback runs;
            // the sheet is hidden before the callback executes.
            findViewById<Button>(R.id.continueBtn).setOnClickListener {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                continueListener()
            }
            BottomSheetBehavior.STATE_EXPANDED
        } else {
            BottomSheetBehavior.STATE_HIDDEN
        }

        bottomSheetBehavior.state = state
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back first hides an expanded sheet; the normal back behaviour runs only when the sheet
        // is not expanded.
        val shouldPop = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED

        if (shouldPop)
            showBottomSheet(false) { }
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_money_us_bank_activity)

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.bottom_sheet))

        findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener {
                onBackPressed()
            }

        // Begin the transaction
        val ft = supportFragmentManager.beginTransaction()
        // Replace the contents of the container with the new fragment
        ft.replace(findViewById<FrameLayout>(R.id.container).id, WithdrawAmountFragment())
        // Complete the changes added above
        ft.commit()

        // The first replace is committed without addToBackStack, so this listener does not run for
        // it and only later back stack changes set the title.
        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                val newEntry = supportFragmentManager.findFragmentById(findViewById<FrameLayout>(R.id.container).id)

                // Any fragment other than WithdrawAmountFragment, including none, gets the
                // accounts title.
                findViewById<TextView>(R.id.toolbar_title).text =
                    if (newEntry is WithdrawAmountFragment) "Withdraw Money" else "My Accounts"
            }
        })


        findViewById<ImageView>(R.id.closeBtn)
            .setOnClickListener {
                showBottomSheet(false) { }
            }

        // The string resource holds HTML markup, which is rendered here as styled text.
        findViewById<TextView>(R.id.partnerNotificationTV).text = Html.fromHtml(
            getString(R.string.plaid_barter_partner_notificaion)
        )
    }
}
