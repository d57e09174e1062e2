/*
 * Hosts SettingsFragment in frameLayout and posts a sticky OnResumeEvent on the default EventBus
 * every time it resumes.
 */
package com.flutterwave.flybarter.features.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.events.OnResumeEvent
import org.greenrobot.eventbus.EventBus

class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().run {
            add(R.id.frameLayout, SettingsFragment())
            commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting it sticky lets subscribers that register later still receive the latest event.
        EventBus.getDefault().postSticky(OnResumeEvent())
    }
}
