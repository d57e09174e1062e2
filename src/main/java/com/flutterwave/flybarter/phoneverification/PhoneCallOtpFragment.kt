/*
 * Screen where the user types a code delivered by a phone call; it passes the code to
 * ValidateAccountViewModel and reacts to that view model's LiveData. onCreateView inflates the
 * layout, wires the verify, back and help actions, starts the phone icon animation, and only then
 * subscribes, so every observer finds its views already inflated. The verify action picks its path
 * from arguments: a "phone" argument validates the form code, a "type" of "social" runs
 * forgot-password verification, and both run when both are set. Results return as events for
 * loading, messages, errors, email intents, and navigation to the password screen or MainActivity.
 */
package com.flutterwave.flybarter.phoneverification

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.transition.Fade
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.security.PasswordFragment
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class PhoneCallOtpFragment : Fragment() {
    /**
     * Set in onCreateView; every observer and click handler reads its views through it.
     */
    lateinit var rootView: View
    /**
     * Created on first show; the cast requires the host activity to be an AppCompatActivity.
     */
    val alertHelper by lazy {
        LoadingDialog(activity as AppCompatActivity)
    }
    /**
     * Scoped to this fragment, so the same view model survives configuration changes but is not
     * shared with the activity.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this)[ValidateAccountViewModel::class.java]
    }


    private fun observeViewModel() {
        // The observer does nothing; it only keeps this LiveData active for the view's lifetime.
        viewModel.callRequestMediator.observe(viewLifecycleOwner,
            CheckBooleanObserver)

        viewModel.emailIntent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Verify that the intent will resolve to an activity
                if (requireActivity().packageManager.queryIntentActivities(
                        it, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()) {
                    startActivity(it)
                }
            }
        })

        viewModel.forgotPassEvent.observe(viewLifecycleOwner, Observer {
            // Null and false values are ignored.
            if (it != null && it) {
                //go to next screen
                activity?.let { _ ->
                    val mFrag = PasswordFragment().apply {
                        exitTransition = Fade()
                        val bundle = Bundle().apply {
                            // "new" is false, telling PasswordFragment this is not a new-password
                            // flow.
                            putBoolean("new", false)
                        }
                        arguments = bundle
                    }
                    val verifyBtnName =
                        ViewCompat.getTransitionName(rootView.findViewById<Button>(ViewIds.verifyBtn))
                    // If the verify button has no transition name, no transaction runs, yet the
                    // event is still reset below.
                    verifyBtnName?.let { btnName ->
                        activity?.supportFragmentManager?.beginTransaction()?.apply {
                            // Shares the verify button with the password screen so it carries
                            // across the transition.
                            addSharedElement(rootView.findViewById<Button>(ViewIds.verifyBtn),
                                btnName)
                            // Replaces whatever is in R.id.container under the tag "current"; the
                            // back-stack entry makes Back return here.
                            replace(R.id.container, mFrag, "current")
                            addToBackStack("")
                            commit()
                        }

                    }
                }

                // Reset so that if this value is delivered again, for example to a recreated view,
                // the check above ignores it.
                viewModel.forgotPassEvent.value = false
            }
        })

        viewModel.messageToShow.observe(viewLifecycleOwner, Observer {
            it?.let { message ->
                rootView.findViewById<TextView>(ViewIds.instructionsTv).text =
                    message.trimIndent()
            }
        })
        viewModel.otpError.observe(viewLifecycleOwner, Observer {
            it?.let { error ->
                rootView.findViewById<TextInputLayout>(ViewIds.otpTil).error =
                    error
            }
        })
        // Kept active with a no-op observer, as callRequestMediator is.
        viewModel.resultMediator.observe(viewLifecycleOwner,
            IgnoreBooleanObserver)
        viewModel.notGbEvent.observe(viewLifecycleOwner, Observer { notGb ->
            if (notGb != null && notGb) {
                // Starts MainActivity without finishing the current activity.
                startActivity(Intent(activity, MainActivity::class.java))
            }
        })
        viewModel.statusMessage.observe(viewLifecycleOwner, Observer {
            it?.let { message -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            // Errors appear as a snackbar on the root view, while statusMessage above uses a
            // toast.
            it?.let { message -> Utils.helpers.showSnackbar(rootView, message) }
        })




        viewModel.loading.observe(viewLifecycleOwner, Observer {
            it?.let { isLoading ->
                if (isLoading) {
                    alertHelper.show()
                } else {
                    alertHelper.dismiss()
                }
            }
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(
            R.layout.fragment_phone_call_ot,
            container,
            false
        )
        // Only the presence of "phone" matters here; the text shown is fixed.
        val phone = arguments?.getString("phone")
        if (phone != null) {
            viewModel.showMessage("we're calling your phone now")
        }
        rootView.findViewById<Button>(ViewIds.verifyBtn).setOnClickListener {
            Utils.helpers.hideKeyboardForFragment(this)
            // With no arguments the button does nothing beyond hiding the keyboard.
            if (arguments != null) {
                arguments?.getString("phone")?.let {
                    // The code is read from the field at click time, not cached.
                    val otp = rootView.findViewById<TextInputEditText>(ViewIds.otpEt).text.toString()
                    viewModel.validateFormOtp(otp, it)
                }
                val type = arguments?.getString("type")
                if (type != null && type == "social") {
                    //forgot password
                    val otp = rootView.findViewById<TextInputEditText>(ViewIds.otpEt).text.toString()
                    viewModel.verifyForgotPassOtp(otp)
                }
            }
        }
        rootView.findViewById<ImageButton>(ViewIds.backButton).setOnClickListener {
            activity?.onBackPressed()
        }
        // The view model answers through emailIntent, handled in observeViewModel.
        rootView.findViewById<TextView>(ViewIds.needSomeHelpTV).setOnClickListener { viewModel.openSupportEmail() }
        // Start the animation
        val wobbleAnimation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.wobble)
        rootView.findViewById<ImageView>(ViewIds.phoneIv).startAnimation(
            wobbleAnimation
        )
        // Called after all views are wired, since observers look them up through rootView.
        observeViewModel()
        return rootView
    }






    override fun onDestroy() {
        super.onDestroy()
        // Runs when the fragment itself is destroyed, not merely its view, so analytics flush once
        // per fragment instance.
        viewModel.flushAnalytics()
    }

    /**
     * A single stateless object serves as the no-op observer each time observeViewModel runs.
     */
    private object CheckBooleanObserver: Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
        }
    }

    private object IgnoreBooleanObserver: Observer<Boolean> {
        override fun onChanged(value: Boolean?) {
        }
    }
}
