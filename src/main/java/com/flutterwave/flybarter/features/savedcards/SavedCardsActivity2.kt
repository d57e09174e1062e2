/*
 * Hosts the saved-cards screens in one container, routes fragment callbacks to SavedCardsViewModel
 * and acts on its LiveData outputs. onCreate asks for the auto-charge setting, and its value
 * brings up the settings fragment. That fragment's saved-cards callback fetches the list, which
 * pushes the list fragment, and selecting a card pushes AddSavedCardFragment. Delete and remove
 * requests go to requestPinForDelete, the view model's request codes launch the pin screens, and
 * their result ends in confirmDeleteCard. The replaying flags stop values that LiveData already
 * holds from stacking fragments again after recreation.
 */
package com.flutterwave.flybarter.features.savedcards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.SavedCardsAndAccount
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog

class SavedCardsActivity2 : AppCompatActivity(),
  SavedCardsFragment.SavedCardListener,
  AddSavedCardFragment.CardActionListener,
  SavedCardsSettingsFragment.SettingsListener {
  private val viewModel by lazy { ViewModelProviders.of(this).get(SavedCardsViewModel::class.java) }
  private val dialogHelper by lazy { LoadingDialog(this) }
  /**
   * Set in onCreate when the activity is recreated and the LiveData already has a value; the
   * observer clears it and skips that first redelivery, since the restored fragment is already on
   * screen.
   */
  private var replayingCardList = false
  private var replayingAutoCharge = false

  private fun observeViewModel() {
    viewModel.cardList.observe(this) {
      if (it == null) return@observe
      if (replayingCardList) { replayingCardList = false; return@observe }
      val fragment = SavedCardsFragment.newInstance(it)
      supportFragmentManager.beginTransaction()
          .replace(findViewById<FrameLayout>(ViewIds.container).id, fragment)
          .addToBackStack("")
          .commit()
    }
    viewModel.autoChargeEnabled.observe(this) {
      if (it == null) return@observe
      if (replayingAutoCharge) { replayingAutoCharge = false; return@observe }
      val autoChargeEnabled = it

      // Pops the top back-stack entry first, then replaces without adding to the back stack, so a
      // new auto-charge value swaps the settings screen in place.
      supportFragmentManager.popBackStackImmediate()
      val fragment = SavedCardsSettingsFragment.newInstance(autoChargeEnabled)
      supportFragmentManager.beginTransaction()
          .replace(findViewById<FrameLayout>(ViewIds.container).id, fragment)
          .commit()
    }
    // The no-op observers keep these LiveData observed while their values are ignored here.
    viewModel.savedCardsResponse.observe(this, SavedCardsResponseObserver)
    viewModel.autoChargeResult.observe(this, GenericResponseObserver)
    viewModel.loading.observe(this) {
      if (it == null) return@observe
      if (it) {
        dialogHelper.show()
      } else {
        dialogHelper.dismiss()
      }
    }
    viewModel.message.observe(this) {
      if (it == null) return@observe
      Toast.makeText(this, it, Toast.LENGTH_LONG).show()
    }
    viewModel.setPinRequestCode.observe(this) {
      if (it == null) return@observe
      val requestCode = it
      val createPinIntent = Intent(this, CreatePinActivity::class.java)
      startActivityForResult(createPinIntent, requestCode)
    }
    viewModel.pinRequestCode.observe(this) {
      if (it == null) return@observe
      val requestCode = it
      val intent = Intent(this, EnterPinActivity::class.java)
      startActivityForResult(intent, requestCode)
    }
    viewModel.defaultCardStatus.observe(this, BooleanObserver)
  }

  override fun onAutoChargeChanged(autoCharge: Boolean) {
    viewModel.changeAutoCharge(autoCharge)
  }

  override fun onDefaultChanged(cardId: String, defaultStatus: Boolean) {
    viewModel.requestSetDefaultCard(cardId, defaultStatus)
  }

  override fun onSavedCardsClicked() {
    viewModel.fetchCards()
  }

  override fun onCardDelete(savedCard: SavedCardsAndAccount) {
    viewModel.requestPinForDelete(savedCard)
  }

  override fun onCardSelected(savedCard: SavedCardsAndAccount) {
    // Cvv and expiry go in empty because AddSavedCardFragment hides those fields.
    val fragment = AddSavedCardFragment.Factory.create(
        title = savedCard.cardType,
        cardNo = savedCard.identifier,
        cvv = "",
        expiry = "",
        isDefault = savedCard.isDefault,
        cardId = savedCard.userCardId
    )
    supportFragmentManager.beginTransaction()
        .replace(findViewById<FrameLayout>(ViewIds.container).id, fragment)
        .addToBackStack("")
        .commit()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a RESULT_OK reply to request code 755 that carries a "pin" extra triggers deletion; any
    // other result is ignored.
    if (requestCode != 755) return
    if (resultCode != Activity.RESULT_OK) return
    if (data == null) return

    val pin = data.getStringExtra("pin")
    if (pin != null) {
      viewModel.confirmDeleteCard(pin)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_saved_cards2)

    viewModel.loadAutoChargeSetting()
    // Read before observeViewModel registers, because observing delivers the held value once the
    // activity starts.
    replayingCardList = savedInstanceState != null && viewModel.cardList.value != null
    replayingAutoCharge = savedInstanceState != null && viewModel.autoChargeEnabled.value != null
    observeViewModel()
  }

  override fun onCardRemoveRequested(savedCard: SavedCardsAndAccount) {
    viewModel.requestPinForDelete(savedCard)
  }
}
