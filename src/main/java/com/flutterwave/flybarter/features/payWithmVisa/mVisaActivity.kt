/*
 * Hosts the QR scanning screen. On create it shows QrScanFragment in R.id.container if camera
 * permission is already granted. Otherwise it requests the permission, then opens the scanner from
 * the result callback, or shows a toast and goes back when permission is refused.
 */
package com.flutterwave.flybarter.features.payWithmVisa

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.payWithmVisa.scan.QrScanFragment
import com.pelvinex.mvisa.tlvparser.QrCodeData

class mVisaActivity : AppCompatActivity() {
  var qrCodeData: QrCodeData? = null
  /**
   * Matches the permission result to the request made in onCreate.
   */
  private val cameraRequestCode = 900

  private fun showScannerFragment() {

    val manager = supportFragmentManager
    val transaction = manager.beginTransaction()
    val scanFragment = QrScanFragment()
    // replace keeps a single scanner fragment in the container even if it is shown again.
    transaction.replace(R.id.container, scanFragment)
    transaction.commit()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_m_visa2)

    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), cameraRequestCode)
    } else {
      showScannerFragment()
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // The toolbar up arrow behaves like the back button.
      android.R.id.home -> {
        onBackPressed()
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }

  fun setRootView(view: View) {
    return
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // An empty grantResults array, as when the request is interrupted, counts as a refusal.
    if (requestCode == cameraRequestCode && grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
      showScannerFragment()
    } else {
      Toast.makeText(this, "Camera permission is needed to scan QR codes", Toast.LENGTH_LONG).show()
      onBackPressed()
    }
  }
}
