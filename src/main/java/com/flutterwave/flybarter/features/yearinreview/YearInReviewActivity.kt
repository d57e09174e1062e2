/*
 * Shows a user's yearly transaction summary as a timed sequence of ten full-screen pages, with a
 * share bar for Twitter, Facebook and WhatsApp. onCreate inflates every page up front and then
 * asks the view model to load the summary. Each non-null value delivered through its LiveData
 * fills the pages, picks a spending tier whose message the share buttons will post, and starts a
 * Momentz run over the pages in a fixed order. Every page carries a ShareColorPair tag that the
 * Momentz callback reads on each page change to recolour the share bar, so any page added to the
 * list must be tagged first.
 */
package com.flutterwave.flybarter.features.yearinreview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.utilities.Utils
import com.squareup.picasso.Picasso
import com.bolaware.viewstimerstory.Momentz
import com.bolaware.viewstimerstory.MomentzCallback
import com.bolaware.viewstimerstory.MomentzView

class YearInReviewActivity : AppCompatActivity() {

    /**
     * Created on first access, which happens in onCreate. Because it comes from ViewModelProviders
     * scoped to this activity, the same view model instance is returned after a configuration
     * change.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this@YearInReviewActivity).get(YearInReviewViewModel::class.java)
    }

    /**
     * Replaces the click listeners on the three share icons so that each one posts msg. It is
     * called once per tier branch in the observer, so the icons always share the message of the
     * most recent summary.
     */
    fun setupShareButtons(msg: String, hashtag: String) {

        findViewById<ImageView>(ViewIds.twitterIconIV).setOnClickListener {
            val uri = Uri.parse("android.resource://your.package/drawable/high_roller")
            var shareIntent = Intent(Intent.ACTION_VIEW)
            // A leading '#' would start the URL fragment and drop the query
            var url = "http://www.twitter.com/intent/tweet?hashtags=${hashtag.removePrefix("#")}&text=$msg"
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            // msg is placed into the query string exactly as given; no URL encoding is applied
            // here.
            shareIntent.setData(Uri.parse(url))

            // If no installed activity can handle the view intent, the exception is caught and a
            // toast is shown instead of crashing.
            try {
                startActivity(shareIntent)
            } catch (ex : ActivityNotFoundException) {
                Toast.makeText(this, "Twitter app not installed", Toast.LENGTH_SHORT).show()
            }
        }

        findViewById<ImageView>(ViewIds.fbIconIV).setOnClickListener {
            // The quote carries msg, while the content URL is the same fixed address for every
            // tier.
            val content = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://developers.facebook.com"))
                .setQuote(msg)
                .build()
            ShareDialog(this@YearInReviewActivity).show(content)
        }

        findViewById<ImageView>(ViewIds.whatsappIconIV).setOnClickListener {

            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            // Restricting the intent to one package means startActivity throws
            // ActivityNotFoundException when that app is missing. The catch below turns that into
            // a toast.
            shareIntent.setPackage("com.whatsapp")
            shareIntent.putExtra(Intent.EXTRA_TEXT, msg)
            try {
                startActivity(shareIntent)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(this, "WhatsApp not installed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_year_in_review)

        // Pages are inflated with no parent, so they are not attached to any layout yet. They are
        // only filled in once data arrives and are then handed to Momentz.
        val yearTitleView = LayoutInflater.from(this).inflate(R.layout.year_in_barter_title, null)
        val introView = LayoutInflater.from(this).inflate(R.layout.intro_year_in_barter, null)
        val totalView = LayoutInflater.from(this).inflate(R.layout.layout_total_amount_in_review, null)
        val amountStatsView = LayoutInflater.from(this).inflate(R.layout.layout_amount_sent_received_stats_in_review, null)
        val cashView = LayoutInflater.from(this).inflate(R.layout.layout_cash_money_in_review, null)
        val cardsView = LayoutInflater.from(this).inflate(R.layout.layout_cards_review, null)
        val billsView = LayoutInflater.from(this).inflate(R.layout.layout_bills_in_review, null)
        val feesView = LayoutInflater.from(this).inflate(R.layout.layout_money_spent_on_tx_fees_in_review, null)
        val requestView = LayoutInflater.from(this).inflate(R.layout.layout_request_money_in_review, null)
        val finalView = LayoutInflater.from(this).inflate(R.layout.layout_final_in_review, null)

        // Runs on each LiveData emission while the activity is at least started. Each non-null
        // value rebinds every page, resets the share buttons and starts a fresh Momentz over the
        // container.
        viewModel.yearInReviewLiveData.observe(this@YearInReviewActivity, Observer {

            if(it!=null){

                yearTitleView.setTag(R.id.tagTv, ShareColorPair("#16878D", R.color.perm_white))

                // Spending tiers depend only on amountspent. For example, 1,500,000 gives High
                // Roller, 250,000 gives Enjoyment Minister, and 99,999 or less gives Money Magnet.
                if(it.amountspent >= 1000000){
                    introView.findViewById<TextView>(R.id.titleTV).text = "Hey \nHigh Roller,"
                    introView.findViewById<TextView>(R.id.subtitleTV).text = "Here is how you rolled through Barter this year"
                    introView.findViewById<ImageView>(R.id.imgIV).setImageDrawable(ContextCompat.getDrawable(this@YearInReviewActivity, R.drawable.gift_icon))

                    val msg = "Make way, Make way! This High Roller is rolling into 2020 with multiple bags. #MyYearInBarter2019"
                    // The hashtag is passed without '#' here and with '#' in the other tiers.
                    // removePrefix in the Twitter handler makes both forms produce the same URL.
                    setupShareButtons(msg,"MyYearInBarter2019")

                }else if(it.amountspent >= 100000 && it.amountspent < 1000000){
                    introView.findViewById<TextView>(R.id.titleTV).text = "Hey \nEnjoyment Minister,"
                    introView.findViewById<TextView>(R.id.subtitleTV).text = "Your report card is here!"
                    introView.findViewById<ImageView>(R.id.imgIV).setImageDrawable(ContextCompat.getDrawable(this@YearInReviewActivity, R.drawable.gift_icon2))

                    val msg = "I’m in this world to enjoy, and in 2020, I’ll maintain that energy #MyYearInBarter2019"
                    setupShareButtons(msg,"#MyYearInBarter2019")
                }else{
                    introView.findViewById<TextView>(R.id.titleTV).text = "Hey \nMoney Magnet,"
                    introView.findViewById<TextView>(R.id.subtitleTV).text = "We have compiled your report!"
                    introView.findViewById<ImageView>(R.id.imgIV).setImageDrawable(ContextCompat.getDrawable(this@YearInReviewActivity, R.drawable.gift_icon3))
                    val msg = "My 2020 Vibe: Attracting money in different currencies. #MyYearInBarter2019"
                    setupShareButtons(msg,"#MyYearInBarter2019")
                }

                // Every page receives a ShareColorPair under R.id.tagTv. onNextCalled casts this
                // tag for whichever page is shown, so an untagged page would throw there.
                introView.setTag(R.id.tagTv, ShareColorPair("#16878D", R.color.perm_white))

                totalView.findViewById<TextView>(R.id.titleTV).text = getString(R.string.you_did_a_total_transactions, it.totaltransactions.toString())
                totalView.setTag(R.id.tagTv, ShareColorPair("#DBF5F0", R.color.perm_green))

                amountStatsView.findViewById<TextView>(R.id.amountSentTV).text = "₦"+Utils.helpers.formatMoney(it.amountspent.toString())
                amountStatsView.findViewById<TextView>(R.id.amountReceivedTV).text = "₦"+Utils.helpers.formatMoney(it.amountreceived.toString())
                // Bills and airtime are added together before formatting. For example, 3,000 bills
                // plus 500 airtime is shown as one formatted figure for 3,500.
                amountStatsView.findViewById<TextView>(R.id.amountBillsTV).text = "₦"+Utils.helpers.formatMoney((it.amountbillspayment + it.amountairtime).toString())
                amountStatsView.setTag(R.id.tagTv, ShareColorPair("#12122B", R.color.perm_white))

                cashView.findViewById<TextView>(R.id.cashMonthTV).text = it.cashmoneymonth
                cashView.findViewById<TextView>(R.id.receivedBagTV).text = "₦"+Utils.helpers.formatMoney(it.totalamountcashmonth.toString())
                // toInt drops any fractional part rather than rounding, so a value of 42.9 shows
                // as 42%.
                cashView.findViewById<TextView>(R.id.percentSentToTV).text = "${it.percentagereceived.toInt()}%"
                cashView.findViewById<TextView>(R.id.percentSentTitleTV).text = getString(R.string.sent_to_receipient, it.recipient)
                cashView.setTag(R.id.tagTv, ShareColorPair("#12122B", R.color.perm_white))

                cardsView.findViewById<TextView>(R.id.totalCardsTransactionTV).text = it.totaldollartransaction.toString()
                cardsView.setTag(R.id.tagTv, ShareColorPair("#EDECF0", R.color.perm_purple))

                billsView.findViewById<TextView>(R.id.billNameTV).text = Utils.helpers.toTitleCase(it.topbill)
                // Picasso loads the biller image asynchronously, so the page can appear before the
                // image has arrived.
                Picasso.get().load(it.billersImage).into(billsView.findViewById<ImageView>(R.id.billIV))
                billsView.setTag(R.id.tagTv, ShareColorPair("#F4E7CB", R.color.perm_grey))

                feesView.findViewById<TextView>(R.id.titleTV).text = getString(R.string.you_spent_on_transaction_fees, "₦"+Utils.helpers.formatMoney(it.transactionfeeincurred.toString()))
                // Only a status of exactly 0 selects the non-premium wording. Any other value gets
                // the premium wording.
                feesView.findViewById<TextView>(R.id.subtitleTV).text = if(it.isPremiumStatus == 0){
                    getString(R.string.cut_down_non_premium_user)
                }else{
                    getString(R.string.cut_down_premium_user)
                }
                feesView.setTag(R.id.tagTv, ShareColorPair("#F4E7CB", R.color.perm_grey))

                requestView.findViewById<TextView>(R.id.requestNumberTV).text = it.totalmoneyrequested.toString()

                // Avatars with a null URL are dropped first. This is what makes the !!
                // dereferences in the branches below hold.
                val topFiveAvatar = it.topFiveAvatar.filter { avatar->
                    avatar.avatar!=null
                }

                // A single avatar goes into imageIV0, while two to five avatars fill imageIV1
                // upward in order. A count of 0, or more than 5, loads no images. For example,
                // five entries with two nulls leave three avatars, which go to imageIV1 to
                // imageIV3.
                when(topFiveAvatar.size){
                    1->{
                        loadImage(requestView.findViewById<ImageView>(R.id.imageIV0), topFiveAvatar[0].avatar!!)
                    }

                    2->{
                        loadImage(requestView.findViewById<ImageView>(R.id.imageIV1), topFiveAvatar[0].avatar!!)
                        loadImage(requestView.findViewById<ImageView>(R.id.imageIV2), topFiveAvatar[1].avatar!!)
                    }

                    3->{
                        loadImage(requestView.findViewById<ImageView>(R.id.imageIV1), topFiveAvatar[0].avatar!!)
                        loadImage(requestView.findViewById<ImageView>(R.id.imageIV2), topFiveAvatar[1].avatar!!)
                        loadImage(requestView.findViewById<ImageView>(R.id.imageIV3), topFiveAvatar[2].avatar!!)
                    }

                    4->{
                        loadImage(requestView.findViewById<ImageView>(R.id.imageIV1), topFiveAvatar[0].avatar!!)
                        loadImage(requestView.findViewById<ImageView>(R.id.imageIV2), topFiveAvatar[1].avatar!!)
                        loadImage(requestView.findViewById<ImageView>(R.id.imageIV3), topFiveAvatar[2].avatar!!)
                        loadImage(requestView.findViewById<ImageView>(R.id.imageIV4), topFiveAvatar[3].avatar!!)
                    }

                    5->{
                        loadImage(requestView.findViewById<ImageView>(R.id.imageIV1), topFiveAvatar[0].avatar!!)
                        loadImage(requestView.findViewById<ImageView>(R.id.imageIV2), topFiveAvatar[1].avatar!!)
                        loadImage(requestView.findViewById<ImageView>(R.id.imageIV3), topFiveAvatar[2].avatar!!)
                        loadImage(requestView.findViewById<ImageView>(R.id.imageIV4), topFiveAvatar[3].avatar!!)
                        loadImage(requestView.findViewById<ImageView>(R.id.imageIV5), topFiveAvatar[4].avatar!!)
                    }
                }

                requestView.setTag(R.id.tagTv, ShareColorPair("#EEA321", R.color.perm_white))
                finalView.setTag(R.id.tagTv, ShareColorPair("#EEA321", R.color.perm_white))


                // Pages are shown in this list order. Every page gets the same value, 5, as its
                // second argument.
                val list = listOf(MomentzView(yearTitleView, 5), MomentzView(introView, 5), MomentzView(totalView, 5), MomentzView(amountStatsView, 5),
                    MomentzView(cashView, 5), MomentzView(cardsView, 5), MomentzView(billsView, 5), MomentzView(feesView, 5), MomentzView(requestView, 5), MomentzView(finalView, 5))
                // The pages are shown inside the activity's container view, and the callback
                // drives the share-bar colours. start() is called right after construction, so
                // each new summary emission starts its own run.
                Momentz(this@YearInReviewActivity, list, findViewById<ConstraintLayout>(ViewIds.container),object : MomentzCallback{
                    override fun done() {

                    }
                    // Recolour the share bar to match the page being shown
                    override fun onNextCalled(view: View, momentz: Momentz, x :Int) {
                        // bgColor is a hex string parsed at runtime, for example "#EEA321",
                        // whereas iconColor is a colour resource id that must be resolved through
                        // ContextCompat.
                        val bgColor = Color.parseColor((view.getTag(R.id.tagTv) as ShareColorPair).bgColor)
                        val iconColor = ContextCompat.getColor(this@YearInReviewActivity,(view.getTag(R.id.tagTv) as ShareColorPair).iconColor)
                        findViewById<ConstraintLayout>(ViewIds.shareLay).setBackgroundColor(bgColor)
                        // All three icons and the title use the same resolved icon colour. SRC_IN
                        // keeps each icon's shape but replaces its pixels with that colour.
                        findViewById<ImageView>(ViewIds.twitterIconIV).setColorFilter(ContextCompat.getColor(this@YearInReviewActivity,(view.getTag(R.id.tagTv) as ShareColorPair).iconColor), PorterDuff.Mode.SRC_IN)
                        findViewById<ImageView>(ViewIds.fbIconIV).setColorFilter(ContextCompat.getColor(this@YearInReviewActivity,(view.getTag(R.id.tagTv) as ShareColorPair).iconColor), PorterDuff.Mode.SRC_IN)
                        findViewById<ImageView>(ViewIds.whatsappIconIV).setColorFilter(ContextCompat.getColor(this@YearInReviewActivity,(view.getTag(R.id.tagTv) as ShareColorPair).iconColor), PorterDuff.Mode.SRC_IN)
                        findViewById<TextView>(ViewIds.shareTitleTV).setTextColor(iconColor)

                    }

                },R.drawable.white_lightgrey_drawable).start()
            }


        })

        // The load is triggered after the observer is registered, and its result reaches the pages
        // only through that observer.
        viewModel.loadYearInReview()

    }

    /**
     * Starts an asynchronous Picasso load of url into imageView. It is used for the request page's
     * avatars.
     */
    fun loadImage(imageView: ImageView, url : String){
        Picasso.get().load(url).into(imageView)
    }

}
