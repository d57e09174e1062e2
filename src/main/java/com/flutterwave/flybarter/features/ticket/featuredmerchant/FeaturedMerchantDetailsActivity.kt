/*
 * Shows a featured merchant's details and runs its ticket purchase and wallet-funding flows from
 * this one screen. onCreate wires the click handlers, registers every LiveData observer, then asks
 * FeaturedMerchantViewModel to load the merchant, whose values fill the views. A purchase passes
 * through child activities linked by request codes: 909 confirms the ticket payment, then 232 or
 * 209 obtains a PIN, and onActivityResult hands each result back to the view model. Funding goes
 * through a bottom sheet and TransactionalViewModel, whose payment references start RaveActivity.
 * The enter transition stays postponed until the merchant photo load finishes.
 */
package com.flutterwave.flybarter.features.ticket.featuredmerchant

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldoapps.autoformatedittext.AutoFormatEditText
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.features.funding.FundingFeesInfoActivity
import com.flutterwave.flybarter.features.rave.RaveActivity
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.features.ticket.ConfirmTicketPaymentActivity
import com.flutterwave.flybarter.features.transactions.TransactionalViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.TicketsAdapter
import com.flutterwave.flybarter.uihelpers.adapters.titleize
import com.flutterwave.flybarter.utilities.insufficientBalanceCodeValue
import com.flutterwave.flybarter.utilities.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class FeaturedMerchantDetailsActivity : AppCompatActivity() {

    /**
     * Created lazily on first access and scoped to this activity, so observers and click handlers
     * share one instance.
     */
    val viewModel: FeaturedMerchantViewModel by lazy {
        ViewModelProviders.of(this)[FeaturedMerchantViewModel::class.java]
    }
    /**
     * Request codes for the PIN screens; onActivityResult matches results against them, so they
     * must stay distinct from 909, 4309 and 5115.
     */
    val enterPinRequestCode = 232
    val createPinRequestCode = 209
    /**
     * One dialog shared by both view models: the progress observer shows and hides it, and
     * transaction loading is copied into the same progress value.
     */
    val loadingDialog:LoadingDialog by lazy {
        LoadingDialog(this)
    }
    val transactionsViewModel: TransactionalViewModel by lazy {
        ViewModelProviders.of(this)[TransactionalViewModel::class.java]
    }

    /**
     * Reads the list by position: index 0 is the amount, 1 the reference, 2 the key. The Int
     * becomes the request code, so Pair(7, ["500", "r1", "k1"]) starts RaveActivity with code 7.
     * The caller checks that the list has exactly three entries before calling this.
     */
    private fun startRavePayment(paymentRefs:Pair<Int, List<String>>) {
        val intent = Intent(this, RaveActivity::class.java)
        intent.putExtra("amount", paymentRefs.second[0])
        intent.putExtra("ref", paymentRefs.second[1])
        intent.putExtra("secKey", paymentRefs.second[2])
        startActivityForResult(intent, paymentRefs.first)
    }


    private fun observeViewModel() {

        // transitionName exists only from API 21. Setting it to the merchant name lets the image
        // take part in a shared-element transition keyed by that name.
        viewModel.merchantName.observe(this) {
            if (it != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val artIv = findViewById<ImageView>(ViewIds.artIv)
                    artIv.transitionName = it
                }
            }
        }

        // The pair holds the ticket list and a currency, which falls back to an empty string. A
        // null pair or an empty list hides the whole ticket group and no adapter is set, so the
        // buy button later finds no selection.
        viewModel.ticketsWithCurrency.observe(this) {

            if (it != null) {
                val tickets = it.first
                if (tickets != null && tickets.isNotEmpty()) {
                    val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                    findViewById<RecyclerView>(ViewIds.ticketsRecyclerView).layoutManager = layoutManager
                    findViewById<RecyclerView>(ViewIds.ticketsRecyclerView)
                        .adapter = TicketsAdapter(tickets, it.second.orEmpty(), object: Callbacks.OnTicketActivated{
                        override fun onTicketActivated() {
                            // Only the look of the main button changes here: it is clear when a
                            // ticket is active and greyed when none is. The click is still checked
                            // against selectedPosition in onCreate.
                            findViewById<Button>(ViewIds.buyBtnMain).foreground = ColorDrawable(
                                ContextCompat.getColor(
                                    this@FeaturedMerchantDetailsActivity,
                                    android.R.color.transparent
                                )
                            )
                        }

                        override fun onNoTicketActivated() {
                            findViewById<Button>(ViewIds.buyBtnMain).foreground = ColorDrawable(
                                ContextCompat.getColor(
                                    this@FeaturedMerchantDetailsActivity,
                                    R.color.disabled_forgeground_colour
                                )
                            )
                        }

                    })
                } else {
                    findViewById<Group>(ViewIds.ticketGroup).visibility = View.GONE
                }
            } else {
                findViewById<Group>(ViewIds.ticketGroup).visibility = View.GONE
            }

        }

        // Only true opens PIN entry; false and null do nothing, since a missing PIN is signalled
        // through missingTransactionPin.
        viewModel.hasTransactionPin.observe(this) {
            if (it != null && it) {
                startActivityForResult(Intent(this, EnterPinActivity::class.java), enterPinRequestCode)
            }
        }

        // Any non-null value sends the user to create a PIN. Both PIN screens end in
        // completePaymentWithPin.
        viewModel.missingTransactionPin.observe(this) {
            if (it != null) {
                startActivityForResult(Intent(this, CreatePinActivity::class.java), createPinRequestCode)
            }
        }

        // The navigation intent is tied to the Maps package. If that app isn't installed,
        // resolveActivity returns null and the tap does nothing, with no message.
        viewModel.locationFallback.observe(this) {
            if (it != null){
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("google.navigation:q=$it")
                )
                intent.setPackage("com.google.android.apps.maps")
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
        }

        // The location arrives as HTML. A null or empty value hides the text, its title, the
        // divider and the directions link together.
        viewModel.location.observe(this) {
            if (it != null && it.isNotEmpty()){
                findViewById<TextView>(ViewIds.locationTv).text = Html.fromHtml(it)
                findViewById<TextView>(ViewIds.locationTitle).visibility = View.VISIBLE
                findViewById<TextView>(ViewIds.getDirectionsTv).visibility = View.VISIBLE
            } else{
                findViewById<TextView>(ViewIds.locationTv).visibility = View.GONE
                findViewById<TextView>(ViewIds.locationTitle).visibility = View.GONE
                findViewById<View>(ViewIds.midLine).visibility = View.GONE
                findViewById<TextView>(ViewIds.getDirectionsTv).visibility = View.GONE
            }
        }
        // This runs once during setup, before the lifecycle-bound observer above receives any
        // value, so a later empty location can still hide the view.
        findViewById<TextView>(ViewIds.locationTv).visibility = View.VISIBLE

        // Null is ignored, so a null value leaves the dialog in its current state.
        viewModel.progress.observe(this) {
            if (it != null){
                if (it){
                    loadingDialog.show()
                } else{
                    loadingDialog.dismiss()
                }
            }
        }

        // FROM_HTML_MODE_COMPACT needs API 24; older devices use the single-argument form.
        viewModel.description.observe(this){
            if (it != null){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    findViewById<TextView>(ViewIds.detailsTv).text = Html
                        .fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    findViewById<TextView>(ViewIds.detailsTv).text = Html
                        .fromHtml(it)
                }
            }
        }

        // With no label, only buyBtn falls back to "Pay" and buyBtnMain keeps its earlier text.
        viewModel.featureType.observe(this) {
            if (it != null) {
                findViewById<Button>(ViewIds.buyBtn).text = it
                findViewById<Button>(ViewIds.buyBtnMain).text = it
            } else{
                findViewById<Button>(ViewIds.buyBtn).text = "Pay"
            }
        }

        viewModel.eventDate.observe(this) {
            if (it != null) {
                findViewById<TextView>(ViewIds.dateTv).text = it
            }
        }

        // The value itself is unused; any non-null value opens the confirmation screen under 909.
        viewModel.paymentRequest.observe(this) {
            if (it != null) {
                val intent = Intent(this, ConfirmTicketPaymentActivity::class.java)
                startActivityForResult(intent, 909)
            }
        }

        // The value is appended to the image URL path and the image is resized to 628×725 and
        // centre-cropped. Success and failure both release the postponed transition, so a failed
        // load still lets the screen appear.
        viewModel.photo.observe(this) {
            if (it != null) {
                val request = Picasso.get()
                    .load("https://storage.example/images/$it")
                request.resize(628, 725)
                request.centerCrop()
                request.into(findViewById<ImageView>(ViewIds.artIv), object : Callback{
                    override fun onSuccess() {
                        supportStartPostponedEnterTransition()
                    }

                    override fun onError(e: Exception?) {
                        supportStartPostponedEnterTransition()
                    }

                } )


            }
        }

        // The title is shown through the titleize extension rather than as received.
        viewModel.merchantTitle.observe(this) {
            if (it != null) {
                findViewById<TextView>(ViewIds.titleTv).text = it.titleize()
            }
        }

        // True hides the bottom purchase bar and false shows it; null leaves it as it is.
        viewModel.featureTypeMissing.observe(this){
            if (it != null){
                if (it){
                    findViewById<ConstraintLayout>(ViewIds.bottomLay).visibility = View.GONE
                }else {
                    findViewById<ConstraintLayout>(ViewIds.bottomLay).visibility = View.VISIBLE
                }
            }
        }

        // tx_type is fixed at 0 for this screen. The flag for the no-auth settings dialog is
        // passed through unchanged.
        viewModel.paymentResult.observe(this){
            it?.let {
                val resIntent = Intent(this, SuccessActivity::class.java)
                resIntent.putExtra("msg", it.message)
                resIntent.putExtra("tx_type", 0)
                resIntent.putExtra("ref",it.reference)
                resIntent.putExtra(Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG,
                    it.showChangeNoAuthSettingsDialog)
                startActivity(resIntent)
            }
        }

        viewModel.errorMessage.observe(this){
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }

        // The code is held by the bottom sheet and passed to startFunding when the user pays.
        viewModel.dialogCode.observe(this){
            it?.let {
                showFundAmountSheet(it)
            }
        }

        // Code "99": the stored request waits while the user clears the block; OK comes back as 5115.
        viewModel.requiresTopUp.observe(this) {
            // Only true launches the handler; false and null are ignored.
            if (it == true) startActivityForResult(Intent(this, IncompletedTxHandlerActivity::class.java).putExtra("unverification", true), 5115)
        }

        // The amount goes to the fees screen under 4309. Its result carries the IS_FUNDING_WALLET
        // flag back to handleAutoChargeToggle.
        viewModel.transactionAmount.observe(this){
            if (it != null){
                val intent = Intent(this, FundingFeesInfoActivity::class.java)
                intent.putExtra("amount", it)
                startActivityForResult(intent, 4309)
            }
        }

        // Copying loading into progress lets the funding flow reuse the same dialog. A null value
        // is copied too, and the progress observer ignores it.
        transactionsViewModel.loading.observe(this) {
                viewModel.progress.value = it
        }

        transactionsViewModel.errorMessage.observe(this) {
                if (it != null)
                    Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }


        // The size check protects startRavePayment, which reads indexes 0 to 2 without checking.
        transactionsViewModel.paymentRefs.observe(this) {
            if (it != null && it.second.size == 3) {
                startRavePayment(it)
            }
        }

    }

    /**
     * Each call builds a new sheet with its own observers that write into its views. The dismiss
     * listener removes both observers, so sheets opened again do not pile up observers on views
     * that are gone.
     */
    private fun showFundAmountSheet(code: Int) {
        val dialog = BottomSheetDialog(this)
        val fundAmountView = LayoutInflater.from(this).inflate(R.layout.fund_collect_amount_layout, null, false)
        dialog.setContentView(fundAmountView)
        dialog.show()
        fundAmountView.findViewById<AutoFormatEditText>(ViewIds.amountTv).requestFocus()
        fundAmountView.findViewById<AutoFormatEditText>(ViewIds.amountTv)
            .addTextChangedListener(object : TextWatcher {
                // Each edit sends the trimmed text, as typed and still formatted, to
                // updateFeeMessage; the result comes back through feeMessage into FeesObserver.
                override fun afterTextChanged(s: Editable?) {
                    val value = fundAmountView.findViewById<AutoFormatEditText>(ViewIds.amountTv).text.toString()
                    transactionsViewModel.updateFeeMessage(value.trim())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        // These observers are kept in variables so the dismiss listener can remove exactly these
        // instances.
        val feesObserver = FeesObserver(fundAmountView)
        val currencyObserver = CurrencyObserver(fundAmountView)
        transactionsViewModel.feeMessage.observe(this, feesObserver)
        transactionsViewModel.clearFeeMessage()
        viewModel.walletBalance.observe(this, currencyObserver)
        dialog.setOnDismissListener {
            transactionsViewModel.feeMessage.removeObserver(feesObserver)
            viewModel.walletBalance.removeObserver(currencyObserver)
        }

        fundAmountView.findViewById<Button>(ViewIds.payBtn).setOnClickListener {
            val amount = Utils.helpers.removeGroupingSeparators(fundAmountView.findViewById<AutoFormatEditText>(ViewIds.amountTv)
                .text.toString())
            if (amount.toDoubleOrNull() != null) {
                transactionsViewModel.startFunding(amount, code)
                dialog.dismiss()
            } else fundAmountView.findViewById<EditText>(ViewIds.amountTv).error = "Enter a valid amount"
        }
    }


    /**
     * The branches are tried in order and only the first match runs. Both PIN codes read the "pin"
     * extra, which may be null, and pass it to completePaymentWithPin. A cancelled 909 closes this
     * screen. Other result codes for the listed requests are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == enterPinRequestCode && resultCode == Activity.RESULT_OK){
            if (data != null) {
                val pin = data.getStringExtra("pin")
                viewModel.completePaymentWithPin(pin)
            }
        } else if (requestCode == createPinRequestCode && resultCode == Activity.RESULT_OK){
            if (data != null) {
                val pin = data.getStringExtra("pin")
                viewModel.completePaymentWithPin(pin)
            }
        } else if (requestCode == 5115 && resultCode == Activity.RESULT_OK) {
            viewModel.payWithoutAutoCharge()
        } else if (requestCode == insufficientBalanceCodeValue && resultCode == Activity.RESULT_OK) {
            viewModel.confirmPayment()
        } else if (requestCode == 909) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.checkTransactionPin()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onBackPressed()
            }
        } else if (requestCode == 4309 && resultCode == Activity.RESULT_OK && data != null) {
            val autoCharge = data.getBooleanExtra(Constants.FundingFeesInfoConstants.IS_FUNDING_WALLET, false)
            viewModel.handleAutoChargeToggle(autoCharge)
        }
    }

    /**
     * The order matters: observers are registered before refreshMerchant, and the transition is
     * postponed before any photo load can release it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.featured_merchant_details_fragment)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            supportPostponeEnterTransition()
        }

        observeViewModel()
        findViewById<Button>(ViewIds.buyBtn).setOnClickListener {

            // If no TicketsAdapter is set, which happens when the tickets are null or empty, this
            // falls back to -1 and the toast is shown. The quantity is sent as the text chosen in
            // the popup.
            val selcted = ((findViewById<RecyclerView>(ViewIds.ticketsRecyclerView).adapter as? TicketsAdapter)
                ?.selectedPosition ?: -1).toString()
            if (selcted.toInt() >= 0){
                viewModel.submitTicketSelection(selcted, findViewById<EditText>(ViewIds.ticketsNoEt).text.toString())
            } else{
                Toast.makeText(this, "Please select a ticket to proceed", Toast.LENGTH_LONG).show()
            }
        }

        // The main button reuses the buy button's checks by triggering its click.
        findViewById<Button>(ViewIds.buyBtnMain).setOnClickListener {
            findViewById<Button>(ViewIds.buyBtn).performClick()
        }

        findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener {
            onBackPressed()
        }

        // The result of loadLocation comes back through the locationFallback observer, which opens
        // navigation.
        findViewById<TextView>(ViewIds.getDirectionsTv).setOnClickListener {
            viewModel.loadLocation()
        }

        // Each quantity entry becomes a menu item whose id is its index and whose order is index +
        // 1. The third entry, for example, gets id 2 and order 3.
        val array = resources.getStringArray(R.array.ticket_quantity)
        val menu = PopupMenu(this, findViewById<EditText>(ViewIds.ticketsNoEt))
        var index = 0
        array.forEach {
            menu.menu.add(Menu.FIRST, index, index + 1, it)
            index++
        }

        // The chosen id is stored as the field's tag and its title as the field's text. Submission
        // reads only the text.
        menu.setOnMenuItemClickListener {
            if (it != null) {
                val id = it.itemId
                findViewById<EditText>(ViewIds.ticketsNoEt).tag = id
                findViewById<EditText>(ViewIds.ticketsNoEt).setText(it.title)
                true
            } else {
                false
            }
        }

        findViewById<EditText>(ViewIds.ticketsNoEt).setOnClickListener(TicketsMenuClickListener(menu))


        viewModel.refreshMerchant()
    }

    /**
     * Opens the quantity menu, anchored to the quantity field, whenever that field is clicked.
     */
    private class TicketsMenuClickListener(private val menu: PopupMenu) : View.OnClickListener {
        override fun onClick(v: View?) {
            menu.show()
        }

    }
    /**
     * Holds the sheet's root view and writes each non-null fee message into it; null values keep
     * the earlier text.
     */
    private class FeesObserver(private val view: View): Observer<String> {
        override fun onChanged(t: String?) {
            if (t != null){
                view.findViewById<TextView>(ViewIds.feesTV).text = t
            }
        }

    }

    /**
     * Writes the wallet balance value into the sheet's currency label, skipping null.
     */
    private class CurrencyObserver(private val view: View): Observer<String?> {
        override fun onChanged(t: String?) {
            if (t != null) {
                view.findViewById<TextView>(ViewIds.currencyTV).text = t
            }
        }

    }

}
