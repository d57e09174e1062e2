/*
 * Offers a choice between importing phone contacts and adding contacts by hand, then reports that
 * choice to the caller as a result code and finishes. Import requests READ_CONTACTS through
 * EasyPermissions. The system's answer is passed to EasyPermissions in onRequestPermissionsResult,
 * which then calls the granted or denied callback.
 */
package com.flutterwave.flybarter.features.contacts

import android.Manifest
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import pub.devrel.easypermissions.EasyPermissions

class ImportContactActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Matched in onPermissionsGranted so that only this activity's request finishes it.
     */
    private val requestCode = 499

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == this.requestCode) {
            setResult(3747)
            finish()
        }
    }

    /**
     * Denial is not filtered by request code, so any denied request shows the toast and leaves
     * without setting a result.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        Toast.makeText(this, "You need this permission to get contacts on your phone.", Toast.LENGTH_SHORT).show()
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_import_contact)
        findViewById<Button>(ViewIds.importContactsBtn).setOnClickListener {
            EasyPermissions.requestPermissions(this,
                    "Barter needs access to your contacts to find your friends and family that already use Barter so you can request and send money to them",
                    requestCode, Manifest.permission.READ_CONTACTS)
        }
        findViewById<Button>(ViewIds.addNewContactsBtn).setOnClickListener {
            setResult(3748)
            finish()
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, EasyPermissions would never call the granted or denied
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
