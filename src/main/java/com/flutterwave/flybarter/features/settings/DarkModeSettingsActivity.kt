/*
 * Lets the user choose between an in-app dark mode and following the device setting, then restarts
 * the main screen with that choice. In onCreate the main view model is created first, the saved
 * flags are loaded, and the observers push them into the two switches. The save button passes both
 * switch states to SettingsViewModel. That view model stores and applies them, then fires
 * navigateMainEvent, which relaunches MainActivity in a cleared task.
 */
package com.flutterwave.flybarter.features.settings

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.main.MainViewModel
import kotlinx.android.synthetic.main.activity_dark_mode_settings.*

class DarkModeSettingsActivity : AppCompatActivity() {

    // Created lazily on its first use in onCreate and scoped to this activity, so it survives
    // configuration changes.
    private val settingsViewModel by lazy {
        ViewModelProviders.of(this)[SettingsViewModel::class.java]
    }

    // The main view model is built by the injector's factory and scoped to this activity
    private val mainViewModel: MainViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always returns whatever
                // mainComponent.create() builds, which is why the unchecked cast is suppressed.
                return injector().mainComponent.create() as T
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel // created here, so its init (app config, wallets) runs
        settingsViewModel.loadNightMode()
        setContentView(R.layout.activity_dark_mode_settings)

        // Toggling the dark-mode switch either way clears the device-settings switch, so an
        // explicit in-app choice takes over from the system setting.
        darkModeSwitch.setOnCheckedChangeListener { _, _ ->  deviceSettingsSwitch.isChecked = false }

        settingsViewModel.inAppNightModeEvent.observe(this){
            it?.apply {
                darkModeSwitch.isChecked = it
            }
        }

        // This observer is registered after the dark-mode one, so a loaded device flag can still
        // be shown after the listener above has cleared it.
        settingsViewModel.useSystemNightModeEvent.observe(this){
            it?.apply {
                deviceSettingsSwitch.isChecked = it
            }
        }


        switchThemeBtn.setOnClickListener {
            settingsViewModel.saveNightMode(darkModeSwitch.isChecked, deviceSettingsSwitch.isChecked)

        }

        settingsViewModel.navigateMainEvent.observe(this){
            it?.apply {
                startActivity(Intent(this@DarkModeSettingsActivity, MainActivity::class.java).apply {
                    // NEW_TASK with CLEAR_TASK empties the back stack, including this screen, so
                    // MainActivity starts fresh and Back cannot return here.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }
        }



    }
}
