/*
 * Shows a transfer confirmation screen with receipt rows from the ConfirmTransferDetails extra,
 * optional note, rate and timeline lines, and the user's avatar taken from EditProfileViewModel.
 * onCreate sets the layout first, because setupRecyclerView and every later step look views up in
 * it. Receipts are added only after the list has its manager, divider and adapter. Confirming
 * finishes with RESULT_OK and no data. Two observers write to the same avatar view, so whichever
 * emits later decides what it shows.
 */
package com.flutterwave.flybarter.features.sendmoney

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.ConfirmTransferDetails
import com.flutterwave.flybarter.features.profile.editprofile.EditProfileViewModel
import com.flutterwave.flybarter.uihelpers.adapters.ReceiptAdapter
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView

class ConfirmTransferActivity : AppCompatActivity() {

    /**
     * The ViewModel is scoped to this activity and is first created when onCreate registers the
     * avatar observers.
     */
    private val profileViewModelLazy: Lazy<EditProfileViewModel> = lazy {
        ViewModelProvider(this).get(EditProfileViewModel::class.java)
    }

    private val transactionDetailsAdapterLazy: Lazy<ReceiptAdapter> = lazy {
        ReceiptAdapter()
    }

    private val transactionDetailsAdapter: ReceiptAdapter get() = transactionDetailsAdapterLazy.value

    val profileViewModel: EditProfileViewModel get() = profileViewModelLazy.value


    private fun setupRecyclerView() {

        val recyclerViewLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.recyclerTransactionDetails).apply {
            layoutManager = recyclerViewLayoutManager
        }

        // add divider in between receipts
        val dividerItemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider)
        dividerDrawable?.let {
            dividerItemDecoration.setDrawable(dividerDrawable)
        }
        findViewById<RecyclerView>(ViewIds.recyclerTransactionDetails).addItemDecoration(
            dividerItemDecoration
        )

        // The adapter is attached after the decoration, on the same RecyclerView looked up again
        // by id.
        findViewById<RecyclerView>(ViewIds.recyclerTransactionDetails).apply {
            adapter = transactionDetailsAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.confirm_transfer_activity)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        setupRecyclerView()

        val confirmTransferDetails =
            intent.getParcelableExtra<ConfirmTransferDetails>("transfer details")
        // With no extra, the list stays empty and the optional text views keep the visibility set
        // in the layout.
        confirmTransferDetails?.let {
            it.recipientName?.let {
                findViewById<TextView>(ViewIds.sendNote).apply {
                    val spannable = SpannableStringBuilder("You are sending money to ")
                    // the recipient's name is shown in bold
                    val boldStart = spannable.length
                    spannable.append(it)
                    // The span starts at the prefix length captured before the append, so only the
                    // name is bold. For example, the prefix is 25 characters, so a 3-letter name
                    // gets a span from 25 to 28.
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        boldStart,
                        spannable.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    text = spannable
                    // The note is shown only when a recipient name exists.
                    visibility = View.VISIBLE
                }
            }
            // This uses the outer details object, so receipts are added even when the recipient
            // name is null.
            transactionDetailsAdapter.addReceipts(confirmTransferDetails.transactionDetails)
            // The rate and timeline lines are each revealed only when their text is non-null.
            it.rateInfo?.let {
                findViewById<TextView>(ViewIds.rateTxt).apply {
                    text = it
                    visibility = View.VISIBLE
                }
            }
            it.timelineInfo?.let {
                findViewById<TextView>(ViewIds.timelineTv).apply {
                    text = it
                    visibility = View.VISIBLE
                }
            }
        }
        findViewById<Button>(ViewIds.confirmBtn).setOnClickListener {
            val resultIntent = Intent()
            // The result intent carries no extras; the caller learns only that the user confirmed.
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

        profileViewModel.avatarInitials.observe(this) {
            it?.let {
                findViewById<TextView>(ViewIds.initialsTv).text = it
                // The profile image is replaced by a solid colour behind the initials.
                findViewById<CircleImageView>(ViewIds.profileIv).setImageDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                            this,
                            R.color.squash
                        )
                    )
                )
            }
        }

        profileViewModel.avatarUrl.observe(this) {
            it?.let {
                // Picasso loads the image asynchronously into the same view, and a later initials
                // emission would paint over it with the colour.
                Picasso.get().load(it).into(findViewById<CircleImageView>(ViewIds.profileIv))
            }
        }
    }
}
