/*
 * Confirmation screen shown after money is sent to a campaign. Leaving it by back or by doneBtn
 * starts MainActivity with clearing flags. Three buttons share a donation message built from the
 * launching intent's "name" extra to Twitter, Facebook or WhatsApp, and a missing app is reported
 * with a toast.
 */
package com.flutterwave.flybarter.features.campaigns

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.main.MainActivity

class SendMoneyToCampaignsSuccessActivity : AppCompatActivity() {

    /**
     * The default back handling runs first and finishes this activity, then MainActivity starts
     * with the same flags doneBtn uses.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_to_campaign_success)

        findViewById<ImageButton>(R.id.doneBtn).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }

        findViewById<FrameLayout>(R.id.tweetLay).setOnClickListener {
            intent.getStringExtra("social media username")
            // A missing "name" extra gives null, which the string template writes as the text
            // "null".
            val campaignName = intent.getStringExtra("name")
            val text = "I just donated on Swapline by Northpay to $campaignName to end rape in Nigeria"
            val url = "http://www.twitter.com/intent/tweet?hashtags=EndRape&text=$text"

            // ACTION_VIEW on the tweet URL lets any installed handler for it, such as the Twitter
            // app or a browser, open the composer.
            val twitterIntent = Intent(Intent.ACTION_VIEW)
            twitterIntent.data = Uri.parse(url)
            try {
                startActivity(twitterIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Twitter app not installed", Toast.LENGTH_SHORT).show()
            }
        }

        findViewById<FrameLayout>(R.id.fbLay).setOnClickListener {
            intent.getStringExtra("social media username")
            val campaignName = intent.getStringExtra("name")
            val text = "I just donated on Swapline by Northpay to $campaignName to end rape in Nigeria"

            // The text goes in as the quote, alongside a fixed content URL.
            val content = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://developers.facebook.com"))
                .setQuote(text)
                .build()
            ShareDialog(this).show(content)
        }

        findViewById<FrameLayout>(R.id.whatsAppLay).setOnClickListener {
            val campaignName = intent.getStringExtra("name")
            val text = "I just donated on Swapline by Northpay to $campaignName to end rape in Nigeria"
            val whatsAppIntent = Intent(Intent.ACTION_SEND)
            whatsAppIntent.type = "text/plain"
            // Restricting the intent to the WhatsApp package makes startActivity throw
            // ActivityNotFoundException when that app is absent, which is caught below.
            whatsAppIntent.setPackage("com.whatsapp")
            whatsAppIntent.putExtra(Intent.EXTRA_TEXT, text)
            try {
                startActivity(whatsAppIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "WhatsApp not installed", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
