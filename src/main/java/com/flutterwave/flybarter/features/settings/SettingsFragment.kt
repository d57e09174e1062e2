/*
 * Builds the settings screen: it inflates a layout of tappable rows, each of which either opens
 * another screen directly or calls into ProfileViewModel, and then reacts to that view model's
 * LiveData to update text, visibility and navigation. Control flows one way: click handlers and
 * lifecycle hooks (onResume and a sticky OnResumeEvent received over EventBus) ask the view model
 * to load or change state, and observers registered in observeViewModel render the results.
 * rootView is shared by onCreateView and most observers, so the view must be inflated before
 * observeViewModel runs; onActivityCreated follows onCreateView, which keeps that order. A second
 * view model requests the spending limit once in onCreate.
 */
package com.flutterwave.flybarter.features.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.login.LoginManager
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.events.OnResumeEvent
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.features.barterplans.premium.BarterPremiumActivityV2
import com.flutterwave.flybarter.features.bvnverification.BvnVerificationActivity
import com.flutterwave.flybarter.features.funding.bank.ShareBankAccountActivity
import com.flutterwave.flybarter.features.generatestatement.GenerateStatementActivity
import com.flutterwave.flybarter.features.home.NewHomeActivity
import com.flutterwave.flybarter.features.invite.InviteActivity
import com.flutterwave.flybarter.features.ixrerex.IxrerexActivity
import com.flutterwave.flybarter.features.limits.SpendingLimitActivity
import com.flutterwave.flybarter.features.limits.SpendingLimitViewModel
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.nfc.NfcIdsListActivity
import com.flutterwave.flybarter.features.plans.PlansActivity
import com.flutterwave.flybarter.features.profile.editprofile.EditProfileActivity
import com.flutterwave.flybarter.features.savedcards.SavedCardsActivity2
import com.flutterwave.flybarter.features.support.FAQActivity
import com.flutterwave.flybarter.features.terms.TermsAndConditionsActivity
import com.flutterwave.flybarter.profile.ProfileViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.observeNonNull
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import androidx.transition.Slide
import io.intercom.android.sdk.Intercom
import kotlinx.android.synthetic.main.downgrade_barter_plan_warning_layout.view.*
import kotlinx.android.synthetic.main.fragment_settings.*
import kotlinx.android.synthetic.main.fragment_settings.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Both view models come from ViewModelProviders.of(this), so they are scoped to this fragment and
 * keep their state across configuration changes for as long as the fragment lives.
 */
class SettingsFragment : Fragment() {

    /**
     * Compared in onActivityResult; only a result that carries this code together with RESULT_OK
     * restarts MainActivity.
     */
    private val activityRequestCode = 2934

    /**
     * Assigned in onCreateView and read by most observers; reading it before onCreateView has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    /**
     * Lazy, so the lookup happens on first use after the fragment is attached, and the same
     * instance is returned for the rest of the fragment's life.
     */
    val viewModel: ProfileViewModel by lazy {
        ViewModelProviders.of(this).get(ProfileViewModel::class.java)
    }
    /**
     * requireActivity throws if this is first touched while the fragment is detached; its first
     * use is the sign-out click.
     */
    val sharedPrefs: SharedPrefsRepository by lazy {
        SharedPrefsRepository(requireActivity())
    }
    val limitsViewModel: SpendingLimitViewModel by lazy {
        ViewModelProviders.of(this).get(SpendingLimitViewModel::class.java)
    }

    /**
     * ARGB values with a full-alpha prefix; they are Longs because literals such as 0xFFFF5252
     * exceed the Int range.
     */
    private val profileColors = listOf(
        0xFFFF5252, 0xFFF06292, 0xFF4A148C, 0xFF512DA8, 0xFF3F51B5, 0xFF1976D2,
        0xFF00695C, 0xFF2E7D32, 0xFFFF8F00, 0xFF6D4C41, 0xFF607D8B
    )

    /**
     * observeViewModel runs here because viewLifecycleOwner exists only once onCreateView has
     * returned a view, and by then rootView is set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        observeViewModel()
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Any other request code, or a cancelled result, is ignored after the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == activityRequestCode && resultCode == Activity.RESULT_OK) {
            val intent = Intent(activity, MainActivity::class.java)
            // CLEAR_TOP together with NEW_TASK and CLEAR_TASK drops every screen above MainActivity, so Back
            // cannot return to the flow that produced this result.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    /**
     * The spending limit is requested before any view exists; LiveData keeps its latest value, so
     * a response that lands early is still delivered when observeNonNull registers later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A 2000 ms Slide is set as the shared-element enter transition only on Lollipop and
            // newer; older devices get no transition.
            val transition = Slide()
            transition.setDuration(2000L)
            sharedElementEnterTransition = transition
        }
        limitsViewModel.getSpendingLimit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_settings, container, false)
        // Three views open EditProfileActivity: this button, the initials text and the profile
        // image.
        rootView.findViewById<Button>(R.id.editProfileBtn).setOnClickListener {
            startActivity(Intent(activity, EditProfileActivity::class.java))
        }

        // This is for changing the barter mode
        rootView.findViewById<ConstraintLayout>(R.id.barterPremiumLay).setOnClickListener {
            // Nothing navigates here; the answer comes back through the hasNoSubscription
            // observer, where true opens the premium screen and false shows the downgrade warning.
            viewModel.updateNoSubscription()
        }

        rootView.findViewById<ConstraintLayout>(R.id.savedCardsLay).setOnClickListener {
            // activity?.let skips the launch when the fragment is no longer attached.
            activity?.let { activity ->
                startActivity(Intent(activity, SavedCardsActivity2::class.java))
            }
        }

        rootView.findViewById<ConstraintLayout>(R.id.switchDarkModeLay).setOnClickListener {
            startActivity(Intent(requireContext(), DarkModeSettingsActivity::class.java))
        }

        rootView.findViewById<ConstraintLayout>(R.id.termsConditionLay).setOnClickListener {
            startActivity(Intent(requireContext(), TermsAndConditionsActivity::class.java))
        }
        rootView.findViewById<ConstraintLayout>(R.id.downloadStatementLay).setOnClickListener {
            startActivity(Intent(requireContext(), GenerateStatementActivity::class.java))
        }
        rootView.findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Sign-out clears local preferences first, then the Facebook and Intercom sessions, then
        // Google; the task is then replaced so Back cannot reach signed-in screens.
        rootView.findViewById<ConstraintLayout>(R.id.signOutLay).setOnClickListener {
            sharedPrefs.logOut()
            LoginManager.getInstance().logOut()
            Intercom.client().logout()

            //to sign out of google
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .build()
            val googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
            // The sign-out result is not awaited, so the navigation below starts straight away.
            Auth.GoogleSignInApi.signOut(googleSignInClient?.asGoogleApiClient())

            val intent = Intent(activity, NewHomeActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes every activity in the current task and makes
            // NewHomeActivity its only screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }

        rootView.findViewById<TextView>(R.id.initialsTv).setOnClickListener {
            startActivity(Intent(activity, EditProfileActivity::class.java))
        }

        rootView.findViewById<CircleImageView>(R.id.profileIv).setOnClickListener {
            startActivity(Intent(activity, EditProfileActivity::class.java))
        }

        rootView.findViewById<ConstraintLayout>(R.id.accountLimitLay).setOnClickListener {
            startActivity(Intent(requireActivity(), SpendingLimitActivity::class.java))
        }

        rootView.findViewById<ConstraintLayout>(R.id.verifyAccountLay).setOnClickListener {
            // The result arrives through the netverifyReference observer, which opens
            // IxrerexActivity with the reference.
            viewModel.requestNetverify()
        }

        rootView.findViewById<ConstraintLayout>(R.id.nfcCardsAndWristbandLay).setOnClickListener {
            activity?.let {
                startActivity(Intent(it, NfcIdsListActivity::class.java))
            }
        }

        rootView.findViewById<ConstraintLayout>(R.id.inviteLay).setOnClickListener {
            activity?.let {
                startActivity(Intent(requireContext(), InviteActivity::class.java))
            }
        }

        rootView.findViewById<ConstraintLayout>(R.id.helpLay).setOnClickListener {
            startActivity(Intent(requireActivity(), FAQActivity::class.java))
        }

        rootView.findViewById<ConstraintLayout>(R.id.bankAccountInfoLay).setOnClickListener {
            // Results come back through observers registered in observeViewModel, such as
            // shareDetails, which opens ShareBankAccountActivity.
            viewModel.buildShareDetails()
        }

        return rootView
    }

    /**
     * with(viewLifecycleOwner) makes this the owner of every observer inside the block, so they
     * stop when the view is destroyed and a re-created view registers fresh ones. Each observer
     * first checks for null and does nothing on a null value.
     */
    private fun observeViewModel() {
        with(viewLifecycleOwner) {
        viewModel.progressVisible.observe(
            this,
            Observer { isVisible ->
                when (isVisible) {
                    // Both null and false hide nfcGroup; only true shows it.
                    null -> rootView.nfcGroup.visibility = View.GONE
                    true -> rootView.nfcGroup.visibility = View.VISIBLE
                    false -> rootView.nfcGroup.visibility = View.GONE
                }
            }
        )
        viewModel.username.observe(
            this,
            Observer { text ->
                text?.let { rootView.userHandleTv.text = it }
            }
        )
        viewModel.shareDetails.observe(
            this,
            Observer { accountDetails ->
                accountDetails?.let {
                    startActivity(Intent(requireActivity(), ShareBankAccountActivity::class.java))
                }
            }
        )
        viewModel.bankDetails.observe(
            this,
            Observer { bankDetails ->
                bankDetails?.let {
                    // bankDetails is a pair whose second element follows the bank-name label and
                    // whose first follows the account label, each wrapped in bold; for a pair
                    // ("0123", "Some Bank") the top line reads the label, a space, then "Some
                    // Bank" in bold.
                    rootView.bankAccountTopTV.text =
                        Html.fromHtml(getString(R.string.bank_name_settings) + " " + "<b>" +
                                bankDetails.second + "</b>")
                    rootView.bankAccountBottomTV.text =
                        Html.fromHtml(getString(R.string.bank_account_settings) + " " + "<b>" +
                                bankDetails.first + "</b>")
                }
            }
        )
        // true shows the bank-account row and false removes it from the layout.
        viewModel.pendingCheck.observe(
            this,
            Observer { countAsActive ->
                countAsActive?.let { found ->
                    rootView.bankAccountInfoLay.visibility = if (found) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        )
        viewModel.hasNoSubscription.observe(
            this,
            Observer { hasNoSubscription ->
                hasNoSubscription?.let {
                    if (it)
                        startActivity(Intent(activity, BarterPremiumActivityV2::class.java))
                    else
                        showDowngradeWarning()
                }
            }
        )
        viewModel.premiumActive.observe(
            this,
            Observer { isPremiumActive ->
                when (isPremiumActive) {
                    // A null value returns early and leaves the current label as it is.
                    null -> return@Observer
                    true -> rootView.barterPremiumTV.text = "Switch Back to Barter Classic"
                    false -> rootView.barterPremiumTV.text = "Switch To Barter Premium"
                }
            }
        )
        viewModel.hasPlan.observe(
            this,
            Observer { }
        )
        viewModel.showVerification.observe(
            this,
            Observer { it?.let { } }
        )
        viewModel.disclaimerText.observe(
            this,
            Observer { text ->
                text?.let {
                    // footnoteTV resolves through the fragment's own view rather than rootView;
                    // here both refer to the same inflated layout.
                    footnoteTV.text = it
                }
            }
        )
        viewModel.planDowngraded.observe(
            this,
            Observer {
                it?.let {
                    // After reloading, the value is reset to null, so a later re-delivery, for
                    // example to a re-created view, passes the null check and does not reload
                    // again.
                    viewModel.loadProfile()
                    viewModel.planDowngraded.value = null
                }
            }
        )
        viewModel.planUsage.observe(
            this,
            Observer { }
        )
        viewModel.profileReady.observe(
            this,
            Observer { profileReady ->
                profileReady?.let {
                    // The saved-cards row and its divider are always shown or hidden together.
                    if (it) {
                        rootView.savedCardsLay.visibility = VISIBLE
                        rootView.savedCardsDivider.visibility = VISIBLE
                    } else {
                        rootView.savedCardsLay.visibility = GONE
                        rootView.savedCardsDivider.visibility = GONE
                    }
                }
            }
        )
        viewModel.verificationPending.observe(
            this,
            Observer { pendingCheck ->
                pendingCheck?.let {
                    if (it) {
                        // Only true opens PlansActivity; false is ignored.
                        startActivity(Intent(activity, PlansActivity::class.java))
                    }
                }
            }
        )
        viewModel.fullName.observe(
            this,
            Observer {
                it?.let {
                    rootView.nameTv.text = it
                }
            }
        )
        viewModel.isNigeria.observe(
            this,
            Observer {
                it?.let {
                    if (it) {
                        // The flag is reset to false before navigating, so when LiveData
                        // re-delivers on return, the observer sees false and does not open
                        // BvnVerificationActivity again.
                        viewModel.isNigeria.value = false
                        startActivity(Intent(activity, BvnVerificationActivity::class.java))
                    }
                }
            }
        )
        viewModel.netverifyReference.observe(
            this,
            Observer { netverifyReference ->
                netverifyReference?.let {
                    val intent = Intent(activity, IxrerexActivity::class.java)
                    // IxrerexActivity reads the reference under the "REF" key.
                    intent.putExtra("REF", it)
                    startActivity(intent)
                }
            }
        )
        viewModel.initials.observe(
            this,
            Observer {
                it?.let {
                    // The initials are drawn over a solid squash-coloured drawable in the profile
                    // image; an avatarUrl emission loads a picture into the same image view and
                    // replaces that colour.
                    rootView.initialsTv.text = it
                    rootView.profileIv.setImageDrawable(
                        ColorDrawable(ContextCompat.getColor(requireContext(), R.color.squash))
                    )
                }
            }
        )
        viewModel.avatarUrl.observe(
            this,
            Observer { avatarUrl ->
                avatarUrl?.let {
                    // Picasso loads asynchronously, so the picture appears only once the download
                    // for this URL completes.
                    Picasso.get()
                        .load(it)
                        .into(rootView.profileIv)
                }
            }
        )
        viewModel.loginResponse.observe(
            this,
            Observer { }
        )
        viewModel.isLoading.observe(
            this,
            Observer {
                it?.let {
                    // The first true value creates loadingDialog; after that, false dismisses the
                    // same instance.
                    if (it) loadingDialog.show() else loadingDialog.dismiss()
                }
            }
        )
        viewModel.needsVerification.observe(
            this,
            Observer {
                it?.let {
                    if (it) {
                        // When verification is needed, both the row and its divider are shown.
                        rootView.verifyAccountLay.visibility = VISIBLE
                        rootView.verifyDivider.visibility = VISIBLE
                    } else {
                        rootView.verifyAccountLay.visibility = GONE
                        // The row uses GONE and takes no space, while the divider uses INVISIBLE
                        // and keeps its space.
                        rootView.verifyDivider.visibility = INVISIBLE
                    }
                }
            }
        )
        viewModel.errorMessage.observe(
            this,
            Observer { errorMessage ->
                errorMessage?.let {
                    Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                }
            }
        )
        viewModel.loginResponse.observe(
            this,
            Observer { }
        )
        viewModel.genericResponse.observe(
            this,
            Observer { }
        )
        viewModel.shareIntent.observe(
            this,
            Observer { shareIntent ->
                shareIntent?.let {
                    // With no app able to handle the intent, startActivity throws
                    // ActivityNotFoundException; it is caught and a long toast is shown instead of
                    // crashing.
                    try {
                        startActivity(it)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            requireContext(),
                            "There's currently no email app on your phone to handle your request",
                            Toast.LENGTH_LONG
                        ).show()
                    }

                }
            }
        )
        viewModel.isNonNigerian.observe(
            this,
            Observer { it?.let { } }
        )
        }
        // This sits outside the with block, so viewLifecycleOwner is passed explicitly to tie the
        // observer to the view's lifetime.
        observeNonNull(
            limitsViewModel.spendingLimitResponse,
            viewLifecycleOwner
        ) { }
    }

    /**
     * Created on first access, which is the first isLoading emission of true; the cast throws
     * ClassCastException if the host activity is not an AppCompatActivity.
     */
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(activity as AppCompatActivity)
    }

    /**
     * sticky means the latest posted OnResumeEvent is delivered as soon as the fragment registers
     * in onStart, even if it was posted earlier; MAIN delivers it on the UI thread before the
     * profile reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun OnResumeEvent(event: OnResumeEvent) {
        viewModel.loadProfile()
    }

    @SuppressLint("InflateParams")
    private fun showDowngradeWarning() {
        val dialog = BottomSheetDialog(requireContext())
        val layout =
            LayoutInflater.from(requireContext()).inflate(
                R.layout.downgrade_barter_plan_warning_layout,
                null,
                false
            )
        dialog.setContentView(layout)
        dialog.show()
        layout.cancelBtn.setOnClickListener { dialog.dismiss() }
        layout.switchBtn.setOnClickListener {
            viewModel.downgradePlan()
            dialog.dismiss()
        }
    }

    override fun onResume() {
        // Reloads the profile every time the screen returns to the foreground, so changes made in
        // screens opened from here show up.
        viewModel.loadProfile()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so events reach this fragment only
        // while it is started, and it is never registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here keeps EventBus from delivering events to a stopped fragment.
        EventBus.getDefault().unregister(this)
    }


    override fun onDestroyView() {
        // Observers bound to viewLifecycleOwner are removed automatically at this point, so
        // nothing else needs clearing.
        super.onDestroyView()
    }
}
