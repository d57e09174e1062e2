/*
 * Offers sign-out, a back button and a shortcut to the home screen. Sign-out clears the stored
 * prefs, then the Facebook, Intercom and Google sign-in sessions, and starts NewHomeActivity in a
 * cleared task. The shortcut row is shown only while the activity-scoped view model's
 * bothAccountsExist is true. The check is requested first and the observer attached last, relying
 * on LiveData giving a newly added observer its latest value.
 */
package com.flutterwave.flybarter.features.events

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.facebook.login.LoginManager
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.features.home.NewHomeActivity
import com.flutterwave.flybarter.features.rave.di.EventViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import io.intercom.android.sdk.Intercom

class LogOutOptionFragment : Fragment() {
	val viewModel: EventViewModel by createViewModelLazy(EventViewModel::class,
			LogOutActivityStoreProvider(this)) {
		object : ViewModelProvider.Factory {
			@Suppress("UNCHECKED_CAST")
			override fun <T : ViewModel> create(modelClass: Class<T>): T =
					this@LogOutOptionFragment.injector().raveComponent.create() as T
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
			inflater.inflate(R.layout.fragment_alpha_log_out_option, container, false)


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.checkBothAccountsExist()
		view.findViewById<TextView>(ViewIds.signOutTV).setOnClickListener {
			SharedPrefsRepository(requireContext()).logOut()
			LoginManager.getInstance().logOut()
			Intercom.client().logout()
			// These sign-in options exist only to get a GoogleSignIn client whose GoogleApiClient
			// is passed to signOut.
			val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).run {
				requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
				requestEmail()
				build()
			}
			// The host must be an EventActivity, or this cast throws ClassCastException when
			// sign-out is tapped.
			com.google.android.gms.auth.api.Auth.GoogleSignInApi.signOut(com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(activity as EventActivity, gso)?.asGoogleApiClient())

			startActivity(Intent(activity, NewHomeActivity::class.java).apply {
				// CLEAR_TASK with NEW_TASK drops every activity in the current task, so back from
				// the home screen cannot return here.
				flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
			})
		}

		view.findViewById<ImageView>(ViewIds.openMoreIV).setOnClickListener {
			requireActivity().onBackPressed()
		}

		view.findViewById<LinearLayout>(ViewIds.goToBarterLay).setOnClickListener {
			startActivity(Intent(requireActivity(), NewHomeActivity::class.java).apply {
				// Both extras are read by key on the receiving side, so these keys must match
				// exactly, including the space in the first one.
				putExtra("from alpha", true)
				putExtra("identifier", SharedPrefsRepository(requireContext()).fetchIdentifier())
			})
		}

		viewModel.bothAccountsExist.observe(this, GoToBarterVisibilityObserver(view))


	}

	private class GoToBarterVisibilityObserver(private val rootView: View) : Observer<Boolean> {
		override fun onChanged(bothAccountsExist: Boolean) {
			// GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
			rootView.findViewById<LinearLayout>(ViewIds.goToBarterLay).visibility = if (bothAccountsExist) {
				View.VISIBLE
			} else {
				View.GONE
			}
		}
	}
}
