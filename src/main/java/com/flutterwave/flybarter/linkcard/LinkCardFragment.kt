/*
 * Collects a card number, expiry and CVV, charges the card a funding amount through the
 * Flutterwave card payment library, then saves the card and asks the transaction view model to
 * verify the payment. When the view is created, the fragment asks the funding view model for an
 * amount and a user. Once those arrive it fetches a payment reference, and the reference observer
 * builds the payment manager that the continue button needs. If continue is pressed before that
 * manager exists, chargeAfterLink is set so the button is clicked again once setup finishes.
 * Callbacks that need a PIN, an OTP, an address or web authentication end in a failure that clears
 * the form, and a verified payment moves on to the invite contacts screen.
 */
package com.flutterwave.flybarter.linkcard

import android.app.AlertDialog
import android.content.res.Resources
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.UserData
import com.flutterwave.flybarter.features.invite.InviteContactsFragment
import com.flutterwave.flybarter.features.transactions.TransactionalViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull
import com.flutterwave.raveandroid.card.CreditCardView
import com.flutterwave.raveandroid.rave_core.models.SavedCard
import com.flutterwave.raveandroid.rave_presentation.RaveNonUIManager
import com.flutterwave.raveandroid.rave_presentation.card.Card
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentCallback
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentManager
import com.flutterwave.raveandroid.rave_presentation.card.SavedCardsListener
import com.google.android.material.textfield.TextInputEditText
import org.jetbrains.anko.bundleOf
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Acts as both the charge callback and the saved card listener for the payment manager it creates,
 * so library results arrive directly on the override methods below.
 */
class LinkCardFragment : Fragment(), CardPaymentCallback, SavedCardsListener {

    /**
     * Set in the payment reference observer and later passed to verifyPayment after the card is
     * saved, so that observer must run before onCardSaveSuccessful.
     */
    private lateinit var txRef: String

    /**
     * Assigned only inside the payment reference observer; the continue handler checks
     * isInitialized to decide whether to charge now or start setup first.
     */
    lateinit var cardPaymentManager: CardPaymentManager
    /**
     * Kept so resetCardForm and the expiry watcher can look up views from outside onViewCreated.
     */
    lateinit var rootView: View
    lateinit var raveNonUIManager: RaveNonUIManager

    /**
     * Both view models are scoped to this fragment, not to the activity.
     */
    val linkViewModel by lazy { ViewModelProviders.of(this)[FundingViewModel::class.java] }
    val transactionViewModel by lazy { ViewModelProviders.of(this)[TransactionalViewModel::class.java] }

    /**
     * Lazy so the context is read only when the dialog is first needed, after the fragment is
     * attached. Both view models' loading flags and the library's progress callback share this one
     * dialog.
     */
    val progressDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * Holds the funding amount string paired with the user's profile, filled by the amountEvent
     * observer; it is null until that event arrives.
     */
    var userPair: Pair<String, UserData>? = null
    /**
     * Set when continue is pressed before the payment manager is ready; the payment reference
     * observer clears it and replays the click.
     */
    var chargeAfterLink = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_link_card, container, false)
        rootView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Validates all three fields, marking each empty one with an error, and goes on only when
        // none failed.
        requireView().findViewById<Button>(ViewIds.continueBtn).setOnClickListener {
            // Spaces are stripped so a grouped number such as "4242 4242" reaches the library as
            // digits only.
            val cardNumber =
                requireView().findViewById<CreditCardView>(ViewIds.cardNumberEt).text.toString().trim().replace(" ", "")
            val expiry =
                requireView().findViewById<TextInputEditText>(ViewIds.cardExpiryEt).text.toString().trim()
            val cvv =
                requireView().findViewById<TextInputEditText>(ViewIds.cvvEt).text.toString().trim()

            // For "08/27" this gives month "08" and year "27". Without a slash, both calls return
            // the whole text, so a lone "08" passes the empty check below.
            val month = expiry.substringBefore("/")
            val year = expiry.substringAfter("/")

            var proceed = true

            if (cardNumber.isEmpty()) {
                requireView().findViewById<CreditCardView>(ViewIds.cardNumberEt).error =
                    "Please enter a valid card number"
                proceed = false
            }
            if (cvv.isEmpty()) {
                requireView().findViewById<TextInputEditText>(ViewIds.cvvEt).error =
                    "Please enter a valid CVV"
                proceed = false
            }
            if (month.isEmpty() || year.isEmpty()) {
                requireView().findViewById<TextInputEditText>(ViewIds.cardExpiryEt).error =
                    "Please enter a valid expiry date"
                proceed = false
            }

            if (proceed) {
                // With a manager ready, the user confirms the debit before the charge. Otherwise
                // setup starts and the click is replayed once the payment reference arrives.
                if (::cardPaymentManager.isInitialized) {
                    // Uses the same amount and country currency that the payment manager was
                    // configured with, so the dialog text matches the charge.
                    val amount = Utils.helpers.formatMoney(userPair?.first)
                    val currency =
                        Utils.helpers.getCurrencyForCountry(userPair?.second?.country)

                    val alertBuilder = AlertDialog.Builder(requireContext())
                    alertBuilder.setMessage("We would debit your card with $currency$amount. This would be added to your balance and is used to link your card.")
                    alertBuilder.setPositiveButton("Continue") { _, _ ->
                        cardPaymentManager.chargeCard(Card(cardNumber, month, year, cvv))
                    }
                    alertBuilder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                    alertBuilder.create().show()

                } else if (userPair == null) {
                    chargeAfterLink = true
                    // No amount or user yet, so the chain starts again from the funding request;
                    // its observer then fetches the payment reference.
                    linkViewModel.requestFundingAmount()
                } else {
                    // The user is known but the manager is not, so only the payment reference step
                    // is repeated.
                    chargeAfterLink = true
                    transactionViewModel.fetchPaymentRef(userPair!!.first, "YOUR_FLUTTERWAVE_ENCRYPTION_KEY", 100, true)
                }
            }
        }

        requireView().findViewById<TextInputEditText>(ViewIds.cardExpiryEt).addTextChangedListener(
            ExpiryDateTextWatcher())

        // Skipping leaves card linking and opens contact invites with the onboarding flag, added
        // to the back stack.
        requireView().findViewById<TextView>(ViewIds.skipBtn).setOnClickListener {
            val fragment = InviteContactsFragment().apply {
                arguments = bundleOf("isForOnboarding" to true)
            }
            requireActivity().supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, fragment, "current")
                addToBackStack("")
                commit()
            }
        }

        requireView().findViewById<ImageButton>(ViewIds.backButton).setOnClickListener {
            requireActivity().onBackPressed()
        }

        observeViewModels()

        // Starts the setup chain on every view creation; the observers registered just above
        // receive its results.
        linkViewModel.requestFundingAmount()
    }

    private fun observeViewModels() {
        // Null values are ignored; true hides the keyboard before showing the dialog.
        transactionViewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it != null) if (it) {
                Utils.helpers.hideKeyboardForFragment(this)
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        })

        // Completes setup by building and initializing the payment manager with the user's amount,
        // currency and contact details, then replays a pending continue click.
        transactionViewModel.paymentRefs.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The transaction reference is the element at index one of the returned list.
                txRef = it.second[1]

                if (userPair != null) {
                    raveNonUIManager = RaveNonUIManager().setAmount(userPair!!.first.toDouble())
                        .setCurrency(Utils.helpers.getCurrencyForCountry(userPair!!.second.country))
                        .setEmail(userPair!!.second.emailAddress).setfName(userPair!!.second.firstName)
                        .setlName(userPair!!.second.lastName).setPhoneNumber(userPair!!.second.mobileNumber)
                        .setNarration("Barter on-boarding payment")
                        .setPublicKey("YOUR_FLUTTERWAVE_PUBLIC_KEY")
                        .setEncryptionKey("YOUR_FLUTTERWAVE_ENCRYPTION_KEY").setTxRef(txRef)
                        .onStagingEnv("live".startsWith("staging")).setUniqueDeviceId(
                            Settings.Secure.getString(requireContext().contentResolver,
                                Settings.Secure.ANDROID_ID)).initialize()
                    cardPaymentManager = CardPaymentManager(raveNonUIManager, this, this)

                    if (chargeAfterLink) {
                        // Cleared before performClick, so the replayed click finds the manager
                        // initialized and shows the confirm dialog instead of starting setup
                        // again.
                        chargeAfterLink = false
                        requireView().findViewById<Button>(ViewIds.continueBtn).performClick()
                    }
                }

                // Resetting to null stops the same reference from being handled again when the
                // observer re-attaches after the view is recreated.
                transactionViewModel.paymentRefs.value = null
            }
        })

        transactionViewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })

        // Runs after verifyPayment reports success. It shows a toast and opens invite contacts,
        // and clearing the value to null stops a repeat navigation on re-observation.
        transactionViewModel.success.observe(viewLifecycleOwner, Observer {
            if (it != null) if (it) {
                val fragment = InviteContactsFragment().apply {
                    arguments = bundleOf("isForOnboarding" to true)
                }
                Toast.makeText(requireContext(), "Card linked successfully", Toast.LENGTH_LONG).show()
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    replace(R.id.container, fragment, "current")
                    addToBackStack("")
                    commit()
                }
                transactionViewModel.success.value = null
            }
        })

        transactionViewModel.failure.observe(viewLifecycleOwner, Observer {
            if (it) {
                Toast.makeText(requireContext(), "Error occurred while funding", Toast.LENGTH_LONG).show()

            }
        })

        // Stores the amount and user, then requests a payment reference, which continues setup in
        // the paymentRefs observer.
        observeNonNull(linkViewModel.amountEvent, viewLifecycleOwner) {
            userPair = it
            transactionViewModel.fetchPaymentRef(userPair!!.first, "YOUR_FLUTTERWAVE_ENCRYPTION_KEY", 100, true)
        }
        // Shares the progress dialog with the transaction loading flag, so either source can show
        // or hide it.
        observeNonNull(linkViewModel.loadingEvent, viewLifecycleOwner) {
            if (it) {
                Utils.helpers.hideKeyboardForFragment(this)
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }
        observeNonNull(linkViewModel.errorEvent, viewLifecycleOwner) {
            if (it !== null)
                Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }
        observeNonNull(linkViewModel.doneEvent, viewLifecycleOwner) {
        }
    }

    /**
     * Flows that need extra user steps (web authentication, address, PIN, OTP) are not handled
     * here; each ends in showLinkFailure.
     */
    override fun showAuthenticationWebPage(authUrl: String) {
        showLinkFailure()
    }

    override fun onDeleteSavedCardRequestSuccessful() {
        TODO("Not yet implemented")
    }

    override fun onSavedCardsLookupSuccessful(cards: MutableList<SavedCard>, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * Second stage of success: the charge went through and the card was saved, so the link is
     * tracked as successful and the transaction view model verifies the charge using txRef.
     */
    override fun onCardSaveSuccessful(message: String) {
        linkViewModel.trackCountry(true)
        transactionViewModel.verifyPayment(txRef)
    }

    /**
     * Records a failed link and shows the library's message; the form keeps what was typed.
     */
    override fun onCardSaveFailed(message: String) {
        linkViewModel.trackCountry(false)
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun collectAddress() {
        showLinkFailure()
    }

    override fun collectCardPin() {
        showLinkFailure()
    }

    override fun collectOtp(message: String) {
        showLinkFailure()
    }

    override fun collectOtpForSaveCardCharge() {
        TODO("Not yet implemented")
    }

    /**
     * First stage of success: the charge went through, so the card is saved next, which leads to
     * onCardSaveSuccessful or onCardSaveFailed.
     */
    override fun onSuccessful(flwRef: String) {
        // save the card
        cardPaymentManager.saveCard()
    }

    /**
     * Library-driven progress uses the same dialog as the view models.
     */
    override fun showProgressIndicator(active: Boolean) {
        if (active) {
            Utils.helpers.hideKeyboardForFragment(this)
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }

    /**
     * Records a failed link, shows the library's message and clears the form, as showLinkFailure
     * does with its own fixed message.
     */
    override fun onError(errorMessage: String, flwRef: String) {
        linkViewModel.trackCountry(false)
        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
        resetCardForm()
    }

    /**
     * Shared end for unsupported authentication steps: it records the failure, tells the user to
     * retry in-app, and resets the form.
     */
    private fun showLinkFailure() {
        linkViewModel.trackCountry(false)
        Toast.makeText(requireContext(),
            "Can't link this card automatically, please try again in-app",
            Toast.LENGTH_SHORT).show()
        resetCardForm()
    }

    /**
     * Uses rootView rather than requireView. After clearing the fields it rewrites the title and
     * the skip button text so the user can try another card or link one later.
     */
    private fun resetCardForm() {
        rootView.findViewById<CreditCardView>(ViewIds.cardNumberEt).setText("")
        rootView.findViewById<TextInputEditText>(ViewIds.cvvEt).setText("")
        rootView.findViewById<TextInputEditText>(ViewIds.cardExpiryEt).setText("")
        rootView.findViewById<TextView>(ViewIds.titleTV).text =
            "We were unable to connect to your bank, kindly try another card or add this later. "
        rootView.findViewById<TextView>(ViewIds.skipBtn).text = "Add this later"
    }

    override fun onDeleteSavedCardRequestFailed(message: String?) { }

    override fun onSavedCardsLookupFailed(message: String) {
        TODO("Not yet implemented")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Formats the expiry field as MM/yy while the user types.
    inner class ExpiryDateTextWatcher : TextWatcher {

        /**
         * Updated with each value that parses as MM/yy.
         */
        private val calendar: Calendar

        private val dateFormat: SimpleDateFormat

        /**
         * Holds the field text after the last change, used to tell typing forward apart from
         * deleting the slash.
         */
        private var previousText = ""

        init {
            calendar = Calendar.getInstance()
            dateFormat = SimpleDateFormat("MM/yy")
        }

        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        /**
         * Adjusts the field only when parsing fails, so a complete "MM/yy" is left alone and
         * partial input is reshaped. Each setText here calls this method again with the new text
         * before the outer call finishes.
         */
        override fun afterTextChanged(editable: Editable) {
            val ddmmyy = editable.toString()
            val et = rootView.findViewById<TextInputEditText>(ViewIds.cardExpiryEt)
            // The current field text with a slash appended, used when a valid two-digit month has
            // been typed.
            val text = "${et.text}/"
            try {
                val newDate = dateFormat.parse(ddmmyy)
                calendar.time = newDate
            } catch (pe: ParseException) {
                // Handles typing the second month digit. For "12" after "1", 12 is at most 12, so
                // the field becomes "12/" with the cursor at its end; "13" is replaced by the
                // default expiry string resource.
                if (editable.length == 2 && !previousText.contains("/") && !ddmmyy.contains("/")) {
                    val monthInt = ddmmyy.toInt()
                    if (monthInt <= 12) {
                        et.setText("$text")
                        et.setSelection(et.text.toString().length)
                    } else {
                        et.setText(rootView.resources.getString(R.string.defaultCardExpiry))
                        et.setSelection(et.text.toString().length)
                    }
                } else if (editable.length == 2 && previousText.contains("/")) {
                    // Deleting the slash from "12/" leaves "12" while previousText is "12/", so
                    // the field is cut to "1", which removes the second month digit as well.
                    try {
                        val monthInt = ddmmyy.toInt()
                        if (monthInt <= 12) {
                            val newText = et.text.toString()
                            val finalText = newText.substring(0, 1)
                            et.setText(finalText)
                            et.setSelection(et.text.toString().length)
                        } else {
                            et.setText(rootView.resources.getString(R.string.defaultCardExpiry))
                            et.setSelection(et.text.toString().length)
                        }
                    } catch (e: NumberFormatException) {
                        // Reached when the two characters are not a number. For example, deleting
                        // the "1" from "12/" gives "2/", and the slash is removed to leave "2".
                        val oldText = ddmmyy.replace("/", "")
                        et.setText(oldText)
                        et.setSelection(et.text.toString().length)
                    } catch (e: Resources.NotFoundException) {
                        e.printStackTrace()
                    }
                } else if (editable.length == 1 && ddmmyy.toInt() > 1) {
                    // A first digit above 1 cannot start a two-digit month, so "5" becomes "05/"
                    // at once, while "0" and "1" wait for a second digit.
                    et.setText("0${et.text}/")
                    et.setSelection(et.text.toString().length)
                }
            }
            // Read after any rewrite, so the next call compares against what the field now shows.
            previousText = et.text.toString()
        }
    }
}
