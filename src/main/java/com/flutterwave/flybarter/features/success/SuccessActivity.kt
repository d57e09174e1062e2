/*
 * Displays a finished transaction's message and, depending on tx_type, either a copyable token or
 * a grid of transfer tags for the transaction reference. onCreate inflates the layout, asks
 * SuccessViewModel to handle the success and then subscribes to its LiveData, so values the view
 * model posts are rendered by observeViewModel. Non-transfer results rearrange the message and
 * check animation with ConstraintSets built in code. Transfer results request tags through
 * loadTransferTags and receive them through the transferTags observer, whose adapter callback
 * reports the chosen tag back to the view model.
 */
package com.flutterwave.flybarter.features.success

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.TransferTagsResponse
import com.flutterwave.flybarter.data.model.responses.TransferTagsResponseData
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.uihelpers.adapters.TransferTagsAdapter
import com.flutterwave.flybarter.utilities.ActivityUtils

/**
 * Shows the outcome of a finished transaction, driven by the intent extras "tx_type", "msg",
 * "ref", "token" and "showRateUsDialog". Every exit starts MainActivity with CLEAR_TOP,
 * CLEAR_TASK and NEW_TASK.
 */
class SuccessActivity : AppCompatActivity() {
    /**
     * Created on first access and scoped to this activity, so the same SuccessViewModel instance
     * survives configuration changes and is shared by onCreate and the observers.
     */
    val viewModel: SuccessViewModel by lazy {
        ViewModelProviders.of(this).get(SuccessViewModel::class.java)
    }

    /**
     * Nullable because the cast tolerates getSystemService returning null; in that case the copy
     * handler skips setting the clip but still shows its toast.
     */
    val clipboardManager: ClipboardManager? by lazy {
        this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    }

    /**
     * Must run after setContentView, since the tags observer looks up the RecyclerView. Every
     * observer is bound to this activity's lifecycle, so its callbacks stop once the activity is
     * destroyed.
     */
    private fun observeViewModel() {
        viewModel.apply {
            successTxCount.observe(this@SuccessActivity, object : Observer<Int?> {
                override fun onChanged(successCount: Int?) {
                    if (successCount != null) {
                        // Both operands of the infix and are evaluated. A count of 3 with no
                        // showRateUsDialog extra uses the default true, so validateActivity runs.
                        // A count of 2, or the extra set to false, skips it. A null count does
                        // nothing.
                        if ((successCount >= 3) and intent.getBooleanExtra("showRateUsDialog", true)) {
                            ActivityUtils.validateActivity(this@SuccessActivity)
                        }
                    }
                }
            })

            transferTags.observe(this@SuccessActivity, object : Observer<TransferTagsResponse?> {
                override fun onChanged(response: TransferTagsResponse?) {
                    if (response != null) {
                        // Each non-null response installs a new four-column grid and a new
                        // adapter, replacing any earlier ones; a null response leaves the list as
                        // it was.
                        findViewById<RecyclerView>(ViewIds.tagsRecyclerView).layoutManager =
                            GridLayoutManager(this@SuccessActivity, 4)
                        findViewById<RecyclerView>(ViewIds.tagsRecyclerView).adapter = TransferTagsAdapter(
                            response.data,
                            response.reference,
                            object : Callbacks.OnTagSelectedListener {
                                override fun onTagSelected(
                                    tag: TransferTagsResponseData,
                                    reference: String?
                                ) {
                                    // The reference handed back by the adapter only decides
                                    // whether the selection is reported to the view model; either
                                    // way MainActivity is then started with the same flags.
                                    if (reference != null) {
                                        viewModel.onTagSelected(tag, reference)

                                        Intent(this@SuccessActivity, MainActivity::class.java).apply {
                                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }.also {
                                            startActivity(it)
                                        }
                                    } else {
                                        Intent(this@SuccessActivity, MainActivity::class.java).apply {
                                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }.also {
                                            startActivity(it)
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            })

            tagTxResult.observe(this@SuccessActivity, Observer<GenericResponse> { })

            navigationEvents.observe(this@SuccessActivity, Observer<Unit> { })
        }
    }

    /**
     * super runs first, which by default finishes this activity; MainActivity is then started so
     * back lands on a fresh MainActivity task rather than the previous screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also {
            startActivity(it)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success)

        // Portrait is requested in code only below API 26; on newer versions the orientation is
        // not changed here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The view model is asked to handle the success before the observers attach; LiveData
        // hands its latest value to an observer when it subscribes, so a value posted here is
        // still delivered.
        viewModel.handleSuccess()

        observeViewModel()

        // Set action for copying token message
        findViewById<TextView>(ViewIds.tokenTV).apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Only the text before the first newline is copied; for "1234\nUse it now" the
                    // clip is "1234", and text without a newline is copied whole.
                    val clip = ClipData.newPlainText("Token", (v as TextView).text.toString().substringBefore("\n"))

                    clipboardManager?.setPrimaryClip(clip)
                    Toast.makeText(this@SuccessActivity, "Token Copied", Toast.LENGTH_SHORT).show()
                }
            })
        }

        // We then retrieve the user message
        intent?.let { it ->
            val txType = it.getIntExtra("tx_type", 1)
            // Missing extras give null for msg and ref; a null msg leaves the message view empty,
            // and ref is only used by the transfer branch.
            val msg = it.getStringExtra("msg")
            val ref = it.getStringExtra("ref")

            findViewById<TextView>(ViewIds.msgTv).text = msg
            // Only the no-auth settings dialog flag is forwarded to MainActivity, defaulting to
            // false when this activity's intent lacks it; no other extras are passed on.
            findViewById<ImageButton>(ViewIds.doneBtn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(this@SuccessActivity, MainActivity::class.java)
                    this@SuccessActivity.intent?.let { current ->
                        val showDialog = current.getBooleanExtra(Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG,
                            false)
                        intent.putExtra(Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG,
                            showDialog)
                    }

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

                    startActivity(intent)
                }
            })

            // Extra details for transfer are only shown for tx_type 0
            if (txType != 0) {
                // Any tx_type other than 0, including the default 1 used when the extra is absent,
                // hides the transfer group with INVISIBLE so it keeps its layout space, and shows
                // the token view only for a non-blank token.
                findViewById<Group>(ViewIds.transferExtra).visibility = View.INVISIBLE
                val token = this@SuccessActivity.intent?.getStringExtra("token")
                if (token.isNullOrBlank()) {
                    findViewById<TextView>(ViewIds.tokenTV).visibility = View.GONE
                } else {
                    findViewById<TextView>(ViewIds.tokenTV).visibility = View.VISIBLE
                    findViewById<TextView>(ViewIds.tokenTV).text =
                        this@SuccessActivity.getString(R.string.your_token, token)
                }

                // The message view is constrained in code: wrap-content width between the parent's
                // sides with 120 px margins, and MATCH_CONSTRAINT height so it stretches from the
                // parent's top to its bottom.
                ConstraintSet().apply {
                    constrainWidth(findViewById<TextView>(ViewIds.msgTv).id, ConstraintSet.WRAP_CONTENT)
                    constrainHeight(findViewById<TextView>(ViewIds.msgTv).id, ConstraintSet.MATCH_CONSTRAINT)
                    connect(findViewById<TextView>(ViewIds.msgTv).id,
                        ConstraintSet.LEFT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.LEFT,
                        120)
                    connect(findViewById<TextView>(ViewIds.msgTv).id,
                        ConstraintSet.RIGHT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.RIGHT,
                        120)
                    connect(findViewById<TextView>(ViewIds.msgTv).id,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP)
                    connect(findViewById<TextView>(ViewIds.msgTv).id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM)
                    applyTo(findViewById<ConstraintLayout>(ViewIds.constraintContainer))
                }

                ConstraintSet().apply {
                    // The check animation gets a fixed 700 by 700 px box, centred horizontally and
                    // placed between the parent's top and the message view's top; the 0.85
                    // vertical bias puts it 85% of the way toward the message view.
                    constrainWidth(findViewById<LottieAnimationView>(ViewIds.main_check_iv).id, 700)
                    constrainHeight(findViewById<LottieAnimationView>(ViewIds.main_check_iv).id, 700)
                    connect(findViewById<LottieAnimationView>(ViewIds.main_check_iv).id,
                        ConstraintSet.LEFT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.LEFT)
                    connect(findViewById<LottieAnimationView>(ViewIds.main_check_iv).id,
                        ConstraintSet.RIGHT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.RIGHT)
                    connect(findViewById<LottieAnimationView>(ViewIds.main_check_iv).id,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP)
                    connect(findViewById<LottieAnimationView>(ViewIds.main_check_iv).id,
                        ConstraintSet.BOTTOM,
                        findViewById<TextView>(ViewIds.msgTv).id,
                        ConstraintSet.TOP)
                    setVerticalBias(findViewById<LottieAnimationView>(ViewIds.main_check_iv).id, 0.85f)
                    applyTo(findViewById<ConstraintLayout>(ViewIds.constraintContainer))
                }
            } else {
                // Transfer results (tx_type 0) show the extra group, keep the token hidden and
                // request tags for ref; the grid appears when transferTags emits a non-null
                // response.
                findViewById<Group>(ViewIds.transferExtra).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.tokenTV).visibility = View.GONE

                viewModel.loadTransferTags(ref)
            }
        }
    }
}
