/*
 * Offers to store the user's password behind the fingerprint sensor, using the "pass" and "type"
 * extras from the launching intent. Tapping enable first checks that the device has a fingerprint
 * enrolled; if none is, a dialog points the user to system settings. Otherwise it builds a
 * FingerprintAuthenticator in encrypt mode, with this activity as the FingerPrintCallback. On
 * success, the password is encrypted with the returned crypto object and saved with the current
 * identifier. The caller gets result code 123 after enrolling or skipping, and 453 after a back
 * press or cancellation.
 */
package com.flutterwave.flybarter.features.security.fingerprint

import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import javax.crypto.Cipher

class FingerPrintEnrollmentActivity: AppCompatActivity() , FingerPrintCallback {


    val sharedPrefsRepository by lazy { SharedPrefsRepository(this) }
    /**
     * This is the plain password that gets encrypted. It is null if the launching intent had no
     * "pass" extra.
     */
    private var pass: String? = ""
    private var type: String? = ""
    /**
     * This is set only in startFingerprintEnrollment and read in onAuthenticated, so that call
     * must happen before any success callback.
     */
    lateinit var fingerPrintMgr: FingerprintAuthenticator

    override fun onBackPressed() {
        // Result code 453 marks a back-out, the same code onCancelled uses; 123 marks success or
        // skip.
        setResult(453)
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fingerprint_enrollment)


       val enableBtn = findViewById<Button>(ViewIds.enableBtn)
        val skipBtn = findViewById<Button>(ViewIds.skipBtn)

        val fingerprintManager = getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager



        // The buttons get listeners only inside this block, so they respond only when an intent is
        // present.
        intent?.let {
            pass = it.getStringExtra("pass")
            type = it.getStringExtra("type")

            skipBtn.setOnClickListener {
                finishEnrollment()
            }
            enableBtn.setOnClickListener {

                // Authentication cannot start without an enrolled fingerprint, so this returns
                // early after showing the dialog.
                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    showEnableSettingsDialog("You have no fingerprint enrolled. To enroll, you need to go to Settings > Security > Fingerprint")
                    return@setOnClickListener
                }

                //start enrollment
                startFingerprintEnrollment()
            }
        }



        val descriptionTv = findViewById<TextView>(R.id.textView2)
        val titleTv = findViewById<TextView>(R.id.textView)
        // Only the "pin" type swaps the description text; any other type keeps the layout's
        // default text.
        if(type == "pin"){
                descriptionTv.text = "Fingerprint helps you authenticate transactions easier and faster"
        }

    }

   fun showEnableSettingsDialog(message: String) {
       with(AlertDialog.Builder(this)) {
              setMessage(message)
              // This opens the general settings screen. This activity does not handle that result,
              // so the user must come back and tap enable again.
              setPositiveButton("GO TO SETTINGS") { _, _ ->
                     startActivityForResult(Intent(Settings.ACTION_SETTINGS), 0)
              }
              setNegativeButton("CANCEL", null)
              create().show()
       }
   }



    override fun onAuthenticated(mCryptoObject: FingerprintManager.CryptoObject) {
        //save password to sharedPrefs
        val passStringified = fingerPrintMgr.encrypt(pass, mCryptoObject)
        passStringified?.let {
               sharedPrefsRepository.saveEncryptedPass(passStringified)
               // This records which account the encrypted password belongs to, using the
               // identifier already stored in prefs.
               sharedPrefsRepository.saveFingerprintUsername(sharedPrefsRepository.fetchIdentifier())
               Toast.makeText(this, "Enrollment successful", Toast.LENGTH_SHORT).show()
               finishEnrollment()
        } ?: Toast.makeText(this, "Enrollment unsuccessful. Please try again", Toast.LENGTH_SHORT).show()
    }

    override fun onCancelled() {
        setResult(453)
        finish()
    }


    private fun startFingerprintEnrollment() {
           // A new authenticator is created on every tap of the enable button.
           fingerPrintMgr = FingerprintAuthenticator(this, this, sharedPrefsRepository)
           fingerPrintMgr.authenticate(Cipher.ENCRYPT_MODE)
    }




    private fun finishEnrollment() {
        //pass success result to caller activity
               setResult(123)
               finish()
    }


}
