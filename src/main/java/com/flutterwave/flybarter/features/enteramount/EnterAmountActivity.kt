/*
 * Collects an amount from an on-screen keypad and hands it back to the calling screen, optionally
 * through a transfer confirmation screen first. Key presses go into enteredDigits, and each change
 * is parsed by getAmount, formatted into amountTv and passed to the view model for conversion.
 * LiveData observers then fill in the conversion summary, currency, both parties' names, avatars
 * and balances, and the button label. Continue either finishes straight away through returnResult
 * or asks the view model to confirm a transfer, which opens the confirmation screen with request
 * code 500. onActivityResult turns that screen's reply into the final result. onCreate reads the
 * intent extras and attaches the keypad listeners before observeViewModel subscribes, and several
 * handlers re-read the same "instruction" extra on their own.
 */
package com.flutterwave.flybarter.features.enteramount

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.RequestMoneyData
import com.flutterwave.flybarter.data.model.Me
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.data.model.responses.PeopleRateData
import com.flutterwave.flybarter.features.sendmoney.ConfirmIntlBarterTransferActivity
import com.flutterwave.flybarter.utilities.CurrencyFormatter
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.capitalizeWords
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.activity_enter_amount.*
import java.util.Random

class EnterAmountActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Scoped to this activity through ViewModelProviders, so it outlives configuration changes,
     * and created on first use inside onCreate.
     */
    val viewModel by lazy { ViewModelProviders.of(this).get(EnterAmountViewModel::class.java) }
    /**
     * ARGB values stored as Long and narrowed with toInt() when used. A random entry fills the
     * avatar of anyone without a picture, so the colour can change each time an observer fires.
     */
    val colors = listOf(
        0xFFFF5252,
        0xFFF06292,
        0xFF4A148C,
        0xFF512DA8,
        0xFF3F51B5,
        0xFF1976D2,
        0xFF00695C,
        0xFF2E7D32,
        0xFFFF8F00,
        0xFF6D4C41,
        0xFF607D8B
    )

    /**
     * One entry per key press, "." included, so the list keeps the raw typing order that getAmount
     * parses. It starts from amountTv's preset text and is capped by appendDigit at ten entries.
     */
    private var enteredDigits = mutableListOf<String>()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_amount)

        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // When a request-money bundle is present, its buttonText replaces the "instruction" extra.
        // This only changes the button label, because the Continue handler re-reads the original
        // extra.
        intent?.let {
            var instruction = it.getStringExtra("instruction")
            val type = it.getStringExtra("type")
            val requestMoneyBundle = it.getBundleExtra("requestMoneyBundle")
            if (requestMoneyBundle != null) {
                val requestMoneyData =
                    requestMoneyBundle.getParcelable<RequestMoneyData>("requestMoneyLink")
                if (requestMoneyData != null) {
                    // A barter link has no counterparty, so the two-person visual is hidden and
                    // the header asks for a custom amount.
                    if (requestMoneyData.isForBarterLink) {
                        senderReceipentVisualizerGroup.visibility = View.GONE
                        nameTv.text = getString(R.string.customize_amount)
                    }
                    val currency = requestMoneyData.currency
                    currency?.let {
                        currencyTV.text = Utils.getCurrencySymbol(currency)
                    }
                    instruction = requestMoneyData.buttonText
                }
            }

            if (instruction != null) {
                continueBtn.text = instruction
            } else {
                continueBtn.text = "Continue"
            }

            // Passed on even when the "type" extra is absent, so the view model can receive null.
            viewModel.onDescriptionChanged(type)
        }

        btn0.setOnClickListener(this)
        btn1.setOnClickListener(this)
        btn2.setOnClickListener(this)
        btn3.setOnClickListener(this)
        btn4.setOnClickListener(this)
        btn5.setOnClickListener(this)
        btn6.setOnClickListener(this)
        btn7.setOnClickListener(this)
        btn8.setOnClickListener(this)
        btn9.setOnClickListener(this)
        btn_back.setOnClickListener(this)
        btnDot.setOnClickListener(this)

        continueBtn.setOnClickListener {

            // With an "instruction" extra the amount must be non-zero. A WhatsApp send or a
            // request then returns at once, and any other case goes through confirmTransfer, whose
            // event opens the confirmation screen. Without an instruction the amount is returned
            // unchecked.
            val isWhatsAppContact = this.intent.getBooleanExtra("sendMoneyToWhatsApp", false)
            val instruction = intent.getStringExtra("instruction")
            if (instruction != null) {
                val isRequest = instruction.equals("request", true)
                if (checkAmountValid()) {
                    if (!isWhatsAppContact && !isRequest) {
                        viewModel.confirmTransfer()
                    } else {
                        returnResult()
                    }
                }
            } else {
                returnResult()
            }

        }

        //handle prepopulated amount
        val preSetAmountStr = amountTv.text.toString()
        // split("") yields empty strings at both ends, which the filter drops, and commas are
        // removed first. For example, "1,250.00" becomes ["1","2","5","0",".","0","0"], which
        // getAmount reads as typed because of the dot.
        enteredDigits = preSetAmountStr.replace(",", "").split("").filter { it.isNotEmpty() }
            .toMutableList()

        // The frequency popup exists only when a "type" extra is given. Otherwise the icon is
        // hidden and returnResult adds no "recurring" value.
        intent.getStringExtra("type")?.let {
            val isSendMode = intent?.getStringExtra("type")?.equals(
                "send money",
                ignoreCase = true
            ) ?: false
            viewModel.setSendMode(isSendMode)
            if (isSendMode) {
                viewModel.resolveCountryMismatch("0")
            }
            val stringArray = resources.getStringArray(R.array.renewal_frequency_airtime)
            val popUpMenu = PopupMenu(this, getFrequencyIcon())
            var i = 0
            for (menuItem in stringArray) {
                // Arguments are evaluated left to right, so each item gets the old i as its id and
                // the incremented i as its order. The third array entry therefore has id 2 and
                // order 3, and that id later returns as "recurring".
                popUpMenu.menu.add(1, i, ++i, menuItem)
            }
            // The selected id is stored in frequencyTv.tag, and the icon is swapped for the chosen
            // text. A null item clears the tag and reports the click as unhandled.
            popUpMenu.setOnMenuItemClickListener { item ->
                return@setOnMenuItemClickListener item?.let {
                    val itemId = item.itemId
                    frequencyTv.tag = itemId
                    frequencyTv.text = item.title
                    frequencyIV.visibility = View.GONE
                    frequencyTv.visibility = View.VISIBLE
                    return@let true
                } ?: run {
                    frequencyTv.tag = null
                    return@run false
                }
            }
            frequencyTv.setOnClickListener(FrequencyMenuOpener(popUpMenu))
            // The icon forwards its click to the text view so both open the same popup.
            frequencyIV.setOnClickListener {
                frequencyTv.performClick()
            }
        } ?: run {
            frequencyIV.visibility = View.GONE
        }

        // A non-empty title lets the view model set the header. Only without a title does a
        // request get the fixed "Request Money" header.
        intent?.let { it ->
            val title = it.getStringExtra("title")
            val isRequest = it.getStringExtra("instruction")?.equals(
                "request",
                true
            ) == true
            val isDonation = it.getBooleanExtra("isDonation", false)
            if (!title.isNullOrEmpty()) {
                viewModel.setAmountMode(title, isDonation)
            } else if (isRequest) {
                nameTv.text = "Request Money"
            }
        }

        observeViewModel()
    }

    /**
     * Supplies the frequency icon as the anchor the popup is shown against.
     */
    private fun getFrequencyIcon(): View {
        frequencyIV.visibility
        return frequencyIV
    }

    private class FrequencyMenuOpener(private val menu: PopupMenu) : View.OnClickListener {
        override fun onClick(view: View?) {
            menu.show()
        }
    }

    /**
     * Key presses are ignored while a conversion is loading. The display is still refreshed when
     * the ten-entry cap drops a digit, and extra dots are not blocked, so a second dot makes the
     * amount parse as "0".
     */
    private fun appendDigit(digit: String) {
        if (conversionProgressBar.visibility != View.VISIBLE) {
            if (enteredDigits.size <= 9) {
                enteredDigits.add(digit)
            }
            updateAmountDisplay()
        }
    }

    /**
     * Does nothing on an empty list, so backspace at zero triggers no conversion request.
     */
    private fun deleteDigit() {
        if (enteredDigits.isNotEmpty()) {
            enteredDigits.removeAt(enteredDigits.lastIndex)
            updateAmountDisplay()
        }
    }

    /**
     * Conversion is requested before the text is formatted, and both steps re-parse the same list.
     */
    private fun updateAmountDisplay() {
        viewModel.calculateConversion(getAmount())
        amountTv.text = CurrencyFormatter().formatAmount(getAmount())
    }

    /**
     * Every observer uses the activity as its lifecycle owner. rateData and resultMediator get
     * empty observers only so they have an active observer, without any effect on the screen.
     */
    private fun observeViewModel() {
        viewModel.rateData.observe(this, NoOpPeopleRateObserver)
        // An invalid-transfer signal skips confirmation and returns the amount as entered.
        viewModel.invalidTransferEvent.observe(this, Observer {
            if (it) {
                returnResult()
            }
        })

        // Request code 500 ties this launch to the branch in onActivityResult that copies
        // notify_email and recipientCurrency back.
        viewModel.confirmTransferEvent.observe(this, Observer {
            it?.let {
                startActivityForResult(
                    Intent(
                        this,
                        ConfirmIntlBarterTransferActivity::class.java
                    )
                        .apply {
                            putExtra("confirm_intl_details", it)
                        }, 500
                )
            }
        })

        viewModel.displayAmount.observe(this, Observer {
            it?.let { currencyAmount ->
                currencyTV.text = currencyAmount
            }
        })

        // While loading, the amount and currency are hidden and the summary is cleared. The
        // progress bar's visibility is also what appendDigit checks to block typing. Turning it
        // off makes it INVISIBLE rather than GONE, so it keeps its layout space.
        viewModel.loading.observe(this, Observer { isLoading ->
            isLoading?.let { shouldProgress ->
                if (shouldProgress) {
                    conversionProgressBar.visibility = View.VISIBLE
                    conversionTV.text = ""
                    amountTv.visibility = View.GONE
                    currencyTV.visibility = View.GONE

                } else {
                    conversionProgressBar.visibility = View.INVISIBLE
                    amountTv.visibility = View.VISIBLE
                    currencyTV.visibility = View.VISIBLE
                }
            }
        })

        viewModel.resultMediator.observe(this, NoOpStringObserver)

        viewModel.summaryMessage.observe(this, Observer {
            it?.let { message ->
                conversionTV.text = message
            }
        })

        viewModel.amountLiveData.observe(this, Observer {
            it?.let { amount ->
                nameTv.text = amount
            }
        })

        // In request mode the sender and recipient panels and both balance groups are hidden.
        viewModel.requestMoneySelected.observe(this, Observer { isRequest ->
            val visibility = if (isRequest) View.GONE else View.VISIBLE
            senderReceipentVisualizerGroup.visibility = visibility
            senderBalanceGroup.visibility = visibility
            receipentBalanceGroup.visibility = visibility
        })

        viewModel.sendMoneySelected.observe(this, Observer { sendMoney ->
            if (sendMoney == true) continueBtn.text = "Make a Donation"
        })

        // Written into this activity's own intent, because returnResult reads isBarterContact from
        // there and defaults it to true.
        viewModel.successEvent.observe(this, Observer { result ->
            intent.putExtra("isBarterContact", result)
        })

        // Shows the other party in the sender slot for a request and in the recipient slot
        // otherwise. The slots are the reverse of the me observer, so the two observers fill both
        // sides. The mobile number stands in for a missing first name, and only the first word is
        // shown, capitalised.
        viewModel.peopleLiveData.observe(this, Observer<People> {
            it?.let { user ->
                val instruction = intent.getStringExtra("instruction")
                val isRequest = instruction?.equals("request", true) ?: false
                val name =
                    if (user.firstName.isNullOrEmpty()) user.mobileNumber else user.firstName.toString()

                val nameTv: TextView
                val profileInitials: TextView
                val profileImageMask: CircleImageView

                if (isRequest) {
                    senderBalanceGroup.visibility = View.GONE
                    nameTv = firstPersonNameTv
                    nameTv.text = name?.trim()?.split(" ")?.get(0)?.capitalizeWords()
                    profileInitials = senderProfileProfileInitialsIV
                    profileImageMask = firstPersonProfilePicIV

                } else {
                    receipentBalanceGroup.visibility = View.GONE
                    nameTv = secondPersonNameTv
                    nameTv.text = name?.trim()?.split(" ")?.get(0)?.capitalizeWords()
                    profileInitials = receipientProfileProfileInitialsIV
                    profileImageMask = secondPersonProfilePicIV
                }

                if (user.avatar.isNullOrEmpty()) {

                    profileImageMask.setImageDrawable(
                        ColorDrawable(
                            colors[Random().nextInt(colors.size)].toInt()
                        )
                    )

                    val initial = name?.trim()?.firstOrNull().toString().toUpperCase()
                    profileInitials.text = initial
                    profileInitials.visibility = View.VISIBLE
                } else {
                    // Clears any earlier drawable before Picasso loads the avatar into the same
                    // view.
                    profileImageMask.setImageResource(0)
                    Picasso.get().load(user.avatar).into(profileImageMask)
                }
            }
        })

        // Shows the current user's balance, first name and avatar in the slot opposite the one
        // peopleLiveData uses.
        viewModel.me.observe(this, Observer<Me> {
            it?.let { user ->
                val instruction = intent.getStringExtra("instruction")
                val isRequest = instruction?.equals("request", true) ?: false
                val profileInitials: TextView
                val profileImageMask: CircleImageView
                if (isRequest) {
                    receipentBalanceTV.text = user.balance
                    secondPersonNameTv.text = user.name.trim().split(" ")[0]
                    profileInitials = receipientProfileProfileInitialsIV
                    profileImageMask = secondPersonProfilePicIV

                } else {
                    firstPersonBalanceTv.text = user.balance
                    firstPersonNameTv.text = user.name.trim().split(" ")[0]
                    profileInitials = senderProfileProfileInitialsIV
                    profileImageMask = firstPersonProfilePicIV
                }

                if (user.avatarUrl.isNullOrEmpty()) {

                    profileImageMask.setImageDrawable(
                        ColorDrawable(
                            colors[Random().nextInt(colors.size)].toInt()
                        )
                    )
                    val initial = user.name.trim().take(1).toUpperCase()
                    profileInitials.text = initial
                    profileInitials.visibility = View.VISIBLE
                } else {
                    profileImageMask.setImageResource(0)
                    Picasso.get().load(user.avatarUrl).into(profileImageMask)
                }
            }
        })

    }

    /**
     * Digits alone are read as minor units, so ["1","2","3","4","5"] gives "123.45". With a dot
     * the entry is read as typed, so ["1",".","5"] gives "1.5". Empty input or a second dot cannot
     * be parsed and yields "0".
     */
    private fun getAmount(): String {
        return try {
            val typed = enteredDigits.joinToString("")
            (if (typed.contains(".")) typed.toDouble() else typed.toDouble() / 100).toString()
        } catch (e: NumberFormatException) {
            "0"
        }
    }

    /**
     * Every result carries the amount, an empty note and isBarterContact. "recurring" and
     * "isSendMoney" are added only when a "type" extra exists, and "recurring" is null if no
     * frequency was picked. The two optional values come only from the confirmation screen's
     * reply, and the activity finishes with RESULT_OK.
     */
    private fun returnResult(notifyEmail: String? = null, recipientCurrency: String? = null) {
        val type = intent.getStringExtra("type")
        val returnIntent = Intent()
        returnIntent.putExtra("amount", getAmount())
        returnIntent.putExtra("note", "")
        returnIntent.putExtra(
            "isBarterContact",
            intent.getBooleanExtra("isBarterContact", true)
        )
        if (type != null) {
            returnIntent.putExtra("recurring", frequencyTv.tag?.toString())
            returnIntent.putExtra(
                "isSendMoney",
                type.equals("send money", ignoreCase = true)
            )
        }
        returnIntent.putExtra("notify_email", notifyEmail)
        returnIntent.putExtra("recipientCurrency", recipientCurrency)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * An unparseable entry becomes "0" in getAmount, so it fails here like an explicit zero. For
     * example, ["."] gives "0", shows the toast and returns false.
     */
    private fun checkAmountValid(): Boolean {
        val amount = getAmount().toDoubleOrNull() ?: 0.0
        return if (amount == 0.0) {
            val toast = Toast.makeText(this, "Amount is not valid", Toast.LENGTH_SHORT)
            toast.show()
            false
        } else true
    }

    /**
     * A 3423 result returns the amount without extras. A 500 result from the confirmation screen
     * adds its notify_email and recipientCurrency, but only when data is non-null. Cancelled
     * results or other codes leave the screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3423 && resultCode == Activity.RESULT_OK) {
            returnResult()
        } else if (requestCode == 500 && resultCode == Activity.RESULT_OK) {
            data?.let {
                with(it) {
                    returnResult(
                        getStringExtra("notify_email"),
                        getStringExtra("recipientCurrency")
                    )
                }
            }
        }
    }

    /**
     * Each keypad button maps to its character, backspace deletes, and any other view id is
     * ignored.
     */
    override fun onClick(view: View?) {
        view?.let { view ->
            when (view.id) {
                btn0.id -> {
                    appendDigit("0")
                }
                btn1.id -> {
                    appendDigit("1")
                }
                btn2.id -> {
                    appendDigit("2")
                }
                btn3.id -> {
                    appendDigit("3")
                }
                btn4.id -> {
                    appendDigit("4")
                }
                btn5.id -> {
                    appendDigit("5")
                }
                btn6.id -> {
                    appendDigit("6")
                }
                btn7.id -> {
                    appendDigit("7")
                }
                btn8.id -> {
                    appendDigit("8")
                }
                btn9.id -> {
                    appendDigit("9")
                }
                btnDot.id -> {
                    appendDigit(".")
                }
                btn_back.id -> {
                    deleteDigit()
                }
            }
        }
    }

    /**
     * Empty observer used only to keep resultMediator observed.
     */
    private object NoOpStringObserver : Observer<String> {
        override fun onChanged(t: String?) {

        }
    }

    /**
     * Empty observer used only to keep rateData observed.
     */
    private object NoOpPeopleRateObserver : Observer<PeopleRateData> {
        override fun onChanged(t: PeopleRateData?) {

        }
    }
}
