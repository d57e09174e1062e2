/*
 * Shows the user's personal payment link and lets them share it, or attach an amount and note
 * first. The request type from the launching intent is handed to the view model before the link is
 * built, because that type decides whether a USD currency parameter is added. Button taps and the
 * amount screen's result both call buildShareLink with updateShareLink set, which posts to
 * shareLink, and the observer then opens the system share chooser. The avatar or initials come
 * from stored login data through LiveData observed here.
 */
package com.flutterwave.flybarter.features.requestmoney

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.RequestMoneyData
import com.flutterwave.flybarter.features.enteramount.EnterAmountActivity
import com.flutterwave.flybarter.utilities.observeNonNull
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import org.jetbrains.anko.bundleOf

class RequestMoneyLinkActivity : AppCompatActivity() {

    /**
     * Identifies the EnterAmountActivity round trip in onActivityResult.
     */
    private val requestCode = 100
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(RequestMoneyViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_money_link)

        findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { onBackPressed() }

        // Runs before the observers attach; LiveData still delivers the latest avatar or initials
        // value once it is observed.
        viewModel.loadUserAvatar()
        // Must run before buildShareLink below, or the displayed link would lack the currency
        // parameter for DEFAULT_TYPE.
        viewModel.setRequestType(intent.getStringExtra(TYPE_KEY))

        findViewById<TextView>(R.id.shareLinkValueTv).text = viewModel.buildShareLink()
        // The share chooser opens even when the link is unchanged, because setting a LiveData
        // value always notifies its observers.
        findViewById<Button>(R.id.shareLinkBtn).setOnClickListener { viewModel.buildShareLink(true) }
        findViewById<Button>(R.id.customizeAmountBtn).setOnClickListener {
            viewModel.emitCustomizeAmount()
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        // Opens the amount screen with the prefilled RequestMoneyData; its result comes back
        // through onActivityResult under requestCode.
        observeNonNull(viewModel.customizeEvent, this) { requestMoneyData: RequestMoneyData ->
            Intent(this, EnterAmountActivity::class.java)
                .putExtra("instruction", "Share my link")
                .putExtra("requestMoneyBundle", bundleOf("requestMoneyLink" to requestMoneyData))
                .apply {
                    startActivityForResult(this, requestCode)
                }
        }

        // Every value posted to shareLink after observing starts opens the system share chooser
        // with the link as plain text; a value the view model already held is not shared again.
        var skipRetained = viewModel.shareLink.value != null
        viewModel.shareLink.observe(this, Observer {
            if (skipRetained) {
                skipRetained = false
                return@Observer
            }
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, it)
            sendIntent.type = "text/plain"
            startActivity(sendIntent)
        })
        viewModel.userInitials.observe(this) {
            findViewById<TextView>(R.id.userInitialsTv).text = it
            findViewById<CircleImageView>(R.id.userImg)
                .setImageDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(this, R.color.squash)
                    )
                )
        }
        viewModel.avatarUrl.observe(this) {
            Picasso.get()
                .load(it)
                .into(findViewById<CircleImageView>(R.id.userImg))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return that carries data is used; empty amount or note strings pass
        // these checks but are left out of the link.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            val amount = data.getStringExtra("amount")
            val note = data.getStringExtra("note")

            if (amount != null && note != null) {
                viewModel.buildShareLink(true, amount, note)
            }
        }
    }
}
