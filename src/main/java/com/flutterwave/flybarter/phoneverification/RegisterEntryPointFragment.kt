/*
 * Runs the first registration screen: it checks the email and phone fields locally, then hands
 * them to RegistrationViewModel. It reacts to the view model's LiveData by opening OtpFragment or
 * FullNameFragment, showing a loading dialog or snackbar errors, and prefilling the fields. The
 * view model owns the request state, and this fragment only renders it and navigates.
 */
package com.flutterwave.flybarter.phoneverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull
import com.google.android.material.textfield.TextInputEditText
import com.hbb20.CountryCodePicker
import org.jetbrains.anko.bundleOf

class RegisterEntryPointFragment : Fragment() {

    /**
     * Lazy, so the dialog is built on first use and needs the fragment attached at that point.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }
    /**
     * Scoped to this fragment, so it outlives configuration changes but is not shared with other
     * fragments.
     */
    private val viewModel: RegistrationViewModel by lazy {
        ViewModelProviders.of(this@RegisterEntryPointFragment)[RegistrationViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register_entry_point, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(ViewIds.continueBtn).setOnClickListener {
            val email = requireView()
                .findViewById<TextInputEditText>(ViewIds.emailEt)
                .text.toString().trim()
            val phoneNumber = requireView().findViewById<TextInputEditText>(ViewIds.phoneEt).text.toString().trim()
            val countryCode = requireView().findViewById<CountryCodePicker>(ViewIds.ccp).selectedCountryNameCode
            val nationalNumber = Utils.helpers.removeLeadingZero(phoneNumber)
            // A null result from the formatter is the only thing that marks the phone as invalid.
            val e164Phone = Utils.helpers.formatPhoneE164(requireContext(), nationalNumber, countryCode)
            // The email and phone checks run independently, so both errors can appear after one
            // click.
            var phoneValid = true
            var emailValid = true
             if (Utils.helpers.isValidEmail(email).not()) {
                 emailValid = false
                requireView().findViewById<EditText>(ViewIds.emailEt).error = "Please enter a valid email"
            }
            if (e164Phone == null) {
                phoneValid = false
                requireView().findViewById<EditText>(ViewIds.phoneEt).error = "Please enter a valid phone number"
            }

            if (emailValid && phoneValid) {
                // Non-null here, because phoneValid stays true only when e164Phone is not null.
                // The referral code is sent trimmed and may be empty.
                viewModel.onSignUpClicked(
                    e164Phone!!,
                    email,
                    countryCode,
                    requireView().findViewById<TextInputEditText>(ViewIds.referralCodeET).text.toString().trim()
                )
            }
        }
        requireView().findViewById<ImageButton>(ViewIds.backButton).setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Runs on each view creation when arguments exist, with a null identifier if the key is
        // missing.
        arguments?.let {
            viewModel.validateIdentifier(it.getString("identifier"))
        }

        viewModel.otpValidation.observeNonNull(this) { }

        // A null message is ignored. The screen is tagged "current", unlike the otpEvent path
        // below.
        viewModel.otpMessage.observe(viewLifecycleOwner) { otpMessage ->
            if (otpMessage != null) {
                val otpFragment = OtpFragment()
                val otpArguments = Bundle()
                otpArguments.putString("Message", otpMessage.message)
                otpArguments.putString("phone", otpMessage.phone)
                otpFragment.arguments = otpArguments
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, otpFragment, "current")
                    .addToBackStack("")
                    .commit()
            }
        }

        // The keyboard is hidden before the dialog appears, so it does not stay over the dialog.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                Utils.helpers.hideKeyboardForFragment(this@RegisterEntryPointFragment)
                loadingDialog.show()
            } else loadingDialog.dismiss()
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null)  Utils.helpers.showSnackbar(view, it)
        }

        // Passes the phone number and country on, and FullNameFragment uses the country to decide
        // whether to show its notice.
        viewModel.signUpEvent.observe(viewLifecycleOwner) { signUpData ->
            val bundle = bundleOf(
                "phoneNumber" to signUpData.mobileNumber,
                "country" to signUpData.country
            )

            val fullNameFragment = FullNameFragment()
            fullNameFragment.arguments = bundle
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fullNameFragment)
                .addToBackStack("")
                .commit()
        }

        // Unlike the otpMessage path, this opens OtpFragment with "resendOtp" set to true and
        // without a tag.
        viewModel.otpEvent.observe(viewLifecycleOwner) { otpMessage ->
            val nextFragment = OtpFragment()
            val bundle = Bundle()
            bundle.putString("Message", otpMessage.message)
            bundle.putString("phone", otpMessage.phone)
            bundle.putBoolean("resendOtp", true)
            nextFragment.arguments = bundle
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, nextFragment)
                .addToBackStack("")
                .commit()
        }

        // Null values are skipped, so a missing prefill never clears what the user typed.
        viewModel.prefillPhone.observe(viewLifecycleOwner) {
            it?.let { phone ->
               requireView().findViewById<TextInputEditText>(ViewIds.phoneEt).setText(phone)
            }
        }
        viewModel.prefillEmail.observe(viewLifecycleOwner) {
            it?.let { email ->
                requireView().findViewById<TextInputEditText>(ViewIds.emailEt).setText(email)
            }
        }
    }
}
