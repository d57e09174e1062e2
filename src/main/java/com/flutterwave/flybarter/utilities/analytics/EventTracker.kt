/*
 * Every public track method builds a JSONObject of properties for Mixpanel. Most also send a
 * Google Analytics hit, whose builder gets per-currency transaction metrics from the preference
 * data through applyUserTransactionProps. Card creation, balance funding, send money, sign-up and
 * BVN verification also fill an Android Bundle for Facebook app events and Firebase. Property
 * filling usually sits in a try block, so a failure there is dropped or leaves an Error key, and
 * in most methods the Mixpanel track call after the block still runs. trackLogin and
 * trackMixPanelData register Mixpanel super properties, which Mixpanel attaches to every event
 * tracked after them.
 */
package com.flutterwave.flybarter.utilities.analytics

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.model.HomeCampaignBanner
import com.flutterwave.flybarter.data.model.rave.responses.ChargeResponse
import com.flutterwave.flybarter.data.model.requests.AcceptRequestMoneyCompleteBody
import com.flutterwave.flybarter.data.model.requests.CreateCardBody
import com.flutterwave.flybarter.data.model.requests.FundCardBody
import com.flutterwave.flybarter.data.model.requests.MerchantPaymentRequest
import com.flutterwave.flybarter.data.model.requests.SendMoneyBody
import com.flutterwave.flybarter.data.model.requests.SignUpBody
import com.flutterwave.flybarter.data.model.responses.BillPaySuccessResponse
import com.flutterwave.flybarter.data.model.responses.BillProduct
import com.flutterwave.flybarter.data.model.responses.CardsResponseData
import com.flutterwave.flybarter.data.model.responses.FeaturedMerchantsResponseData
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.LoginResponse
import com.flutterwave.flybarter.data.model.responses.MixPanelData
import com.flutterwave.flybarter.data.model.responses.Tx2
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.features.payWithmVisa.data.MvisaPayNewBody
import com.flutterwave.flybarter.utilities.Utils
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import java.util.Calendar
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends app events to Mixpanel, Google Analytics, Facebook app events and Firebase.
 */

class EventTracker(
    private val mixpanel: MixpanelAPI,
    private val app: FlyBarterApp
) {

    private val barterPhoneCode = "00000000000"

    /**
     * Each name below is used both as the Mixpanel event name and as the GA hit action, so editing
     * one renames new events in both systems. Names also sent to Firebase change their converted
     * name too, because the Firebase name is derived from this text.
     */
    private val loginEvent = "Log In"
    private val barterBalanceClicked = "Clicked on BARTER BALANCE Button"
    private val createCardClicked = "Clicked on Create a New Card Button"
    private val fundDollarCardClicked = "Fund Dollar Card Clicked"
    private val createCardEvent = "Clicked Create Card"
    private val requestMoneyTabClicked = "Clicked Request Money Tab"
    private val transactionDetailsClicked = "Clicked on Specific Transaction Details"
    private val scheduledPaymentsClicked = "Clicked on Scheduled Payments"
    private val scheduledPaymentCancelled = "Scheduled Payment Cancelled"
    private val scheduledPaymentPaused = "Scheduled Payment Paused"
    private val scheduledPaymentResumed = "Scheduled Payment Resumed"
    private val cardsClicked = "Clicked on Cards"
    private val photoUploaded = "Photo Uploaded"
    private val onboardingSignupComplete = "onboarding-signup-complete"
    private val personalInfoCompleted = "Personal Information Completed"
    private val registrationCodeSubmitted = "Registration Code Submitted"
    /**
     * This holds the same text as registrationCodeSubmitted, so events from
     * trackRegistrationCodeSubmitted and trackRegistrationCodeSubmittedAlt arrive under one event
     * name in Mixpanel and in GA.
     */
    private val registrationCodeSubmittedAlt = "Registration Code Submitted"

    private val registrationCallRequested = "Registration Call Request"
    private val accountStarted = "Account Started"
    private val firstAppOpen = "First App Open"
    private val appOpened = "User opens app"
    private val appClosed = "User closes app"

    private val notificationViewed = "Notification Viewed"
    private val accountVerified = "Account Verified"
    private val accountVerificationInitiated = "Account Verification Initiated"
    private val ixrerexVerificationError = "Ixrerex Verification Error"
    private val airtimePurchaseComplete = "Airtime Purchase Complete"
    private val airtimePurchaseFailed = "Airtime Purchase Failed"
    private val payBill = "Pay Bill"
    private val payBillsFailed = "Pay Bills Failed"
    private val bvn = "BVN"
    private val sendMoneyComplete = "sendmoney-complete"
    private val sendMoneyNonBarterUser = "Send money to non Barter user"
    private val sendMoneyBankTransferComplete = "sendmoney-banktransfer-complete"
    private val sendMoneyMobileMoneyComplete = "sendmoney-mobilemoney-complete"
    private val sendMoneyAbroadComplete = "sendmoney-sendmoney abroad complete"
    private val requestMoneyBarterUser = "Request money from Barter user"
    private val requestMoneyNonBarterUser = "Request money from non Barter user"
    private val requestMoney = "Request Money"
    private val nearbyFriendsClicked = "Clicked Nearby Friends Button"
    private val buyTicketClicked = "Clicked on Buy Ticket"
    private val requestFailed = "Request Failed"
    private val requestMoneyReceived = "Request Money Received"
    private val requestMoneyViewed = "Request Money Viewed"
    private val payMerchantById = "Pay merchant via ID"
    private val payMerchantByQr = "Pay merchant via QR"
    private val featuredMerchantPurchaseCompleted =
        "Paid featured merchant/Ticket Purchase Completed"
    private val fundCard = "Fund Card"
    private val cardCreationCompleted = "Card Creation Completed"
    private val terminateCard = "Terminate card"
    private val cardFrozen = "Card Frozen"
    private val fundBalance = "Fund balance"
    /**
     * Names already written in lowercase with underscores, like this one, pass through
     * toFirebaseEventName unchanged. Spaced names such as "Card Creation Completed" are rewritten
     * to card_creation_completed.
     */
    private val fundBalanceComplete = "fundbalance_complete"
    private val fundBalanceNgPaymentOption = "fundbalance_ng_paymentoption"
    private val barterFundingContinueClicked = "Clicked Barter Funding Continue Button"
    private val payButtonClicked = "Clicked on Pay Button"
    private val cardDetailsViewed = "Clicked on Card Details Viewed"
    private val requestRecipientSelected = "Request Recipient Selected"
    private val sendMoneyContactSelected = "sendmoney-contact-selected"
    private val sendOrRequestMoneyClicked = "Clicked on SEND OR REQUEST MONEY Button"
    private val sendMoneyClicked = "Clicked on SEND MONEY Button"
    private val homeBannerClicked = "home_banner_clicked"
    private val requestMoneyClicked = "Clicked on REQUEST MONEY Button"
    private val searchBarClicked = "Clicked in Search Bar"
    private val airtimeBannerClicked = "Clicked on Purchase Airtime Banner"
    private val airtimeButtonClicked = "Clicked on Purchase Airtime Button"
    private val purchaseTypeClicked = "Clicked on Purchase Type"
    private val otherPurchaseInitiated = "Other Purchase Initiated"
    private val otherPurchaseCompleted = "Other Purchase Completed"
    private val otherPurchaseFailed = "Other Purchase Failed"
    private val transactionsTabClicked = "Clicked on Transactions Tab"
    private val ticketPurchaseFailed = "Ticket Purchase Failed"
    private val ticketCarouselClicked = "Clicked on Ticket Carousel"
    private val acceptRequestClicked = "Clicked on YES, ACCEPT THE REQUEST Button"
    private val declineRequestClicked = "Clicked on NO, DECLINE REQUEST Button"

    /**
     * These categories go only to the GA hit through setCategory. Mixpanel receives the event name
     * and props alone, so a category change has no effect on Mixpanel data.
     */
    private val platformUsageCategory = "Platform Useage"
    private val registrationCategory = "Registration"
    private val appCategory = "App"
    private val verificationCategory = "Verification"
    private val marketingCategory = "Marketing & Retention"

    private val customDollarCardSubscribed = "Chose Custom Dollar Card Subscription"

    private val transactionLookbackAdjusted = "Adjusted Transaction Lookback Window"

    private val onboardingLinkCardComplete = "onboarding-link-card-complete"
    private val onboardingReferralCompleted = "onboarding-referral-completed"

    /**
     * Builds the text from Date.toString of the current instant, shown in the device's default
     * time zone, rather than as a numeric timestamp. Each call reads the clock again.
     */
    private fun getCurrentTime(): String {
        val cal = Calendar.getInstance()
        return cal.time.toString()
    }

    /**
     * app.getTracker can return null. Every GA send is written as googleAnalyticsTracker?.apply,
     * so with no tracker the hit is skipped and Mixpanel still gets the event. lazy computes the
     * value once on first access, synchronized by default.
     */
    val googleAnalyticsTracker: Tracker? by lazy {
        app.getTracker()
    }

    /**
     * The logger is created from the application on the first Facebook event, and every later
     * Facebook call reuses the same logger.
     */
    val facebookLogger: AppEventsLogger by lazy {
        AppEventsLogger.newLogger(app)
    }

    /**
     * FirebaseAnalytics.getInstance returns the process-wide instance. The lazy wrapper only
     * delays that lookup until the first Firebase event.
     */
    val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(app)
    }

    /**
     * Used by mixPanelData for the cached transaction metrics, and by trackSendMoney to look up
     * the stored user's country.
     */
    val sharedPrefsRepository: SharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    /**
     * The list is read from shared preferences on first access and then kept for the life of this
     * tracker. Data saved later, including the list handed to trackMixPanelData, is not seen by
     * the GA helpers or the Verification Status lookup. A null list turns every add helper into a
     * no-op.
     */
    private val mixPanelData: List<MixPanelData>? by lazy {
        sharedPrefsRepository.fetchMixPanelData()
    }

    /**
     * The GA hit carries only the action, the category and the shared transaction properties, and
     * Mixpanel gets an empty props object. The try guards only the GA part, so a GA failure is
     * silently dropped and the Mixpanel event is still sent.
     */
    fun trackAirtimeBannerClicked() {
        val props = JSONObject()
        try {
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        setAction(airtimeBannerClicked)
                        applyUserTransactionProps()
                        setCategory(platformUsageCategory)
                    }.build()
                )
            }
        } catch (e: Exception) {
        }
        mixpanel.track(airtimeBannerClicked, props)
    }

    /**
     * Adds one GA parameter per cached currency entry, with the currency in parentheses. An entry
     * whose currency is NGN yields the key Successful Transactions Volume(NGN). The other add
     * helpers follow the same per-currency pattern, each with its own field.
     */
    fun HitBuilders.EventBuilder.addSuccessfulTransactionsValues() {
        mixPanelData?.forEach {
            set(
                "Successful Transactions Volume(${it.currency})",
                it.successfulTransactionsValue
            )
        }
    }

    /**
     * Same shape as trackAirtimeBannerClicked. Only the action text differs, so the two airtime
     * entry points can be told apart in reports.
     */
    fun trackAirtimeButtonClicked() {
        val props = JSONObject()
        try {
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        setAction(airtimeButtonClicked)
                        applyUserTransactionProps()
                        setCategory(platformUsageCategory)
                    }.build()
                )
            }
        } catch (e: Exception) {
        }
        mixpanel.track(airtimeButtonClicked, props)
    }

    /**
     * Puts the cached verification status and every per-currency metric onto a GA hit, then
     * returns the same builder so calls can be chained. The helpers write keys that never overlap
     * with each other or with the event fields set by callers, so call sites may run this before
     * or after setAction and setCategory. The first call triggers the shared-preferences read
     * behind mixPanelData.
     */
    fun HitBuilders.EventBuilder.applyUserTransactionProps(): HitBuilders.EventBuilder {
        applyVerificationStatus()
        addLastCardTransaction()
        addLastWalletTransaction()
        addLastWalletTransaction()
        addAbandonedTransactions()
        addAbandonedTransactions()
        addSuccessfulTransactions()
        addFailedTransactions()
        addAbandonedTransactionsValue()
        addSuccessfulTransactionsValues()
        addFailedTransactionsValue()
        return this
    }

    /**
     * productId can be null. Android's JSONObject.put removes the key when given a null value, so
     * Mixpanel then receives no productId key at all. The other methods here that pass nullable
     * fields into props behave the same way.
     */
    fun trackBillProductSelected(groupName: String, categoryName: String, productId: String?) {
        val props = JSONObject()
        try {
            props.put("groupName", groupName)
            props.put("categoryName", categoryName)
            props.put("productId", productId)
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        set("groupName", groupName)
                        set("categoryName", categoryName)
                        set("productId", productId)
                        applyUserTransactionProps()
                        setAction(purchaseTypeClicked)
                        setCategory(platformUsageCategory)
                    }.build()
                )
            }
        } catch (e: Exception) {
        }
        mixpanel.track(purchaseTypeClicked, props)
    }

    /**
     * Only the first entry's ixrerexVerified is used. An empty list still sets the key, with a
     * null value, while a null list leaves the key out entirely.
     */
    fun HitBuilders.EventBuilder.applyVerificationStatus() {
        if (mixPanelData != null) {
            set("Verification Status", mixPanelData?.firstOrNull()?.ixrerexVerified)
        }
    }

    /**
     * Records the request-money button press with no event-specific fields. The GA hit gets only
     * the shared transaction properties, and Mixpanel gets empty props.
     */
    fun trackRequestMoneyClicked() {
        val props = JSONObject()
        try {
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        setAction(requestMoneyClicked)
                        setCategory(platformUsageCategory)
                        applyUserTransactionProps()
                    }.build()
                )
            }
        } catch (e: Exception) {
        }
        mixpanel.track(requestMoneyClicked, props)
    }

    /**
     * Counterpart of trackRequestMoneyClicked for the send button, built the same way.
     */
    fun trackSendMoneyClicked() {
        val props = JSONObject()
        try {
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        setAction(sendMoneyClicked)
                        setCategory(platformUsageCategory)
                        applyUserTransactionProps()
                    }.build()
                )
            }
        } catch (e: Exception) {
        }
        mixpanel.track(sendMoneyClicked, props)
    }

    /**
     * Sends a bare Mixpanel event under any caller-chosen name. There are no properties and no GA,
     * Facebook or Firebase counterpart, though registered super properties still come along.
     */
    fun trackEvent(eventName: String) {
        mixpanel.track(eventName)
    }

    /**
     * If filling props or sending the first hit throws, a second GA hit under the same create-card
     * action carries an Error marker instead of the amount. Mixpanel gets the create-card event in
     * both cases, with either the amount or the Error key.
     */
    fun trackProposedAmount(amount: String?) {
        val props = JSONObject()
        try {
            props.put("Proposed amount", amount)
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        set("Proposed amount", amount)
                        applyUserTransactionProps()
                        setAction(createCardEvent)
                        setCategory(platformUsageCategory)
                    }.build()
                )
            }
        } catch (e: Exception) {
            props.put("Error", "Error collecting Information")
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        set("Error", "Error collecting Information")
                        applyUserTransactionProps()
                        setAction(createCardEvent)
                        setCategory(platformUsageCategory)
                    }.build()
                )
            }
        }
        mixpanel.track(createCardEvent, props)
    }

    /**
     * With a null body, the Mixpanel event goes out with empty props, Facebook's Subscribe is
     * logged with an empty bundle and no value, and Firebase gets the same empty bundle.
     */
    fun trackCardCreated(body: CreateCardBody?) {
        val props = JSONObject()
        val bundle = Bundle()

        if (body != null) {
            try {
                props.put("Card name", body.cardName)
                props.put("Amount Funded", body.fundAmount)
                // autoFundCard is turned into text by the template, so Mixpanel, the bundle and GA
                // all receive a string such as "true" rather than a boolean.
                props.put("Auto Fund Card", "${body.autoFundCard}")
                bundle.apply {
                    putString("Card name", body.cardName)
                    putString("Amount Funded", body.fundAmount)
                    putString("Auto Fund Card", "${body.autoFundCard}")
                }
                googleAnalyticsTracker?.apply {
                    send(
                        HitBuilders.EventBuilder().apply {
                            set("Card name", body.cardName)
                            set("Amount Funded", body.fundAmount)
                            set("Auto Fund Card", "${body.autoFundCard}")
                            applyUserTransactionProps()
                            setCategory(platformUsageCategory)
                            setAction(cardCreationCompleted)
                        }.build()
                    )
                }
            } catch (e: Exception) {
                props.put("Error", "Error collecting Information")
            }
        }
        mixpanel.track(cardCreationCompleted, props)

        // Only a fundAmount that parses as a Double becomes Facebook's valueToSum. "2500" gives
        // 2500.0, while "2,500" or a null amount falls through the elvis to the overload without a
        // value. The let block returns Unit, so the elvis only runs when amount is null.
        val amount = body?.fundAmount?.toDoubleOrNull()
        amount?.let {
            facebookLogger.logEvent("Subscribe", it, bundle)
        } ?: facebookLogger.logEvent("Subscribe", bundle)

        // Firebase receives card_creation_completed with the same bundle that was handed to
        // Facebook.
        firebaseAnalytics.logEvent(cardCreationCompleted.toFirebaseEventName(), bundle)
    }

    /**
     * Mirrors trackRequestAccepted field for field, under the decline action instead. A null body
     * still sends the Mixpanel event, with empty props.
     */
    fun trackRequestDeclined(body: AcceptRequestMoneyCompleteBody?) {
        val props = JSONObject()
        if (body != null) {
            try {
                props.put("Beneficiary Name", body.name)
                props.put("Amount", body.amount)
                props.put("Reason", body.reason)
                googleAnalyticsTracker?.apply {
                    send(
                        HitBuilders.EventBuilder().apply {
                            set("Beneficiary Name", body.name)
                            set("Amount", body.amount)
                            set("Reason", body.reason)
                            applyUserTransactionProps()
                            setCategory(platformUsageCategory)
                            setAction(declineRequestClicked)
                        }.build()
                    )
                }
            } catch (e: Exception) {
                props.put("Error", "Error collecting Information")
            }
        }
        mixpanel.track(declineRequestClicked, props)
    }

    fun trackBuyTicketClicked(merchant: FeaturedMerchantsResponseData) {
        val props = JSONObject()
        try {
            // The currency name is joined straight onto the amount with no separator. A currency
            // name NGN and amount 1500 give NGN1500. trackTicketCarouselClicked builds the same
            // text.
            props.put("amount", merchant.currencyName + merchant.amount)
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        set("amount", merchant.currencyName + merchant.amount)
                        applyUserTransactionProps()
                        setAction(buyTicketClicked)
                        setCategory(platformUsageCategory)
                    }.build()
                )
            }
        } catch (e: Exception) {
        }
        mixpanel.track(buyTicketClicked, props)
    }

    fun trackMerchantPayment(merchantPaymentRequest: MerchantPaymentRequest) {
        val props = JSONObject()
        try {
            props.put("Merchant name", merchantPaymentRequest.merchantName)
            // Amount and Merchant Fee both use the request currency followed by a space, so the
            // two values share one currency prefix.
            props.put(
                "Amount",
                merchantPaymentRequest.currency + " " + merchantPaymentRequest.transactionAmount
            )
            props.put("Merchant ID", merchantPaymentRequest.merchantId)
            props.put("Merchant Fee", merchantPaymentRequest.currency + " " + merchantPaymentRequest.fee)
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        set("Merchant name", merchantPaymentRequest.merchantName)
                        set(
                            "Amount",
                            merchantPaymentRequest.currency + " " + merchantPaymentRequest.transactionAmount
                        )
                        set("Merchant ID", merchantPaymentRequest.merchantId)
                        set(
                            "Merchant Fee",
                            merchantPaymentRequest.currency + " " + merchantPaymentRequest.fee
                        )
                        applyUserTransactionProps()
                        setAction(featuredMerchantPurchaseCompleted)
                        setCategory(platformUsageCategory)
                    }.build()
                )
            }
        } catch (e: Exception) {
            props.put("Error", "Error collecting Information")
        }
        mixpanel.track(featuredMerchantPurchaseCompleted, props)
    }

    /**
     * Unlike the click handlers above, nothing here is wrapped in try. An exception while building
     * or sending the GA hit reaches the caller before Mixpanel is called.
     */
    fun trackFirstAppOpen() {
        val props = JSONObject()
        googleAnalyticsTracker?.apply {
            send(
                HitBuilders.EventBuilder().apply {
                    applyUserTransactionProps()
                    setAction(firstAppOpen)
                    setCategory(appCategory)
                }.build()
            )
        }
        mixpanel.track(firstAppOpen, props)
    }

    /**
     * A null body skips every field and the GA hit, but the Fund Card event still reaches Mixpanel
     * with empty props.
     */
    fun trackCardFunded(body: FundCardBody?) {
        val props = JSONObject()
        if (body != null) {
            try {
                props.put("Card ID", body.cardId)
                props.put("Fund Amount", body.fundAmount)
                props.put("Wallet ID", body.walletid)
                googleAnalyticsTracker?.apply {
                    send(
                        HitBuilders.EventBuilder().apply {
                            set("Card ID", body.cardId)
                            set("Fund Amount", body.fundAmount)
                            set("Wallet ID", body.walletid)
                            applyUserTransactionProps()
                            setAction(fundCard)
                            setCategory(platformUsageCategory)
                        }.build()
                    )
                }
            } catch (e: Exception) {
                props.put("Error", "Error collecting Information")
            }
        }
        mixpanel.track(fundCard, props)
    }

    /**
     * The props and the bundle are filled unconditionally through safe calls, so a null response
     * or null data still tracks the event with every value absent. JSONObject.put drops null
     * values, while Bundle.putString stores them as null entries.
     */
    fun trackFundBalanceComplete(response: ChargeResponse?) {
        val props = JSONObject()
        val bundle = Bundle()
        val data = response?.data
        props.put("Status", data?.status)
        props.put("Currency", data?.currency)
        props.put("Amount", data?.amount?.toString())
        props.put("Payment option", data?.paymentType)
        bundle.putString("Status", data?.status)
        bundle.putString("Currency", data?.currency)
        bundle.putString("Amount", data?.amount?.toString())
        bundle.putString("Payment option", data?.paymentType)

        mixpanel.track(fundBalanceComplete, props)
        // When data is present, its amount converted to Double becomes Facebook's valueToSum for
        // fb_mobile_add_to_cart. When there is no data, the overload without a value runs instead.
        data?.let { facebookLogger.logEvent("fb_mobile_add_to_cart", it.amount.toDouble(), bundle) }
            ?: facebookLogger.logEvent("fb_mobile_add_to_cart", bundle)

        firebaseAnalytics.logEvent(fundBalanceComplete.toFirebaseEventName(), bundle)
    }

    /**
     * Sent to Mixpanel only. Any of the three arguments that is null is left out of props by
     * JSONObject.put.
     */
    fun trackVerificationError(errorCode: String?, errorMessage: String?, scanReference: String?) {
        val props = JSONObject()
        props.put("errorCode", errorCode)
        props.put("errorMessage", errorMessage)
        props.put("scanReference", scanReference)
        mixpanel.track(ixrerexVerificationError, props)
    }

    // User methods
    fun trackLogin(
        response: LoginResponse?
    ) {
        // When the response, its data or its first user is missing, only the Log In event is sent,
        // with empty props, and Mixpanel's identity stays unchanged.
        val props = JSONObject()
        if (response != null) {
            response.data?.apply {
                // Only the first user in the list is used. identify and people.identify bind later
                // events and profile writes to that id before any property is set, so the
                // people.set below lands on this user's profile.
                user.firstOrNull()?.let { userData ->
                    mixpanel.identify(userData.id)
                    mixpanel.people.identify(userData.id)
                    try {
                        props.put("Phone Number", mobileNumber)
                        props.put("First Name", firstName)
                        props.put("Last Name", lastName)
                        props.put("Email", emailAddress)
                        // getCurrentTime is called again for GA, so the two login times can
                        // differ by the time between the calls.
                        props.put("Login Time", getCurrentTime())

                        // people.set writes these values to the user's Mixpanel profile.
                        // registerSuperProperties makes Mixpanel attach them to every later event
                        // from this install, including the Log In event tracked at the end of this
                        // method.
                        mixpanel.people.set(props)
                        mixpanel.registerSuperProperties(props)

                        googleAnalyticsTracker?.apply {
                            send(
                                HitBuilders.EventBuilder().apply {
                                    set("Phone Number", mobileNumber)
                                    set("First Name", firstName)
                                    set("Last Name", lastName)
                                    set("Email", emailAddress)
                                    set("Login Time", getCurrentTime())
                                    applyUserTransactionProps()
                                    setAction(loginEvent)
                                    setCategory(platformUsageCategory)
                                }.build()
                            )
                        }
                    } catch (e: JSONException) {
                        // Only JSONException is caught here. Any other exception, for example one
                        // raised while building the GA hit, propagates and skips the Log In event
                        // below.
                        props.put("Error", "Error collecting Information")
                    }
                }
            }
        }
        mixpanel.track(loginEvent, props)
    }

    fun trackMerchantPaymentComplete(
        response: GenericResponse?,
        request: MerchantPaymentRequest?
    ) {
        val props = JSONObject()
        // Both arguments must be non-null for any field to be recorded. Otherwise the pay-by-ID
        // event goes out with empty props and no GA hit.
        if (response != null && request != null) {
            try {
                props.put("Reference", response.reference)
                props.put("Merchant Name", request.merchantName)
                props.put("Merchant ID", request.merchantId)
                props.put("Amount paid", request.currency + " " + request.fee)
                googleAnalyticsTracker?.apply {
                    send(
                        HitBuilders.EventBuilder().apply {
                            set("Reference", response.reference)
                            set("Merchant Name", request.merchantName)
                            set("Merchant ID", request.merchantId)
                            set("Amount paid", request.currency + " " + request.fee)
                            applyUserTransactionProps()
                            setCategory(platformUsageCategory)
                            setAction(payMerchantById)
                        }.build()
                    )
                }
            } catch (e: Exception) {
                props.put("Error", "Error collecting Information")
            }
        }
        mixpanel.track(payMerchantById, props)
    }

    fun trackMerchantPaymentQr(
        response: GenericResponse?,
        body: MvisaPayNewBody?
    ) {
        val props = JSONObject()
        // Both the response and the body must be present. Otherwise the pay-by-QR event reaches
        // Mixpanel with empty props and no GA hit is sent.
        if (response != null && body != null) {
            try {
                props.apply {
                    put("Merchant Name", body.merchantName)
                    // The amount is prefixed by the transaction currency code and a space.
                    put("Amount paid", body.transactionCurrencyCode + " " + body.amount)
                }
                googleAnalyticsTracker?.apply {
                    send(
                        HitBuilders.EventBuilder().apply {
                            set("Merchant Name", body.merchantName)
                            set("Amount paid", body.transactionCurrencyCode + " " + body.amount)
                            applyUserTransactionProps()
                            setCategory(platformUsageCategory)
                            setAction(payMerchantByQr)
                        }.build()
                    )
                }
            } catch (e: Exception) {
                props.put("Error", "Error collecting Information")
            }
        }
        mixpanel.track(payMerchantByQr, props)
    }

    /**
     * Built without a try block, so a GA failure here propagates before the Mixpanel call.
     */
    fun trackNearbyFriendsClicked() {
        val props = JSONObject()
        googleAnalyticsTracker?.apply {
            send(
                HitBuilders.EventBuilder().apply {
                    setAction(nearbyFriendsClicked)
                    setCategory(platformUsageCategory)
                    applyUserTransactionProps()
                }.build()
            )
        }
        mixpanel.track(nearbyFriendsClicked, props)
    }

    /**
     * Sent to Mixpanel only. count is stored as a JSON number rather than text.
     */
    fun trackReferralCompleted(count: Int) {
        val props = JSONObject()
        props.put("count", count)
        mixpanel.track(onboardingReferralCompleted, props)
    }

    /**
     * The catch is empty, so a failure keeps whatever props were already added and Mixpanel still
     * gets the initiation event.
     */
    fun trackOtherPurchaseInitiated(product: BillProduct) {
        val props = JSONObject()
        try {
            props.put("group name", product.groupName)
            props.put("amount", product.amount)
            props.put("currency", product.currency)
            props.put("name", product.name)
            props.put("model name", product.modelName)
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        set("group name", product.groupName)
                        set("amount", product.amount)
                        set("currency", product.currency)
                        set("name", product.name)
                        set("model name", product.modelName)
                        applyUserTransactionProps()
                        setAction(otherPurchaseInitiated)
                        setCategory(platformUsageCategory)
                    }.build()
                )
            }
        } catch (e: Exception) {
        }
        mixpanel.track(otherPurchaseInitiated, props)
    }

    fun trackBillPaid(
        response: BillPaySuccessResponse?
    ) {
        // Unlike most methods, a null response sends nothing at all, because the Mixpanel call
        // sits inside the null check.
        val props = JSONObject()
        if (response != null) {
            try {
                props.apply {
                    put("Bill Reference", response.transactionReference)
                    put("Amount", response.currency + " " + response.transactionAmount)
                    put("Fee", response.currency + " " + response.fee)
                    put("Payment Reference", response.paymentReference)
                }
                googleAnalyticsTracker?.apply {
                    send(
                        HitBuilders.EventBuilder().apply {
                            set("Bill Reference", response.transactionReference)
                            set("Amount", response.currency + " " + response.transactionAmount)
                            set("Fee", response.currency + " " + response.fee)
                            set("Payment Reference", response.paymentReference)
                            applyUserTransactionProps()
                            setCategory(platformUsageCategory)
                            setAction(payBill)
                        }.build()
                    )
                }
            } catch (e: Exception) {
                props.put("Error", "Error collecting Information")
            }
            mixpanel.track(payBill, props)
        }
    }

    fun trackBillPayFailed(
        response: BillPaySuccessResponse?,
        reference: String?,
    ) {
        // Same fields as trackBillPaid, reported under the failure event. The Mixpanel call is
        // likewise skipped when the response is null.
        val props = JSONObject()
        if (response != null) {
            try {
                props.apply {
                    put("Bill Reference", response.transactionReference)
                    put("Amount", response.currency + " " + response.transactionAmount)
                    put("Fee", response.currency + " " + response.fee)
                    put("Payment Reference", response.paymentReference)
                }
                googleAnalyticsTracker?.apply {
                    send(
                        HitBuilders.EventBuilder().apply {
                            set("Bill Reference", response.transactionReference)
                            set("Amount", response.currency + " " + response.transactionAmount)
                            set("Fee", response.currency + " " + response.fee)
                            set("Payment Reference", response.paymentReference)
                            applyUserTransactionProps()
                            setCategory(platformUsageCategory)
                            setAction(payBillsFailed)
                        }.build()
                    )
                }
            } catch (e: Exception) {
                props.put("Error", "Error collecting Information")
            }
            mixpanel.track(payBillsFailed, props)
        }
    }

    /**
     * Filed under the Verification category in GA, with no event-specific fields.
     */
    fun trackPhotoUploaded() {
        val props = JSONObject()
        googleAnalyticsTracker?.apply {
            send(
                HitBuilders.EventBuilder().apply {
                    applyUserTransactionProps()
                    setAction(photoUploaded)
                    setCategory(verificationCategory)
                }.build()
            )
        }
        mixpanel.track(photoUploaded, props)
    }

    /**
     * Filed under the Registration category in GA, with no event-specific fields and no try block.
     */
    fun trackRegistrationCallRequested() {
        val props = JSONObject()
        googleAnalyticsTracker?.apply {
            send(
                HitBuilders.EventBuilder().apply {
                    applyUserTransactionProps()
                    setAction(registrationCallRequested)
                    setCategory(registrationCategory)
                }.build()
            )
        }
        mixpanel.track(registrationCallRequested, props)
    }

    fun trackRegistrationCodeSubmittedAlt() {
        val props = JSONObject()
        googleAnalyticsTracker?.apply {
            send(
                HitBuilders.EventBuilder().apply {
                    applyUserTransactionProps()
                    setAction(registrationCodeSubmittedAlt)
                    setCategory(registrationCategory)
                }.build()
            )
        }
        mixpanel.track(registrationCodeSubmittedAlt, props)
    }

    /**
     * Sent to Mixpanel only, and shares fundBalanceNgPaymentOption with
     * trackCardAndAccountPaymentOption. The Payment Option value is what tells the two choices
     * apart.
     */
    fun trackBankTransferPaymentOption() {
        val props = JSONObject()
        props.put("Payment Option", "bank transfer")

        mixpanel.track(fundBalanceNgPaymentOption, props)
    }

    fun trackRegistrationCodeSubmitted() {
        val props = JSONObject()
        googleAnalyticsTracker?.apply {
            send(
                HitBuilders.EventBuilder().apply {
                    applyUserTransactionProps()
                    setAction(registrationCodeSubmitted)
                    setCategory(registrationCategory)
                }.build()
            )
        }
        mixpanel.track(registrationCodeSubmitted, props)
    }


    /**
     * The GA hit gets only shared properties, and Mixpanel gets empty props.
     */
    fun trackTransactionsTabClicked() {
        val props = JSONObject()
        try {
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        setAction(transactionsTabClicked)
                        applyUserTransactionProps()
                        setCategory(platformUsageCategory)
                    }.build()
                )
            }
        } catch (e: Exception) {
        }
        mixpanel.track(transactionsTabClicked, props)
    }

    /**
     * Sends the request-recipient event with shared properties only.
     */
    fun trackRequestRecipientSelected() {
        val props = JSONObject()
        try {
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        setAction(requestRecipientSelected)
                        setCategory(platformUsageCategory)
                        applyUserTransactionProps()
                    }.build()
                )
            }
        } catch (e: Exception) {
        }
        mixpanel.track(requestRecipientSelected, props)
    }

    /**
     * Makes a Firebase-style name by replacing spaces and hyphens with underscores, then
     * lowercasing with the device locale. "sendmoney-sendmoney abroad complete" becomes
     * sendmoney_sendmoney_abroad_complete. Every other character passes through unchanged.
     */
    fun String.toFirebaseEventName(): String {
        return replace(" ", "_").replace("-", "_").lowercase(Locale.getDefault())
    }

    /**
     * amount is non-null, so the key is present unless the put itself throws. A failure adds Error
     * to props instead.
     */
    fun trackRequestMoney(amount: String) {
        val props = JSONObject()
        try {
            props.put("amount", amount)

            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        set("amount", amount)
                        setAction(requestMoney)
                        setCategory(platformUsageCategory)
                        applyUserTransactionProps()
                    }.build()
                )
            }
        } catch (e: Exception) {
            props.put("Error", "Error collecting Information")
        }
        mixpanel.track(requestMoney, props)
    }

    /**
     * Asks Mixpanel to upload its queued events now rather than waiting for its own batching
     * schedule.
     */
    fun flush() {
        mixpanel.flush()
    }

    /**
     * Same fields and failure handling as trackRequestMoney, under the request-failed event.
     */
    fun trackRequestFailed(amount: String) {
        val props = JSONObject()
        try {
            props.put("amount", amount)
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        set("amount", amount)
                        applyUserTransactionProps()
                        setCategory(platformUsageCategory)
                        setAction(requestFailed)
                    }.build()
                )
            }
        } catch (e: Exception) {
            props.put("Error", "Error collecting Information")
        }
        mixpanel.track(requestFailed, props)
    }

    /**
     * Returns the application instance passed in at construction.
     */
    fun getApp(): FlyBarterApp {
        return app
    }

    /**
     * amount may be null, in which case Mixpanel gets no amount key.
     */
    fun trackRequestMoneyReceived(amount: String?) {
        val props = JSONObject()
        try {
            props.put("amount", amount)
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        set("amount", amount)
                        applyUserTransactionProps()
                        setCategory(platformUsageCategory)
                        setAction(requestMoneyReceived)
                    }.build()
                )
            }
        } catch (e: Exception) {
            props.put("Error", "Error collecting Information")
        }
        mixpanel.track(requestMoneyReceived, props)
    }

    /**
     * A null currency is left out of props, while amount is always set.
     */
    fun trackRequestMoneyViewed(amount: String, currency: String?) {
        val props = JSONObject()
        try {
            props.put("amount", amount)
            props.put("currency", currency)
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        set("amount", amount)
                        set("currency", currency)
                        applyUserTransactionProps()
                        setCategory(platformUsageCategory)
                        setAction(requestMoneyViewed)
                    }.build()
                )
            }
        } catch (e: Exception) {
            props.put("Error", "Error collecting Information")
        }
        mixpanel.track(requestMoneyViewed, props)
    }

    /**
     * The action string picks the event: start maps to resumed, stop to cancelled and pause to
     * paused.
     */
    fun trackTransactionAction(tx: Tx2, action: String) {
        val props = JSONObject()
        try {
            props.put("Transaction ID", tx.id)
            props.put("Transaction Type", tx.transactionType)
            props.put("Transaction Reference", tx.transactionReference)
            props.put("Payment Amount", tx.transactionCurrency + tx.transactionAmount)
            props.put("Payment Fee", tx.fee)
            // The GA hit uses the short keys amount, reference and type instead of the props keys,
            // and it omits the transaction id and fee.
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        set("amount", tx.transactionCurrency + tx.transactionAmount)
                        set("reference", tx.transactionReference)
                        set("type", tx.transactionType)
                        applyUserTransactionProps()
                        setCategory(platformUsageCategory)
                        // For any other action value, GA falls back to the resumed action.
                        when (action) {
                            "start" -> setAction(scheduledPaymentResumed)
                            "stop" -> setAction(scheduledPaymentCancelled)
                            "pause" -> setAction(scheduledPaymentPaused)
                            else -> setAction(scheduledPaymentResumed)
                        }
                    }.build()
                )
            }
            // This when has no else branch, so an unrecognized action such as "resume" yields a GA
            // hit but no Mixpanel event. The call also sits inside the try, so an earlier failure
            // skips it and the catch only prints the stack trace.
            when (action) {
                "start" -> mixpanel.track(scheduledPaymentResumed, props)
                "pause" -> mixpanel.track(scheduledPaymentPaused, props)
                "stop" -> mixpanel.track(scheduledPaymentCancelled, props)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends scheduledPaymentsClicked to both GA and Mixpanel.
     */
    fun trackPayButtonClicked() {
        val props = JSONObject()
        googleAnalyticsTracker?.apply {
            send(
                HitBuilders.EventBuilder().apply {
                    applyUserTransactionProps()
                    setAction(scheduledPaymentsClicked)
                    setCategory(platformUsageCategory)
                }.build()
            )
        }
        mixpanel.track(scheduledPaymentsClicked, props)
    }

    /**
     * existOnBarter reaches Mixpanel only. The GA hit carries just the action and the shared
     * properties.
     */
    fun trackExistsOnBarter(existOnBarter: Boolean) {
        val props = JSONObject()
        try {
            props.put("ExistOnBarter", existOnBarter)
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        setAction(sendMoneyContactSelected)
                        setCategory(platformUsageCategory)
                        applyUserTransactionProps()
                    }.build()
                )
            }
        } catch (e: Exception) {
        }
        mixpanel.track(sendMoneyContactSelected, props)
    }

    /**
     * Sent to Mixpanel only, with the event name written inline. Subscription holds the
     * transaction id, and Action holds the raw action string with no mapping as in
     * trackTransactionAction.
     */
    fun trackSubAction(tx: Tx2, action: String) {
        val props = JSONObject()
        props.put("Subscription", tx.id)
        props.put("Action", action)
        mixpanel.track("Recurring Payment Action", props)
    }

    fun trackSendMoney(
        response: GenericResponse?,
        body: SendMoneyBody?,
        mobileMoney: Boolean,
        success: Boolean,
        amount: Double? = null
    ) {
        val props = JSONObject()
        val bundle = Bundle()
        try {
            // Reference is recorded even when body is null. The remaining fields and the GA hit
            // need a body. success changes only the Status text, never which event fires.
            props.put("Reference", response?.reference)
            bundle.putString("Reference", response?.reference)
            if (body != null) {
                props.put("Amount", body.recipientCurrency + " " + body.transactionAmount)
                props.put("Beneficiary Bank", body.account?.beneficiaryBankName)
                props.put("Beneficiary Account", body.account?.accountNumber)
                props.put("Status", if (success) "Successful" else "Failed")
                props.put("Currency", body.recipientCurrency)
                props.put("Payout Option", if (mobileMoney) "Mobile Money" else "Bank account")

                bundle.putString("Amount", body.recipientCurrency + " " + body.transactionAmount)
                bundle.putString("Beneficiary Bank", body.account?.beneficiaryBankName)
                bundle.putString("Beneficiary Account", body.account?.accountNumber)
                bundle.putString("Status", if (success) "Successful" else "Failed")
                bundle.putString("Currency", body.recipientCurrency)
                bundle.putString("Payout Option", if (mobileMoney) "Mobile Money" else "Bank account")

                googleAnalyticsTracker?.apply {
                    send(
                        HitBuilders.EventBuilder().apply {
                            set("Status", if (success) "Successful" else "Failed")
                            set("Reference", response?.reference)
                            set("Amount", body.recipientCurrency + " " + body.transactionAmount)
                            set("Beneficiary Bank", body.account?.beneficiaryBankName)
                            set("Beneficiary Account", body.account?.accountNumber)
                            // The GA action depends only on mobileMoney. The Mixpanel and Firebase
                            // event below also checks for a sender abroad, so a cross-currency
                            // bank transfer appears as a bank transfer in GA but as an abroad send
                            // in Mixpanel.
                            setAction(if (mobileMoney) sendMoneyMobileMoneyComplete else sendMoneyBankTransferComplete)
                            setCategory(platformUsageCategory)
                            applyUserTransactionProps()
                        }.build()
                    )
                }
            }
        } catch (e: Exception) {
            props.put("Error", "Error collecting Information")
        }

        // The sender's currency comes from the stored user's country. A sender whose currency is
        // USD, GBP or EUR counts as abroad.
        val senderCurrency =
            Utils.helpers.getCurrencyForCountry(sharedPrefsRepository.fetchUserData()?.country)
        val senderAbroad = senderCurrency in listOf("USD", "GBP", "EUR")

        // A GBP sender paying a recipient in NGN gets sendMoneyAbroadComplete even when
        // mobileMoney is true. A GBP sender paying GBP by mobile money gets the mobile-money
        // event. A null body makes the recipient currency null, so any abroad sender takes the
        // abroad branch.
        val event = when {
            senderAbroad && senderCurrency != body?.recipientCurrency -> {
                sendMoneyAbroadComplete
            }
            mobileMoney -> {
                sendMoneyMobileMoneyComplete
            }
            else -> {
                sendMoneyBankTransferComplete
            }
        }
        // These branch conditions match those of event, so Facebook and Mixpanel classify one send
        // the same way. Changing one when without the other splits the two.
        val fbEvent = when {
            senderAbroad && senderCurrency != body?.recipientCurrency -> {
                "fb_mobile_spent_credits"
            }
            mobileMoney -> {
                "fb_mobile_initiated_checkout"
            }
            else -> {
                "fb_mobile_rate"
            }
        }
        mixpanel.track(event, props)
        // When amount is given, the bundle's Amount is replaced by "USD " plus the amount, and the
        // number becomes Facebook's valueToSum. Amount 12.5 gives "USD 12.5". The same bundle goes
        // to Firebase next, so Firebase also sees the USD text.
        amount?.let {
            bundle.putString("Amount", "USD $amount")
            facebookLogger.logEvent(fbEvent, it, bundle)
        } ?: facebookLogger.logEvent(fbEvent, bundle)

        // The Firebase name follows the chosen event, for example sendmoney_mobilemoney_complete
        // or sendmoney_banktransfer_complete.
        firebaseAnalytics.logEvent(event.toFirebaseEventName(), bundle)
    }

    fun trackRequestAccepted(body: AcceptRequestMoneyCompleteBody?) {
        val props = JSONObject()
        // A null body sends the accept event with empty props and no GA hit.
        if (body != null) {
            try {
                props.put("Beneficiary Name", body.name)
                props.put("Amount", body.amount)
                props.put("Reason", body.reason)
                googleAnalyticsTracker?.apply {
                    send(
                        HitBuilders.EventBuilder().apply {
                            set("Beneficiary Name", body.name)
                            set("Amount", body.amount)
                            set("Reason", body.reason)
                            applyUserTransactionProps()
                            setAction(acceptRequestClicked)
                            setCategory(platformUsageCategory)
                        }.build()
                    )
                }
            } catch (e: Exception) {
                props.put("Error", "Error collecting Information")
            }
        }
        mixpanel.track(acceptRequestClicked, props)
    }

    fun trackSendMoneyToBarterUser(
        existOnBarter: Boolean,
        response: GenericResponse?,
        body: SendMoneyBody?
    ) {
        val props = JSONObject()
        val bundle = Bundle()
        try {
            props.put("Reference", response?.reference)
            bundle.putString("Reference", response?.reference)
            if (body != null) {
                props.put("Amount", body.recipientCurrency + " " + body.transactionAmount)
                props.put("DebitCurrency", body.recipientCurrency)
                // CreditCurrency uses _TempRecipientCurrency when it is set and falls back to
                // recipientCurrency, so it matches DebitCurrency when no temporary currency was
                // stored.
                props.put("CreditCurrency", body._TempRecipientCurrency ?: body.recipientCurrency)

                bundle.putString("Amount", body.recipientCurrency + " " + body.transactionAmount)
                bundle.putString("DebitCurrency", body.recipientCurrency)
                bundle.putString(
                    "CreditCurrency",
                    body._TempRecipientCurrency ?: body.recipientCurrency
                )
                // Beneficiary Name goes to Mixpanel and the bundle only for recipients already on
                // the platform, while the GA hit below sets it in both cases.
                if (existOnBarter) {
                    props.put("Beneficiary Name", body.barter?.customerName)
                    props.put("Mobile Number", body.barter?.mobileNumber)

                    bundle.putString("Beneficiary Name", body.barter?.customerName)
                    bundle.putString("Mobile Number", body.barter?.mobileNumber)
                } else {
                    props.put("Mobile Number", body.barter?.mobileNumber)

                    bundle.putString("Mobile Number", body.barter?.mobileNumber)
                }

                googleAnalyticsTracker?.apply {
                    send(
                        HitBuilders.EventBuilder().apply {
                            set("Reference", response?.reference)
                            set("Amount", body.recipientCurrency + " " + body.transactionAmount)
                            set("Beneficiary Account", body.account?.accountNumber)
                            set("Beneficiary Name", body.barter?.customerName)
                            set("Mobile Number", body.barter?.mobileNumber)
                            setAction(sendMoneyComplete)
                            applyUserTransactionProps()
                            setCategory(platformUsageCategory)
                        }.build()
                    )
                }
            }
        } catch (e: Exception) {
            props.put("Error", "Error collecting Information")
        }
        mixpanel.track(sendMoneyComplete, props)
        // Facebook receives fb_mobile_achievement_unlocked with no value, and Firebase receives
        // sendmoney_complete. Both are sent even when body is null, with only Reference in the
        // bundle.
        facebookLogger.logEvent("fb_mobile_achievement_unlocked", bundle)
        firebaseAnalytics.logEvent(sendMoneyComplete.toFirebaseEventName(), bundle)
    }

    /**
     * Shares its event with trackBankTransferPaymentOption, distinguished only by the Payment
     * Option value.
     */
    fun trackCardAndAccountPaymentOption() {
        val props = JSONObject()
        props.put("Payment Option", "Card+account")

        mixpanel.track(fundBalanceNgPaymentOption, props)
    }

    /**
     * Filed under the Registration category, with no try block around the GA send.
     */
    fun trackAccountStarted() {
        val props = JSONObject()
        googleAnalyticsTracker?.apply {
            send(
                HitBuilders.EventBuilder().apply {
                    applyUserTransactionProps()
                    setAction(accountStarted)
                    setCategory(registrationCategory)
                }.build()
            )
        }
        mixpanel.track(accountStarted, props)
    }

    fun trackSignUp(body: SignUpBody?, response: LoginResponse?) {
        val props = JSONObject()
        val bundle = Bundle()
        if (body != null) {
            try {
                props.put("Phone Number", body.mobileNumber)
                props.put("First Name", body.firstName)
                props.put("Last Name", body.lastName)
                props.put("Email", body.emailAddress)
                props.put("Referal", body.referralCode)
                googleAnalyticsTracker?.apply {
                    send(
                        HitBuilders.EventBuilder().apply {
                            set("Phone Number", body.mobileNumber)
                            set("First Name", body.firstName)
                            set("Last Name", body.lastName)
                            set("Email", body.emailAddress)
                            set("Referal", body.referralCode)
                            applyUserTransactionProps()
                            setAction(onboardingSignupComplete)
                            setCategory(registrationCategory)
                        }.build()
                    )
                }

                // The bundle is filled only after the GA send. A GA failure jumps to the catch and
                // leaves Facebook and Firebase with an empty bundle.
                bundle.putString("Phone Number", body.mobileNumber)
                bundle.putString("First Name", body.firstName)
                bundle.putString("Last Name", body.lastName)
                bundle.putString("Email", body.emailAddress)
                bundle.putString("Referal", body.referralCode)
            } catch (e: Exception) {
                props.put("Error", "Error collecting Information")
            }
        }
        mixpanel.track(onboardingSignupComplete, props)
        // trackLogin identifies the user and registers super properties. The sign-up event tracked
        // after it therefore goes out under the new identity with those properties attached, while
        // the one tracked before it does not.
        if (response != null) {
            trackLogin(response)
        }
        mixpanel.track(onboardingSignupComplete, props)
        // Facebook's registration event and Firebase's onboarding_signup_complete share one
        // bundle, which is empty when body was null.
        facebookLogger.logEvent("fb_mobile_complete_registration", bundle)
        firebaseAnalytics.logEvent(onboardingSignupComplete.toFirebaseEventName(), bundle)
    }

    /**
     * Filed under the App category. Like trackAppOpened, it has no try block, so a GA failure
     * skips the Mixpanel event.
     */
    fun trackAppClosed() {
        val props = JSONObject()
        googleAnalyticsTracker?.apply {
            send(
                HitBuilders.EventBuilder().apply {
                    applyUserTransactionProps()
                    setAction(appClosed)
                    setCategory(appCategory)
                }.build()
            )
        }
        mixpanel.track(appClosed, props)
    }

    fun trackTransactionDetailsClicked(tx: Tx2) {
        val props = JSONObject()
        // The catch only prints the stack trace. Props filled before the failure still reach
        // Mixpanel.
        try {
            // Currency and amount are joined with no separator, so NGN and 500 give NGN500, unlike
            // the spaced format used for send money and bills.
            props.put("amount", tx.transactionCurrency + tx.transactionAmount)
            props.put("reference", tx.transactionReference)
            props.put("type", tx.transactionType)
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        set("amount", tx.transactionCurrency + tx.transactionAmount)
                        set("reference", tx.transactionReference)
                        set("type", tx.transactionType)
                        applyUserTransactionProps()
                        setAction(transactionDetailsClicked)
                        setCategory(platformUsageCategory)
                    }.build()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mixpanel.track(transactionDetailsClicked, props)
    }

    /**
     * Filed under the App category, with shared transaction properties only.
     */
    fun trackAppOpened() {
        val props = JSONObject()
        googleAnalyticsTracker?.apply {
            send(
                HitBuilders.EventBuilder().apply {
                    applyUserTransactionProps()
                    setAction(appOpened)
                    setCategory(appCategory)
                }.build()
            )
        }
        mixpanel.track(appOpened, props)
    }

    /**
     * Same amount text as trackBuyTicketClicked. Here a failure adds an Error key instead of being
     * silently dropped.
     */
    fun trackTicketCarouselClicked(merchant: FeaturedMerchantsResponseData) {
        val props = JSONObject()
        try {
            props.put("amount", merchant.currencyName + merchant.amount)
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        set("amount", merchant.currencyName + merchant.amount)
                        applyUserTransactionProps()
                        setCategory(platformUsageCategory)
                        setAction(ticketCarouselClicked)
                    }.build()
                )
            }
        } catch (e: Exception) {
            props.put("Error", "Error collecting Information")
        }
        mixpanel.track(ticketCarouselClicked, props)
    }

    fun trackBarterBalanceFunded(reference: String?) {
        val props = JSONObject()
        // A null reference sends the fund-balance event with empty props. Otherwise getCurrentTime
        // is read separately for Mixpanel and for GA.
        if (reference != null) {
            try {
                props.put("Reference", reference)
                props.put("Time", getCurrentTime())
                googleAnalyticsTracker?.apply {
                    send(
                        HitBuilders.EventBuilder().apply {
                            set("Reference", reference)
                            set("Time", getCurrentTime())
                            setCategory(platformUsageCategory)
                            setAction(fundBalance)
                            applyUserTransactionProps()
                        }.build()
                    )
                }
            } catch (e: Exception) {
                props.put("Error", "Error collecting Information")
            }
        }
        mixpanel.track(fundBalance, props)
    }

    /**
     * amount is always set, while merchantName and errorReason are dropped from props when null.
     */
    fun trackTicketPurchaseFailed(amount: String, merchantName: String?, errorReason: String?) {
        val props = JSONObject()
        try {
            props.put("amount", amount)
            props.put("merchantName", merchantName)
            props.put("errorReason", errorReason)
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        set("amount", amount)
                        set("merchantName", merchantName)
                        set("errorReason", errorReason)
                        applyUserTransactionProps()
                        setCategory(platformUsageCategory)
                        setAction(ticketPurchaseFailed)
                    }.build()
                )
            }
        } catch (e: Exception) {
            props.put("Error", "Error collecting Information")
        }
        mixpanel.track(ticketPurchaseFailed, props)
    }

    /**
     * The catch is empty, so a failure leaves props as far as they got and the Mixpanel event
     * still goes out.
     */
    fun trackFundingContinueClicked(amountEntered: String?) {
        val props = JSONObject()
        try {
            props.put("amount entered", amountEntered)
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        set("amount entered", amountEntered)
                        setAction(barterFundingContinueClicked)
                        applyUserTransactionProps()
                        setCategory(platformUsageCategory)
                    }.build()
                )
            }
        } catch (e: Exception) {
        }
        mixpanel.track(barterFundingContinueClicked, props)
    }

    /**
     * Sends a fixed BVN verification method to Mixpanel, to Facebook as fb_mobile_level_achieved,
     * and to Firebase as account_verified. No GA hit is sent.
     */
    fun trackBvnVerified(bvn: String) {
        val props = JSONObject()
        val bundle = Bundle()
        props.put("verification method", "BVN")
        bundle.putString("verification method", "BVN")
        mixpanel.track(accountVerified, props)
        facebookLogger.logEvent("fb_mobile_level_achieved", bundle)

        firebaseAnalytics.logEvent(accountVerified.toFirebaseEventName(), bundle)
    }

    fun trackAirtimePurchased(response: BillPaySuccessResponse?) {
        val props = JSONObject()
        // A null response sends nothing. Payment Reference reaches Mixpanel only, while GA
        // receives forBill and Amount.
        if (response != null) {
            try {
                props.put("forBill", "Airtime")
                props.put("Amount", response.currency + " " + response.transactionAmount)
                props.put("Payment Reference", response.paymentReference)
                googleAnalyticsTracker?.apply {
                    send(
                        HitBuilders.EventBuilder().apply {
                            set("forBill", "Airtime")
                            set("Amount", response.currency + " " + response.transactionAmount)
                            applyUserTransactionProps()
                            setAction(airtimePurchaseComplete)
                            setCategory(platformUsageCategory)
                        }.build()
                    )
                }
            } catch (e: Exception) {
                props.put("Error", "Error collecting Information")
            }
            mixpanel.track(airtimePurchaseComplete, props)
        }
    }

    fun trackAirtimePurchaseFailed(response: BillPaySuccessResponse?) {
        val props = JSONObject()
        // Failure counterpart of trackAirtimePurchased, with the same fields and the same skip on
        // a null response.
        if (response != null) {
            try {
                props.put("forBill", "Airtime")
                props.put("Amount", response.currency + " " + response.transactionAmount)
                props.put("Payment Reference", response.paymentReference)
                googleAnalyticsTracker?.apply {
                    send(
                        HitBuilders.EventBuilder().apply {
                            set("forBill", "Airtime")
                            set("Amount", response.currency + " " + response.transactionAmount)
                            applyUserTransactionProps()
                            setAction(airtimePurchaseFailed)
                            setCategory(platformUsageCategory)
                        }.build()
                    )
                }
            } catch (e: Exception) {
                props.put("Error", "Error collecting Information")
            }
            mixpanel.track(airtimePurchaseFailed, props)
        }
    }

    /**
     * Writes keys such as Abandoned Transaction Count(USD), with the singular "Transaction"
     * matching the key trackMixPanelData writes to Mixpanel.
     */
    fun HitBuilders.EventBuilder.addAbandonedTransactions() {
        mixPanelData?.forEach {
            set("Abandoned Transaction Count(${it.currency})", it.abandonedTransactions)
        }
    }

    fun trackAccountVerificationInitiated(bvn: String) {
        val props = JSONObject()
        try {
            // The parameter bvn shadows the property of the same name. this.bvn names the
            // property, so the recorded method is the fixed text held there, not the argument. An
            // empty argument leaves the key out.
            if (bvn != "") {
                props.put("verification method", this.bvn)
            }
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        if (bvn != "") {
                            set("verification method", this@EventTracker.bvn)
                        }
                        setAction(accountVerificationInitiated)
                        setCategory(platformUsageCategory)
                        applyUserTransactionProps()
                    }.build()
                )
            }
        } catch (e: Exception) {
            props.put("Error", "Error collecting Information")
        }
        mixpanel.track(accountVerificationInitiated, props)
    }

    /**
     * Sets one abandoned-volume value per currency, keyed the same way as trackMixPanelData's
     * volume keys.
     */
    fun HitBuilders.EventBuilder.addAbandonedTransactionsValue() {
        mixPanelData?.forEach {
            set("Abandoned Transactions Volume(${it.currency})", it.abandonedTransactionsValue)
        }
    }

    /**
     * Sent to Mixpanel only. The banner title is recorded under name.
     */
    fun trackHomeBannerClicked(campaign: HomeCampaignBanner) {
        val props = JSONObject()

        props.put("name", campaign.title)

        mixpanel.track(homeBannerClicked, props)
    }

    /**
     * Sets one failed-count value per currency, for example Failed Transactions Count(GBP).
     */
    fun HitBuilders.EventBuilder.addFailedTransactions() {
        mixPanelData?.forEach {
            set("Failed Transactions Count(${it.currency})", it.failedTransactions)
        }
    }

    fun trackCardViewed(card: CardsResponseData) {
        val props = JSONObject()
        try {
            props.put("type", card.cardType)
            props.put("Status", card.status)
            // wallet[0] throws when the card has no wallet. The catch then drops the balance and
            // the GA hit, but type and Status are already in props, and the Mixpanel event is
            // still sent.
            props.put("balance", card.wallet[0].availableBalance)
            googleAnalyticsTracker?.apply {
                send(
                    HitBuilders.EventBuilder().apply {
                        set("type", card.cardType)
                        set("Status", card.status)
                        set("balance", card.wallet[0].availableBalance)
                        applyUserTransactionProps()
                        setAction(cardDetailsViewed)
                        setCategory(platformUsageCategory)
                    }.build()
                )
            }
        } catch (e: Exception) {
        }
        mixpanel.track(cardDetailsViewed, props)
    }

    /**
     * Sets one failed-volume value per cached currency entry.
     */
    fun HitBuilders.EventBuilder.addFailedTransactionsValue() {
        mixPanelData?.forEach {
            set("Failed Transactions Volume(${it.currency})", it.failedTransactionsValue)
        }
    }

    fun trackCardFrozen(cardId: String?) {
        val props = JSONObject()
        // A null cardId sends the frozen event with empty props and no GA hit.
        if (cardId != null) {
            try {
                props.put("Card ID", cardId)
                googleAnalyticsTracker?.apply {
                    send(
                        HitBuilders.EventBuilder().apply {
                            set("Card ID", cardId)
                            setAction(cardFrozen)
                            setCategory(platformUsageCategory)
                            applyUserTransactionProps()
                        }.build()
                    )
                }
            } catch (e: Exception) {
                props.put("Error", "Error collecting Information")
            }
        }
        mixpanel.track(cardFrozen, props)
    }

    /**
     * Sets one last-card-transaction value per currency, taken from the cached list as stored.
     */
    fun HitBuilders.EventBuilder.addLastCardTransaction() {
        mixPanelData?.forEach {
            set("Last Card Transaction Date(${it.currency})", it.lastCardTransaction)
        }
    }

    /**
     * Sent to Mixpanel only. Status is the text Success or Failed rather than a boolean.
     */
    fun trackLinkCardComplete(success: Boolean, currency: String) {
        val props = JSONObject()

        props.put("Status", if (success) "Success" else "Failed")
        props.put("Currency", currency)

        mixpanel.track(onboardingLinkCardComplete, props)
    }

    /**
     * Sets one last-wallet-transaction value per currency, mirroring addLastCardTransaction.
     */
    fun HitBuilders.EventBuilder.addLastWalletTransaction() {
        mixPanelData?.forEach {
            set("Last Wallet Transaction Date(${it.currency})", it.lastWalletTransaction)
        }
    }

    /**
     * Same null handling as trackCardFrozen, under the terminate event.
     */
    fun trackCardTerminated(cardId: String?) {
        val props = JSONObject()
        if (cardId != null) {
            try {
                props.put("Card ID", cardId)
                googleAnalyticsTracker?.apply {
                    send(
                        HitBuilders.EventBuilder().apply {
                            set("Card ID", cardId)
                            setAction(terminateCard)
                            applyUserTransactionProps()
                            setCategory(platformUsageCategory)
                        }.build()
                    )
                }
            } catch (e: Exception) {
                props.put("Error", "Error collecting Information")
            }
        }
        mixpanel.track(terminateCard, props)
    }

    fun trackMixPanelData(mixPanelData: List<MixPanelData>) {
        val props = JSONObject()
        try {
            // Verification Status is read from the list cached at first use, not from the argument
            // passed to this call.
            props.put("Verification Status", this.mixPanelData?.firstOrNull()?.ixrerexVerified)
            // Every entry writes into the same props object, and people.set and
            // registerSuperProperties run once per entry. With entries NGN then USD, the first
            // pass sends the NGN keys and the second sends the NGN and USD keys together.
            mixPanelData.forEach {
                props.apply {
                    // Volumes and dates are passed through Utils.helpers.formatValue, while counts
                    // are put as they are.
                    put(
                        "Failed Transactions Volume(${it.currency})",
                        Utils.helpers.formatValue(it.failedTransactionsValue)
                    )
                    put(
                        "Successful Transactions Volume(${it.currency})",
                        Utils.helpers.formatValue(it.successfulTransactionsValue)
                    )
                    put(
                        "Abandoned Transactions Volume(${it.currency})",
                        Utils.helpers.formatValue(it.abandonedTransactionsValue)
                    )
                    put("Failed Transactions Count(${it.currency})", it.failedTransactions)
                    put("Successful Transactions Count(${it.currency})", it.successfulTransactions)
                    put("Abandoned Transaction Count(${it.currency})", it.abandonedTransactions)
                    put(
                        "Last Wallet Transaction Date(${it.currency})",
                        Utils.helpers.formatValue(it.lastWalletTransaction)
                    )
                    put(
                        "Last Card Transaction Date(${it.currency})",
                        Utils.helpers.formatValue(it.lastCardTransaction)
                    )
                    // Puts true under Live on every pass.
                    put("Live", "live".startsWith("live"))
                }
                // No event is tracked here. The values only update the profile and become super
                // properties on later events, and the empty catch drops any failure.
                mixpanel.people.set(props)
                mixpanel.registerSuperProperties(props)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the cards tab click with shared properties only, and no try block around the GA send.
     */
    fun trackCardsClicked() {
        val props = JSONObject()
        googleAnalyticsTracker?.apply {
            send(
                HitBuilders.EventBuilder().apply {
                    applyUserTransactionProps()
                    setAction(cardsClicked)
                    setCategory(platformUsageCategory)
                }.build()
            )
        }
        mixpanel.track(cardsClicked, props)
    }

    /**
     * Sets one successful-count value per cached currency entry, matching the Successful
     * Transactions Count key written in trackMixPanelData.
     */
    fun HitBuilders.EventBuilder.addSuccessfulTransactions() {
        mixPanelData?.forEach {
            set("Successful Transactions Count(${it.currency})", it.successfulTransactions)
        }
    }
}
