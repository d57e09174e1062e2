/*
 * Shows the phone's contacts so the user can invite them, gated on both contacts permissions being
 * granted through EasyPermissions. User actions (search text, row taps, share and skip buttons) go
 * to InviteViewModel, and LiveData observers registered in onViewCreated push its results back
 * into the views. The platform's permission result is forwarded to EasyPermissions, which calls
 * onPermissionsGranted, which re-enters checkContactsPermission to swap the permission prompt for
 * the list and start the fetch.
 */
package com.flutterwave.flybarter.features.invite

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.ContactsAdapter
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.createDividerDecoration
import pub.devrel.easypermissions.EasyPermissions

/**
 * Passed with the permission request and matched in onPermissionsGranted, so grants for other
 * requests are ignored.
 */
const val CONTACTS_PERMISSION_REQUEST = 994

class InviteContactsFragment : Fragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Scoped to this fragment and created on first access in onViewCreated.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this)[InviteViewModel::class.java]
    }

    /**
     * Lazy because requireContext only works once the fragment is attached; the dialog is built
     * the first time inviting changes.
     */
    val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * Re-runs the full check rather than trusting this callback, so if only one of the two
     * permissions was granted, the request is made again.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (CONTACTS_PERMISSION_REQUEST == requestCode) {
            checkContactsPermission()
        }
    }

    /**
     * Nothing changes on denial: the reason text and allow button stay visible, so the user can
     * tap again to retry.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_invite_user, container, false)
    }

    @SuppressLint("NewApi")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, EasyPermissions never calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var mAllContactsRV: RecyclerView = requireView().findViewById(ViewIds.allContactsRV)
        // Starts empty and is filled by the observers below. Tapping a contact with no mobile
        // number does nothing; otherwise the skip button is relabelled "Done" and the number is
        // sent to inviteNumber.
        var adapter: ContactsAdapter = ContactsAdapter(mutableListOf()) {
            it.mobileNumber?.let {

                requireView().findViewById<TextView>(ViewIds.skipBtn).text = "Done"
                viewModel.inviteNumber(it)
            }
        }



        val searchBar: EditText = requireView().findViewById(ViewIds.searchBarterContactsEt)

        searchBar.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable returns early with no search; an empty string is still passed
                // on.
                viewModel.searchContacts(s?.toString() ?: return)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        mAllContactsRV.adapter = adapter
        mAllContactsRV.run {
            addItemDecoration(createDividerDecoration(requireContext(), R.dimen._20dp))
        }

        // The toolbar is shown only when the argument is explicitly true; missing arguments, as
        // from InviteActivity, hide it.
        if (arguments?.getBoolean("isForOnboarding", false) == true) {
            requireView().findViewById<Toolbar>(ViewIds.toolbar).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Toolbar>(ViewIds.toolbar).visibility = View.GONE
        }
        // The link comes back through the shareLink observer registered below, which still gets
        // the latest value because LiveData delivers it when the observer starts.
        viewModel.reloadShareLink()

        // Logs invites, then opens MainActivity; NEW_TASK plus CLEAR_TASK clears the existing
        // task, so Back cannot return here.
        requireView().findViewById<TextView>(ViewIds.skipBtn).setOnClickListener {
            viewModel.trackInvites()
            startActivity(Intent(requireActivity(), MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }

        requireView().findViewById<ImageButton>(ViewIds.shareBtn).setOnClickListener {
            // The message arrives through the shareMessage observer, which starts the send intent.
            viewModel.generateShareMessage()
        }

        viewModel.apply {

            // Any delivery hides the spinner shown by checkContactsPermission, scrolls to the top
            // only when asked, and replaces the adapter's list.
            scrollData.observe(this@InviteContactsFragment) { scrollData: InviteViewModel.PeopleScrollData ->
                requireView().findViewById<ProgressBar>(ViewIds.allContactsProgressBar).visibility = View.GONE
                if (scrollData.scrollToTopPosition) {
                    requireView().findViewById<RecyclerView>(ViewIds.allContactsRV).scrollToPosition(0)
                }
                (requireView().findViewById<RecyclerView>(ViewIds.allContactsRV).adapter as ContactsAdapter?)?.updatePeoples(scrollData.people)
            }
            // Null lists are ignored, so the adapter keeps what it last showed.
            contacts.observe(this@InviteContactsFragment) {
                it?.let {
                    (requireView().findViewById<RecyclerView>(ViewIds.allContactsRV).adapter as ContactsAdapter?)?.updatePeoples(it)
                }
            }

            // Message events get an observer that ignores every value; it keeps the invite
            // requests answering. Their messages come through errorMessage, shown as a short toast.
            messageEvent.observe(this@InviteContactsFragment, NoOpStringObserver)
            errorMessage.observe(this@InviteContactsFragment) {
                it?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
            // Hides the keyboard before showing the blocking dialog, and dismisses the dialog when
            // inviting turns false.
            inviting.observe(this@InviteContactsFragment) {
                if (it) {
                    Utils.hideKeyboardForFragment(this@InviteContactsFragment)
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }


            shareLink.observe(this@InviteContactsFragment) {
                it?.let {
                    requireView().findViewById<TextView>(ViewIds.joinUrlTV).text = it
                }
            }
            shareMessage.observe(this@InviteContactsFragment) {
                it?.let {
                    // A plain-text ACTION_SEND started directly, without a chooser.
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, it)
                        type = "text/plain"
                    }
                    startActivity(sendIntent)
                }
            }

        }


        requireView().findViewById<Button>(ViewIds.allowPermissionBtn).setOnClickListener {
            checkContactsPermission()
        }


        // Only auto-loads when both permissions are already held, so a first visit shows the allow
        // button instead of prompting at once.
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS)) {
            checkContactsPermission()
        }


    }


    /**
     * If both contacts permissions are held, it hides the prompt views, shows the spinner and
     * list, and asks the view model to fetch; the scrollData observer later hides the spinner.
     * Otherwise it requests both permissions, and a later grant comes back here through
     * onPermissionsGranted.
     */
    private fun checkContactsPermission() {

        if (EasyPermissions.hasPermissions(
                        requireContext(),
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_CONTACTS
                )
        ) {// Have permission, do the thing!

            requireView().findViewById<TextView>(ViewIds.allowContactPermissionReasonTV).visibility = View.GONE
            requireView().findViewById<Button>(ViewIds.allowPermissionBtn).visibility = View.GONE
            requireView().findViewById<ProgressBar>(ViewIds.allContactsProgressBar).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(ViewIds.allContactsRV).visibility = View.VISIBLE

            viewModel.fetchContacts()

        } else {// Ask for the contacts permissions

            // Requests write as well as read access, and the check above needs both, so granting
            // read alone still leaves the prompt showing.
            EasyPermissions.requestPermissions(
                    this,
                    "Barter needs to access to your contacts to get contacts on your phone.",
                    CONTACTS_PERMISSION_REQUEST,
                    Manifest.permission.WRITE_CONTACTS,
                    Manifest.permission.READ_CONTACTS
            )

        }
    }

}
