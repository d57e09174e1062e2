/*
 * Collects the password step of registration, checking it live as the user types and submitting it
 * with the phone number and names to a view model once every rule passes. A text watcher re-runs
 * five rule checks after every edit and marks each check view valid or invalid. The continue
 * button then reads each check view's tag back as a nullable Boolean to decide whether to submit
 * or show an error. View model LiveData streams drive a loading dialog, an error snackbar and the
 * next screen, chosen by the navigateToHome value.
 */
package com.flutterwave.flybarter.phoneverification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.features.terms.AcceptTermsFragment
import com.flutterwave.flybarter.linkcard.LinkCardFragment
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.markInvalid
import com.flutterwave.flybarter.utilities.markValid
import kotlinx.android.synthetic.main.fragment_register_password.*

class RegisterPasswordFragment : Fragment() {

    // Scoped to this fragment and created on first access, which is the observeViewModel call or a
    // continue click.
    private val viewModel by lazy {
        ViewModelProviders.of(this)
            .get(ConfirmUserDetailsViewModel::class.java)
    }
    // Lazy because requireContext() throws if the fragment is not yet attached, so the dialog is
    // only built when a loading event arrives.
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        continueBtn.setOnClickListener {
            var passwordVerificationText = ""
            var validPassword = true
            // Only an explicit false tag blocks submission; a null tag passes. Each failing check
            // overwrites the message, so the last failing one is shown. For example, "abc" fails
            // the special, number, upper-case and length checks, and the length message wins
            // because it is checked last.
            if ((specialCharacterCheckTV.tag as Boolean?) == false) {
                passwordVerificationText = "Please include at least 1 special character"
                validPassword = false
            }
            if ((numberCheckTV.tag as Boolean?) == false) {
                passwordVerificationText = "Please include at least 1 number"
                validPassword = false
            }
            if ((upperCaseCheckTV.tag as Boolean?) == false) {
                passwordVerificationText = "Please include at least 1 upper case letter"
                validPassword = false
            }
            if ((lowerCaseCheckTV.tag as Boolean?) == false) {
                passwordVerificationText = "Please include at least 1 lower case letter"
                validPassword = false
            }
            if ((leastcharacterCheckTV.tag as Boolean?) == false) {
                passwordVerificationText =
                    "Your password should be at least ${Constants.REQUIRED_PASSWORD_LENGTH} characters long"
                validPassword = false
            }

            // Runs after the rule checks, so for an empty field this message replaces any rule
            // message. It also catches the case where the watcher never ran and every tag may
            // still be null.
            if (passwordEt.text.toString().isEmpty()) {
                passwordVerificationText = "Please enter a valid password"
                validPassword = false
            }

            if (validPassword) {
                // With no arguments bundle the click does nothing; each !! throws if the previous
                // screen did not put that key in as a string.
                arguments?.let {
                    val phoneNumber = it.getString("phoneNumber")!!
                    val firstName = it.getString("firstName")!!
                    val lastName = it.getString("lastName")!!
                    // Trimmed like the watcher's input, so the value sent is the same text the
                    // rules were checked against.
                    val password = passwordEt.text.toString().trim()
                    viewModel.confirmUserDetails(
                        phoneNumber,
                        firstName,
                        lastName,
                        password
                    )
                }
            } else {
                // The error goes on the input layout and focus moves there, so the user sees which
                // rule to fix.
                passwordTil.error = passwordVerificationText
                passwordTil.requestFocus()
            }
        }

        passwordEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trimming means leading and trailing spaces count neither toward the length nor
                // as special characters.
                val password = passwordEt.text.toString().trim()
                if (password.length >= Constants.REQUIRED_PASSWORD_LENGTH) {
                    markValid(leastcharacterCheckTV)
                } else {
                    markInvalid(leastcharacterCheckTV)
                }

                if (Regex("[0-9]").containsMatchIn(password)) {
                    markValid(numberCheckTV)
                } else {
                    markInvalid(numberCheckTV)
                }

                if (Regex("[A-Z]").containsMatchIn(password)) {
                    markValid(upperCaseCheckTV)
                } else {
                    markInvalid(upperCaseCheckTV)
                }

                if (Regex("[a-z]").containsMatchIn(password)) {
                    markValid(lowerCaseCheckTV)
                } else {
                    markInvalid(lowerCaseCheckTV)
                }

                // Any character outside ASCII letters and digits counts, including inner spaces
                // and accented letters such as é.
                if (Regex("[^A-Za-z0-9]").containsMatchIn(password)) {
                    markValid(specialCharacterCheckTV)
                } else {
                    markInvalid(specialCharacterCheckTV)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        observeViewModel()
    }

    private fun observeViewModel() {
        // Each observer below skips null values.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            it?.let {
                Utils.helpers.showSnackbar(container, it)
            }
        })

        viewModel.loadingEvent.observe(viewLifecycleOwner, Observer {
            it?.let {
                // true hides the keyboard before showing the dialog; false dismisses it.
                if (it) {
                    Utils.helpers.hideKeyboardForFragment(this)
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }
        })

        // The value is ignored, but the observer keeps this LiveData active, since LiveData only
        // counts as active while it has an active observer.
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer<Unit> { })
        viewModel.navigateToHome.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Both branches replace the view with id container, tag the new fragment "current"
                // and add the transaction to the back stack, so back returns here. A true value
                // leads to LinkCardFragment, false to AcceptTermsFragment.
                if (it) {
                    val fragmentTransaction = requireActivity().supportFragmentManager
                        .beginTransaction()
                    fragmentTransaction.replace(
                        R.id.container,
                        LinkCardFragment(),
                        "current"
                    )
                    fragmentTransaction.addToBackStack("")
                    fragmentTransaction.commit()
                } else {
                    val fragmentTransaction = requireActivity().supportFragmentManager
                        .beginTransaction()
                    fragmentTransaction.replace(
                        R.id.container, AcceptTermsFragment(),
                        "current"
                    )
                    fragmentTransaction.addToBackStack("")
                    fragmentTransaction.commit()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
