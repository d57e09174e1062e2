/*
 * Runs the phone-entry screen of social sign-up and wires it to EnterPhoneViewModel. The verify
 * button passes the picked country code and the typed phone to validatePhone, and observers turn
 * the view model's streams into screen changes. A valid formatted number closes this screen and is
 * posted on the default EventBus. An OTP event replaces the container with OtpFragment, and
 * errors, toasts, snackbars and a loading dialog each come from their own stream. Observers follow
 * the view lifecycle and must be registered after rootView is inflated, because several of them
 * look up views in it.
 */
package com.flutterwave.flybarter.signup.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.events.SingleStringEvent
import com.flutterwave.flybarter.data.model.OtpValidationMessage
import com.flutterwave.flybarter.phoneverification.OtpFragment
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import org.greenrobot.eventbus.EventBus

class EnterPhoneFragment : Fragment() {
    /**
     * Observes otpMessage without acting on its values; a MediatorLiveData listens to its sources
     * only while it has an active observer, so this keeps it active.
     */
    private object NoOpObserver : Observer<OtpValidationMessage> {
        override fun onChanged(t: OtpValidationMessage?) {

        }
    }

    /**
     * Assigned in onCreateView before observeViewModel runs; the phoneError and snackbarMessage
     * observers read it, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    private fun observeViewModel() {
        viewModel.otpEvent.observe(viewLifecycleOwner) {
            // open the OTP confirmation screen
            if (it != null) {
                val frag = OtpFragment()
                // OtpFragment receives the OTP text under "Message" and the number under "phone";
                // the back-stack entry lets Back return to this screen.
                val args = Bundle()
                args.putString("Message", it.message)
                args.putString("phone", it.phone)
                frag.arguments = args
                activity?.supportFragmentManager?.beginTransaction()?.run {
                    replace(R.id.container, frag, "current")
                    addToBackStack("")
                    commit()
                }
            }

        }
        viewModel.formattedPhone.observe(viewLifecycleOwner) {
            // Null, set when the number is invalid, is ignored, so the screen stays open and shows
            // the field error.
            if (it != null && activity != null) {
                (activity as AppCompatActivity).onBackPressed()
                EventBus.getDefault().post(SingleStringEvent(it))
            }

        }
        viewModel.otpMessage.observe(viewLifecycleOwner, NoOpObserver)
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            it?.let {
                Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.phoneError.observe(viewLifecycleOwner) {
            val phoneLayout = rootView.findViewById<TextInputLayout>(ViewIds.phoneTil)
            // A null value clears the field error, which validatePhone does after a valid number.
            phoneLayout.error = it
        }
        viewModel.snackbarMessage.observe(viewLifecycleOwner) { message ->
            message?.let { Utils.showSnackbar(rootView, it) }
        }
        viewModel.progressVisible.observe(viewLifecycleOwner) {
            // True shows and false dismisses the loading dialog; null changes nothing.
            if (it != null) {
                if (it) {
                    dialogHelper.show()
                } else {
                    dialogHelper.dismiss()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?,
    ): View? {

        rootView = inflater.inflate(R.layout.fragment_enter_phone_for_social_sign_up, container, false)

        rootView.findViewById<Button>(ViewIds.verifyBtn).setOnClickListener {
            val ccp = rootView.findViewById<CountryCodePicker>(ViewIds.ccp)
            val code = ccp.selectedCountryNameCode
            val phone = rootView.findViewById<TextInputEditText>(ViewIds.phoneEt).text.toString()
            // If the code is null, validatePhone returns without touching any stream, so the tap
            // has no visible effect.
            viewModel.validatePhone(code, phone)
        }

        rootView.findViewById<ImageButton>(ViewIds.backButtonBtn).setOnClickListener {
            activity?.onBackPressed()
        }

        observeViewModel()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    val viewModel: EnterPhoneViewModel by lazy {
        // Scoped to this fragment, so the same instance survives configuration changes until the
        // fragment is finally destroyed.
        ViewModelProviders.of(this).get(EnterPhoneViewModel::class.java)
    }
    val dialogHelper: LoadingDialog by lazy {
        // Created on first use; the host activity must be an AppCompatActivity or the cast throws.
        LoadingDialog(activity as AppCompatActivity)
    }

}
