/*
 * Shows the reset-password screen, where the user enters an OTP and a new password. onCreateView
 * inflates the layout, wires listeners, registers view model observers, starts a 60-second resend
 * countdown and passes the "msg" argument to the view model. A text watcher marks each password
 * requirement view valid or invalid as the user types, and the verify button reads those marks to
 * decide whether to call completePasswordReset. A successful reset or a tap on the login text
 * clears the whole back stack. The countdown restarts whenever passwordChanged emits true and is
 * cancelled when the view is destroyed.
 */
package com.flutterwave.flybarter.features.security.resetpassword

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.phoneverification.OtpFragment
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.markInvalid
import com.flutterwave.flybarter.utilities.markValid
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ResetPasswordFragment : Fragment() {
    lateinit var rootView: View
    /**
     * Holds the running resend countdown so that a restart or onDestroyView can cancel it; it is
     * null before the first start and after the view is destroyed.
     */
    private var countDownTimer: OtpFragment.ResendCountDownTimer? = null


    /**
     * Scoped to this fragment through ViewModelProviders, so the same instance survives
     * configuration changes while the fragment lives.
     */
    private val viewModel: ResetPassViewModel by lazy {
        ViewModelProviders.of(this).get(ResetPassViewModel::class.java)
    }
    private val dialog: LoadingDialog by lazy {
        // Created on first use, which is the first true loading emission. The cast requires the
        // host activity to be an AppCompatActivity, otherwise it throws ClassCastException.
        LoadingDialog(activity as AppCompatActivity)
    }


    private fun observeViewModel() {
        viewModel.otp.observe(viewLifecycleOwner, Observer {
            it?.let {
                (rootView.findViewById(ViewIds.msgTv) as TextView).text = it

            }
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            it?.let { isLoading ->
                if (isLoading) {
                    dialog.show()
                } else {
                    dialog.dismiss()
                }
            }
        })

        // Only a true value restarts the countdown; false or null leaves the current timer
        // running.
        viewModel.passwordChanged.observe(viewLifecycleOwner, Observer {
            it?.let { done ->
                if (done) {
                    //restart otp counter here
                    startCountdown(
                        rootView.findViewById(ViewIds.whatsAppOtpTV),
                        rootView.findViewById(ViewIds.timerTv)
                    )
                }
            }
        })


        viewModel.message.observe(viewLifecycleOwner, Observer {
            it?.let {
                Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
            }
        })

        // Any non-null reset response counts as success. Popping with a null name and
        // POP_BACK_STACK_INCLUSIVE removes every entry on the back stack.
        viewModel.resetResponse.observe(viewLifecycleOwner, Observer {
            it?.let {
                val fragmentManager = requireActivity().supportFragmentManager
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        })
    }


    private fun setupListeners() {
        // The requirement list is visible only while the new-password field has focus.
        rootView.findViewById<TextInputEditText>(ViewIds.newPasswordEt).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                (rootView.findViewById(ViewIds.passwordConditionsLayout) as LinearLayout).visibility = View.VISIBLE
            } else {
                (rootView.findViewById(ViewIds.passwordConditionsLayout) as LinearLayout).visibility = View.GONE
            }
        }

        rootView.findViewById<TextInputEditText>(ViewIds.newPasswordEt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The field is read again and trimmed, so leading and trailing spaces count toward
                // neither the length check nor the special-character check, while spaces inside
                // the text do count.
                val trimmedText = rootView.findViewById<TextInputEditText>(ViewIds.newPasswordEt).text.toString().trim()

                // length
                if (trimmedText.length < Constants.REQUIRED_PASSWORD_LENGTH) {
                    rootView.findViewById<TextView>(ViewIds.leastcharacterCheckTV).markInvalid()
                } else {
                    rootView.findViewById<TextView>(ViewIds.leastcharacterCheckTV).markValid()
                }


                // number
                val numberPattern = Regex("[0-9]")
                if (trimmedText.contains(numberPattern)) {
                    rootView.findViewById<TextView>(ViewIds.numberCheckTV).markValid()
                } else {
                    rootView.findViewById<TextView>(ViewIds.numberCheckTV).markInvalid()
                }

                // upper case
                val upperCasePattern = Regex("[A-Z]")
                if (trimmedText.contains(upperCasePattern)) {
                    rootView.findViewById<TextView>(ViewIds.upperCaseCheckTV).markValid()
                } else {
                    rootView.findViewById<TextView>(ViewIds.upperCaseCheckTV).markInvalid()
                }


                // lower case
                val lowerCasePattern = Regex("[a-z]")
                if (trimmedText.contains(lowerCasePattern)) {
                    rootView.findViewById<TextView>(ViewIds.lowerCaseCheckTV).markValid()
                } else {
                    rootView.findViewById<TextView>(ViewIds.lowerCaseCheckTV).markInvalid()
                }


                // special character
                val specialCharacterPattern = Regex("[^A-Za-z0-9]")
                if (trimmedText.contains(specialCharacterPattern)) {
                    rootView.findViewById<TextView>(ViewIds.specialCharacterCheckTV).markValid()
                } else {
                    rootView.findViewById<TextView>(ViewIds.specialCharacterCheckTV).markInvalid()
                }


            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, st: Int, coun: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, coun: Int) {

            }

        })



        // Validates the form locally before any request is sent. Both field errors are cleared
        // first, so errors from an earlier attempt do not linger.
        rootView.findViewById<Button>(ViewIds.verifyBtn).setOnClickListener {
            Utils.helpers.hideKeyboardForFragment(this)
            rootView.findViewById<TextInputLayout>(ViewIds.otpTil).error = null
            rootView.findViewById<TextInputLayout>(ViewIds.newPasswordTil).error = null
            // The OTP is not trimmed and is only checked for emptiness.
            val otp = (rootView.findViewById(ViewIds.otpEt) as TextInputEditText).text.toString()
            val pass = (rootView.findViewById(ViewIds.newPasswordEt) as TextInputEditText).text.toString().trim()
            var result = true
            var msg = ""

            if (otp.isEmpty()) {
                rootView.findViewById<TextInputLayout>(ViewIds.otpTil).error = "Enter a valid otp"
                result = false
            }

            // These checks read the tag left on each requirement view by the text watcher. The
            // cast expects a Boolean or null, and only an explicit false fails, so a null tag does
            // not block submission.
            if (rootView.findViewById<TextView>(ViewIds.specialCharacterCheckTV).tag as Boolean? == false) {
                msg = "Please include at least 1 special character"
                result = false
            }


            if (rootView.findViewById<TextView>(ViewIds.numberCheckTV).tag as Boolean? == false) {
                msg = "Please include at least 1 number"
                result = false
            }

            if (rootView.findViewById<TextView>(ViewIds.upperCaseCheckTV).tag as Boolean? == false) {
                msg = "Please include at least 1 upper case letter"
                result = false
            }


            if (rootView.findViewById<TextView>(ViewIds.lowerCaseCheckTV).tag as Boolean? == false) {
                msg = "Please include at least 1 lower case letter"
                result = false
            }


            // Each failing check overwrites msg, so only the last one reached is shown. An empty
            // password takes priority over length, length over lower case, lower case over upper
            // case, and so on back to the special-character check. For example, a password that
            // fails only the special-character and upper-case checks shows the upper-case message.
            if (rootView.findViewById<TextView>(ViewIds.leastcharacterCheckTV).tag as Boolean? == false) {
                msg = "Your password should be at least ${Constants.REQUIRED_PASSWORD_LENGTH} characters long"
                result = false
            }

            // This check uses the untrimmed text, so a field holding only spaces passes it and is
            // left to the trimmed length check.
            if ((rootView.findViewById(ViewIds.newPasswordEt) as TextInputEditText).text.toString().isEmpty()) {
                msg = "Please enter a valid password"
                result = false
            }


            if (result) {
                viewModel.completePasswordReset(otp, pass)
            } else {
                // If only the OTP is missing, msg stays empty, so the error appears on the OTP
                // field alone.
                if (msg.isNotEmpty()) {
                    rootView.findViewById<TextInputLayout>(ViewIds.newPasswordTil).error = msg
                }
            }


        }

        rootView.findViewById<ImageButton>(ViewIds.backButton).setOnClickListener {
            activity?.onBackPressed()
        }

        rootView.findViewById<TextView>(ViewIds.loginTv).setOnClickListener {
            val fragmentManager = requireActivity().supportFragmentManager
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }


        val text = (rootView.findViewById(ViewIds.whatsAppOtpTV) as TextView).text
        val sb = SpannableStringBuilder(text)
        val bss = StyleSpan(Typeface.BOLD)
        // Bolds everything from the first "?" to the end of the text. The text must contain a "?",
        // because indexOf returns -1 otherwise and setSpan throws.
        sb.setSpan(bss, text.indexOf("?"), text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        (rootView.findViewById(ViewIds.whatsAppOtpTV) as TextView).text = sb
        (rootView.findViewById(ViewIds.whatsAppOtpTV) as TextView).setOnClickListener {
            // If the app's package is installed, a chat link opens through ACTION_VIEW. Otherwise
            // the user is sent to the app's store listing.
            if (Utils.helpers.isPackageInstalled(requireContext(), "com.whatsapp")) {
                //send user to the verification chat on whatsApp
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_VIEW
                sendIntent.data = Uri.parse("https://api.whatsapp.com/send?phone=+15550100000&text=getotp")
                startActivity(sendIntent)
            } else {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + "com.whatsapp")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + "com.whatsapp")
                        )
                    )
                }

            }
        }

    }

    /**
     * Hides the resend text and shows the timer at "0s" before starting. It looks the views up by
     * id rather than using its parameters, so callers pass those same two views.
     */
    private fun startCountdown(whatsAppView: TextView, timerView: TextView) {
        //insure the things are in position as they should be
        rootView.findViewById<TextView>(ViewIds.whatsAppOtpTV).visibility = View.INVISIBLE
        rootView.findViewById<TextView>(ViewIds.timerTv).visibility = View.VISIBLE
        rootView.findViewById<TextView>(ViewIds.timerTv).text = "0s"
        //start timer for the next one minute
        countDownTimer?.cancel()
        // Runs for 60000 ms with a tick every 1000 ms, about 60 ticks in all.
        countDownTimer = OtpFragment.ResendCountDownTimer(60000, 1000, whatsAppView, timerView)
        countDownTimer?.start()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_reset, container, false)
        // Listeners and observers are set up before the countdown starts and before the argument
        // reaches the view model.
        setupListeners()
        observeViewModel()

        startCountdown(
            rootView.findViewById(ViewIds.whatsAppOtpTV),
            rootView.findViewById(ViewIds.timerTv)
        )
        arguments?.let {
            // getString returns null when the "msg" key is absent, and setOtp receives that null
            // as is.
            viewModel.setOtp(it.getString("msg"))
        }
        return rootView
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer from touching views that no longer exist. Clearing the field means a
        // later startCountdown has nothing stale to cancel.
        countDownTimer?.cancel()
        countDownTimer = null

    }
}
