/*
 * Hosts the signed-in screens: a tab strip whose buttons swap fragments in mainContainer, the
 * balance and wallet bar, and the send-money and airtime bottom sheets. MainViewModel, built by
 * the injected main component, drives most of this. onCreate wires the views, attaches observers
 * to its LiveData and then triggers the initial loads; the observers update views or start other
 * activities. Activity results return under the request codes in the companion object and are
 * turned into view model calls, such as paying for airtime with an entered PIN. EventBus events
 * arrive only between onStart and onStop, and notification actions reach the network repository
 * through answerRequest.
 */
package com.flutterwave.flybarter.features.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.abroad.notification.UsdToNgnNoticeDialog
import com.flutterwave.flybarter.bills.BillListFragment
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.data.events.BarterContactsEvent
import com.flutterwave.flybarter.data.events.DeeplinkPath
import com.flutterwave.flybarter.data.events.NewNotifEvent
import com.flutterwave.flybarter.data.events.SignOutEvent
import com.flutterwave.flybarter.data.model.responses.Notification
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.features.funding.bank.ShareBankAccountActivity
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.ixrerex.IxrerexActivity
import com.flutterwave.flybarter.features.notification.NotificationFragment
import com.flutterwave.flybarter.features.requestmoney.RequestMoneyActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.sendmoney.SendMoneyHowToActivity
import com.flutterwave.flybarter.features.sendmoney.SendToWhatsAppActivity
import com.flutterwave.flybarter.features.sendmoney.amount.BankTransferAmountActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.features.updates.AppUpdateAvailableActivity
import com.flutterwave.flybarter.features.updates.WhatsNewActivity
import com.flutterwave.flybarter.features.virtualcards.create.ChooseCardTypeActivity
import com.flutterwave.flybarter.features.welcome.WelcomeActivity
import com.flutterwave.flybarter.statusmaps.SubscriptionsFragment
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.ActivityUtils
import com.flutterwave.flybarter.utilities.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.launch

/**
 * The signed-in shell: the wallet balance bar, the Home, Spending, Cards, More, Deals and Tickets
 * tabs, and the sheets the tabs open (send money, airtime). Extras: "nav" = "card" opens Cards,
 * "deeplink navigate" (DeeplinkPath) opens the matching tab or action, "navigateToNotification"
 * opens the notifications list.
 */
class MainActivity : AppCompatActivity(), NotificationFragment.NotificationFragmentListener {

    /**
     * Assigned in onCreate before any observer or click handler can use it; reading it earlier
     * throws.
     */
    lateinit var viewModel: MainViewModel
    /**
     * Lazy, so the preferences are opened on first use, once applicationContext is available.
     */
    private val prefs by lazy { SharedPrefsRepository(applicationContext) }
    /**
     * One dialog instance is shown and dismissed for every loading state change.
     */
    private val progressDialog by lazy { LoadingDialog(this) }
    /**
     * Kept so the pay-bill observer can close the sheet later. It is null until the sheet is first
     * shown, and each new sheet replaces the reference.
     */
    private var airtimeSheet: BottomSheetDialog? = null
    /**
     * Kept so the notice and transfer observers can close the send-money sheet. It is null until
     * the sheet is first shown.
     */
    private var contactsSheet: BottomSheetDialog? = null
    /**
     * Set when notifications open. The notification callbacks update this fragment and do nothing
     * while it is null.
     */
    private var notificationFragment: NotificationFragment? = null

    /**
     * Pairs each tab button id with a factory that makes a new fragment. selectTab looks entries
     * up by id with first, so an id missing from this list throws NoSuchElementException.
     */
    private val tabs by lazy {
        listOf<Pair<Int, () -> Fragment>>(
            R.id.tabHome to HomeFragmentFactory,
            R.id.tabSpending to ModuleFactory,
            R.id.tabCards to VirtualCardsFactory,
            R.id.tabMore to ServiceFactory,
            R.id.tabDeals to DealsFactory,
            R.id.tabTickets to TicketFactory
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The factory ignores modelClass and casts the injected instance, so it only serves the
        // MainViewModel request below.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                injector().mainComponent.create() as T
        }).get(MainViewModel::class.java)
        RemoteConfigInitializer(FirebaseRemoteConfigSettings.Builder())

        // Each tab button selects its own tab; the factory half of the pair is not needed here.
        tabs.forEach { (id, _) -> findViewById<View>(id).setOnClickListener { selectTab(id) } }
        findViewById<View>(R.id.notifCountTV).setOnClickListener { openNotifications() }
        findViewById<View>(R.id.hideBalanceTV).setOnClickListener { viewModel.hideBalance() }
        findViewById<View>(R.id.settingsTV).setOnClickListener {
            startActivity(Intent(this, com.flutterwave.flybarter.features.settings.SettingsActivity::class.java))
        }
        setupWalletMenu()
        observeViewModel()

        // The loads start only after the wallet menu and observers are attached above.
        viewModel.loadBalanceVisibility()
        viewModel.updateCurrencyOptionsLabel()
        viewModel.refreshAll()
        viewModel.fetchTags()
        viewModel.checkVerifications()

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // shown fragment, and repeating the extras would navigate a second time.
        if (savedInstanceState == null) handleNavigationExtras(intent)
        // Unlike the extras, the contact sync runs on every creation, including recreation.
        syncPhoneContacts()
    }

    /**
     * With READ_CONTACTS granted, the phone's numbers are looked up among app users (people/find);
     * otherwise the permission is asked for first.
     */
    private fun syncPhoneContacts() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // The load runs in the view model's coroutine scope, which outlives this activity
            // instance across configuration changes.
            viewModel.viewModelScope.launch { viewModel.loadPhoneContacts() }
        } else {
            // The answer comes back in onRequestPermissionsResult under the READ_CONTACTS code.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), READ_CONTACTS)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant retries the sync, which then takes the loading branch. A denial or an empty
        // result array (firstOrNull gives null) does nothing, so the user is asked again on the
        // next creation.
        if (requestCode == READ_CONTACTS && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            syncPhoneContacts()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent for the running activity is routed the same way as a launch; a null intent
        // is ignored.
        intent?.let { handleNavigationExtras(it) }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so events posted while stopped are missed. The sticky
        // contacts event is the exception and is delivered on the next register.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun handleNavigationExtras(intent: Intent) {
        // A missing extra gives null, which falls through to the else branch and opens Home with
        // no deeplink.
        val deeplink = intent.getSerializableExtra("deeplink navigate") as DeeplinkPath?
        when {
            // The checks run in order, so the "nav" extra wins over any deeplink. A deeplink other
            // than CARDS, TRANSACTIONS or MORE is handed to Home as its argument; for example,
            // ADDMONEY opens Home with that argument and then also triggers funding below.
            intent.getStringExtra("nav") == "card" -> selectTab(R.id.tabCards)
            deeplink == DeeplinkPath.CARDS -> selectTab(R.id.tabCards)
            deeplink == DeeplinkPath.TRANSACTIONS -> selectTab(R.id.tabSpending)
            deeplink == DeeplinkPath.MORE -> selectTab(R.id.tabMore)
            else -> selectTab(R.id.tabHome, deeplink)
        }
        // Runs after a tab is chosen and independently of the first when, so one deeplink can both
        // pick a tab and start an action.
        when (deeplink) {
            DeeplinkPath.ADDMONEY -> viewModel.handleFundMenuOption()
            DeeplinkPath.SENDTOWHATSAPP -> startActivity(Intent(this, SendToWhatsAppActivity::class.java))
            else -> {}
        }
        // Notifications open on top of the tab just selected, so back returns to that tab.
        if (intent.getBooleanExtra("navigateToNotification", false)) openNotifications()
    }

    private fun selectTab(tabId: Int, homeDeeplink: DeeplinkPath? = null) {
        // A new fragment is made on every call, even when that tab is already showing.
        val fragment = tabs.first { it.first == tabId }.second()
        if (homeDeeplink != null) {
            fragment.arguments = Bundle().apply { putSerializable("home deeplink navigate", homeDeeplink) }
        }
        // Pops the top back stack entry, such as a screen opened with showOnTop, before the tab
        // replaces the container. Deeper entries stay.
        supportFragmentManager.popBackStack()
        supportFragmentManager.beginTransaction().replace(R.id.mainContainer, fragment).commit()
        // Marks exactly the chosen tab's button as selected and clears every other.
        tabs.forEach { (id, _) -> findViewById<View>(id).isSelected = id == tabId }
    }

    /**
     * Unlike selectTab, this adds to the back stack, so back returns to the tab underneath.
     */
    private fun showOnTop(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.mainContainer, fragment)
            .addToBackStack(null).commit()
    }

    private fun setupWalletMenu() {
        val walletTV = findViewById<TextView>(R.id.walletTV)
        val menu = PopupMenu(this, walletTV)
        // The menu is rebuilt on every change to the wallet list. Each item's id is its index in
        // the list, which the click handler uses to find the wallet again.
        viewModel.wallets.observe(this) { wallets ->
            menu.menu.clear()
            wallets?.forEachIndexed { index, wallet -> menu.menu.add(0, index, index, wallet.shortName) }
        }
        menu.setOnMenuItemClickListener { item ->
            viewModel.wallets.value?.getOrNull(item.itemId)?.let { viewModel.selectWallet(it) }
            // Returning true marks the click as handled.
            true
        }
        walletTV.setOnClickListener(PopupMenuClickListener(menu))
    }

    private fun observeViewModel() {
        viewModel.userBalance.observe(this) { findViewById<TextView>(R.id.balanceTV).text = it }
        viewModel.walletShortName.observe(this) { findViewById<TextView>(R.id.walletTV).text = it }
        // When hidden is true, the balance keeps its space (INVISIBLE) and the button offers Show.
        // Null or false shows the balance again.
        viewModel.canHideBalanceLiveData.observe(this) { hidden ->
            findViewById<View>(R.id.balanceTV).visibility = if (hidden == true) View.INVISIBLE else View.VISIBLE
            findViewById<TextView>(R.id.hideBalanceTV).setText(if (hidden == true) R.string.main_show_balance else R.string.main_hide_balance)
        }
        viewModel.notificationCount.observe(this) { it?.let { count -> setNotifCount(count) } }
        viewModel.errorMessage.observe(this) { it?.let { msg -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() } }
        // Any value other than true, including null, dismisses the dialog.
        viewModel.loadingState.observe(this) { if (it == true) progressDialog.show() else progressDialog.dismiss() }
        // An expired session is broadcast as a SignOutEvent rather than handled in this activity.
        viewModel.sessionExpired.observe(this) { if (it == true) EventBus.getDefault().post(SignOutEvent()) }

        // Identity verification: the prompt, then the verification screen with its reference.
        viewModel.requireVerification.observe(this) {
            // The result returns under VERIFY_CHECK and, when OK, calls onVerifyClicked.
            if (it == true) startActivityForResult(Intent(this, com.flutterwave.flybarter.features.security.VerifyCheckActivity::class.java), VERIFY_CHECK)
        }
        viewModel.netverifyReference.observe(this) { ref ->
            ref ?: return@observe
            // The reference travels to the verification screen as its REF extra.
            startActivity(Intent(this, IxrerexActivity::class.java).putExtra("REF", ref))
        }

        // The view model's mediators only fetch while something observes them.
        viewModel.userDataLd.observe(this, UserDataObserver)
        viewModel.transferTags.observe(this, TransferTagsObserver)
        viewModel.productTypesLd.observe(this, ProductTypesObserver)
        viewModel.recentBarterContacts.observe(this, PeopleListObserver)
        viewModel.sendMoneySearchResults.observe(this, PeopleListObserver2)
        viewModel.userEligibleForLoan.observe(this, IgnoringBooleanObserver)
        viewModel.featuredMerchantsAvailable.observe(this, IgnoringBooleanObserver)

        // "Send money abroad": the rating prompt on the first tap, then the USD to NGN notice, which opens the quote.
        viewModel.ratingPromptEvent.observe(this) { ActivityUtils.validateActivity(this) }
        viewModel.notificationEvent.observe(this) { bundle ->
            bundle ?: return@observe
            // The send-money sheet is closed before the notice dialog opens, so the dialog is not
            // shown behind it.
            contactsSheet?.dismiss()
            UsdToNgnNoticeDialog().apply { arguments = bundle }.show(supportFragmentManager, null)
        }

        // The add-money link: card or account funding, or the account to transfer to.
        viewModel.showFundingOptions.observe(this) { if (it == true) showFundingOptions() }
        // Any non-null value opens funding, whatever it holds, whereas onlyAccountSupported needs
        // exactly true.
        viewModel.onlyCardOrAccount.observe(this) { it?.let { openFunding() } }
        viewModel.onlyAccountSupported.observe(this) { if (it == true) openFunding() }

        viewModel.openTransferEvent.observe(this) { bundle ->
            bundle ?: return@observe
            // The sheet is closed before the transfer screen starts, with the view model's bundle
            // passed as its extras.
            contactsSheet?.dismiss()
            startActivity(Intent(this, BankTransferAmountActivity::class.java).putExtras(bundle))
        }
        viewModel.updateAvailableEvent.observe(this) { info ->
            info ?: return@observe
            startActivity(Intent(this, AppUpdateAvailableActivity::class.java).putExtra("app update available key", info))
        }
        viewModel.whatsNewEvent.observe(this) { info ->
            info ?: return@observe
            startActivity(Intent(this, WhatsNewActivity::class.java).putExtra("app update available key", info))
        }

        // Airtime purchase: PIN first, then the bill payment.
        viewModel.pinRequired.observe(this) {
            // Each PIN screen reports under its own request code, and onActivityResult treats both
            // the same way.
            if (it == true) startActivityForResult(Intent(this, CreatePinActivity::class.java), CREATE_PIN)
        }
        viewModel.showPinPrompt.observe(this) {
            if (it == true) startActivityForResult(Intent(this, EnterPinActivity::class.java), ENTER_PIN)
        }
        viewModel.payBillResult.observe(this) { result ->
            result ?: return@observe
            // result.first carries the payment response, whose extra token is passed on.
            // result.second sets the success screen's no-auth settings dialog flag.
            airtimeSheet?.dismiss()
            startActivity(Intent(this, SuccessActivity::class.java).apply {
                putExtra("msg", "Your airtime purchase was successful")
                putExtra("tx_type", 1)
                putExtra("token", result.first.extra?.token)
                putExtra(Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG, result.second)
            })
        }
        viewModel.payWithUssdErrorEvent.observe(this) { flags ->
            flags ?: return@observe
            startActivityForResult(Intent(this, IncompletedTxHandlerActivity::class.java).apply {
                // A flag missing from the map is sent as false.
                putExtra("insufficient", flags["insufficient"] ?: false)
                putExtra("unverification", flags["unverification"] ?: false)
            }, INCOMPLETE_TX)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only an OK result pays, so a cancelled PIN screen leaves the purchase unpaid. A
            // missing pin extra passes null.
            CREATE_PIN, ENTER_PIN -> if (resultCode == Activity.RESULT_OK) viewModel.payBillWithPin(data?.getStringExtra("pin"))
            // Every result code is passed on, including a cancellation.
            INCOMPLETE_TX -> viewModel.handleActivityResult(resultCode)
            VERIFY_CHECK -> if (resultCode == Activity.RESULT_OK) viewModel.onVerifyClicked()
            // An OK result from the how-to screen goes straight to funding.
            SEND_MONEY_HOW_TO -> if (resultCode == Activity.RESULT_OK) openFunding()
        }
    }

    fun loadHomeData() {
        // Lets fragments reload the same data that onCreate loads.
        viewModel.refreshAll()
    }

    fun setNotifCount(count: String) {
        // An empty count is still formatted; openNotifications passes "" to clear the shown
        // number.
        findViewById<TextView>(R.id.notifCountTV).text = getString(R.string.main_notifications, count)
    }

    fun setPopupData(show: Boolean, title: String, message: String) {
        // When show is false this does nothing, so callers can pass their flag straight through.
        if (!show) return
        val builder = AlertDialog.Builder(this).setTitle(title).setMessage(message)
        builder.setPositiveButton(android.R.string.ok, AlertDialogDismissListener(builder))
        builder.show()
    }

    fun setRequestSheetExpanded(expanded: Boolean) {
        // Only true opens the request screen; false has nothing to close.
        if (expanded) startActivity(Intent(this, RequestMoneyActivity::class.java))
    }

    fun openSendMoneyHowTo() {
        startActivityForResult(Intent(this, SendMoneyHowToActivity::class.java), SEND_MONEY_HOW_TO)
    }

    /** The funding screen: an amount, then card, account or mobile money by the wallet's currency. */
    private fun openFunding() = startActivity(Intent(this, WelcomeActivity::class.java))

    private fun showFundingOptions() {
        val options = arrayOf(getString(R.string.main_fund_card_or_account), getString(R.string.main_fund_bank_transfer))
        // Item 0 is card or account funding; any other index opens the bank transfer account
        // screen.
        AlertDialog.Builder(this).setTitle(R.string.main_fund_wallet).setItems(options) { _, which ->
            if (which == 0) {
                viewModel.onCardAndAccountPaymentOptionSelected()
                openFunding()
            } else {
                viewModel.onBankTransferPaymentOptionSelected()
                startActivity(Intent(this, ShareBankAccountActivity::class.java))
            }
        }.show()
    }

    fun openGiftCardChooser() {
        startActivity(Intent(this, ChooseCardTypeActivity::class.java).putExtra("navToGiftCard", true))
    }

    fun openInfoFragment() {
        showOnTop(SubscriptionsFragment())
    }

    fun showBillCategorySheet(show: Boolean, categoryName: String) {
        // The category name reaches BillListFragment as its cat_name argument; when show is false
        // nothing happens.
        if (show) showOnTop(BillListFragment().apply { arguments = Bundle().apply { putString("cat_name", categoryName) } })
    }

    /**
     * The send-money sheet: one row per channel the view model offers for the user's country,
     * plus sending to a phone number.
     */
    fun toggleSelectContacts(show: Boolean) {
        // When show is false, this only dismisses an open sheet; contactsSheet keeps its
        // reference.
        if (!show) {
            contactsSheet?.dismiss()
            return
        }
        val sheet = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.sheet_send_money, null)
        val list = view.findViewById<LinearLayout>(R.id.channelsContainer)
        // The phone-number row is always added first, before the channel rows.
        list.addView(channelRow(getString(R.string.main_send_to_phone)) {
            sheet.dismiss()
            startActivity(Intent(this, SendToWhatsAppActivity::class.java))
        })
        // Channels are read once when the sheet opens, so a later change does not update an open
        // sheet. A null value leaves only the phone row.
        viewModel.sendMoneyChannels.value.orEmpty().forEach { channel ->
            list.addView(channelRow(channel.title) { viewModel.onChannelSelected(channel) })
        }
        view.findViewById<View>(R.id.closeSheetBtn).setOnClickListener(SheetDismissListener(sheet))
        sheet.setContentView(view)
        sheet.show()
        // Stored so the notice and transfer observers can close this sheet.
        contactsSheet = sheet
    }

    private fun channelRow(title: String, onClick: () -> Unit) = TextView(this).apply {
        text = title
        // setPadding takes pixels, not dp, so the spacing varies with screen density.
        setPadding(32, 32, 32, 32)
        setOnClickListener { onClick() }
    }

    /**
     * The airtime sheet: amount and phone number (the user's own by default), then Buy.
     */
    fun toggleAirtimeSheet(show: Boolean) {
        if (!show) {
            airtimeSheet?.dismiss()
            return
        }
        // Asks the view model to refresh the airtime balance before the sheet shows it.
        viewModel.updateAirtimeBalance()
        val sheet = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.sheet_airtime, null)
        val phoneET = view.findViewById<EditText>(R.id.airtimePhoneET)
        // With no saved user data, the text is null and the field shows empty.
        phoneET.setText(prefs.fetchUserData()?.mobileNumber)
        val balanceObserver = FundCurrencyTextObserver(view)
        // The observer is added for each sheet and removed on dismiss, so reopening the sheet does
        // not stack observers.
        viewModel.userLastAirtimeBalance.observe(this, balanceObserver)
        sheet.setOnDismissListener { viewModel.userLastAirtimeBalance.removeObserver(balanceObserver) }
        view.findViewById<Button>(R.id.buyAirtimeBtn).setOnClickListener {
            // Only whole numbers count: "500" gives 500, while "500.50", a blank field or an
            // out-of-range value give null. Those cases, and 0 or negatives, show the enter-amount
            // toast.
            val amount = view.findViewById<EditText>(R.id.airtimeAmountET).text.toString().toIntOrNull()
            if (amount == null || amount <= 0) {
                Toast.makeText(this, R.string.main_enter_amount, Toast.LENGTH_SHORT).show()
            } else {
                viewModel.trackAirtimeRecipientSelected()
                // The phone number is sent as typed, with no check in this method.
                viewModel.buyAirtime(amount, phoneET.text.toString())
            }
        }
        view.findViewById<View>(R.id.closeSheetBtn).setOnClickListener(FundSheetDismissListener(sheet))
        sheet.setContentView(view)
        sheet.show()
        // Stored so the pay-bill observer can dismiss the sheet once the purchase succeeds.
        airtimeSheet = sheet
    }

    private fun openNotifications() {
        // Clears the stored count and the shown number before the list opens.
        prefs.saveNotificationCount(0)
        setNotifCount("")
        val fragment = NotificationFragment.newInstance(getString(R.string.main_no_notifications))
        notificationFragment = fragment
        showOnTop(fragment)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewNotifEvent(event: NewNotifEvent) {
        // The event's contents are not read; the current count, or "" when none is set, is passed
        // to the view model.
        viewModel.updateNotificationCount(viewModel.notificationCount.value ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onContactsReceivedEvent(event: BarterContactsEvent) {
        // The sticky event is removed once consumed, so a later register does not deliver the same
        // contacts again.
        EventBus.getDefault().removeStickyEvent(event)
        viewModel.setContacts(event.people)
    }

    override fun onNotificationsReady() {
        // Only the first half of the split is shown. A missing stored list gives an empty list,
        // and with it the empty state.
        val notifications = prefs.fetchNotifs()?.let { Utils.helpers.splitNotifications(it) }
        val all = notifications?.first.orEmpty()
        notificationFragment?.showNotifications(all)
        notificationFragment?.updateEmptyState(all.isEmpty())
    }

    /**
     * Accepting, declining and tapping all open the same request screen, where the actual answer
     * is given.
     */
    override fun onNotificationAccepted(notification: Notification) = openRequest(notification)

    override fun onNotificationDeclined(notification: Notification) = openRequest(notification)

    override fun onMainNotificationClicked(notification: Notification) = openRequest(notification)

    /**
     * Sends a reminder for the request; the reply message is toasted and nothing else changes.
     */
    override fun onSetReminderClicked(notification: Notification) =
        answerRequest(notification) { viewModel.networkRepository.remindNotifsId(it) }

    /** Swiping one's own pending request (the row's "Cancel" strip) cancels it; once cancelled it leaves the list. */
    override fun onNotificationSwiped(notification: Notification) {
        // Only a pending request sent by the user can be cancelled; any other swipe makes no
        // server call.
        if (notification.request?.fromMe == true && notification.request?.status == "Pending")
            answerRequest(notification, {
                // On success, the request is removed by id from the saved sent list and the list
                // is redrawn.
                prefs.fetchNotifs()?.let { n -> prefs.saveNotifs(n.copy(sent = n.sent?.filter { it.id != notification.request?.id })) }
                onNotificationsReady()
            }) { viewModel.networkRepository.cancelNotifsId(it) }
        // The list is redrawn right away whenever the fragment exists, whether or not a cancel was
        // sent.
        notificationFragment?.let { onNotificationsReady() }
    }

    private fun answerRequest(notification: Notification, done: () -> Unit = {},
                              call: suspend (String) -> androidx.lifecycle.LiveData<com.flutterwave.flybarter.data.Resource<com.flutterwave.flybarter.data.model.responses.GenericResponse>>) {
        // A notification with no request, or a request with no id, makes no call.
        val id = notification.request?.id ?: return
        // The call is launched in the view model's scope but observed with this activity as owner,
        // so results arrive only while the activity is at least started.
        viewModel.viewModelScope.launch {
            call(id).observe(this@MainActivity) { result ->
                (result?.data?.message ?: result?.message)?.let { Toast.makeText(this@MainActivity, it, Toast.LENGTH_SHORT).show() }
                // done runs only on SUCCESS; other statuses just show their message.
                if (result?.status == com.flutterwave.flybarter.data.Status.SUCCESS) done()
            }
        }
    }

    /**
     * A money request opens the request screen (accept / decline); other notifications only show.
     */
    private fun openRequest(notification: Notification) {
        // Notifications without a request open nothing.
        val request = notification.request ?: return
        startActivity(Intent(this, com.flutterwave.flybarter.features.requestmoney.acceptrequestmoney.AcceptRequestMoneyActivity::class.java).apply {
            putExtra("amount", request.amount)
            putExtra("id", request.id)
            putExtra("name", request.name)
            putExtra("avatar", request.avatar)
        })
    }

    companion object {
        /**
         * Each code is distinct so results can be told apart. READ_CONTACTS is used for the
         * permission request, and the others for activity results.
         */
        private const val CREATE_PIN = 4114
        private const val ENTER_PIN = 4115
        private const val INCOMPLETE_TX = 2317
        private const val READ_CONTACTS = 3110
        private const val VERIFY_CHECK = 4116
        private const val SEND_MONEY_HOW_TO = 4117
    }
}
