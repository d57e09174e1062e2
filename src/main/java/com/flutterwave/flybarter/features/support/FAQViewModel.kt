/*
 * Holds the state of the support FAQ screens. Each load method builds a fixed list of FAQ entries,
 * each a question paired with a lookup key, and publishes it with a section title through
 * faqOverviewLiveData. When an entry is picked, onFaqClicked maps the section title to a
 * repository fetch and attaches the returned LiveData to contentLiveData, which pulls out the
 * answer text stored under the entry's key. Failures go to errorLiveData instead. The titles set
 * by the loaders must match the strings in that mapping exactly, or the click does nothing.
 * contactSupport separately emits an email intent through intentLiveData.
 */
package com.flutterwave.flybarter.features.support

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.FAQ
import com.flutterwave.flybarter.data.model.FAQOverview
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

/**
 * Extends AndroidViewModel so the Application is at hand to build the SharedPrefsRepository that
 * the network repository needs.
 */
class FAQViewModel(app: Application) : AndroidViewModel(app) {

    val faqOverviewLiveData = MutableLiveData<FAQOverview>()
    /**
     * Carries the answer text for the last clicked entry, and can be set to null when the fetched
     * data has no entry for the key.
     */
    val contentLiveData = MediatorLiveData<String>()
    /**
     * Only the ERROR branch in onFaqClicked writes here, with the parsed error message.
     */
    val errorLiveData: MutableLiveData<String> = MediatorLiveData<String>()
    /**
     * The setter is private, so observers always hold the same holder object, and only
     * contactSupport posts to it.
     */
    var intentLiveData = MutableLiveData<Intent>()
        private set
    /**
     * Built on first use, and only onFaqClicked uses it, so loading the lists never creates the
     * repository.
     */
    val repository: NetworkRepository by lazy {
        NetworkRepository(SharedPrefsRepository(app))
    }

    /**
     * Returns null until one of the load methods has run.
     */
    private fun currentOverview() = faqOverviewLiveData.value

    /**
     * Remembers the LiveData last added to contentLiveData so that the next click can detach it; a
     * star projection is enough because removeSource is all it is used for.
     */
    private var contentSource: LiveData<*>? = null

    /**
     * Each FAQ pairs the shown question with the key later passed back as urlKey to pick its
     * answer. The value is set with setValue, so these loaders must be called on the main thread.
     */
    fun loadTransactionsFaq() {

        val listOfFaq: MutableList<FAQ> = ArrayList()
        listOfFaq.add(FAQ("Why can't I carry out some transactions?", "tx_txs"))
        listOfFaq.add(FAQ("Why are there transaction limits?", "txs_limit"))
        listOfFaq.add(FAQ("I sent money but they haven't received it?", "txs_not_received_money"))

        faqOverviewLiveData.value = FAQOverview("Transactions", listOfFaq)
    }

    /**
     * Setting the same value again bumps the LiveData version, so every active observer is
     * notified and can redraw. Before any load this posts null.
     */
    fun reloadCurrentOverview() {
        faqOverviewLiveData.value = currentOverview()
    }

    fun loadVerificationFaq() {

        val listOfFaq: MutableList<FAQ> = ArrayList()
        listOfFaq.add(FAQ("I don't get the OTP?", "didnt_get_otp"))
        listOfFaq.add(FAQ("I changed my phone number?", "changed_phone_number"))
        listOfFaq.add(FAQ("I can't verify my account?", "verify_account"))

        // This title must stay identical to the matching onFaqClicked branch, including the comma
        // and the ampersand.
        faqOverviewLiveData.value = FAQOverview("Verification, OTP, & Phone Numbers", listOfFaq)
    }

    fun loadAccountFaq() {
        val listOfFaq: MutableList<FAQ> = ArrayList()

        listOfFaq.add(FAQ("How to generate my account statement?", "account_generate_statement"))
        listOfFaq.add(FAQ("Change my password or transaction PIN?", "account_change_password"))
        listOfFaq.add(FAQ("Why is my account blocked?", "account_blocked"))
        listOfFaq.add(FAQ("Why do I need to provide my BVN?", "account_bvn"))

        // The title "Account" is what routes clicks in this section to fetchAccountsFAQ.
        faqOverviewLiveData.value = FAQOverview("Account", listOfFaq)
    }

    fun loadBarterClassicFaq() {
        val listOfFaq: MutableList<FAQ> = ArrayList()

        listOfFaq.add(FAQ("What is the Barter Classic plan?", "whats_barter_classic"))
        listOfFaq.add(FAQ("When can I cancel Barter Premium?", "cancel_barter_classic"))
        listOfFaq.add(FAQ("What do I get with Barter Classic?", "get_barter_classic"))
        listOfFaq.add(FAQ("How do I upgrade to Barter Premium?", "upgrade_barter_classic"))

        // The title routes clicks to fetchBarterClassixFAQ in onFaqClicked.
        faqOverviewLiveData.value = FAQOverview("Barter Classic", listOfFaq)
    }

    fun loadBarterPremiumFaq() {
        val listOfFaq: MutableList<FAQ> = ArrayList()

        listOfFaq.add(FAQ("What is Barter Premium plan?", "what_premium_plan"))
        listOfFaq.add(FAQ("Can I cancel Barter Premium?", "cancel_premium_plan"))
        listOfFaq.add(FAQ("What do I get with Barter Premium?", "get_barter_premium"))

        // This title selects fetchBarterPremiumFAQ when an entry is clicked.
        faqOverviewLiveData.value = FAQOverview("Barter Premium", listOfFaq)
    }

    fun loadBillPaymentsFaq() {
        val listOfFaq: MutableList<FAQ> = ArrayList()

        listOfFaq.add(FAQ("Paying bills?", "paying_bills"))
        listOfFaq.add(FAQ("I paid a bill but it isn't reflecting?", "paid_bill_reflecting"))
        listOfFaq.add(
            FAQ(
                "I paid for electricity but didn't get a token",
                "electricity_bill_didnt_get_token"
            )
        )

        // The title "Bill Payments" selects fetchBillPaymentsFAQ when an entry is clicked.
        faqOverviewLiveData.value = FAQOverview("Bill Payments", listOfFaq)
    }

    fun loadCardsFaq() {
        val listOfFaq: MutableList<FAQ> = ArrayList()

        listOfFaq.add(FAQ("How to create a Dollar card?", "create_dollar_card"))
        listOfFaq.add(FAQ("How to fund a Dollar card?", "fund_dollar_card"))
        listOfFaq.add(FAQ("Cancel or freeze Dollar cards?", "cancel_dollar_card"))
        listOfFaq.add(FAQ("My card doesn't work on some sites?", "card_dont_work"))
        listOfFaq.add(FAQ("What can't I use my Barter Dollar card for?", "use_barter_dollar_card"))
        listOfFaq.add(FAQ("Can I get a physical Dollar Card?", "get_physcial_dollar_card"))
        listOfFaq.add(
            FAQ(
                "Why has my card has stopped working on the sites I use?",
                "cards_stopped_working"
            )
        )
        listOfFaq.add(
            FAQ(
                "Why was I charged a fee but transaction wasn't successful",
                "charged_fee_but_not_successful"
            )
        )
        listOfFaq.add(
            FAQ(
                "Why Barter asked me to add money to my balance when I try funding the card?",
                "add_money_while_funding_card"
            )
        )
        listOfFaq.add(FAQ("How do I stop my card from getting charged?", "how_stop_getting_charging"))

        // The ten keys above all resolve against the single response from fetchCardsFAQ.
        faqOverviewLiveData.value = FAQOverview("Cards", listOfFaq)
    }

    /**
     * Runs in viewModelScope, so the launched block is cancelled when the ViewModel is cleared.
     * For example, a title of "Loans" with the key "get_loan" calls fetchLoansFAQ and then
     * publishes the content stored under "get_loan".
     */
    fun onFaqClicked(faqTitle: String, urlKey: String) {
        viewModelScope.launch {
            // Any title not listed returns early, which leaves the earlier source attached and
            // contentLiveData unchanged.
            val data = when (faqTitle) {
                "Transactions" -> repository.fetchTxsFAQ()
                "Verification, OTP, & Phone Numbers" -> repository.fetchVerificationFAQ()
                "Barter Classic" -> repository.fetchBarterClassixFAQ()
                "Barter Premium" -> repository.fetchBarterPremiumFAQ()
                "Bill Payments" -> repository.fetchBillPaymentsFAQ()
                "Cards" -> repository.fetchCardsFAQ()
                "Safety and Security" -> repository.fetchSafetyAndSecurityFAQ()
                "Account" -> repository.fetchAccountsFAQ()
                "Pay With QR" -> repository.fetchQrFAQ()
                "Loans" -> repository.fetchLoansFAQ()
                "Send and Receive Money" -> repository.fetchSendReceiveMoneyFAQ()
                "Funding and Fees" -> repository.fetchFundingAndFeesFAQ()
                "Other Information" -> repository.fetchOtherInfoFAQ()
                "Popular" -> repository.fetchPopularFAQs()
                "Help & Support" -> repository.fetchHelpSupportFAQ()
                else -> return@launch
            }
            // Results reach observers only through this mediator, and MediatorLiveData watches its
            // sources only while it has an active observer of its own. Each call replaces the
            // previously attached source with the new one.
            contentSource?.let { contentLiveData.removeSource(it) }
            contentSource = data
            // The callback runs for every emission of the source, not just the first, so later
            // updates from the same fetch also reach contentLiveData.
            contentLiveData.addSource(data) {
                // Any status other than SUCCESS or ERROR is ignored, so the content already shown
                // stays in place.
                when (it.status) {
                    Status.SUCCESS -> {
                        // A missing data payload, files map or key gives null here rather than an
                        // exception.
                        contentLiveData.value = it.data?.files?.get(urlKey)?.content
                    }
                    Status.ERROR -> {
                        // The raw message goes through Utils.helpers.parseErrorBody, and only the
                        // message field of the result is shown.
                        errorLiveData.value = Utils.helpers.parseErrorBody(it.message).message
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun loadFundingAndFeesFaq() {
        val listOfFaq: MutableList<FAQ> = ArrayList()

        listOfFaq.add(FAQ("Adding money to Barter?", "money_to_barter"))
        listOfFaq.add(FAQ("Fund via bank transfer?", "bank_transfer"))
        listOfFaq.add(FAQ("I added money but haven't seen it yet?", "added_money"))
        listOfFaq.add(FAQ("What fees do you charge?", "fees_charge"))

        // The title "Funding and Fees" selects fetchFundingAndFeesFAQ in onFaqClicked.
        faqOverviewLiveData.value = FAQOverview("Funding and Fees", listOfFaq)
    }


    fun loadHelpSupportFaq() {
        val listOfFaq: MutableList<FAQ> = ArrayList()

        listOfFaq.add(FAQ("I need help. How do I contact Support?", "help_and_support"))

        // The ampersand in this title must match the "Help & Support" branch in onFaqClicked.
        faqOverviewLiveData.value = FAQOverview("Help & Support", listOfFaq)
    }

    fun loadLoansFaq() {
        val listOfFaq: MutableList<FAQ> = ArrayList()

        listOfFaq.add(FAQ("How do loans work?", "loans_work"))
        listOfFaq.add(FAQ("How do I get a loan?", "get_loan"))
        listOfFaq.add(FAQ("What are the terms of the loan?", "terms_loan"))
        listOfFaq.add(FAQ("How can I increase my loan amount?", "increase_loan_amount"))

        // The title "Loans" selects fetchLoansFAQ when an entry is clicked.
        faqOverviewLiveData.value = FAQOverview("Loans", listOfFaq)
    }

    fun contactSupport() {
        // The intent is only published, not started, so an observer that holds a Context has to
        // launch it.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:hi@support.example")
        // only email apps should handle this
        intentLiveData.value = intent
    }

    fun loadOtherInfoFaq() {
        val listOfFaq: MutableList<FAQ> = ArrayList()

        listOfFaq.add(FAQ("What countries does Barter work?", "countries_barter_work"))

        // The title "Other Information" selects fetchOtherInfoFAQ when an entry is clicked.
        faqOverviewLiveData.value = FAQOverview("Other Information", listOfFaq)
    }

    fun loadPayWithQrFaq() {
        val listOfFaq: MutableList<FAQ> = ArrayList()

        listOfFaq.add(FAQ("What is pay with QR?", "what_pay_qr"))
        listOfFaq.add(FAQ("Where can I pay with QR?", "can_pay_qr"))

        // The title "Pay With QR" selects fetchQrFAQ when an entry is clicked.
        faqOverviewLiveData.value = FAQOverview("Pay With QR", listOfFaq)
    }

    fun loadSafetyFaq() {
        val listOfFaq: MutableList<FAQ> = ArrayList()

        listOfFaq.add(FAQ("How safe is my money?", "safe_money"))
        listOfFaq.add(FAQ("How safe is my information?", "safe_info"))
        listOfFaq.add(FAQ("How to protect your information?", "protect_info"))
        listOfFaq.add(FAQ("Why should I trust you?", "trust_you"))

        // The title "Safety and Security" routes clicks to fetchSafetyAndSecurityFAQ.
        faqOverviewLiveData.value = FAQOverview("Safety and Security", listOfFaq)
    }

    fun loadSendReceiveFaq() {
        val listOfFaq: MutableList<FAQ> = ArrayList()

        listOfFaq.add(FAQ("How do I send money?", "send_money"))
        listOfFaq.add(FAQ("How do I receive money?", "recieve_money"))
        listOfFaq.add(FAQ("How can I request money?", "request_money"))

        // The title "Send and Receive Money" selects fetchSendReceiveMoneyFAQ when an entry is
        // clicked.
        faqOverviewLiveData.value = FAQOverview("Send and Receive Money", listOfFaq)
    }

}
