/*
 * Drives the home screen: onCreate takes the view model from the injector, and onCreateView
 * inflates the layout, wires the card taps, subscribes to the view model through observeViewModel,
 * starts loading and then replays any deeplink as a tap. Observers turn each emission into
 * visibility changes, list adapters, dialogs or activity launches, and they look views up on
 * rootView. Screens launched with request codes 4114, 4115, 5122 and 2317 report back through
 * onActivityResult, which passes the outcome to the view model. Many handlers cast the host
 * activity to MainActivity to open its sheets and set its counters.
 */
package com.flutterwave.flybarter.features.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.data.events.DeeplinkPath
import com.flutterwave.flybarter.data.model.CampaignTypes
import com.flutterwave.flybarter.data.model.responses.RecentBillsResponseData
import com.flutterwave.flybarter.features.bills.schoolbills.SchoolBillDetailsActivity
import com.flutterwave.flybarter.features.bills.schoolbills.SchoolBillsActivity
import com.flutterwave.flybarter.features.bvnverification.BvnVerificationActivity
import com.flutterwave.flybarter.features.campaigns.EndRapeActivity
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.invite.InviteViewModel
import com.flutterwave.flybarter.features.ixrerex.IxrerexActivity
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.requestmoney.RequestMoneyActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.features.virtualcards.create.ChooseCardTypeActivity
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.uihelpers.HorizontalDividerDecoration
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.BillProductListener
import com.flutterwave.flybarter.uihelpers.adapters.BillProductsAdapter
import com.flutterwave.flybarter.uihelpers.adapters.CampaignAdapter
import com.flutterwave.flybarter.utilities.observeNonNull

import androidx.core.view.ViewCompat

class HomeFragment : Fragment() {

    /**
     * Inflated in onCreateView and read by every observer through findViewById, so it must be set
     * before observeViewModel runs; being lateinit, a read before that throws.
     */
    lateinit var rootView: View
    /**
     * Set in onCreate; used by the observers, the click listeners and onActivityResult, and by the
     * recent-bill dialog listeners through this fragment.
     */
    lateinit var vm: HomeFragmentViewModel
    /**
     * Built on the first loading emission, so the host is cast to AppCompatActivity at that
     * moment, not when the fragment is constructed.
     */
    val progressDialog by lazy { LoadingDialog(activity as AppCompatActivity) }

    // ARGB colour values
    private val colors = listOf(
        0xFFFF5252, 0xFFF06292, 0xFF4A148C, 0xFF512DA8, 0xFF3F51B5, 0xFF1976D2, 0xFF00695C,
        0xFF2E7D32, 0xFFFF8F00, 0xFF6D4C41, 0xFF607D8B
    )
    /**
     * Scoped to this fragment through ViewModelProviders.of(this); it is first created when
     * onCreateView asks it to reload the share link.
     */
    val inviteViewModel by lazy { ViewModelProviders.of(this).get(InviteViewModel::class.java) }


    /**
     * Linear layout manager that reports it cannot scroll vertically; the featured products list
     * uses it and never holds more than three rows.
     */
    inner class NoScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

        override fun canScrollVertically(): Boolean = false

    }

    /**
     * Registers the live data subscriptions and is called once per onCreateView. Nearly all of
     * them use viewLifecycleOwner, so they end when the view is destroyed and are added again for
     * the next view.
     */
    private fun observeViewModel() {


        // Resets the event to false before launching, so the re-dispatch that the reset causes, or
        // a later delivery to a new view's observer, finds false and does not open the screen a
        // second time.
        vm.navigateEvent.observe(viewLifecycleOwner) { isIxrerex ->
            if (isIxrerex == true) {
                vm.navigateEvent.value = false
                startActivity(Intent(activity, BvnVerificationActivity::class.java))
            }
        }

        // A non-null reference opens IxrerexActivity with the reference under REF; clearing the
        // value afterwards makes the next delivery null, which the let skips.
        vm.verificationReference.observe(viewLifecycleOwner) {
            it?.let {
                val intent = Intent(activity, IxrerexActivity::class.java)
                intent.putExtra("REF", it)
                startActivity(intent)
                vm.verificationReference.value = null
            }
        }

        // Unlike verificationReference, this starts the screen on the landing page and launches on
        // every emission.
        vm.verificationLandingEvent.observe(viewLifecycleOwner) { token ->
            val intent = Intent(activity, IxrerexActivity::class.java)
            intent.putExtra("REF", token)
            intent.putExtra("show_landing_page", true)
            startActivity(intent)
            vm.verificationReference.value = null
        }

        // Only true expands the request sheet; false leaves it as it is, and a null activity skips
        // the call.
        vm.requestMoneySheetEvent.observe(viewLifecycleOwner) { open ->
            if (open) {
                (activity as MainActivity?)?.setRequestSheetExpanded(true)
            }
        }

        vm.sendMoneyHowToEvent.observe(viewLifecycleOwner) { isShow ->
            if (isShow)
                (activity as MainActivity?)?.openSendMoneyHowTo()
        }

        // Observed with the activity as owner, not viewLifecycleOwner, so this subscription
        // outlives the fragment's view; StringObserver takes no action on the values.
        vm.subtitleText.observe(requireActivity(), StringObserver)

        // Null leaves the dollar-card entry untouched; true shows it, and false removes it from
        // the layout.
        vm.hasNoDollarCard.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) {
                    rootView.findViewById<CardView>(ViewIds.cardCard).visibility = View.VISIBLE
                } else {
                    rootView.findViewById<CardView>(ViewIds.cardCard).visibility = View.GONE
                }
            }
        }

        // Each non-null product opens the school bill details screen and passes only the product
        // name, as title.
        vm.selectedProduct.observe(viewLifecycleOwner) {
            if (it != null) {
                val intent = Intent(activity, SchoolBillDetailsActivity::class.java)
                intent.putExtra("title", it.name)
                startActivity(intent)
            }
        }

        // The first non-null value creates the lazy dialog; true shows it and false dismisses it.
        vm.loading.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) {
                    progressDialog.show()
                } else {
                    progressDialog.dismiss()
                }
            }
        }

        // Only true stops the pull-to-refresh spinner. The spinner starts from the user's swipe,
        // so false needs no action.
        vm.loadingState.observe(viewLifecycleOwner) {
            if (it == true) {
                rootView.findViewById<SwipeRefreshLayout>(ViewIds.nonUkSwipeContainer).isRefreshing =
                    false
            }
        }

        // True launches BVN verification for a result under request code 5115.
        vm.showBvnVerification.observe(viewLifecycleOwner) {
            if (it == true) {
                startActivityForResult(
                    Intent(
                        activity,
                        BvnVerificationActivity::class.java
                    ), 5115
                )
            }
        }
        // The pair carries the payment response and a flag. The token comes from the response's
        // extra and is null when extra is null, while the flag decides whether the success screen
        // shows the no-auth settings dialog.
        vm.paySuccess.observe(viewLifecycleOwner) {
            it ?: return@observe
            val intent = Intent(activity, SuccessActivity::class.java)
            intent.putExtra("msg", "Your bill payment was successful")
            intent.putExtra("tx_type", 1)
            intent.putExtra("token", it.first.extra?.token)
            intent.putExtra(Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG, it.second)
            startActivity(intent)
        }
        // Every non-null message becomes a short toast.
        vm.errorMessage.observe(viewLifecycleOwner) {
            it ?: return@observe
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        }

        // Null leaves the bills progress bar as it is; true shows it and false hides it.
        vm.billsLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) {
                    rootView.findViewById<ProgressBar>(ViewIds.billProgressBar).visibility =
                        View.VISIBLE
                } else {
                    rootView.findViewById<ProgressBar>(ViewIds.billProgressBar).visibility =
                        View.GONE
                }
            }
        }

        // Null is ignored and an empty list hides the featured schools card; otherwise the card is
        // shown with a divided list of at most three products.
        vm.featuredProducts.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                if (list.isEmpty()) {
                    rootView.findViewById<CardView>(ViewIds.schoolsMerchantLay).visibility =
                        View.GONE
                } else {
                    rootView.findViewById<CardView>(ViewIds.schoolsMerchantLay).visibility =
                        View.VISIBLE

                    val attrs = intArrayOf(android.R.attr.listDivider)

                    val ta = rootView.context.obtainStyledAttributes(attrs)

                    val ogInsetDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)

                    val insetValue = resources.getDimensionPixelSize(R.dimen._20dp)

                    // Indents each divider at its start by the _20dp dimension converted to
                    // pixels, with zero inset on the top, right and bottom.
                    val divider = InsetDrawable(ogInsetDrawable, insetValue, 0, 0, 0)

                    ta.recycle()
                    val itemDecoration =
                        HorizontalDividerDecoration(
                            divider
                        )
                    // Every emission builds a new decoration, so adding it only while the count is
                    // zero keeps a single divider set instead of stacking one per emission.
                    rootView.findViewById<RecyclerView>(ViewIds.schoolsMerchantRv)
                        .apply { if (itemDecorationCount == 0) addItemDecoration(itemDecoration) }
                    rootView.findViewById<RecyclerView>(ViewIds.schoolsMerchantRv).apply {
                        layoutManager = NoScrollLinearLayoutManager(requireContext())
                        // Takes the first min(3, size) items and copies them: 5 products give
                        // indices 0 to 2, and 2 products give both. Because of the copy, the
                        // adapter does not hold the live data's own list.
                        val short =
                            list.subList(0, minOf(3, list.size)).toMutableList()
                        adapter = BillProductsAdapter(
                            short,
                            object : BillProductListener {
                                override fun onBillProductSelected(billProduct: com.flutterwave.flybarter.data.model.responses.BillProduct) {
                                    // A tap hands the chosen product to the view model.
                                    vm.selectBillProduct(billProduct)
                                }
                            })
                    }
                }
            }
        }

        // Null hides only the section label, while an empty list hides the whole recent card; a
        // non-empty list gets a fresh adapter on every emission.
        vm.recentBills.observe(viewLifecycleOwner) {
            if (it == null) {
                rootView.findViewById<TextView>(ViewIds.recentBillsLabel).visibility = View.GONE
            } else {
                if (it.isEmpty()) {
                    rootView.findViewById<CardView>(ViewIds.recentLay).visibility = View.GONE
                } else {
                    rootView.findViewById<CardView>(ViewIds.recentLay).visibility = View.VISIBLE
                    val recentBillsAdapter = com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<RecentBillsResponseData>()
                    ViewCompat.setNestedScrollingEnabled(rootView.findViewById<RecyclerView>(ViewIds.recentBillsRv), false)
                    recentBillsAdapter.withSelectable(true)
                    // Clicks on a non-null item go to the view model; returning true marks the
                    // click as consumed.
                    recentBillsAdapter.withOnClickListener(object : com.mikepenz.fastadapter.listeners.OnClickListener<RecentBillsResponseData> {
                        override fun onClick(
                            view: View?,
                            adapter: com.mikepenz.fastadapter.IAdapter<RecentBillsResponseData>,
                            item: RecentBillsResponseData?,
                            position: Int
                        ): Boolean {
                            item?.let { vm.onRecentBillClicked(it) }
                            return true
                        }
                    })
                    rootView.findViewById<RecyclerView>(ViewIds.recentBillsRv).adapter = recentBillsAdapter
                    // Shows at most three bills: with 5 bills, subList(0, 3) passes a view of the
                    // first three, and 3 or fewer are passed as the list itself.
                    recentBillsAdapter.setNewList(
                        if (it.size > 3)
                            it.subList(0, 3)
                        else
                            it
                    )
                }
            }
        }

        // Each prompt shows a Yes/No dialog through RecentBillDialogObserver, whose buttons reach
        // vm back through this fragment.
        vm.recentBillAgainPrompt.observe(viewLifecycleOwner, RecentBillDialogObserver(this))

        // Any non-null value, false included, opens PIN entry; the entered PIN returns under 4114.
        vm.showEnterPin.observe(viewLifecycleOwner) {
            if (it != null) {
                startActivityForResult(Intent(activity, EnterPinActivity::class.java), 4114)
            }
        }

        // Any non-null value opens PIN creation; the new PIN returns under 4115 and is submitted
        // the same way as an entered one.
        vm.showCreatePin.observe(viewLifecycleOwner) {
            if (it != null) {
                startActivityForResult(Intent(activity, CreatePinActivity::class.java), 4115)
            }
        }

        // Non-null counts go to the host's notification badge. This cast has no nullable form, so
        // the host must be a MainActivity when a count arrives.
        vm.notificationCount.observe(viewLifecycleOwner) {
            if (it != null) {
                (activity as MainActivity).setNotifCount(it)
            }
        }

        // A non-null pair opens the host popup, with true followed by the pair's two values in
        // order.
        vm.popupEvent.observe(
            viewLifecycleOwner
        ) { it?.let { values -> (activity as MainActivity).setPopupData(true, values.first, values.second) } }

        // A non-null category name opens the bill category sheet for it; the pay-bills card only
        // asks the view model to emit this name.
        vm.categoryNameEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                (activity as MainActivity).showBillCategorySheet(true, it)
            }
        }

        // Null leaves the airtime card unchanged; true shows it and false hides it.
        vm.airtimeVisible.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) {
                    rootView.findViewById<CardView>(ViewIds.buyAirtimeCardView).visibility =
                        View.VISIBLE
                } else {
                    rootView.findViewById<CardView>(ViewIds.buyAirtimeCardView).visibility =
                        View.GONE
                }
            }
        }

        // The pay-bills card follows the same rule: null changes nothing.
        vm.billsSectionVisible.observe(viewLifecycleOwner) {
            if (it != null) {
                rootView.findViewById<CardView>(ViewIds.payBillsCardView).visibility =
                    if (it) View.VISIBLE else View.GONE
            }
        }

        // BillDataObserver takes no action on its values.
        vm.structuredBills.observe(viewLifecycleOwner, BillDataObserver)

        // Each banner list replaces the campaign adapter. A tap first reports the banner to the
        // view model; then END_RAPE opens its activity, SEND_MONEY_TO_AFRICA opens the host's gift
        // card chooser, and any other type does nothing more.
        vm.campaignBanners.observeNonNull(viewLifecycleOwner) {
            rootView.findViewById<RecyclerView>(ViewIds.campaignsRv).adapter =
                CampaignAdapter(it) { banner ->
                    vm.onCampaignClicked(banner)
                    when (banner.campaignTypes) {
                        CampaignTypes.END_RAPE -> startActivity(
                            Intent(
                                requireActivity(),
                                EndRapeActivity::class.java
                            )
                        )
                        CampaignTypes.SEND_MONEY_TO_AFRICA -> (requireActivity() as MainActivity).openGiftCardChooser()
                        else -> {}
                    }
                }
        }

        // Flags missing from the map default to false: a map holding only insufficient=true sends
        // insufficient as true and unverification as false. The handler's result returns under
        // 2317.
        vm.paymentFlags.observeNonNull(viewLifecycleOwner) {
            it ?: return@observeNonNull
            val intent = Intent(requireContext(), IncompletedTxHandlerActivity::class.java)
            intent.putExtra(
                "insufficient",
                it.getOrElse("insufficient") { false }
            )
            intent.putExtra(
                "unverification",
                it.getOrElse("unverification") { false }
            )
            startActivityForResult(intent, 2317)
        }
    }

    /**
     * Routes results by request code. 4114 and 4115 with RESULT_OK submit the returned pin, 5122
     * with RESULT_OK selects the saved school, and 2317 passes on any result code, cancellation
     * included. Other codes and other non-OK results are dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4114 && resultCode == Activity.RESULT_OK) {
            data?.let {
                // When the pin extra is absent, getStringExtra gives null, and that null is passed
                // on as it is.
                val pin = it.getStringExtra("pin")

                vm.submitTransactionPin(pin)
            }
        } else if (requestCode == 4115 && resultCode == Activity.RESULT_OK) {
            data?.let {
                val pin = it.getStringExtra("pin")

                vm.submitTransactionPin(pin)

            }
        } else if (requestCode == 5122 && resultCode == Activity.RESULT_OK) {

            // Returning from the schools list with RESULT_OK selects the school it saved to prefs.
            vm.selectBillProduct(null)

        } else if (requestCode == 2317) {
            vm.onPinResult(resultCode)
        }

    }

    /**
     * vm must be set here, before onCreateView registers the observers and starts loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm = injector().homeComponent.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager adds the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false)

        val schoolsTitle: TextView = rootView.findViewById(ViewIds.schoolsMerchantLayTitle)

        // Both branches open the schools list under 5122. On Lollipop and later, the schools card
        // is shared into it as a scene transition under the activity_background_trans name.
        rootView.findViewById<TextView>(ViewIds.allSchoolsBillsTV).setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val activityOptions: androidx.core.app.ActivityOptionsCompat =
                    androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this.requireActivity(), androidx.core.util.Pair.create(
                            rootView.findViewById<CardView>(
                                ViewIds.schoolsMerchantLay
                            ),
                            getString(R.string.activity_background_trans)
                        )
                    )
                // The result returns under 5122 and selects the school saved to prefs.
                startActivityForResult(
                    Intent(activity, SchoolBillsActivity::class.java),
                    5122,
                    activityOptions.toBundle()
                )
            } else {
                startActivityForResult(
                    Intent(activity, SchoolBillsActivity::class.java),
                    5122
                )
            }
        }

        // Reports the tap to the view model first, then opens contact selection in the host.
        rootView.findViewById<CardView>(ViewIds.sendMoneyCardView).setOnClickListener {
            vm.onSendMoneyClicked()
            (requireActivity() as MainActivity).toggleSelectContacts(true)
        }

        // Reports the tap, then opens the host's airtime sheet; a null activity skips the sheet.
        rootView.findViewById<CardView>(ViewIds.buyAirtimeCardView).setOnClickListener {
            vm.onAirtimeTapped()
            (activity as MainActivity?)?.toggleAirtimeSheet(true)
        }

        rootView.findViewById<CardView>(ViewIds.requestMoneyCardView).setOnClickListener {
            vm.onRequestMoneyTapped()

            startActivity(Intent(requireActivity(), RequestMoneyActivity::class.java))
        }

        // A swipe reloads both the view model and the host; the spinner stops when loadingState
        // emits true.
        rootView.findViewById<SwipeRefreshLayout>(ViewIds.nonUkSwipeContainer).apply {
            setOnRefreshListener { refreshHome() }
        }

        rootView.findViewById<CardView>(ViewIds.cardCard).setOnClickListener {
            vm.onCreateDollarCardClicked()
            startActivity(Intent(activity, ChooseCardTypeActivity::class.java))
        }

        // Only notifies the view model; the sheet opens when categoryNameEvent emits a name.
        rootView.findViewById<CardView>(ViewIds.payBillsCardView).setOnClickListener {
            vm.emitFirstCategoryName()
        }


        // Must come after rootView is set, because every observer reads its views from it.
        observeViewModel()


        // Starts the home data load; the results reach the screen through the observers just
        // registered.
        vm.loadHomeData()
        inviteViewModel.reloadShareLink()

        // A DeeplinkPath argument replays the matching card tap with performClick, so a deeplink
        // runs the same reporting and navigation as a user tap, and other paths do nothing. Any
        // other Serializable under this key fails the cast.
        arguments?.getSerializable("home deeplink navigate")?.let {
            when (it as DeeplinkPath) {
                DeeplinkPath.PAYBILLS -> {

                    rootView.findViewById<CardView>(ViewIds.payBillsCardView).performClick()
                }
                DeeplinkPath.REQUESTMONEY -> {
                    rootView.findViewById<CardView>(ViewIds.requestMoneyCardView).performClick()
                }
                DeeplinkPath.BUYAIRTIME -> {

                    rootView.findViewById<CardView>(ViewIds.buyAirtimeCardView).performClick()
                }
                else -> {}
            }
        }
        return rootView
    }


    /**
     * Reloads only the view model, and only while the fragment is added; refreshHome also reloads
     * the host.
     */
    fun refreshIfAdded() {
        if (isAdded)
            vm.loadHomeData()
    }

    /**
     * Used by pull-to-refresh; a null activity skips the host reload.
     */
    private fun refreshHome() {
        vm.loadHomeData()
        (activity as MainActivity?)?.loadHomeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
