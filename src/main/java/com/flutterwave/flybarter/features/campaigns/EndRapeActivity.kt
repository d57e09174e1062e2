/*
 * Activity whose behaviour is the first-launch fragment setup in onCreate. onActivityResult adds
 * nothing beyond the superclass.
 */
package com.flutterwave.flybarter.features.campaigns

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R

/**
 * Hosts CampaignInfoFragment in the containerLay view of activity_end_rape.
 */
class EndRapeActivity : AppCompatActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_end_rape)

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Adding only on a fresh start avoids a duplicate fragment after recreation, since the
        // fragment manager restores the existing one. The transaction is committed either way.
        if (savedInstanceState == null) fragmentTransaction.add(findViewById<ConstraintLayout>(R.id.containerLay).id, CampaignInfoFragment())
        fragmentTransaction.commit()
    }

}
