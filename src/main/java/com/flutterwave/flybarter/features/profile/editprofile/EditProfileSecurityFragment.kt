/*
 * Shows the profile's contact details and security settings, and routes each tap either straight
 * to another screen or through a view model. onCreateView wires the clicks to onClick. onClick
 * either starts an activity or asks a view model to act, and the view model's LiveData then
 * reaches the observers set up in onActivityCreated, which update text or open screens. PIN
 * screens are started for a result, and onActivityResult uses the request code to pass the
 * returned pin back to the security view model. The fragment listens on the event bus only between
 * onStart and onStop.
 */
package com.flutterwave.flybarter.features.profile.editprofile

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.events.DeviceUnlockEvent
import com.flutterwave.flybarter.features.contacts.BlockedContactsActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.PasswordAndPINActivity
import com.flutterwave.flybarter.features.security.PasswordAndPINViewModel
import com.flutterwave.flybarter.features.security.changepassword.ChangePasswordActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.security.privacy.PrivacyViewModel
import com.flutterwave.flybarter.features.security.resetpin.ResetPinActivity
import com.flutterwave.flybarter.features.settings.biodata.ChangeBioDataActivity
import com.flutterwave.flybarter.utilities.observeNonNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditProfileSecurityFragment : Fragment(), View.OnClickListener {

    /**
     * Each view model is scoped to this fragment through ViewModelProviders.of(this) and created
     * on first access. privacyViewModel is first touched in onCreate, so it exists before
     * onActivityCreated observes it.
     */
    private val editProfileViewModel: EditProfileViewModel by lazy { ViewModelProviders.of(this).get(EditProfileViewModel::class.java) }
    private val privacyViewModel: PrivacyViewModel by lazy { ViewModelProviders.of(this).get(PrivacyViewModel::class.java) }
    private val securityViewModel: PasswordAndPINViewModel by lazy { ViewModelProviders.of(this).get(PasswordAndPINViewModel::class.java) }
    /**
     * Must first be read while attached: with no activity, the safe call gives null and the
     * non-null cast throws.
     */
    private val keyguardManager: KeyguardManager by lazy {
        activity?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    }

    /**
     * These codes tag each screen started for a result so onActivityResult can tell which one
     * returned. They must stay distinct from each other and from 7823, which is also checked
     * there.
     */
    private val enterPinRequestCode: Int = 2392
    private val createPinRequestCode: Int = 2365
    private val resetPinRequestCode: Int = 2241
    private val barterKey = "barter key"

    /**
     * A sticky, main-thread subscriber, so an unlock event posted before onStart registered the
     * fragment is still delivered at registration. Removing it first stops the same event from
     * opening the reset-PIN screen again on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun OnDeviceUnlockEvent(event: DeviceUnlockEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        startActivity(Intent(requireContext(), ResetPinActivity::class.java))
    }



    /**
     * Set in onCreateView and read by every observer below. Those observers are registered in
     * onActivityCreated, which runs after the view exists, so the field is set by then.
     */
    lateinit var rootView: View

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // A null or empty email leaves the field enabled for input. A known email is shown and the
        // field is locked. bvn below follows the same rule.
        editProfileViewModel.emailAddress.observe(this, Observer {
            if (it == null || it.isEmpty()) {
                rootView.findViewById<TextView>(ViewIds.emailTv).isEnabled = true
            } else {
                rootView.findViewById<TextView>(ViewIds.emailTv).text = it
                rootView.findViewById<TextView>(ViewIds.emailTv).isEnabled = false
            }
        })

        // Only the text changes here: unlike email and bvn, the enabled state is never touched,
        // and null keeps the previous text.
        editProfileViewModel.mobileNumber.observe(this, Observer {
            if (it != null) {
                rootView.findViewById<TextView>(ViewIds.phoneNumberTv).text = it
            }
        })

        // Both input observers open ChangeBioDataActivity, and the "biodata type" extra tells it
        // which field to edit: 1 for phone and 0 for email. These match the arguments onClick
        // passes to loadContactField.
        editProfileViewModel.mobileNumberInput.observe(this, Observer {
            if (it != null) {
                val intent = Intent(requireContext(), ChangeBioDataActivity::class.java)
                intent.putExtra("biodata type", 1)
                intent.putExtra("user_data", it)
                startActivity(intent)
            }
        })

        editProfileViewModel.emailAddressInput.observe(this, Observer {
            if (it != null) {
                val intent = Intent(requireContext(), ChangeBioDataActivity::class.java)
                intent.putExtra("biodata type", 0)
                intent.putExtra("user_data", it)
                startActivity(intent)
            }
        })

        editProfileViewModel.bvn.observe(this, Observer {
            if (it == null || it.isEmpty()) {
                rootView.findViewById<TextView>(ViewIds.bvnTv).isEnabled = true
            } else {
                rootView.findViewById<TextView>(ViewIds.bvnTv).text = it
                rootView.findViewById<TextView>(ViewIds.bvnTv).isEnabled = false
            }
        })

        // observeNonNull skips nulls, and the count fills the placeholder in the formatted string.
        observeNonNull(privacyViewModel.blockedContactsCount, this) {
            rootView.findViewById<TextView>(ViewIds.numberOfContactsBlockedTV).text = getString(R.string.number_of_blocked_contacts, it)
        }

        // Only a true flag opens PIN creation; false or null does nothing.
        securityViewModel.noPinFlag.observe(this, Observer {
            if (it != null && it) {
                val intent = Intent(requireContext(), CreatePinActivity::class.java)
                startActivityForResult(intent, createPinRequestCode)
            }
        })

        // Opens old-PIN entry on every emission, whatever the emitted value.
        securityViewModel.hasPinFlag.observe(this, Observer {
            val intent = Intent(requireContext(), EnterPinActivity::class.java)
            intent.putExtra("msg", "Enter your old pin")
            startActivityForResult(intent, enterPinRequestCode)
        })

        // The value follows the blocked-contacts tap, which calls updateHasBlockedContacts. True
        // opens the list, and false shows a toast instead.
        observeNonNull(privacyViewModel.hasBlockedContacts, this) {
            if (it)
                startActivity(Intent(requireContext(), BlockedContactsActivity::class.java))
            else
                Toast.makeText(requireContext(), getString(R.string.empty_blocked_contacts), Toast.LENGTH_SHORT).show()

        }
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Results are used only with RESULT_OK and non-null data, so cancelled screens change nothing.
     * A pin from PIN entry or PIN creation goes to onPinEntered, and a reset result goes to
     * submitTxPin.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == enterPinRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val pin = data.getStringExtra("pin")
                securityViewModel.onPinEntered(pin)
            }
        } else if (requestCode == resetPinRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val pin = data.getStringExtra("pin")
                securityViewModel.submitTxPin(pin)
            }
        } else if (requestCode == createPinRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val pin = data.getStringExtra("pin")
                securityViewModel.onPinEntered(pin)
            }
        } else if (requestCode == 7823 && resultCode == Activity.RESULT_OK) {
            OnDeviceUnlockEvent(DeviceUnlockEvent())
        }
    }

    /**
     * A null view matches no branch. The edit links only ask the view model to load a field, and
     * the screen opens later through the emailAddressInput or mobileNumberInput observer.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.changePasswordTv -> {
                startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))
            }
            R.id.transactionPinTv -> {
                startActivity(Intent(requireContext(), PasswordAndPINActivity::class.java))
            }
            R.id.blockedContactsTv -> {
                privacyViewModel.updateHasBlockedContacts()
            }
            R.id.emailEditTv -> editProfileViewModel.loadContactField(0)
            R.id.phoneNumberEditTv -> editProfileViewModel.loadContactField(1)
        }
    }

    /**
     * The fetch starts before any observer exists. LiveData hands the latest count to the observer
     * once onActivityCreated registers it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        privacyViewModel.fetchBlockedContacts()

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_edit_profile_security, container, false)
        rootView.findViewById<TextView>(ViewIds.changePasswordTv).setOnClickListener(this)
        rootView.findViewById<TextView>(ViewIds.transactionPinTv).setOnClickListener(this)
        rootView.findViewById<TextView>(ViewIds.blockedContactsTv).setOnClickListener(this)
        // Both edit links are hidden when the view is built, but their listeners are still
        // attached below.
        rootView.findViewById<TextView>(ViewIds.emailEditTv).visibility = View.GONE
        rootView.findViewById<TextView>(ViewIds.phoneNumberEditTv).visibility = View.GONE
        rootView.findViewById<TextView>(ViewIds.emailEditTv).setOnClickListener(this)
        rootView.findViewById<TextView>(ViewIds.phoneNumberEditTv).setOnClickListener(this)
        return rootView
    }


    /**
     * Registration is paired with onStart and onStop, so events arrive only while the fragment is
     * started. EventBus also rejects registering the same subscriber twice, and this pairing
     * avoids that.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
