/*
 * Collects a sign-in identifier, either a phone number or an email picked by tab, and sends the
 * user on to the next screen. In normal mode the continue button checks the input and hands it to
 * NewHomeViewModel, with phone numbers first formatted using the selected country. In reset mode
 * it sends the raw trimmed text to ForgotPasswordViewModel instead. The fragment reacts to both
 * view models' LiveData: loading flags drive one shared dialog, and errors show as a toast or
 * snackbar. Each navigation LiveData replaces R.id.container with the next fragment and adds it to
 * the back stack.
 */
package com.flutterwave.flybarter.features.home

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.nfc.NfcOtpFragment
import com.flutterwave.flybarter.features.security.PasswordFragment
import com.flutterwave.flybarter.features.security.forgotpassword.ForgotPasswordViewModel
import com.flutterwave.flybarter.features.security.resetpassword.ResetPasswordFragment
import com.flutterwave.flybarter.features.terms.TermsAndConditionsActivity
import com.flutterwave.flybarter.features.welcome.RaveOrBarterDecisionFragment
import com.flutterwave.flybarter.phoneverification.FullNameFragment
import com.flutterwave.flybarter.phoneverification.OtpFragment
import com.flutterwave.flybarter.phoneverification.RegisterEntryPointFragment
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.android.synthetic.main.fragment_user_type.view.*
import org.jetbrains.anko.bundleOf

class UserTypeFragment : Fragment() {
    /**
     * Assigned only in onCreateView; every helper and observer reads it, so touching it before the
     * view is inflated throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View
    /**
     * Read once from the "resetPassword" argument and false when there are no arguments or no such
     * key; it decides what the continue button does and overrides the note text.
     */
    private var resetPassword: Boolean = false

    /**
     * Created on first show; both loading observers use this one instance, and the cast fails if
     * the host is not an AppCompatActivity.
     */
    val loadingDialog by lazy { LoadingDialog(activity as AppCompatActivity) }
    /**
     * Obtained with ViewModelProviders.of(this), so these view models are scoped to this fragment
     * and outlive view recreation within it.
     */
    val viewModel by lazy { ViewModelProviders.of(this).get(NewHomeViewModel::class.java) }
    private val securityViewModel by lazy { ViewModelProviders.of(this).get(ForgotPasswordViewModel::class.java) }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_user_type, container, false)
        // Must run before any listener can fire, since the continue button and updateInputForTab
        // both read resetPassword.
        arguments?.let { resetPassword = it.getBoolean("resetPassword", false) }

        // Reset mode skips validation and tab formatting entirely: whatever is typed, trimmed,
        // goes to forgotPassStart.
        rootView.continueBtn.setOnClickListener {
            if(isResetPassword())
                securityViewModel.forgotPassStart(rootView.identifierEt.text.toString().trim())
            else
                validateAndSubmit()
        }

        // Only selection matters; reselecting or leaving a tab does nothing.
        rootView.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Clears the field error that validateAndSubmit may have set, so a message meant
                // for the other input kind does not linger.
                rootView.identifierEt.error = null
                updateInputForTab(tab?.position)
            }

        })
        rootView.termsAndConTV.setOnClickListener {
            startActivity(Intent(requireContext(), TermsAndConditionsActivity::class.java))
        }

        rootView.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        observeViewModel()
        observeSecurityViewModel()

        // Called after all observers are attached, so a restored identifier can be applied to the
        // tabs and field.
        viewModel.restoreIdentifier()

        return rootView
    }

    /**
     * Position 0 configures phone entry; any other position, including null, configures email
     * entry. The field is always emptied first, so a caller wanting to keep a value must set it
     * afterwards.
     */
    private fun updateInputForTab(position: Int?) {
        rootView.identifierEt.setText("")
        if (position != 0) {

            rootView.identifierTil.hint = "Enter email address"
            rootView.identifierEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

            rootView.countryPickerGroup.visibility = View.GONE

            rootView.titleTv.text = getString(R.string.your_email)
            rootView.signInNote.text = getString(R.string.signin_note_email)
        } else {
            rootView.identifierTil.hint = "Enter phone number"
            rootView.identifierEt.inputType = InputType.TYPE_CLASS_NUMBER

            rootView.countryPickerGroup.visibility = View.VISIBLE

            rootView.titleTv.text = getString(R.string.your_phone)
            rootView.signInNote.text = getString(R.string.signin_note_phone)
        }

        if (resetPassword) {  // In reset mode the note always explains the reset
            rootView.signInNote.text = getString(R.string.reset_confirm_note)
        }
    }

    private fun observeSecurityViewModel() {
        with(securityViewModel) {
            // A non-null message is written straight into the identifier field, replacing what the
            // user typed.
            getMessage().observe(this@UserTypeFragment.viewLifecycleOwner, Observer {
                if (it != null) {
                    with(rootView.identifierEt) {
                        setText(it)
                    }
                }
            })

            loading.observe(this@UserTypeFragment.viewLifecycleOwner, Observer {
                it?.let { loading ->
                    if (loading) loadingDialog.show()
                    else loadingDialog.dismiss()
                }
            })

            errorMessage.observe(this@UserTypeFragment.viewLifecycleOwner, Observer { message ->
                message?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
            })

            // A successful forgot-password response opens ResetPasswordFragment and passes the
            // response message under "msg".
            response.observe(this@UserTypeFragment.viewLifecycleOwner, Observer { response ->
                response?.let {

                    val fragStrategy = ResetPasswordFragment()
                    fragStrategy.arguments = Bundle().apply {
                        putString("msg", response.message)
                    }

                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.container, fragStrategy, "current")
                        ?.addToBackStack("")
                        ?.commit()

                    // Setting null stops the old response from navigating again when the view is
                    // recreated and this observer reattaches; the null is ignored by the let
                    // above.
                    securityViewModel.response.value = null
                }
            })
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            loadingLiveData.observe(this@UserTypeFragment.viewLifecycleOwner, Observer {
                it?.let { loading ->
                    if (loading) loadingDialog.show()
                    else loadingDialog.dismiss()
                }
            })

            savedIdentifierLiveData.observe(this@UserTypeFragment.viewLifecycleOwner, Observer {
                it?.let { item ->
                    // Select the tab that matches the kind of identifier
                    val tab: TabLayout.Tab?
                    if (Utils.helpers.isValidEmail(item)) {
                        tab = rootView.tabLayout.getTabAt(1)
                        rootView.titleTv.text = getString(R.string.your_email)
                        rootView.signInNote.text = getString(R.string.signin_note_email)
                    } else {
                        tab = rootView.tabLayout.getTabAt(0)
                        rootView.titleTv.text = getString(R.string.your_phone)
                        rootView.signInNote.text = getString(R.string.signin_note_phone)
                    }
                    tab?.select()

                    updateInputForTab(tab?.position)
                    rootView.identifierEt.setText(item)
                }
            })
            identifierErrorLiveData.observe(this@UserTypeFragment.viewLifecycleOwner, Observer {
                it?.let {
                    // Shown as a snackbar anchored to the layout's container view rather than as a
                    // field error.
                    Utils.helpers.showSnackbar(rootView.container, it.toString())
                }
            })

            // Opens FullNameFragment with the emitted phone number under "phoneNumber"; unlike the
            // handlers below, the value is not reset afterwards.
            messageEvent.observe(
                this@UserTypeFragment.viewLifecycleOwner,
                Observer { phoneNumber ->
                    val fragment = FullNameFragment()
                    fragment.arguments = bundleOf("phoneNumber" to phoneNumber)

                    val transaction = requireActivity().supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.container, fragment)
                    transaction.addToBackStack("")
                    transaction.commit()
                })

            // Opens OtpFragment with the message and phone from the event and resendOtp set to
            // true.
            otpMessageEvent.observe(this@UserTypeFragment.viewLifecycleOwner, Observer { otpMessage ->
                val fragment = OtpFragment()
                fragment.arguments = Bundle().apply {
                    putString("Message", otpMessage.message)
                    putString("phone", otpMessage.phone)
                    putBoolean("resendOtp", true)
                }

                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                transaction.replace(R.id.container, fragment)
                transaction.addToBackStack("")
                transaction.commit()

            })

            // The empty observer only keeps this LiveData active while the view is alive; its
            // value is not used here.
            userCheckLiveData.observe(this@UserTypeFragment.viewLifecycleOwner, Observer { })

            // Opens PasswordFragment for the Rave login path, passing the identifier.
            raveLoginLiveData.observe(this@UserTypeFragment.viewLifecycleOwner, Observer {
                it?.let { identifier ->
                    if (activity != null) {
                        val fragment = PasswordFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean("isRaveLogin", true)
                                putString("identifier", identifier)
                            }
                        }
                        activity?.supportFragmentManager?.beginTransaction()
                            ?.replace(R.id.container, fragment, "current")
                            ?.addToBackStack("")
                            ?.commit()
                    }

                    // Cleared after handling so the same identifier does not reopen the screen
                    // when observers reattach; the same pattern follows in the handlers below.
                    viewModel.raveLoginLiveData.value = null
                }
            })

            // Opens RaveOrBarterDecisionFragment so the user can choose between the two login
            // paths for this identifier.
            loginPromptLiveData.observe(this@UserTypeFragment.viewLifecycleOwner, Observer {
                it?.let { identifier ->
                    if (activity != null) {
                        val fragment = RaveOrBarterDecisionFragment().apply {
                            arguments = Bundle().apply {
                                putString("identifier", identifier)
                            }
                        }
                        activity?.supportFragmentManager?.beginTransaction()
                            ?.replace(R.id.container, fragment, "current")
                            ?.addToBackStack("")
                            ?.commit()
                    }

                    viewModel.loginPromptLiveData.value = null
                }
            })

            // Opens RegisterEntryPointFragment to start registration with the identifier.
            signupLiveData.observe(this@UserTypeFragment.viewLifecycleOwner, Observer {
                it?.let { identifier ->
                    if (activity != null) {
                        val fragment = RegisterEntryPointFragment().apply {
                            arguments = Bundle().apply {
                                putString("identifier", identifier)
                            }
                        }
                        activity?.supportFragmentManager?.beginTransaction()
                            ?.replace(R.id.container, fragment, "current")
                            ?.addToBackStack("")
                            ?.commit()
                    }
                    viewModel.signupLiveData.value = null
                }
            })

            // Passes the value to NfcOtpFragment under the key "nfc password fragment name key",
            // which the receiving fragment must read with the same exact string.
            firstNameLiveData.observe(this@UserTypeFragment.viewLifecycleOwner, Observer {
                if (it != null && activity != null) {
                    val fragment = NfcOtpFragment().apply {
                        arguments = Bundle().apply {
                            putString("nfc password fragment name key", it)
                        }
                    }
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.container, fragment, "current")
                        ?.addToBackStack("")
                        ?.commit()
                    viewModel.firstNameLiveData.value = null
                }
            })

            // Opens PasswordFragment with "new" set to false and no identifier argument.
            existingAccountLiveData.observe(this@UserTypeFragment.viewLifecycleOwner, Observer {
                if (it != null && activity != null) {
                    val fragment = PasswordFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("new", false)
                        }
                    }
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.container, fragment, "current")
                        ?.addToBackStack("")
                        ?.commit()
                    viewModel.existingAccountLiveData.value = null
                }
            })

            // Opens OtpFragment with only "type" set to "social", without the message or phone
            // used by the other OTP route.
            socialLoginLiveData.observe(this@UserTypeFragment.viewLifecycleOwner, Observer {
                if (it != null && activity != null) {
                    val fragment = OtpFragment().apply {
                        arguments = Bundle().apply {
                            putString("type", "social")
                        }
                    }
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.container, fragment, "current")
                        ?.addToBackStack("")
                        ?.commit()
                    viewModel.socialLoginLiveData.value = null
                }
            })

        }
    }

    /**
     * Used only outside reset mode. On the phone tab the text loses a leading zero and is
     * formatted with the picker's country code. If formatting returns null, a fixed placeholder
     * text replaces it before the email and phone checks.
     */
    private fun validateAndSubmit() {
        var identifier = rootView.identifierEt.text.toString().trim()
        // The field-layout error is cleared here, while errors below are set on the edit text
        // itself.
        rootView.identifierTil.error = null
        Utils.helpers.hideKeyboardForFragment(this)

        if (rootView.tabLayout.selectedTabPosition == 0) {
            val countryCode = rootView.ccp.selectedCountryNameCode

            val formattedNumber = Utils.helpers.formatPhoneE164(
                requireContext(),
                Utils.helpers.removeLeadingZero(identifier),
                countryCode
            )
            identifier = formattedNumber ?: "not properly formatted phone number"
        }
        // Kotlin's infix or evaluates both checks, and either one passing is enough, so an email
        // typed on the phone tab is still judged after phone formatting.
        if (Utils.helpers.isValidEmail(identifier) or Utils.helpers.isValidPhone(identifier)) {

            // On the phone tab the view model receives both the formatted identifier and the raw
            // trimmed text. On the email tab the second value is null.
            val phoneIdentifier =
                if (rootView.tabLayout.selectedTabPosition == 0) rootView.identifierEt.text.toString().trim()
                else null

            viewModel.onIdentifierEntered(identifier, phoneIdentifier)
            // Crashlytics reports are tagged with the submitted identifier only after it has been
            // handed to the view model.
            FirebaseCrashlytics.getInstance().setUserId(identifier)
        } else {
            // The error text follows the selected tab rather than what was typed.
            rootView.identifierEt.error =
                if (rootView.tabLayout.selectedTabPosition == 0) "Enter a valid phone number"
                else "Enter a valid email"
        }

    }


    /**
     * Read by the continue button to choose between the reset call and validateAndSubmit.
     */
    fun isResetPassword(): Boolean = resetPassword

}
