/*
 * Builds its view model through the injector's saved-cards component, giving it a
 * SharedPrefsRepository bound to this activity, then shows the layout and wires its two exits.
 * Opening the screen records through the view model that the info was seen, before the user picks
 * either exit.
 */
package com.flutterwave.flybarter.features.savedcards

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository

// Tells the user that saved cards are disabled; RESULT_OK lets the caller go on.
class SavedCardDisabledInfoActivity : AppCompatActivity() {

  private val viewModel by viewModels<SavedCardDisabledInfoViewModel> {
    object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The component's result is returned for whatever class is requested, so this factory only
        // fits SavedCardDisabledInfoViewModel.
        @Suppress("UNCHECKED_CAST")
        return injector()
            .savedCardsComponent
            .create(SharedPrefsRepository(this@SavedCardDisabledInfoActivity)) as T
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_saved_card_disabled_info)

    setSupportActionBar(findViewById(ViewIds.toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(false)

    // back cancels, Continue confirms
    findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener {
      setResult(Activity.RESULT_CANCELED)
      finish()
    }
    findViewById<Button>(ViewIds.continueBtn).setOnClickListener {
      setResult(Activity.RESULT_OK)
      finish()
    }

    // Runs on every onCreate, recreation included, whether the user later cancels or continues.
    viewModel.markDisabledInfoSeen()
  }
}
