/*
 * Hosts the card-creation flow. On start it fills chooseCardContainer with either the gift-card
 * design picker or the card-type chooser, based on a boolean intent extra. Later fragments swap
 * themselves into that same container.
 */
package com.flutterwave.flybarter.features.virtualcards.create

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.flutterwave.flybarter.R

class ChooseCardTypeActivity : AppCompatActivity() {

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.choose_card_type_activity)

    // A missing extra defaults to false, so the card-type chooser is shown.
    val navToGiftCard = intent.getBooleanExtra("navToGiftCard", false)
    val navigationFragment: Fragment =
      if (navToGiftCard) ChooseGiftCardDesignFragment() else ChooseCardTypeFragment()

    supportFragmentManager.beginTransaction().run {
      replace(R.id.chooseCardContainer, navigationFragment)
      commit()
    }
  }
}
