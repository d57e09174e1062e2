/*
 * Hosts the send-abroad flow. It passes the "bank transfer data" intent extra on unchanged as the
 * arguments of SendMoneyAbroadFragment in R.id.container. It also installs a toolbar without a
 * title whose navigation icon acts as back.
 */
package com.flutterwave.flybarter.features.sendmoney.abroad

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds

class SendMoneyAbroadActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_money_abroad)

        val beneficiaryData = intent.getParcelableExtra<Parcelable>("bank transfer data")
        val fragment = SendMoneyAbroadFragment().apply {
            arguments = bundleOf("bank transfer data" to beneficiaryData)
        }

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the earlier one, and the instance built above is never attached.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.container, fragment)
            transaction.commit()
        }
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener { onBackPressed() }

    }
}
