/*
 * Shows a received-gift-card notice built from intent extras: the name fills the message and a
 * design id picks the card image. Back, the close icon and the intro button all leave the same
 * way. They restart MainActivity as a new task with a "nav" extra of "card".
 */
package com.flutterwave.flybarter.features.virtualcards.giftcards

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.GiftCardDesign
import com.flutterwave.flybarter.features.main.MainActivity

class GiftCardReceivedNotificationActivity : AppCompatActivity() {

  /**
   * Does not call super. NEW_TASK combined with CLEAR_TASK clears the task MainActivity starts in
   * before it launches.
   */
  override fun onBackPressed() {
    val intent = Intent(this, MainActivity::class.java)
      .apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        this.putExtra("nav", "card")
      }
    startActivity(intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_gift_card_received_notification)
    findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener {
      onBackPressed()
    }

    findViewById<Button>(ViewIds.introGiftCardBtn).setOnClickListener {
      onBackPressed()
    }

    val customerName = intent.getStringExtra("name")
    // A missing extra gives 0, so the design lookup still receives an id.
    val designType = intent.getIntExtra("designType", 0)
    intent.getStringExtra("money")
    val cardRes = GiftCardDesign.getDesignFromId(designType).cardRes

    findViewById<ImageView>(ViewIds.giftCardImage)
      .setImageDrawable(ContextCompat.getDrawable(this, cardRes))

    findViewById<TextView>(ViewIds.gitCardIntroTxt)
      .apply {
        text = getString(
          R.string.received_a_gift_card,
          customerName
        )
      }
  }
}
