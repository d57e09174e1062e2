/*
 * A password screen that sends the typed password to one of several LoginViewModel login calls,
 * chosen by boolean flags in the fragment arguments, then reacts to the ViewModel's LiveData.
 * Those reactions replace the fragment in R.id.container, start activities, or show dialogs,
 * toasts and snackbars. For fingerprint login, focusing the password field calls
 * loginWithFingerprint. The credentials the ViewModel emits go to a FingerprintAuthenticator, and
 * success returns through onAuthenticated, which decrypts the password and logs in. Results from
 * the enrollment and OTP activities return through onActivityResult, and EventBus messages are
 * received only between onStart and onStop.
 */
package com.flutterwave.flybarter.features.security

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.transition.Fade
import androidx.transition.TransitionInflater
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.events.SingleStringEvent
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.features.events.EventActivity
import com.flutterwave.flybarter.features.home.UserTypeFragment
import com.flutterwave.flybarter.features.login.LoginViewModel
import com.flutterwave.flybarter.features.login.ValidateLoginOtpActivity
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.security.fingerprint.FingerPrintCallback
import com.flutterwave.flybarter.features.security.fingerprint.FingerPrintEnrollmentActivity
import com.flutterwave.flybarter.features.security.fingerprint.FingerprintAuthenticator
import com.flutterwave.flybarter.features.terms.TermsAndConditionsActivity
import com.flutterwave.flybarter.features.welcome.RaveEventOrBarterDecisionActivity
import com.flutterwave.flybarter.phoneverification.OtpFragment
import com.flutterwave.flybarter.phoneverification.RegisterEntryPointFragment
import com.flutterwave.flybarter.signup.view.EnterPhoneFragment
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull
import javax.crypto.Cipher
import kotlinx.android.synthetic.main.fragment_password.*
import kotlinx.android.synthetic.main.fragment_password.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.bundleOf

/**
 * Implements FingerPrintCallback so a FingerprintAuthenticator created here can report back
 * through onAuthenticated and onCancelled.
 */
class PasswordFragment : Fragment(), FingerPrintCallback {

    /**
     * Assigned in onCreateView; reading it earlier, for example from an event handler before the
     * view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    /**
     * Created on the first loading emission; the host activity must be an AppCompatActivity or the
     * cast fails.
     */
    private val progressDialog: LoadingDialog by lazy {
        LoadingDialog(activity as AppCompatActivity)
        }

    private val sharedPrefsRepository: SharedPrefsRepository by lazy {
        SharedPrefsRepository(activity as AppCompatActivity)
    }

    /**
     * ViewModelProviders.of(this) scopes the ViewModel to this fragment, so it survives
     * configuration changes but is not shared with the activity or with sibling fragments.
     */
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    @SuppressLint("NewApi")
    private fun observeViewModel() {

        // The value is reset to null after launching, and the observer ignores null, so
        // re-observing after the view is recreated does not open the decision screen a second
        // time.
        loginViewModel.navigateToHome.observe(viewLifecycleOwner, Observer { t ->
            if (t != null) {
                startActivity(
                    Intent(requireActivity(),RaveEventOrBarterDecisionActivity::class.java)
                )
                loginViewModel.navigateToHome.value = null
            }

        })

        loginViewModel.forgotPassResult.observe(viewLifecycleOwner, Observer { t ->

        })

        loginViewModel.loginResult.observe(viewLifecycleOwner, Observer { t ->

        })

        // dismissDeviceVerification clears the flag once EnterPhoneFragment is shown, so the
        // replacement is not repeated on the next observation.
        loginViewModel.deviceVerificationRequired.observe(viewLifecycleOwner, Observer {
            if (it != null &&it) { activity
                ?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.container, EnterPhoneFragment(), "current")
                ?.addToBackStack("")
                ?.commit()
                loginViewModel.dismissDeviceVerification()
            }
        })

        loginViewModel.otpValidationEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {

                // OtpFragment receives the message, the phone, and login=true in its arguments.
                val ottFragment = OtpFragment()
                val bundle = Bundle()
                bundle.putString("Message", it.message)
                bundle.putString("phone", it.phone)
                bundle.putBoolean("login", true)
                ottFragment.arguments = bundle


                activity
                    ?.supportFragmentManager
                    ?.beginTransaction()
                    ?.replace(R.id.container, ottFragment, "current")
                    ?.addToBackStack("")
                    ?.commit()

            }
        })

        // Launches enrollment with request code 4513, whose result is handled in onActivityResult,
        // then clears the value so the launch happens once.
        loginViewModel.pendingPassword.observe(viewLifecycleOwner, Observer { password ->
            password?.let {
                val intent = Intent(activity, FingerPrintEnrollmentActivity::class.java)
                intent.putExtra("pass", password)
                startActivityForResult(intent, 4513)
                loginViewModel.pendingPassword.value = null
            }
        })

        loginViewModel.fingerprintCredentials.observe(viewLifecycleOwner, Observer {
            it?.let {
                val fingerprintAuthenticator =
                    FingerprintAuthenticator(
                        activity,
                        this,
                        sharedPrefsRepository
                    )
                // The authenticator receives the emitted credentials through setIvs before it is
                // asked to decrypt.
                fingerprintAuthenticator.setIvs(it)
                // FingerprintManager exists only from API 23, so on older devices no prompt is
                // started. A false return from authenticate reports an error through
                // onFingerprintError.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!fingerprintAuthenticator.authenticate(Cipher.DECRYPT_MODE))
                        loginViewModel.onFingerprintError()
                    loginViewModel.fingerprintCredentials.value = null
                }
            }
        })

        loginViewModel.newDeviceLoginResult.observe(viewLifecycleOwner, Observer { t ->

        })

        loginViewModel.fingerprintErrorMessage.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The OK button has a null listener, so tapping it only closes the dialog; the
                // message is then cleared so it is not shown again.
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(it)
                builder.setPositiveButton(
                    "OK", null
                )
                builder.create().show()
                loginViewModel.fingerprintErrorMessage.value = null
            }
        })

        loginViewModel.fingerprintEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val intent =
                    Intent(activity, MainActivity::class.java).apply {
                        // NEW_TASK plus CLEAR_TASK empties the back stack, so Back from
                        // MainActivity cannot return to this login screen.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                startActivity(intent)
            }
        })

        loginViewModel.failureMessage.observe(viewLifecycleOwner, Observer {
            it?.let { msg ->
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
            }
        })

        loginViewModel.errorMessage.observe(viewLifecycleOwner, Observer { t ->
            t?.let { message ->
                Utils.helpers.showSnackbar(rootView, message)
            }
        })

        // When true, VerifyDeviceFragment replaces this screen and is pushed onto the back stack.
        loginViewModel.lockedEvent.observe(viewLifecycleOwner, Observer {
            if (it) {
                val verifyDeviceFragment = VerifyDeviceFragment()
                activity
                    ?.supportFragmentManager
                    ?.beginTransaction()
                    ?.replace(R.id.container, verifyDeviceFragment, "current")
                    ?.addToBackStack("")
                    ?.commit()
            }
        })

        loginViewModel.loading.observe(viewLifecycleOwner, Observer {
            it?.let { loading ->
                if (loading)
                    // The first true value here is what creates the lazy LoadingDialog.
                    progressDialog.show()
                else
                    progressDialog.dismiss()
            }
        })

        loginViewModel.navigateToRaveAlpha.observe(viewLifecycleOwner, Observer { t ->
            if (t != null) {
                val intent = Intent(requireContext(), EventActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
            }
        })

        // Like the other observers, these two are tied to viewLifecycleOwner.
        loginViewModel.otpSendResult.observeNonNull(viewLifecycleOwner) {
        }

        // The OTP message is passed to ValidateLoginOtpActivity as the "msg" extra.
        loginViewModel.otpMessageEvent.observeNonNull(viewLifecycleOwner) {
            val intent = Intent(requireContext(), ValidateLoginOtpActivity::class.java)
            intent.putExtra("msg", it)
            // Request code 589 routes the returned OTP to loginWithOtp in onActivityResult.
            startActivityForResult(intent, 589)
        }
        // Hands the trimmed password and the "identifier" argument to RegisterEntryPointFragment,
        // using continueBtn as a shared element. The transaction runs only when that argument
        // exists and continueBtn has a transition name. The event is cleared at the end in every
        // case.
        loginViewModel.raveLoginFailed.observe(viewLifecycleOwner, Observer { t ->
            if (t != null) {
                if (activity != null) {
                    val enterPhoneFragment = RegisterEntryPointFragment()
                    val bundle = Bundle()
                    val password = passwordEt
                    val passwordString = password.text.toString()
                    bundle.putString("pass", passwordString.trim())
                    arguments?.let { args ->
                        args.getString("identifier")?.let {
                            bundle.putString("identifier", it)
                            enterPhoneFragment.arguments = bundle
                            enterPhoneFragment.exitTransition = Fade()
                            ViewCompat.getTransitionName(rootView.continueBtn)?.let { transitionName ->
                                activity?.supportFragmentManager?.beginTransaction()
                                    ?.addSharedElement(rootView.continueBtn, transitionName)
                                    ?.replace(R.id.container, enterPhoneFragment, "current")
                                    ?.addToBackStack("")
                                    ?.commit()
                            }
                        }
                    }
                }
                loginViewModel.raveLoginFailed.value = null
            }
        })




    }

    /**
     * A new authenticator is built just to decrypt the stored password with the authenticated
     * cipher. A null result goes to onFingerprintChanged instead of a login.
     */
    override fun onAuthenticated(cryptoObject: FingerprintManager.CryptoObject) {
        val password = FingerprintAuthenticator(
            activity as AppCompatActivity,
            this,
            sharedPrefsRepository
        ).decrypt(cryptoObject)
        if (password != null) {
            loginViewModel.loginWithPassword(password)
        } else {
            //Authentication succeeded but no password could be decrypted
            loginViewModel.onFingerprintChanged()
        }

    }

    override fun onCancelled() {
    }

    /**
     * For request 4513, result codes 123 and 453 both lead to onFingerprintFallback, and other
     * results from 4513 reach the final else. For request 589, only RESULT_OK with a non-null
     * "otp" extra logs in, pairing that OTP with the current text of the password field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4513 && resultCode == 123) {
            loginViewModel.onFingerprintFallback()
        } else if (requestCode == 4513 && resultCode == 453) {
            loginViewModel.onFingerprintFallback()
        } else if (requestCode == 589 && resultCode == Activity.RESULT_OK) {
            val otp = data?.getStringExtra("otp")
            otp?.let {
                val password = rootView.passwordEt
                val passwordString = password.text.toString()
                loginViewModel.loginWithOtp(passwordString, it)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These move transitions animate the continueBtn shared element that raveLoginFailed adds
        // when navigating away and back.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext())
                .inflateTransition(android.R.transition.move)
        sharedElementReturnTransition =
            TransitionInflater.from(requireContext())
                .inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With new=true in the arguments the title and toggle description read "Enter new
        // password"; otherwise, or without the key, they read "Enter password".
        rootView = inflater.inflate(R.layout.fragment_password, container, false)
        //Different title when setting a new password
        arguments?.let { bundle ->
            if (bundle.getBoolean("new", false)) {
                rootView.passwordTil.passwordVisibilityToggleContentDescription =
                    "Enter new password"
                rootView.titleTv.text = "Enter new password"
            } else {
                rootView.passwordTil.passwordVisibilityToggleContentDescription = "Enter password"
                rootView.titleTv.text = "Enter password"
            }

            // Runs each time the view is created while the token argument is present, so a
            // recreated view calls newDeviceLogin again.
            bundle.getString("new device login token")?.let {
                loginViewModel.newDeviceLogin(it)
            }

        }

        rootView.termsAndConTV.setOnClickListener {
            startActivity(Intent(requireContext(), TermsAndConditionsActivity::class.java))
        }
        // Called after rootView is assigned because several observers read rootView or its child
        // views.
        observeViewModel()
        // Gaining focus, including focus given automatically when the screen opens, starts a
        // fingerprint login attempt through the ViewModel.
        rootView.passwordEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                loginViewModel.loginWithFingerprint()
            }
        }

        rootView.forgotBtn.setOnClickListener {
            // Removing the listener keeps focus changes during the navigation to UserTypeFragment
            // from starting a fingerprint login.
            rootView.passwordEt.onFocusChangeListener = null
            val enterPhoneFragment =
                UserTypeFragment().apply {
                    arguments = bundleOf("resetPassword" to true)
                }
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.container, enterPhoneFragment, "current")
                ?.addToBackStack("")
                ?.commit()
        }

        //Forgot password is hidden for Rave logins
        arguments?.let {
            // Hides forgot password when isRaveLogin is true.
            if(it.getBoolean("isRaveLogin", false)) {
                rootView.forgotBtn.visibility = View.GONE
            }
        }

        rootView.continueBtn.setOnClickListener {
            Utils.helpers.hideKeyboardForFragment(this)
            val password = rootView.passwordEt
            val passwordString = password.text.toString()

            // The old error is cleared first, so a previous "Enter a valid password" does not stay
            // once text has been entered.
            rootView.passwordTil.error = null

            // Routing by arguments: empty text shows an error; new=true calls
            // completeForgotPassword; isRaveLogin and isBarterLogin both true call
            // loginWithPassword(password, true); only isRaveLogin calls performLogin when an
            // identifier is present; anything else calls loginWithPassword. For example,
            // isRaveLogin=true with no identifier sends nothing. When arguments is null, the click
            // only clears the error.
            if (passwordString.isEmpty()) {
                rootView.passwordTil.error = "Enter a valid password"
            } else {
                arguments?.let {
                    val resetPassword = it.getBoolean("new", false)
                    val isRaveLogin = it.getBoolean("isRaveLogin", false)
                    val isBarterLogin = it.getBoolean("isBarterLogin",false)
                    if (resetPassword)
                        loginViewModel.completeForgotPassword(passwordString)
                    else {
                        // `and` is the non-short-circuit Boolean operator; both flags are already
                        // read, so the result matches `&&`.
                        if(isRaveLogin and isBarterLogin)
                            loginViewModel.loginWithPassword(passwordString, true)
                        else if(isRaveLogin){
                                it.getString("identifier")?.let {
                                    loginViewModel.performLogin(
                                        it,
                                        passwordString,
                                        withRaveLogin = true
                                    )
                                }
                        } else
                            loginViewModel.loginWithPassword(passwordString)
                    }
                }
            }
        }

        rootView.backButton.setOnClickListener {
           activity?.onBackPressed()
        }

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to the fragment's own destruction, not its view's, so it runs once per fragment
        // instance rather than on every view rebuild.
        loginViewModel.flushAnalytics()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleStringEvent(event: SingleStringEvent) {
        val password = rootView.passwordEt
        val passwordString = password.text.toString()
        //Login after receiving message
        loginViewModel.loginWithMessage(event.msg, passwordString)
    }

    override fun onStart() {
        super.onStart()
        // Registration in onStart and removal in onStop must stay paired; registering twice or
        // leaving out the unregister would break EventBus delivery.
        EventBus.getDefault().register(this)

    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
