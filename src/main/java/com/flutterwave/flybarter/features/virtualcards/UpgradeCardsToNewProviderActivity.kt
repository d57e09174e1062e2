/*
 * Offers to migrate cards to a new provider. An optional "cardId" extra is passed to the view
 * model's migrateCard when the upgrade button is tapped, and the close and later buttons just go
 * back. Observers show messages and a loading dialog. When migration succeeds, CardListActivity
 * opens with merchants shown and this screen finishes.
 */
package com.flutterwave.flybarter.features.virtualcards

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.observeNonNull

class UpgradeCardsToNewProviderActivity : AppCompatActivity() {

    /**
     * ViewModelProviders scopes the view model to this activity, so it outlives configuration
     * changes.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(UpgradeCardsToNewProviderViewModel::class.java)
    }
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upgrade_cards_to_new_provider)

        // The value is null when the extra is absent and is passed to migrateCard as is.
        val cardId = intent.getStringExtra("cardId")

        findViewById<Button>(ViewIds.upgradeBtn).setOnClickListener {
            viewModel.migrateCard(cardId)
        }

        findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(ViewIds.doThisLaterBtn).setOnClickListener {
            onBackPressed()
        }

        // The single-card button label is set only when a cardId was supplied.
        intent.getStringExtra("cardId")?.apply {
            findViewById<Button>(ViewIds.upgradeBtn).text = "Upgrade your dollar card"
        }


        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.cardsResult.observeNonNull(this) {

        }

        viewModel.message.observeNonNull(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        viewModel.loading.observeNonNull(this) {
            when (it) {
                true -> loadingDialog.show()
                false -> loadingDialog.dismiss()
            }
        }
        viewModel.cardsMigrated.observeNonNull(this) {
            val intent = Intent(this, CardListActivity::class.java)
            intent.putExtra("showCardMerchants", true)
            startActivity(intent)
            // Finishing removes this screen, so going back from the card list does not return
            // here.
            finish()
        }
    }

}
