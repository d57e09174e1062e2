/*
 * Collects the one-time code for an NFC password change and passes it to the password screen. The
 * intro text shows a brand name read from the fragment arguments. "Send again" asks LoginViewModel
 * for a new code, and the view model's loading and failure LiveData drive a dialog and toasts. On
 * continue, the trimmed code and the brand name go into the arguments of a new
 * NfcPasswordFragment, which replaces this one with a shared-element transition on the continue
 * button.
 */
package com.flutterwave.flybarter.features.nfc

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionInflater
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.features.login.LoginViewModel
import com.flutterwave.flybarter.features.terms.TermsAndConditionsActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.google.android.material.textfield.TextInputEditText
import androidx.transition.Slide

class NfcOtpFragment : androidx.fragment.app.Fragment() {

    lateinit var rootView: View
    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so NfcPasswordFragment gets
     * its own LoginViewModel instance and shares no state with this one.
     */
    private val loginViewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }

    /**
     * Built lazily on first use, so the cast runs only then; the hosting activity must be an
     * AppCompatActivity.
     */
    private val loadingDialog by lazy {
        LoadingDialog(
            activity = activity as androidx.appcompat.app.AppCompatActivity
        )
    }


    /**
     * Throws away every resend result; only failureMessage and loading give feedback for a resend.
     */
    private object OtpResponseNoOpObserver : Observer<GenericResponse> {
        override fun onChanged(ignoredResponse: GenericResponse?) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The move transitions animate the continue button, which is added as a shared element
        // when navigating forward.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        sharedElementReturnTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_nfc_ot, container, false)


        // With no arguments, the intro text keeps whatever the layout defines.
        arguments?.let { bundle ->

            val brandName = bundle.getString("nfc password fragment name key")

            val title = rootView.findViewById<TextView>(ViewIds.introTV)
            // The brand name is null if the key is missing, and it is formatted into the string
            // resource as given.
            title.text = getString(R.string.intro_nfc_otp_text,brandName)



        }



        rootView.findViewById<TextView>(ViewIds.termsAndConTV).setOnClickListener {
            startActivity(Intent(requireContext(), TermsAndConditionsActivity::class.java))
        }





        rootView.findViewById<ImageButton>(ViewIds.backButton).setOnClickListener {
            activity?.onBackPressed()
        }


        rootView.findViewById<TextView>(ViewIds.sendAgainTV).setOnClickListener {

            // The outcome comes back only through the observers in observeViewModel, as a loading
            // dialog or a failure toast.
            loginViewModel.resendOtp()


        }

        rootView.findViewById<Button>(ViewIds.continueBtn).setOnClickListener {


            //check if valid input was made
            val otpEditText = rootView.findViewById<TextInputEditText>(ViewIds.optEt)
            val otp = otpEditText.text.toString().trim()

            // The input is already trimmed, so a whitespace-only entry such as "   " counts as
            // empty and shows the field error.
            if (otp.trim().isEmpty()) {
                rootView.findViewById<TextInputEditText>(ViewIds.optEt).error = "Please input a valid otp"
            } else {

                val otpValue = rootView.findViewById<TextInputEditText>(ViewIds.optEt).text.toString().trim()

                val fragment = NfcPasswordFragment()

                fragment.exitTransition = Slide()

                val bundle = Bundle()
                // The brand name is forwarded under the same key so the next screen can show it,
                // and the code goes under the key that NfcPasswordFragment reads for
                // changePasswordWithOtp.
                bundle.putString("nfc password fragment name key",arguments?.getString("nfc password fragment name key"))
                bundle.putString("nfc otp fragment name key",otpValue)

                fragment.arguments = bundle


                val transitionName = ViewCompat.getTransitionName(rootView.findViewById(ViewIds.continueBtn))


                // The shared-element call below needs a non-null name, so without one the click
                // ends here and the user stays on this screen.
                if(transitionName == null){
                    return@setOnClickListener
                }

                activity?.let {

                    val transaction = it.supportFragmentManager.beginTransaction()


                    transaction.addSharedElement(
                        rootView.findViewById(ViewIds.continueBtn),
                        transitionName
                    )



                    // Replacing the fragment in R.id.container and adding the change to the back
                    // stack means back returns to this code screen.
                    transaction.replace(
                        R.id.container,
                        fragment,
                        "current"
                    )
                    transaction.addToBackStack("")
                    transaction.commit()


                }

            }


        }




        observeViewModel()

        return rootView
    }


    override fun onDestroyView() {

        super.onDestroyView()
    }


    private fun observeViewModel() {

        loginViewModel.failureMessage.observe(this, Observer { event ->

            if (event != null) {
                Toast.makeText(requireContext(), event, Toast.LENGTH_LONG).show()

                // Clearing the value after the toast keeps the same message from being shown again
                // when the observer next becomes active; the null check skips this reset when it
                // comes back.
                loginViewModel.failureMessage.value = null
            }

        })

        loginViewModel.resendOtpResult.observe(this, OtpResponseNoOpObserver)





        loginViewModel.loading.observe(this, Observer { isLoading ->

            if (isLoading != null) {

                if (isLoading) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }

                // The loading value is cleared the same way once it has been handled, so a stale
                // show or dismiss is not replayed.
                loginViewModel.loading.value = null
            }

        })


    }

}
