/*
 * Shows the screen where the user enters the code sent to a new email or phone number, and reads
 * the identifier and its type from the fragment arguments. Button taps go to
 * VerifyBioDataOtpViewModel, which is scoped to this fragment. Its observable fields drive the
 * toasts, the loading dialog and the final step. On a successful check the view model emits
 * successMessage, the fragment asks it to save the identifier, and the resulting otpSentEvent
 * opens SplashActivity with a view intent so the user logs in again.
 */
package com.flutterwave.flybarter.features.settings.biodata

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.welcome.SplashActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull
import kotlinx.android.synthetic.main.fragment_verify_biodata.view.*

class VerifyBioDataFragment : Fragment() {

    companion object {
        /**
         * Returns a fragment without arguments; unless the caller sets "verify data" and "biodata
         * type", the instruction text, verify and resend steps are skipped.
         */
        fun create(): VerifyBioDataFragment {
            return VerifyBioDataFragment()
        }
    }
    private lateinit var rootView: View

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(VerifyBioDataOtpViewModel::class.java)
    }

    val loadingDialog by lazy {
        LoadingDialog(activity as AppCompatActivity)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Keeps response active so the view model's network callbacks run; the observer does
        // nothing with the value.
        viewModel.response.observe(this, CompleteObserver)

        viewModel.errorMessage.observeNonNull(this) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG)
                    .show()
        }

        // fire when otp verification succeeds
        viewModel.otpSentEvent.observeNonNull(this) {
            // log user out by redirect to login screen
            val intent = Intent(requireContext(), SplashActivity::class.java).apply {
                action = Intent.ACTION_VIEW

                data = Uri.parse("https://app.example/login")
            }
            startActivity(intent)
        }
        viewModel.successMessage.observeNonNull(this) {
            // cache the verified identifier
            arguments?.getString("verify data", "")?.let { data ->
                viewModel.saveIdentifier(data)
            }
        }

        viewModel.loading.observe(this, Observer {
            // A null loading value leaves the dialog as it is.
            if (it!=null) {
                if (it) loadingDialog.show()
                else loadingDialog.dismiss()
            }
        })
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_verify_biodata, container, false)

        arguments?.let {
            val text = it.getString("verify data")
            val instructionsText = rootView.instructionsTv
            // The identifier is wrapped in bold tags, placed into the string resource and rendered
            // as HTML.
            instructionsText.text = Html.fromHtml(getString(R.string.bio_data_note,"<b>$text</b>"))
        }
        rootView.backButton.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        fun verifyOtp() {
            // validate otp input

            Utils.helpers.hideKeyboardForFragment(this)
            viewModel.trackVerifyClick()
            arguments?.let { args ->
                val otp = rootView.pinView.text.toString()
                // A missing type defaults to 0, which the view model treats as email.
                val type = args.getInt("biodata type", 0)
                val identifier = args.getString("verify data","")
                viewModel.submitOtp(otp, type, identifier)

            }

        }

        rootView.retryOTPTxt.setOnClickListener {
            // resendOTP
            arguments?.let { args -> viewModel.resendOtp(args.getInt("biodata type", 0), args.getString("verify data", "")) }
        }

        rootView.verifyBtn.setOnClickListener {
            verifyOtp()
        }


        return rootView
    }

}
