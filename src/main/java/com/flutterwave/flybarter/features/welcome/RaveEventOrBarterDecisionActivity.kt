/*
 * Welcome screen where the user picks between the events area and the main app. When
 * SharedPrefsRepository holds user data with a first name, the title greets the user by that name;
 * otherwise the layout's own title stays.
 */
package com.flutterwave.flybarter.features.welcome

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.UserData
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.features.events.EventActivity
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.terms.TermsAndConditionsActivity

class RaveEventOrBarterDecisionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_rave_event_or_barter_decision)

        val prefs = SharedPrefsRepository(this)
        val userData: UserData? = prefs.fetchUserData()
        userData?.let {
            it.firstName?.let {
                findViewById<TextView>(ViewIds.titleTV).setText("Welcome $it,")
            }

        }
        // Both choices start their screen with CLEAR_TASK and NEW_TASK, so that screen becomes the
        // root of a fresh task and back does not return here.
        findViewById<Button>(ViewIds.navToRaveLoginEvent).setOnClickListener {
            val intent = Intent(this, EventActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        findViewById<Button>(ViewIds.navToBarterLogin).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        // Opened on top of this screen without flags, so back comes back to the choice.
        findViewById<TextView>(ViewIds.termsTv).setOnClickListener {
            startActivity(Intent(this, TermsAndConditionsActivity::class.java))
        }

    }
}
