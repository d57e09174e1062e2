/*
 * Hosts a two-tab profile editor, Personal and Security fragments in a ViewPager, and handles the
 * activity results for profile images. Camera and gallery images are decoded into bitmaps and
 * compressed into a PNG file in the cache directory. That file is then passed to
 * viewModel.uploadImage, while a media result makes the view model reload the profile.
 * saveBitmapToCache writes tempImageFile, and callers read it immediately after a true return. For
 * the camera, checkCameraAndTakePicture asks for the runtime permission when needed.
 * onRequestPermissionsResult re-enters it once the permission is granted.
 */
package com.flutterwave.flybarter.features.profile.editprofile

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.DatePicker
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.pager.TitleListPagerAdapter
import com.google.android.material.tabs.TabLayout
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

class EditProfileActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener {
    /**
     * Points at the most recent cache file created by saveBitmapToCache. It is replaced on each
     * save.
     */
    private var tempImageFile: File? = null
    lateinit var editProfileAdapter: TitleListPagerAdapter
    /**
     * The request codes route results in onActivityResult and onRequestPermissionsResult, so each
     * must stay distinct.
     */
    private val cameraRequestCode = 2842
    private val permissionRequestCode = 831
    private val galleryRequestCode = 822
    private val mediaRequestCode = 5115
    /**
     * CalendarProvider creates the Calendar on first access, set to the current time.
     */
    private val calendar by lazy(CalendarProvider)
    private val progressDialog by lazy {
        LoadingDialog(this)
    }
    /**
     * Path read by the camera result branch. It is empty until assigned.
     */
    private var currentPhotoPath = ""
    private val viewModel by lazy {
        ViewModelProvider(this).get(EditProfileViewModel::class.java)
    }

    /**
     * Compresses the bitmap as PNG into memory, then writes those bytes to a new timestamp-named
     * file in cacheDir. It returns true on success and false on IOException. With a null bitmap
     * nothing is compressed, so an empty file is written.
     */
    private fun saveBitmapToCache(bitmap: Bitmap?): Boolean {
        val outputStream = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.PNG, 20, outputStream)
        val decodedByte = BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0, outputStream.toByteArray().size)
        try {
            tempImageFile = File(this.cacheDir, "Barter_${System.currentTimeMillis()}")
            // use closes the stream even if write or flush throws.
            FileOutputStream(tempImageFile).use { fos ->
                fos.write(outputStream.toByteArray())
                fos.flush()
            }
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    private fun dispatchTakePicture() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            // Ensure that there's a camera activity to handle the intent
            resolveActivity(packageManager)
        }
    }

    /**
     * ContextCompat performs the runtime check consistently across API levels.
     */
    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    // Save full picture (its too big) to file location
    private fun loadAndSaveImage(photoPath: String) {
        // Two-pass decode. The first pass, with inJustDecodeBounds, reads only the dimensions. A
        // 4000x3000 photo gives min(10, 7) = 7, which the decoder rounds down to a power of two,
        // 4, yielding about 1000x750. A photo below 400 pixels on a side gives 0, which the
        // decoder treats as 1.
        val bmOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(photoPath, this)

            val photoW: Int = outWidth
            val photoH: Int = outHeight
            val targetW = 400
            val targetH = 400

            val scaleFactor: Int = Math.min(photoW / targetW, photoH / targetH)

            // Decode the image file into a downscaled Bitmap
            inJustDecodeBounds = false
            inSampleSize = scaleFactor
            inPurgeable = true
        }

        // The second pass decodes the downscaled bitmap. It is uploaded only when it was saved to
        // cache.
        BitmapFactory.decodeFile(photoPath, bmOptions).also { bitmap ->
            if (saveBitmapToCache(bitmap)) {
                viewModel.uploadImage(tempImageFile)
            }
        }
    }

    /**
     * Does nothing on devices without a camera feature. On API 23 and above, a missing permission
     * triggers a request, whose answer comes back through onRequestPermissionsResult. Below API
     * 23, the permission is granted at install time.
     */
    private fun checkCameraAndTakePicture() {
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasCameraPermission()) {
                    dispatchTakePicture()
                } else {
                    requestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            permissionRequestCode
                    )
                }
            } else {
                // Pre-Marshmallow
                dispatchTakePicture()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results act. The media result reloads the profile, the camera result
        // rebuilds the image from currentPhotoPath, and the gallery result reads the picked URI.
        when (requestCode) {
            mediaRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.reloadProfile()
                }
            }

            cameraRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    loadAndSaveImage(currentPhotoPath)
                }
            }

            galleryRequestCode -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        // A missing URI is turned into a NullPointerException so the catch below
                        // logs it. A missing file is caught the same way.
                        val imageUri = data.data ?: throw NullPointerException()
                        val inputStream = contentResolver.openInputStream(imageUri)
                        // The gallery image is decoded at full size, unlike the camera path,
                        // before being compressed to cache and uploaded.
                        val bitmap = inputStream?.use { BitmapFactory.decodeStream(it) }
                        if (saveBitmapToCache(bitmap)) {
                            viewModel.uploadImage(tempImageFile)
                        }

                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        // The adapter starts empty, and the order of addFragment calls sets the tab order.
        editProfileAdapter = TitleListPagerAdapter(supportFragmentManager, ArrayList<Fragment>(), ArrayList<String>())
        editProfileAdapter.addFragment(EditProfileFragment())
        editProfileAdapter.addFragment(EditProfileSecurityFragment())

        findViewById<ViewPager>(ViewIds.view_pager).adapter = editProfileAdapter
        findViewById<TabLayout>(ViewIds.tab_layout).setupWithViewPager(findViewById<ViewPager>(ViewIds.view_pager))
        // Must follow setupWithViewPager, because that call rebuilds the tabs from the adapter and
        // would replace these titles.
        findViewById<TabLayout>(ViewIds.tab_layout).getTabAt(0)?.text = "Personal"
        findViewById<TabLayout>(ViewIds.tab_layout).getTabAt(1)?.text = "Security"
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // Pads single-digit days, so 5 becomes "05". The picker's month is zero-based, so 0
        // becomes "01".
        val formatedDay = if (day.toString().length != 2) "0$day" else day.toString()
        val localMonth = month + 1
        val formattedMonth = if (month.toString().length != 2) "0$localMonth" else localMonth.toString()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            permissionRequestCode -> {
                // An empty grantResults array, as with a cancelled request, is treated like a
                // denial and shows the toast.
                if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    checkCameraAndTakePicture()
                } else {
                    Toast.makeText(this, "You need to enable this permission to fund your account. ", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Supplies Calendar.getInstance() as the lazy initializer for calendar.
     */
    private object CalendarProvider : () -> Calendar {
        override fun invoke(): Calendar {
            return Calendar.getInstance()
        }

    }


}
