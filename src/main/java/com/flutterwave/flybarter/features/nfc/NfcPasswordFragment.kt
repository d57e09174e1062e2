/*
 * Takes a new password and, together with the code from NfcOtpFragment, asks LoginViewModel to
 * change it. The view model's LiveData then steers the flow: a device check opens
 * EnterPhoneFragment, an OTP validation opens OtpFragment with a login flag, a pending password
 * starts fingerprint enrollment, and fingerprint credentials start a fingerprint prompt. A
 * successful fingerprint decrypt logs in with the stored password, and a fingerprint event opens
 * MainActivity as a fresh task. While started, the fragment also receives SingleStringEvent over
 * EventBus and logs in with that message and the typed password.
 */
package com.flutterwave.flybarter.features.nfc

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionInflater
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.events.SingleStringEvent
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.features.login.LoginViewModel
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.security.fingerprint.FingerPrintCallback
import com.flutterwave.flybarter.features.security.fingerprint.FingerPrintEnrollmentActivity
import com.flutterwave.flybarter.features.security.fingerprint.FingerprintAuthenticator
import com.flutterwave.flybarter.phoneverification.OtpFragment
import com.flutterwave.flybarter.signup.view.EnterPhoneFragment
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.google.android.material.textfield.TextInputEditText
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.crypto.Cipher

class NfcPasswordFragment : androidx.fragment.app.Fragment(), FingerPrintCallback {


    lateinit var rootView: View
    private val loadingDialog by lazy {
        LoadingDialog(
            activity = activity as androidx.appcompat.app.AppCompatActivity
        )
    }

    /**
     * The same repository is handed to each FingerprintAuthenticator, both the one that
     * authenticates and the one that decrypts in onAuthenticated.
     */
    private val sharedPrefsRepository by lazy { SharedPrefsRepository(activity as androidx.appcompat.app.AppCompatActivity) }

    /**
     * This view model is scoped to this fragment, so it is a separate instance from the one in
     * NfcOtpFragment.
     */
    val loginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        sharedElementReturnTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_nfc_password, container, false)



        arguments?.let { bundle ->

            val brandName = bundle.getString("nfc password fragment name key")

            val title = rootView.findViewById<TextView>(ViewIds.introTV)
            // The brand name comes from the argument key that NfcOtpFragment forwarded.
            title.text = getString(R.string.intro_nfc_registration_text,brandName)



        }



        rootView.findViewById<ImageButton>(ViewIds.backButton).setOnClickListener {
            activity?.onBackPressed()
        }

        rootView.findViewById<Button>(ViewIds.continueBtn).setOnClickListener {


            //check if valid input was made
            val passwordEditText = rootView.findViewById<TextInputEditText>(ViewIds.passwordEt)
            val password = passwordEditText.text.toString().trim()

            // The text is trimmed first, so a whitespace-only password is treated as missing.
            if (password.isNotEmpty()) {

                val arguments = arguments



                if(arguments!=null){

                    // If there are no arguments or no code under the key, the click does nothing
                    // at all.
                    arguments.getString("nfc otp fragment name key")?.let { otp ->
                        loginViewModel.changePasswordWithOtp(otp, password)

                    }

                }





            } else {
                rootView.findViewById<TextInputEditText>(ViewIds.passwordEt).error =
                    "Password field is compulsory"
                rootView.requestFocus()
            }


        }




        observeViewModel()

        return rootView
    }


    @SuppressLint("NewApi")
    private fun observeViewModel() {


        // The login result is observed but ignored; navigation comes from the other LiveData
        // below.
        loginViewModel.loginResult.observe(this.viewLifecycleOwner, PasswordBooleanNoOpObserver)



        loginViewModel.deviceVerificationRequired.observe(viewLifecycleOwner, Observer {

            // The value is a nullable Boolean, so both null and false are ignored. After
            // navigating, dismissDeviceVerification is called so the same value does not navigate
            // again.
            if(it != null && it){
                val fragment = EnterPhoneFragment()

                val transaction = activity?.supportFragmentManager?.beginTransaction()
                transaction?.replace(
                    R.id.container,
                    fragment,
                    "current"
                )
                transaction?.addToBackStack("")
                transaction?.commit()

                loginViewModel.dismissDeviceVerification()

            }

        })
        loginViewModel.otpValidationEvent.observe(this.viewLifecycleOwner, Observer {

            if (it != null) {

                val fragment = OtpFragment()

                val bundle = Bundle()
                bundle.putString("Message", it.message)
                bundle.putString("phone", it.phone)
                // A sign-in that needs the phone confirmed: OtpFragment signs in on the code.
                bundle.putBoolean("login", true)
                fragment.arguments = bundle

                val transaction = activity?.supportFragmentManager?.beginTransaction()
                transaction?.replace(
                    R.id.container,
                    fragment,
                    "current"
                )
                transaction?.addToBackStack("")
                transaction?.commit()
            }

        })

        loginViewModel.pendingPassword.observe(this.viewLifecycleOwner, Observer {

            if (it != null) {
                val intent = Intent(activity, FingerPrintEnrollmentActivity::class.java)
                intent.putExtra("pass", it)
                // The request code 4513 is the one onActivityResult checks to route the enrollment
                // result.
                this.startActivityForResult(intent, 4513)


                // Clearing the value stops a second enrollment launch when the observer becomes
                // active again.
                loginViewModel.pendingPassword.value = null
            }

        })

        loginViewModel.fingerprintCredentials.observe(this.viewLifecycleOwner, Observer {
            if (it != null) {
                // This fragment is passed as the FingerPrintCallback, so prompt results return
                // through onAuthenticated or onCancelled.
                val fingerprintAuthenticator = FingerprintAuthenticator(
                    this@NfcPasswordFragment.activity,
                    this,
                    sharedPrefsRepository
                )

                fingerprintAuthenticator.setIvs(it)

                // Below API level 23 (M) nothing happens here, and the credentials value is left
                // as it is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // A false return from authenticate is reported as a fingerprint error; a true
                    // return leaves the outcome to the callback.
                    if(!fingerprintAuthenticator.authenticate(Cipher.DECRYPT_MODE)){
                        loginViewModel.onFingerprintError()
                    }


                    loginViewModel.fingerprintCredentials.value = null
                }
            }

        })


        loginViewModel.passwordChangeResult.observe(this.viewLifecycleOwner, PasswordResponseNoOpObserver)


        loginViewModel.fingerprintErrorMessage.observe(this.viewLifecycleOwner, Observer { message ->
            if (message != null) {
                val builder = AlertDialog.Builder(this@NfcPasswordFragment.activity)

                builder.setMessage(message)
                builder.setPositiveButton("OK", null)


                val dialog = builder.create()
                dialog.show()

                loginViewModel.fingerprintErrorMessage.value = null
            }

        })


        loginViewModel.fingerprintEvent.observe(this.viewLifecycleOwner, Observer {

            if (it != null) {

                val mainActivity = Intent(this@NfcPasswordFragment.activity, MainActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes the existing activity stack, so back
                // from MainActivity does not return to these login screens.
                mainActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                startActivity(mainActivity)
            }

        })


        loginViewModel.failureMessage.observe(viewLifecycleOwner, Observer {

            if (it != null) {
                Toast.makeText(context, it, Toast.LENGTH_LONG).show()

                loginViewModel.failureMessage.value = null
            }
        })

        loginViewModel.errorMessage.observe(viewLifecycleOwner, Observer {

            if (it != null) {
                // Unlike the other messages, the error value is not cleared after the snackbar is
                // shown.
                Utils.helpers.showSnackbar(rootView, it)
            }

        })



        // The loading value is not reset here, so the dialog state follows the latest value each
        // time the view is observed.
        loginViewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->

            if (isLoading != null) {


                if (isLoading)
                    loadingDialog.show()
                else
                    loadingDialog.dismiss()

            }

        })


    }


    private object PasswordBooleanNoOpObserver : Observer<Boolean> {
        override fun onChanged(ignoredValue: Boolean?) = Unit
    }

    override fun onAuthenticated(mCryptoObject: FingerprintManager.CryptoObject) {
        val fingerprintAuthenticator = FingerprintAuthenticator(this@NfcPasswordFragment.activity as AppCompatActivity, this, sharedPrefsRepository)
        // A new authenticator decrypts the stored password with the authenticated cipher. A null
        // result is passed to onFingerprintChanged rather than treated as a login.
        val password = fingerprintAuthenticator.decrypt(mCryptoObject)


        if (password != null)
            loginViewModel.loginWithPassword(password)
        else
            loginViewModel.onFingerprintChanged()
    }

    override fun onCancelled() {

    }


    /**
     * Events arrive on the main thread and only between onStart and onStop. The password is read
     * untrimmed, unlike the one sent on continue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleStringEvent(event: SingleStringEvent) {

        val password = rootView.findViewById<TextInputEditText>(ViewIds.passwordEt).text.toString()

        loginViewModel.loginWithMessage(event.msg,password)

    }


    override fun onStart() {

        super.onStart()

        // Registration is paired with unregister in onStop, which keeps delivery limited to the
        // started state and avoids registering the same subscriber twice when the fragment
        // restarts.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {

        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    override fun onDestroy() {

        super.onDestroy()

        // Analytics are flushed when the fragment itself is destroyed, not when only its view is.
        loginViewModel.flushAnalytics()

    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // For request 4513, result codes 123 and 453 both lead to the fingerprint fallback; any
        // other result goes to the superclass.
        if (requestCode == 4513 && resultCode == 123) {
            loginViewModel.onFingerprintFallback()

        } else if (requestCode == 4513 && resultCode == 453) {
            loginViewModel.onFingerprintFallback()


        } else {
            super.onActivityResult(requestCode, resultCode, data)

        }

    }



    private object PasswordResponseNoOpObserver : Observer<GenericResponse> {
        override fun onChanged(ignoredResponse: GenericResponse?) = Unit
    }
}
