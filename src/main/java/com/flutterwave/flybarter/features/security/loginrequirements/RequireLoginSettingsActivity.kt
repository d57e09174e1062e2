/*
 * Screen for choosing how long the app may sit inactive before the pin is required again. Each of
 * four rows maps to an InactivitySetting. Tapping a row asks the view model to stage that setting,
 * which either shows an error toast or emits an event. That event opens EnterPinActivity with
 * request code 2000, and only a RESULT_OK reply saves the staged setting. The settings LiveData
 * then moves the check mark to the chosen row.
 */
package com.flutterwave.flybarter.features.security.loginrequirements

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.utilities.InactivitySetting
import com.flutterwave.flybarter.utilities.observeNonNull

class RequireLoginSettingsActivity : AppCompatActivity() {

    /**
     * This factory ignores modelClass and always returns the injected LoginRequirementsViewModel
     * through an unchecked cast, so it only works for that type.
     */
    val viewModel by viewModels<LoginRequirementsViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return this@RequireLoginSettingsActivity.injector()
                    .loginRequirementsComponent
                    .create() as T
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled pin entry, leaves the stored setting unchanged.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            viewModel.saveSelectedSetting()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_require_login_settings)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<Toolbar>(ViewIds.toolbar).apply {

            setNavigationOnClickListener {
                onBackPressed()
            }
        }

        // This runs before the observer is added, but LiveData keeps the value and delivers it
        // once the observer becomes active.
        viewModel.loadSettings()
        bindSettingOption(findViewById(ViewIds.fiveMinsSettingsTV), InactivitySetting.FiveMinutes)
        bindSettingOption(findViewById(ViewIds.thirtyMinsSettingsTV), InactivitySetting.ThirtyMinutes)
        bindSettingOption(findViewById(ViewIds.alwaysRequirePinSettingsTV), InactivitySetting.Always)
        bindSettingOption(findViewById(ViewIds.neverRequirePinSettingsTV), InactivitySetting.Never)

        viewModel.settingsLiveData.observe(this) { setting ->
            clearDrawable(findViewById(ViewIds.fiveMinsSettingsTV))
            clearDrawable(findViewById(ViewIds.thirtyMinsSettingsTV))
            clearDrawable(findViewById(ViewIds.alwaysRequirePinSettingsTV))
            clearDrawable(findViewById(ViewIds.neverRequirePinSettingsTV))

            // The when result picks the row for the current setting, and that row gets the check
            // icon in its right-hand drawable slot.
            when (setting) {
                is InactivitySetting.FiveMinutes -> findViewById<TextView>(ViewIds.fiveMinsSettingsTV)
                is InactivitySetting.ThirtyMinutes -> findViewById<TextView>(ViewIds.thirtyMinsSettingsTV)
                is InactivitySetting.Always -> findViewById<TextView>(ViewIds.alwaysRequirePinSettingsTV)
                is InactivitySetting.Never -> findViewById<TextView>(ViewIds.neverRequirePinSettingsTV)
            }.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_accent_24dp, 0)
        }

        observeNonNull(viewModel.timerSettingsEvent, this) {
            val intent = Intent(this, EnterPinActivity::class.java)
            // EnterPinActivity must read this exact key, including its spaces, to see the flag.
            intent.putExtra("require pin loggin in", true)
            // This request code must match the 2000 checked in onActivityResult.
            startActivityForResult(intent, 2000)
        }

        observeNonNull(viewModel.errorEvent, this){
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
    }

    private fun clearDrawable(textView: TextView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun bindSettingOption(textView: TextView, setting: InactivitySetting) {
        // A tap only stages the setting; nothing is saved until the pin is confirmed.
        textView.setOnClickListener {
            viewModel.selectTimerSetting(setting)
        }
    }
}
