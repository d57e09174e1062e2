/*
 * Hosts the home flow in one container, choosing on first creation between a password screen, the
 * home fragment and a magic-link password screen. Each screen is committed with replace and the
 * tag "current", so the last transaction decides what is shown. onCreate runs the password or home
 * choice first and the magic-link check afterwards, so a matching link replaces the earlier
 * screen. Back presses hide a registered bottom sheet before the default back handling runs.
 */
package com.flutterwave.flybarter.features.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.events.DeeplinkPath
import com.flutterwave.flybarter.features.security.PasswordFragment
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior

class NewHomeActivity : AppCompatActivity() {

    /**
     * Set through setBottomSheetBehavior; while it is null, back presses go straight to the
     * default handling.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    private val loadingDialog by lazy { LoadingDialog(this) }

    private fun handleMagicLinkIntent(intent: Intent?) {
        val fragmentToShow = PasswordFragment()

        intent?.let { inIntent ->
            val action: String? = inIntent.action
            val data: Uri? = inIntent.data

            if (Intent.ACTION_VIEW == action) {
                val clickType = data?.lastPathSegment
                // The token is the encoded query up to the first "="; a query "tok123=" gives
                // "tok123", and a query with no "=" is used whole.
                val magicLinkToken = data?.encodedQuery?.substringBefore("=")

                // Only VIEW intents whose last path segment is "magic-link-login" open the
                // password screen; any other link is ignored.
                if (clickType == "magic-link-login") {
                    val bundle = Bundle().apply {
                        putString("new device login token", magicLinkToken)
                    }
                    fragmentToShow.arguments = bundle
                    supportFragmentManager.beginTransaction().apply {
                        replace(findViewById<CoordinatorLayout>(ViewIds.container).id, fragmentToShow, "current")
                        commit()
                    }
                }
            }
        }
    }

    fun showHomeFragment() {
        val fragmentToShow = HomeFragment2()
        val bundle = Bundle()
        intent?.let {
            // The extra must be a DeeplinkPath, since the cast has no fallback, and it is
            // forwarded under the key "home deeplink navigate".
            val deeplinkExtra = it.getSerializableExtra("deeplink navigate")
            if (deeplinkExtra != null) {
                val deeplinkToNavigate = deeplinkExtra as DeeplinkPath
                bundle.putSerializable("home deeplink navigate", deeplinkToNavigate)
                fragmentToShow.arguments = bundle
            }
        }
        supportFragmentManager.beginTransaction().apply {
            replace(findViewById<CoordinatorLayout>(ViewIds.container).id, fragmentToShow, "current")
            commit()
        }
    }

    fun setBottomSheetBehavior(bsb: BottomSheetBehavior<ConstraintLayout>?) {
        bottomSheetBehavior = bsb
    }

    override fun onBackPressed() {
        // The first back press hides a visible sheet, and a later press with the sheet hidden
        // leaves the screen.
        if (bottomSheetBehavior != null && bottomSheetBehavior?.state != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_home)

        // An "identifier" extra turns off the home screen and shows the password screen instead.
        var showHome = true
        intent?.extras?.let { bundle ->
            bundle.getBoolean("from alpha")
            bundle.getString("identifier")?.let {showHome = false; if (savedInstanceState == null) showPasswordFragment() }
        }


        // On recreation the fragment manager restores the existing fragment, so no new one is
        // committed.
        if(showHome && savedInstanceState == null)
        showHomeFragment()
        if (savedInstanceState == null) handleMagicLinkIntent(intent)
    }

    private fun showPasswordFragment(){
        val passwordFragment = PasswordFragment()
        val bundle = Bundle()
        // The identifier is passed on under the same key; without it the fragment gets an empty
        // bundle.
        intent?.extras?.getString("identifier")?.let { bundle.putString("identifier",it) }
        passwordFragment.arguments = bundle

        supportFragmentManager.beginTransaction().apply {
            replace(findViewById<CoordinatorLayout>(ViewIds.container).id, passwordFragment, "current")
            commit()
        }
    }
}
