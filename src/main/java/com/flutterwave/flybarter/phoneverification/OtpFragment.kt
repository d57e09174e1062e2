/*
 * Runs the one-time-code screen. It reads the fragment arguments (phone, login, type, Message,
 * resendOtp) to pick which ValidateAccountViewModel check a Verify tap runs, and wires WhatsApp,
 * voice-call and resend buttons that hide or reopen a bottom sheet of other options. Results come
 * back only through LiveData watched in observeViewModel. Those observers move on by replacing
 * R.id.container with the next fragment on the back stack, or show toasts, snackbars and HTML
 * instructions. LoginViewModel's loading flag is copied into otpViewModel's, so one progress
 * dialog covers both models. Each view creation registers the observers again against
 * viewLifecycleOwner, and they are dropped with the view.
 */
package com.flutterwave.flybarter.phoneverification

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.features.home.NewHomeActivity
import com.flutterwave.flybarter.features.login.LoginViewModel
import com.flutterwave.flybarter.features.security.PasswordFragment
import com.flutterwave.flybarter.features.terms.AcceptTermsFragment
import com.flutterwave.flybarter.features.terms.TermsAndConditionsActivity
import com.flutterwave.flybarter.features.welcome.WelcomeActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior

import androidx.transition.Slide

import kotlinx.android.synthetic.main.fragment_validate_reg_ot.view.*
import org.jetbrains.anko.bundleOf

class OtpFragment : Fragment() {

    /**
     * Both view models are scoped to this fragment instance, so they outlive a recreated view;
     * lazy means each is first made when it is first used.
     */
    private val otpViewModel by lazy {ViewModelProviders.of(this).get(ValidateAccountViewModel::class.java)}
    private val loginViewModel by lazy {ViewModelProviders.of(this).get(LoginViewModel::class.java)}

    /**
     * Assigned in onCreateView before any click listener can run, and passed on to a
     * NewHomeActivity host.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
  

    lateinit var rootView: View

    /**
     * Lazy so the cast to AppCompatActivity happens at first use, after attach; a host of another
     * type throws ClassCastException there.
     */
    private val progressDialog by lazy { LoadingDialog(activity as AppCompatActivity) }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_validate_reg_ot, container, false)

        // Arguments survive back-stack returns, so the message shows on every view creation; the
        // resend flag is cleared after its first use.
        arguments?.let {bundle ->
            bundle.getString("Message")?.let {
                otpViewModel.showMessage(it)
            }
            if(bundle.getBoolean("resendOtp",false)) {
                bundle.putBoolean("resendOtp", false)
                loginViewModel.resendOtp()
            }
        }

        rootView.termsAndConTV.setOnClickListener {
            startActivity(Intent(requireContext(),TermsAndConditionsActivity::class.java))
        }

        context?.let {con ->

            // Bold and colour the part of the text after the question mark
            val othersText = rootView.othersTv.text
            // For text like "Not received? Try others", the question mark sits at index 12, so
            // both spans run from 13 to the end; with no question mark, indexOf gives -1 and the
            // spans cover the whole text.
            val span = SpannableStringBuilder(othersText)
            val colorization = ForegroundColorSpan(ContextCompat.getColor(con,R.color.squash))
            val stylization = StyleSpan(Typeface.BOLD)
            span.setSpan(stylization,othersText.indexOf("?")+1,othersText.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(colorization,othersText.indexOf("?")+1,othersText.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            rootView.othersTv.text = span
        }

        // BottomSheetBehavior.from throws IllegalArgumentException if bottom_sheet has no
        // BottomSheetBehavior in its CoordinatorLayout params.
        bottomSheetBehavior = BottomSheetBehavior.from(rootView.findViewById<ConstraintLayout>(R.id.bottom_sheet))
        // The options sheet starts hidden (a layout cannot set that), so Back leaves the screen
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        rootView.whatsappBtn.setOnClickListener {
             if(this::bottomSheetBehavior.isInitialized) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
           
            val appName = "com.whatsapp"
            val context = requireContext()
            // When WhatsApp is installed, a chat link with the text "getotp" opens; otherwise the
            // Play Store app page opens, falling back to the web store page when nothing handles
            // market links.
            val isAppInstalled = Utils.helpers.isPackageInstalled(context,appName)
            if(isAppInstalled) {
                val sendIntent =  Intent()
                    sendIntent.action = Intent.ACTION_VIEW
                    sendIntent.data = Uri.parse("https://api.whatsapp.com/send?phone=+2340000000000&text=getotp")
                    startActivity(sendIntent)

            } else {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appName")
                    ))
                } catch (ex: android.content.ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appName")
                    ))
                }
            }
        }

        rootView.callBtn.setOnClickListener {
            if(this::bottomSheetBehavior.isInitialized) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            
            // Nothing navigates here; a true value on callRequestMediator later opens
            // PhoneCallOtpFragment.
            otpViewModel.requestVoiceCall()
        }

        rootView.backOptionsButton.setOnClickListener {
            if(this::bottomSheetBehavior.isInitialized) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
           
        }

        // Only a NewHomeActivity host receives the behavior; any other host gets nothing.
        activity?.let {act ->
            (act as? NewHomeActivity)?.setBottomSheetBehavior(bottomSheetBehavior)
        }

        rootView.verifyBtn.setOnClickListener {
            Utils.helpers.hideKeyboardForFragment(this)
           otpViewModel.logOtpInitiated()

            // With no arguments the tap does nothing. A bundle with both a phone and type "social"
            // runs two checks on one tap, the phone check and then the forgot-password check with
            // the same pin. The pin goes on as typed, even when empty.
            arguments?.let {bundle ->
                bundle.getString("phone")?.let {phone ->
                    rootView.pinView.text.toString().let {pin ->
                        // A sign-in that stopped for the phone check signs in on the code
                        if (bundle.getBoolean("login")) otpViewModel.validateFormOtp(pin, phone)
                        else otpViewModel.verifySignUpOtp(pin,phone)
                    }
                }
                bundle.getString("type")?.let {type ->
                    if(type == "social") {
                        otpViewModel.verifyForgotPassOtp(rootView.pinView.text.toString())
                    }
                }
            }
        }

        rootView.othersTv.setOnClickListener {
            // The reply goes to the GenericResponseObserver, which ignores it; progress shows
            // through the copied loading flag.
            loginViewModel.resendOtp()
            resetSheetState()
        }

        rootView.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        observeViewModel()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs once per fragment instance, not once per view, matching the fragment-scoped view
        // model.
        otpViewModel.flushAnalytics()
    }

    private fun observeViewModel() {

        // The observer ignores every value; registering it only gives resendOtpResult an active
        // observer.
        loginViewModel.resendOtpResult.observe(viewLifecycleOwner, GenericResponseObserver.instance)

        loginViewModel.loading.observe(viewLifecycleOwner, Observer {
            // A shared flag lets the single loading observer below drive the dialog for calls made
            // by either model.
            otpViewModel.loading.value = it
        })

        otpViewModel.phoneEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {

                // Any non-null phone number opens FullNameFragment under the number's
                // "phoneNumber" key, and Back returns here.
                val bundle = bundleOf("phoneNumber" to it)
                val fullNameFragment = FullNameFragment()
                fullNameFragment.arguments = bundle
                requireActivity().supportFragmentManager.beginTransaction().run {
                    replace(R.id.container,fullNameFragment,"current")
                    addToBackStack("")
                    commit()
                }
              
            }
        })

        otpViewModel.callRequestMediator.observe(viewLifecycleOwner, Observer {
            // Reacts only to true. Setting the value back to null after navigating stops LiveData
            // from sending the stale true again when this view is recreated and observes once
            // more.
            if (it != null && it) {
                arguments?.let { bundle ->
                    bundle.getString("phone")?.let { _ ->
                        val phoneCallFrag = PhoneCallOtpFragment().apply {
                            exitTransition = Slide()
                        }

                        // Hands on this fragment's own arguments Bundle, so the call screen sees
                        // the same phone and flags.
                        phoneCallFrag.arguments = bundle
                        activity?.supportFragmentManager?.beginTransaction()?.run {
                            replace(R.id.container,phoneCallFrag,"current")
                            addToBackStack("")
                            commit()
                        }
                        otpViewModel.callRequestMediator.value = null
                    }
                }
            }
        })

        otpViewModel.emailIntent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val packageManager =requireActivity().packageManager
                // The intent starts only if some activity resolves it, which avoids
                // ActivityNotFoundException when no mail app exists.
                packageManager.queryIntentActivities(it,PackageManager.MATCH_DEFAULT_ONLY).let { activities ->
                    if(activities.isNotEmpty()) {
                        startActivity(it)
                    }
                }
            }
        })

        otpViewModel.forgotPassEvent.observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                if(activity !=null) {
                    val passFragment = PasswordFragment().apply {
                        exitTransition = Slide()
                    }

                    // Flags the password screen with "new" set to true.
                    passFragment.arguments = Bundle().apply { putBoolean("new", true) }

                    // The Verify button is the shared element; if it has no transition name, no
                    // navigation happens, yet the flag is still reset below.
                    var transName = ViewCompat.getTransitionName(rootView.verifyBtn)

                    transName?.let { name ->
                        activity?.supportFragmentManager?.beginTransaction()?.run {
                            addSharedElement(rootView.verifyBtn,name)
                           
                            replace(R.id.container,passFragment,"current")
                            addToBackStack("")
                            commit()

                        }
                    }


                }
                // Setting false stops a redelivered true from navigating a second time after the
                // view is recreated.
                otpViewModel.forgotPassEvent.value = false
            }
        })

        otpViewModel.messageToShow.observe(viewLifecycleOwner, Observer {obs ->
            if(obs != null) {
                // Text given through the "Message" argument arrives here via showMessage and is
                // shown as HTML.
                rootView.instructionsTv.text = Html.fromHtml(obs)
            }
        })

        otpViewModel.otpError.observe(viewLifecycleOwner, Observer {
            if(it != null) {
                Toast.makeText(requireContext(),it, Toast.LENGTH_LONG).show()
            }
        })

        // The no-op observer only keeps resultMediator active; its values go nowhere.
        otpViewModel.resultMediator.observe(viewLifecycleOwner,BooleanObserver.instance)

        // True starts WelcomeActivity without finishing this one; false pushes AcceptTermsFragment
        // onto the back stack.
        otpViewModel.notGbEvent.observe(viewLifecycleOwner,Observer {
            if(it !=null) {
                if(it) {
                    startActivity(Intent(activity, WelcomeActivity::class.java))
                } else {
                    requireActivity().supportFragmentManager.beginTransaction().run {
                        replace(R.id.container,AcceptTermsFragment(),"current")
                        addToBackStack("")
                        commit()
                    }
                }
            }
        })

        otpViewModel.statusMessage.observe(viewLifecycleOwner,Observer {
            if(it != null) {
                Toast.makeText(activity,it,Toast.LENGTH_LONG).show()
            }
        })
        // Errors go to a snackbar on this view, while statusMessage above uses a toast.
        otpViewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            it?.let {
                Utils.helpers.showSnackbar(rootView, it)
            }
        })

      // A null value leaves the dialog as it is.
      otpViewModel.loading.observe(viewLifecycleOwner,  Observer {
           it?.let {
               if(it) {
                   progressDialog.show()
               } else {
                   progressDialog.dismiss()
               }
           }
        })
    }

    // Observer that only keeps the LiveData active; the values are ignored
    class BooleanObserver<T> : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
        }

        companion object {
            /**
             * One shared instance serves every caller; the type parameter plays no part in
             * onChanged.
             */
            val instance = BooleanObserver<Any>()
        }
    }

    // Hides the options sheet and shows it again expanded
    private fun resetSheetState() {
       
        if(this::bottomSheetBehavior.isInitialized) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            // Going through hidden first means the expand is a real state change even when the
            // sheet was already expanded.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    // Observer that only keeps the LiveData active; the values are ignored
    class GenericResponseObserver<T> : Observer<GenericResponse> {
        override fun onChanged(g: GenericResponse?) {

        }

        companion object {
            /**
             * One shared instance serves every caller; the type parameter plays no part in
             * onChanged.
             */
            val instance = GenericResponseObserver<Any>()
        }
    }

    /**
     * Shows whole seconds left on each tick, so 59,500 ms shows "59s" through integer division.
     * When the count ends, the resend view becomes visible and the timer view invisible, and a
     * null view is skipped each time.
     */
    class ResendCountDownTimer(millisInFuture: Long, countDownInterval: Long, private val resendView: TextView?, private val timerView: TextView?)
        : CountDownTimer(millisInFuture,countDownInterval) {
            override fun onFinish() {
                resendView?.visibility = View.VISIBLE
                timerView?.visibility = View.INVISIBLE
            }

            override fun onTick(millisUntilFinished: Long) {

                timerView?.text = "${millisUntilFinished/1000}s"
            }

        }

    override fun onDestroyView() {
        super.onDestroyView()


    }
}
