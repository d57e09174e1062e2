/*
 * Hosts the loan flow and, on first creation only, places EligibilityFragment in the container
 * under the tag "current".
 */
package com.flutterwave.flybarter.features.loan

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.loan.eligibility.EligibilityFragment

class LoanCreditActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_credit)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.container, EligibilityFragment(), "current")
            transaction.commit()
        }
    }
}
