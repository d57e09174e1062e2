/*
 * Lets the user pay a merchant by typing a merchant ID, picking a recent merchant or scanning a QR
 * code, with MerchantPaymentViewModel driving the screen through LiveData observers registered in
 * onCreate. Each observer either updates views or starts another activity, and the results of
 * those activities come back through onActivityResult, matched by request code, to pass the
 * amount, note and PIN to the view model. The camera permission is checked before any scanner
 * launch. The resolved-name TextView holds state across callbacks: its visibility and tag tell the
 * continue button whether the typed ID has already been resolved.
 */
package com.flutterwave.flybarter.features.merchant

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.data.events.SignOutEvent
import com.flutterwave.flybarter.data.model.requests.RecentMerchantResponseData
import com.flutterwave.flybarter.features.enteramount.EnterAmountActivity
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.payWithmVisa.mVisaActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.observeNonNull

import me.grantland.widget.AutofitTextView

import org.greenrobot.eventbus.EventBus

class MerchantPaymentActivity : AppCompatActivity() {

    /**
     * Request codes tell apart the results that arrive in onActivityResult and
     * onRequestPermissionsResult, so each one must stay distinct from the others and from the
     * literal 2317 used for the incomplete-transaction screen.
     */
    val amountRequestCode = 627
    val pinRequestCode = 234
    val createPinRequestCode = 333
    val cameraRequestCode = 34
    private val taskStackRequestCode = 324

    /**
     * Scoped to this activity and created on first access, which is the observeViewModel call in
     * onCreate.
     */
    val viewModel: MerchantPaymentViewModel by lazy {
        ViewModelProviders.of(this).get(MerchantPaymentViewModel::class.java)
    }

    val loadingDialog by lazy {
        LoadingDialog(this)
    }


    /**
     * Registers every LiveData observer with this activity as lifecycle owner, so callbacks run
     * only while the screen is active and stop at destroy; it must run after setContentView
     * because the observers look up views by ID.
     */
    private fun observeViewModel() {
        viewModel.loading.observe(this, Observer {
            if (it != null) {
                if (it) loadingDialog.show() else loadingDialog.dismiss()
            }
        })
        // A payment result opens the success screen with its message and reference, a transaction
        // type of 0 and a flag for whether to offer the no-auth settings dialog.
        viewModel.payResult.observe(this, Observer {
            if (it != null) {
                val intent = Intent(this, SuccessActivity::class.java).apply {
                    putExtra("msg", it.message)
                    putExtra("tx_type", 0)
                    putExtra("ref", it.reference)
                    putExtra(
                        Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG,
                        it.showChangeNoAuthSettingsDialog
                    )
                }
                startActivity(intent)
            }
        })

        viewModel.errorMessage.observe(this, Observer {
            if (it != null) Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })

        // Shows the capitalized merchant name and stores the result's extra in the view's tag; the
        // continue button later compares that tag with the typed ID to skip a second lookup.
        viewModel.resolveResult.observe(this, Observer {
            if (it != null) {
                findViewById<TextView>(ViewIds.merchantIdResolvedTv).apply {
                    visibility = View.VISIBLE
                }
                findViewById<TextView>(ViewIds.merchantIdResolvedTv).text = it.data.merchantName.capitalize()
                findViewById<TextView>(ViewIds.merchantIdResolvedTv).tag=it.extra
            }
        })

        // Only a true value opens the PIN screen; its result returns under pinRequestCode.
        viewModel.transactionPinPrompt.observe(this, Observer {
            if (it != null && it) {
                startActivityForResult(Intent(this, EnterPinActivity::class.java), pinRequestCode)
            }
        })

        // observeNonNull filters nulls, yet launchIncompleteTxHandler keeps its own null check
        // because its parameter is nullable.
        viewModel.dialogEvents.observeNonNull(this) {
            launchIncompleteTxHandler(it)
        }

        viewModel.setupPinPrompt.observe(this, Observer {
            if (it != null) startActivityForResult(
                Intent(this, CreatePinActivity::class.java),
                createPinRequestCode
            )
        })

        // A null loading value hides the spinner just as false does.
        viewModel.recentsLoading.observe(this, Observer {
            if (it != null) {
                if (it) {
                    findViewById<ProgressBar>(ViewIds.recentsProgress).visibility = View.VISIBLE
                } else {
                    findViewById<ProgressBar>(ViewIds.recentsProgress).visibility = View.GONE
                }
            } else {
                findViewById<ProgressBar>(ViewIds.recentsProgress).visibility = View.GONE
            }
        })
        // True goes on to the camera flow; false posts a SignOutEvent on the default EventBus for
        // whichever subscriber handles sign-out.
        viewModel.hasAccessToken.observe(this, Observer {
            if (it != null) {
                if (it) openCameraScreen() else EventBus.getDefault().post(SignOutEvent())
            }
        })

        // A merchant name opens the amount screen titled with that name; the amount and note come
        // back under amountRequestCode.
        viewModel.merchantName.observe(this, Observer {
            if (it != null) {
                val intent = Intent(this, EnterAmountActivity::class.java)
                intent.putExtra("title", it)
                startActivityForResult(intent, amountRequestCode)
            }
        })
        // Hides the QR payment row and its separator line for these users; nothing shows them
        // again on false.
        viewModel.ugandaUser.observe(this, Observer {
            if (it != null && it) {
                findViewById<ConstraintLayout>(ViewIds.qrLay).visibility=View.GONE
                findViewById<View>(ViewIds.payWithQRLine).visibility=View.GONE
            }
        })
        // An empty or null list leaves the label and list hidden, and in that case this observer
        // does not hide the spinner.
        viewModel.recentMerchants.observe(this, Observer {
            if (it!=null && it.data.isNotEmpty()) {
                findViewById<AutofitTextView>(ViewIds.previousMerchantsLabelTv).visibility = View.VISIBLE
                findViewById<ProgressBar>(ViewIds.recentsProgress).visibility = View.GONE
                val attrs = intArrayOf(android.R.attr.listDivider)

                val ta = findViewById<CoordinatorLayout>(ViewIds.parentLayout).context.obtainStyledAttributes(
                    attrs
                )
                // Inset by the _20dp dimension on the left only, so each divider starts indented
                // from the row edge.
                val divider = ContextCompat.getDrawable(findViewById<RecyclerView>(ViewIds.recentMerchantRv).context, R.drawable.divider)
                val insetW = resources.getDimensionPixelSize(R.dimen._20dp)
                val insetDivider = InsetDrawable(divider, insetW, 0, 0, 0)
                ta.recycle()
                val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
                itemDecoration.setDrawable(insetDivider)
                findViewById<RecyclerView>(ViewIds.recentMerchantRv).addItemDecoration(itemDecoration)
                findViewById<RecyclerView>(ViewIds.recentMerchantRv).layoutManager =
                    LinearLayoutManager(this)
                val adapter =
                    com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<RecentMerchantResponseData>()
                adapter.withSelectable(true)
                // Tapping a row passes that merchant straight to the view model, and returning
                // true marks the click as handled.
                adapter.withOnClickListener(object : com.mikepenz.fastadapter.listeners.OnClickListener<RecentMerchantResponseData> {
                    override fun onClick(
                        v: View?,
                        adapter: com.mikepenz.fastadapter.IAdapter<RecentMerchantResponseData>,
                        item: RecentMerchantResponseData?,i: Int
                    ): Boolean {
                        if (item != null) viewModel.selectRecentMerchant(item)
                        return true
                    }

                })
                findViewById<RecyclerView>(ViewIds.recentMerchantRv).adapter = adapter
                adapter.add(it.data)

            }
        })
    }

    /**
     * Missing keys default to false, so an empty map still opens the handler with both flags off;
     * the result returns under 2317.
     */
    private fun launchIncompleteTxHandler(map:Map<String,Boolean>?) {
        if (map!=null) {
            val intent = Intent(this, IncompletedTxHandlerActivity::class.java)
            intent.putExtra("insufficient", map["insufficient"] ?: false)
            intent.putExtra("unverification", map["unverification"] ?: false)
            startActivityForResult(intent, 2317)
        }
    }

    /**
     * Builds a back stack of MainActivity's manifest parents, then MainActivity, then the scanner,
     * so Back from the scanner lands on MainActivity instead of this screen. Without the
     * permission it only asks for it, and the grant under cameraRequestCode opens the scanner
     * directly.
     */
    fun openCameraScreen() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED

        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                cameraRequestCode
            )
        } else {

            TaskStackBuilder.create(this).apply {
                addParentStack(MainActivity::class.java)
                addNextIntent(Intent(this@MerchantPaymentActivity, MainActivity::class.java))
                addNextIntent(Intent(this@MerchantPaymentActivity, mVisaActivity::class.java))
                startActivities()
            }
        }
    }

    /**
     * Results that are not RESULT_OK are dropped for the amount and PIN requests, while 2317
     * passes any result code through. An OK result with null data also does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == amountRequestCode && resultCode == Activity.RESULT_OK) {
            data?.let {
                viewModel.preparePayment(
                    it.getStringExtra("amount"),
                    it.getStringExtra("note")
                )
            }
        } else if (requestCode == pinRequestCode && resultCode == Activity.RESULT_OK) {
            data?.let {
                viewModel.submitTransactionPin(it.getStringExtra("pin"))
            }
        } else if (requestCode == createPinRequestCode && resultCode == Activity.RESULT_OK) {
            data?.let {
                viewModel.submitTransactionPin(it.getStringExtra("pin"))
            }
        }else if(requestCode==2317){
            viewModel.handleActivityResult(resultCode)
        }
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content-transitions feature has to be requested before setContentView adds content
        // to the window, so this block must stay ahead of it; the entry slides in from the right
        // over 500 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.window.apply {
                requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
                val slide = Slide()
                slide.duration = 500L
                slide.slideEdge = Gravity.RIGHT
                enterTransition = slide
            }
        }
        setContentView(R.layout.activity_merchant_payment)
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener { onBackPressed() }
        observeViewModel()
        // Clearing the field, including leaving only whitespace, tracks a merchant ID input
        // event. Other edits trigger nothing here.
        findViewById<EditText>(ViewIds.merchantIdEt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val merchantId = findViewById<EditText>(ViewIds.merchantIdEt).text.toString()
                if (merchantId.trim().isEmpty()) {
                    viewModel.trackMerchantIdInput()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // If the label shows a resolved name and its tag equals the typed ID, say tag "12345" with
        // "12345" typed, the merchant is selected without a lookup; typing "123456" instead hides
        // the label and resolves again. An empty field does nothing.
        findViewById<Button>(ViewIds.continueBtn).setOnClickListener {
            val merchantId = findViewById<EditText>(ViewIds.merchantIdEt).text.toString()
            if (findViewById<TextView>(ViewIds.merchantIdResolvedTv).visibility==View.VISIBLE &&
                    findViewById<TextView>(ViewIds.merchantIdResolvedTv).tag.toString()==merchantId) {
                val merchantName=findViewById<TextView>(ViewIds.merchantIdResolvedTv).text.toString()
                viewModel.selectRecentMerchant(RecentMerchantResponseData(merchantId,merchantName))
                return@setOnClickListener
            }

            if (merchantId.isNotEmpty()) {
                findViewById<TextView>(ViewIds.merchantIdResolvedTv).visibility=View.GONE
                viewModel.onMerchantIdEntered(merchantId)
            }
        }

        // Unlike openCameraScreen, this tap starts the scanner on top of this screen, so Back
        // returns here.
        findViewById<ConstraintLayout>(ViewIds.qrLay).setOnClickListener {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED

            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    cameraRequestCode
                )
            } else {
                startActivity(
                    Intent(
                        this@MerchantPaymentActivity,
                        mVisaActivity::class.java
                    )
                )
            }
        }
        // Clears any previous merchant state before the recents load, so each new instance starts
        // from an empty selection.
        viewModel.resetMerchantState()
        viewModel.fetchRecents()
        // Only launches with the "scan_qr" action check the access token, whose observer then
        // opens the scanner or signs the user out.
        if("scan_qr" == intent.action) viewModel.checkAccessToken()
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity.
        loadingDialog.dismiss()
        super.onDestroy()
        // Sends queued analytics events before the screen goes away.
        viewModel.flushAnalytics()
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both granted branches check for a non-empty result array first, since an interrupted
        // request can return no results; any other outcome, including a denial, shows the toast.
        if (requestCode == cameraRequestCode && grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
            startActivity(Intent(this, mVisaActivity::class.java))
        }else if (requestCode==taskStackRequestCode && grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED){
            TaskStackBuilder.create(this).apply {
                addParentStack(MainActivity::class.java)
                addNextIntent(Intent(this@MerchantPaymentActivity, MainActivity::class.java))
                addNextIntent(Intent(this@MerchantPaymentActivity, mVisaActivity::class.java))
                startActivities()
            }
        }
        else {
            Toast.makeText(
                this,
                "To use this feature, you need to allow the camera permission",
                Toast.LENGTH_LONG
            ).show()
        }
    }

}
