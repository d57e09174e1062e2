/*
 * Runs the security settings screen for the transaction PIN, the password and the login
 * requirements. Taps either hand off to the view model or start the device-lock check. The view
 * model's LiveData decides which PIN screen to launch and under which request code.
 * onActivityResult routes each PIN screen's result back into the view model by that code.
 * Resetting the PIN first proves the device was unlocked recently, either through an auth-bound
 * keystore key or through the system credential prompt. Either path ends in ResetPinActivity, and
 * the PIN status is reloaded on every onResume.
 */
package com.flutterwave.flybarter.features.security

import android.annotation.TargetApi
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.security.keystore.UserNotAuthenticatedException
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.events.DeviceUnlockEvent
import com.flutterwave.flybarter.features.security.changepassword.ChangePasswordActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.security.loginrequirements.RequireLoginSettingsActivity
import com.flutterwave.flybarter.features.security.resetpin.ResetPinActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.observeNonNull
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PasswordAndPINActivity : AppCompatActivity() {

    /**
     * Request codes for startActivityForResult; onActivityResult tells the flows apart only by
     * these values, so each one must stay distinct.
     */
    private val oldPinRequestCode = 2392
    private val createPinRequestCode = 2365
    private val newPinRequestCode = 2241
    private val securitySettingsRequestCode = 908
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(PasswordAndPINViewModel::class.java)
    }
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }
    private val keyguardManager by lazy {
        getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    }

    /**
     * Fixed input that is encrypted only to test whether the key can be used; the ciphertext is
     * thrown away.
     */
    private val payload = byteArrayOf(1, 2, 3, 4, 5, 6)
    /**
     * The same alias is used to generate the key in createSymmetricKey and to load it in
     * verifyDeviceUnlock.
     */
    private val keyAlias = "barter key"


    /**
     * Generates an AES key in the Android Keystore, locked to CBC with PKCS7 padding. The key is
     * usable only if the user authenticated with the device lock in the last 30 seconds. Any
     * checked keystore failure is rethrown as a RuntimeException, so the caller gets no error
     * value to handle.
     */
    private fun createSymmetricKey() {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null);

            val keyGenerator =
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                keyGenerator.init(
                    KeyGenParameterSpec.Builder(
                        keyAlias,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setUserAuthenticationValidityDurationSeconds(30)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build()
                )
            }
            keyGenerator.generateKey()
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to create a symmetric key", e)
        } catch (e: NoSuchProviderException) {
            throw RuntimeException("Failed to create a symmetric key", e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw RuntimeException("Failed to create a symmetric key", e)
        } catch (e: KeyStoreException) {
            throw RuntimeException("Failed to create a symmetric key", e)
        } catch (e: CertificateException) {
            throw RuntimeException("Failed to create a symmetric key", e)
        } catch (e: IOException) {
            throw RuntimeException("Failed to create a symmetric key", e)
        }
    }

    private fun observeViewModel() {
        // Only a true value starts PIN creation, and its result is handled under
        // createPinRequestCode.
        viewModel.noPinFlag.observe(this, Observer {
            if (it == true) {
                startActivityForResult(Intent(this, CreatePinActivity::class.java), createPinRequestCode)
            }
        })

        // Any emission of hasPinFlag, whatever its value, opens the PIN entry screen to ask for
        // the current PIN.
        viewModel.hasPinFlag.observe(this, Observer {
            val intent = Intent(this, EnterPinActivity::class.java)
            intent.putExtra("msg", "Enter your old pin")
            startActivityForResult(intent, oldPinRequestCode)
        })

        // After the old PIN is accepted, the user is asked for the new one. The value is set back
        // to null right away so a later re-delivery does not open the screen again; that null is
        // skipped by the let.
        viewModel.pinSubmitted.observe(this, Observer {
            it?.let {
                val intent = Intent(this, EnterPinActivity::class.java)
                intent.putExtra("msg", "Enter your new pin")
                startActivityForResult(intent, newPinRequestCode)
                viewModel.pinSubmitted.value = null
            }
        })


        viewModel.meResult.observe(this, Observer {
            it?.let {
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            }
        })

        viewModel.errorMessage.observe(this, Observer {
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        })

        viewModel.loading.observe(this, Observer {
            it?.let {
                if (it)
                    loadingDialog.show()
                else
                    loadingDialog.dismiss()
            }
        })

        // Switches the wording between set and change, and shows the reset option and its divider
        // only when a transaction PIN exists.
        viewModel.hasTransactionPin.observe(this, Observer {
            it?.let {
                if (it) {
                    findViewById<TextView>(ViewIds.changePinTv).text = "Change your transaction pin"
                    findViewById<TextView>(ViewIds.resetPinTv).visibility = View.VISIBLE
                    findViewById<View>(ViewIds.resetPinDivider).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(ViewIds.changePinTv).text = "Set your transaction pin"
                    findViewById<TextView>(ViewIds.resetPinTv).visibility = View.GONE
                    findViewById<View>(ViewIds.resetPinDivider).visibility = View.GONE
                }
            }
        })

        observeNonNull(viewModel.inactiveSettings, this) {
            it?.let {
                findViewById<TextView>(ViewIds.selectedRequiredPinTitleTV).text = it
            }
        }
    }

    /**
     * createConfirmDeviceCredentialIntent gives null when no secure lock screen is set, and then
     * nothing is launched. Code 7823 is the one matched in onActivityResult to treat a confirmed
     * credential as an unlock.
     */
    private fun launchDeviceCredentialConfirm() {
        //get the confirm credential dialog
        val credentialsIntent =
            keyguardManager.createConfirmDeviceCredentialIntent(null, null)

        if (credentialsIntent != null)
            startActivityForResult(credentialsIntent, 7823)

    }

    /**
     * Tries to encrypt with the auth-bound key. On success it posts DeviceUnlockEvent, which leads
     * to ResetPinActivity, and returns true. If the auth window has run out, it opens the system
     * credential prompt instead and returns false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun verifyDeviceUnlock(): Boolean {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            val secretKey = keyStore.getKey(keyAlias, null) as SecretKey

            // Try encrypting something, it will only work if the user authenticated within
            // the last 30 seconds.
            val cipher = Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES
                        + "/" + KeyProperties.BLOCK_MODE_CBC
                        + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
            // cipher.init is the step that checks the key's user-authentication requirement, so an
            // expired window surfaces here as UserNotAuthenticatedException.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            cipher.doFinal(payload)
            EventBus.getDefault().post(DeviceUnlockEvent())
            return true
        } catch (e: UserNotAuthenticatedException) {
            launchDeviceCredentialConfirm()
            return false
        } catch (e: KeyPermanentlyInvalidatedException) {
            Toast.makeText(
                this,
                "Keys are invalidated after created. Retry the purchase\n"
                        + e.message,
                Toast.LENGTH_LONG
            ).show()
            return false
        } catch (e: BadPaddingException) {
            // All other crypto and keystore failures are wrapped unchecked and reach the click
            // handler uncaught.
            throw RuntimeException(e)
        } catch (e: IllegalBlockSizeException) {
            throw RuntimeException(e)
        } catch (e: KeyStoreException) {
            throw RuntimeException(e)
        } catch (e: CertificateException) {
            throw RuntimeException(e)
        } catch (e: UnrecoverableKeyException) {
            throw RuntimeException(e)
        } catch (e: IOException) {
            throw RuntimeException(e)
        } catch (e: NoSuchPaddingException) {
            throw RuntimeException(e)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            throw RuntimeException(e)
        }
    }

    private class DismissDialogListener(private val builder: AlertDialog.Builder) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            builder.create().dismiss()
        }
    }

    /**
     * Runs on the main thread, so it can start an activity directly. It is also called straight
     * from onActivityResult. With sticky = true, register() in onStart also delivers any
     * DeviceUnlockEvent earlier posted as sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun OnDeviceUnlockEvent(event: DeviceUnlockEvent) {
        startActivity(Intent(this, ResetPinActivity::class.java))
    }

    /**
     * Auth-bound keys cannot be generated without a secure lock screen. For that reason the key is
     * created only in the else branch, and otherwise the user is sent to system security settings.
     */
    fun checkDeviceSecurity() {
        if (!keyguardManager.isKeyguardSecure) {
            // Show a message that the user hasn't set up a lock screen.
            AlertDialog.Builder(this).run {
                setMessage("You need to setup your secure lock screen to use this application.\nGo to 'Settings -> Security -> Screenlock' to set up a lock screen")
                setPositiveButton(
                    "OKAY"
                ) { _, _ ->
                    val intent =
                        Intent(Settings.ACTION_SECURITY_SETTINGS)
                    startActivityForResult(intent, securitySettingsRequestCode)
                }
                    .setNegativeButton("CANCEL", DismissDialogListener(this))
                // Blocks dismissal by back or outside touch, so the user has to choose one of the
                // two buttons.
                setCancelable(false)
                show()
            }
        } else {
            // Generate a symmetric key
            createSymmetricKey()
            verifyDeviceUnlock()
        }
    }

    /**
     * Results that are not RESULT_OK, or that carry no data, are ignored. Both the old-PIN and
     * create-PIN results go to onPinEntered, and the new PIN goes to submitTxPin. The view model
     * chooses the next step, which comes back through the observers.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == oldPinRequestCode && resultCode == Activity.RESULT_OK) {
            data?.let {
                val pin = it.getStringExtra("pin")
                viewModel.onPinEntered(pin)
            }
        } else if (requestCode == newPinRequestCode && resultCode == Activity.RESULT_OK) {
            data?.let {
                val pin = it.getStringExtra("pin")
                viewModel.submitTxPin(pin)
            }
        } else if (requestCode == createPinRequestCode && resultCode == Activity.RESULT_OK) {
            data?.let {
                val pin = it.getStringExtra("pin")
                viewModel.onPinEntered(pin)
            }
        } else if (requestCode == 7823 && resultCode == Activity.RESULT_OK) {
            // The user has just confirmed their credential, so the reset screen opens directly
            // without repeating the encryption test.
            OnDeviceUnlockEvent(DeviceUnlockEvent())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_and_pin)
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)


        findViewById<TextView>(ViewIds.changePinTv).setOnClickListener {
            // The result of the check arrives through the noPinFlag or hasPinFlag observers, not
            // as a return value.
            viewModel.checkPinState()
        }

        findViewById<TextView>(ViewIds.resetPinTv).setOnClickListener {
            // Starts the unlock check that leads to ResetPinActivity.
            checkDeviceSecurity()
        }

        findViewById<ConstraintLayout>(ViewIds.requireLogInSettingsLay).setOnClickListener {
            startActivity(Intent(this, RequireLoginSettingsActivity::class.java))
        }

        findViewById<TextView>(ViewIds.changePassTv).setOnClickListener {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }

        // Observers look up views by id, so they are attached only after setContentView.
        observeViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Makes the toolbar's up arrow act like the back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration spans onStart to onStop, so the event posted in verifyDeviceUnlock reaches
        // this activity only while it is started, which holds during a click.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the register in onStart, so the bus holds no reference to a stopped activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so the PIN labels update after returning from the create, reset
        // or settings screens.
        viewModel.loadPinStatus()
    }
}
