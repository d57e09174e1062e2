/*
 * Hosts the contact-invite screen, placing an argument-less InviteContactsFragment into the
 * layout's frame container.
 */
package com.flutterwave.flybarter.features.invite

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds

class InviteActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite)
        // Skipped on recreation, when the fragment manager restores the existing fragment; adding
        // again would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().also {
            val frameLayout: FrameLayout = findViewById(ViewIds.frameLayout)
            it.add(frameLayout.id, InviteContactsFragment())
            it.commit()
        }
    }
}
