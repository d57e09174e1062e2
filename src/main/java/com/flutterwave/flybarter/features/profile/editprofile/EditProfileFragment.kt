/*
 * Lets the user edit a profile handle, date of birth and avatar photo. onCreateView wires the
 * click handlers. The date field opens a picker whose result arrives in onDateSet. The update
 * button validates the handle and sends at most one changed field to the view model. The avatar
 * opens a camera or gallery chooser whose results come back through onActivityResult and are
 * uploaded as a cached file. onActivityCreated subscribes to the view model's LiveData to fill the
 * fields, drive the loading dialog and show toasts, and it relies on rootView having already been
 * set by onCreateView.
 */
package com.flutterwave.flybarter.features.profile.editprofile

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.requests.ProfileData
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.fragment_edit_profile_personal.view.*

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Calendar

class EditProfileFragment : Fragment(), DatePickerDialog.OnDateSetListener {
    /**
     * CalendarFactory is a function returning a Calendar, so it serves directly as the lazy
     * initializer; the one instance, fixed at first access, supplies both the picker's initial
     * date and its upper bound.
     */
    private val calendar by lazy(CalendarFactory)
    /**
     * Each request code tells onActivityResult which flow produced a result, so the codes must
     * differ from each other and from 5115.
     */
    private val captureRequestCode = 2842
    private val permissionRequestCode = 831
    private val galleryRequestCode = 822
    private var photoFile: File? = null

    /**
     * Holds the field changes for a single update tap; it is cleared before each tap so entries
     * never accumulate across taps.
     */
    private val profileDataList = mutableListOf<ProfileData>()
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(EditProfileViewModel::class.java)
    }
    private val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_edit_profile_personal, container, false)
        rootView.dateOfBirthTv.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                this@EditProfileFragment,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            // Caps selection at the time the lazy calendar was created, so a future date of birth
            // cannot be picked.
            datePickerDialog.datePicker.maxDate = calendar.time.time
            datePickerDialog.show()

        }
        rootView.updateBtn.setOnClickListener {
            // The handle is compared first: if it changed, only the handle entry is sent and the
            // date is not checked. The date is added only when the handle is unchanged and the
            // date text differs. If neither changed, an empty list is passed to updateProfile.
            profileDataList.clear()
            if (!validateHandle()) return@setOnClickListener
            else {
                val usernameAndDob = viewModel.usernameAndDateOfBirth
                if (rootView.userHandleEt.text.toString() != usernameAndDob.first) {
                    profileDataList.add(
                        ProfileData(
                            type = "handle",
                            value = rootView.userHandleEt.text.toString()
                        )
                    )
                } else {
                    if (rootView.dateOfBirthTv.text.toString() != usernameAndDob.second) profileDataList.add(
                        ProfileData(
                            type = "dob",
                            value = rootView.dateOfBirthTv.text.toString()
                        )
                    )
                }
                viewModel.updateProfile(profileDataList)
            }
        }
        rootView.profileIv.setOnClickListener {
            val takePictureString = "Take a photo"
            val pickFromGalleryString = "Pick from Gallery"
            val options = arrayOf(takePictureString, pickFromGalleryString)
            val builder = AlertDialog.Builder(requireContext())
            // The item index follows the order of options, so 0 means camera and 1 means gallery.
            builder.setItems(options) { _, item ->
                when (item) {
                    0 -> checkCameraAndCapture()
                    1 -> openGalleryIntent()
                }
            }
            builder.show()
        }
        return rootView
    }

    private fun validateHandle(): Boolean {
        val handle = rootView.userHandleEt.text.toString()
        val reservedHandles =
            listOf("admin", "barter", "getbarter", "barterbyflutterwave", "flutterwave", "rave")
        // matches requires the whole string to be digits: "ab" fails on length, "12345" fails as
        // all digits, and "ab12" passes to the reserved check.
        if (handle.length < 3 || handle.matches(Regex("\\d+"))) {
            Toast.makeText(
                requireContext(),
                getString(R.string.enter_valid_handle),
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        if (!(handle.length < 3 || handle.matches(Regex("\\d+")))) {
            // The reserved check is a substring match, so "myadmin1" is rejected because it
            // contains "admin". The check is case-sensitive, and the first hit shows the toast and
            // returns false.
            reservedHandles.forEach {
                if (handle.contains(it)) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.user_handle),
                        Toast.LENGTH_LONG
                    ).show()
                    return false
                }
            }
        }
        return true

    }

    private fun checkCameraAndCapture() {
        if (activity != null) {
            // Devices without a camera get a snackbar instead of an intent. The runtime permission
            // check applies only on API 23 and up, since earlier versions grant permissions at
            // install.
            if (activity!!.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Utils.helpers.hasCameraPermission(
                            activity!!.baseContext
                        )
                    ) {
                        // This branch only asks for the permission and returns; no capture starts
                        // on this tap.
                        requestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            permissionRequestCode
                        )
                    } else {
                        launchCameraIntent(activity!!)
                    }
                } else {
                    launchCameraIntent(activity!!)
                }
            } else {
                Utils.helpers.showSnackbar(
                    rootView.profileIv,
                    "Sorry you don't have a camera"
                )
            }
        }
    }

    private fun launchCameraIntent(activity: Activity) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The capture intent is sent only if some app can handle it; otherwise the tap does
        // nothing.
        if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
            try {
                photoFile = Utils.helpers.createImageFile(activity.baseContext)
            } catch (ex: IOException) {
                // keep the previously created file, if any
            }
            // If no file exists, either because creation failed with none kept from before or
            // because there never was one, no intent is started.
            photoFile?.also {
                val photoURI: Uri = FileProvider.getUriForFile(
                    activity.baseContext,
                    "${activity.packageName}.fileprovider",
                    it
                )
                // With EXTRA_OUTPUT, the camera writes the full image into photoFile, so the
                // capture result is read from that file rather than from the returned Intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, captureRequestCode)
            }
        }
    }

    private fun openGalleryIntent() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), galleryRequestCode)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and re-added on recreation without duplicates.
        viewModel.avatarInitials.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                rootView.initialsTv.text = it
                rootView.profileIv.setImageDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.squash
                        )
                    )
                )
            }
        })

        viewModel.username.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                rootView.userHandleEt.setText(it)
            }
        })

        viewModel.avatarUrl.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                Picasso.get().load(it).into(rootView.profileIv)
            }
        })

        viewModel.firstName.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                rootView.firstNameEt.setText(it)
            }
        })

        viewModel.lastName.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                rootView.lastNameEt.setText(it)
            }
        })

        viewModel.dateOfBirth.observe(viewLifecycleOwner, Observer {
            // A null or empty date leaves the field enabled so the picker can be used. Once a date
            // exists, it is shown and the field is disabled and unclickable. For example,
            // "1990-03-07T00:00" becomes "07-03-1990", the same day-month-year form that onDateSet
            // writes.
            if (it.isNullOrEmpty()) {
                rootView.dateOfBirthTv.isEnabled = true
            } else {
                // Show the first ten characters with their dash-separated parts in reverse order
                rootView.dateOfBirthTv.text =
                    if (it.length >= 10) it.substring(0..9).split("-").reversed().joinToString(
                        "-"
                    ) else it
                rootView.dateOfBirthTv.isEnabled = false
                rootView.dateOfBirthTv.isClickable = false
            }
        })

        viewModel.loginResponse.observe(viewLifecycleOwner, LoginResponseObserver)

        viewModel.updateResponse.observe(viewLifecycleOwner, GenericResponseObserver)

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // A null value is ignored; true shows the single lazily created dialog and false
                // dismisses it.
                if (it) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }
        })

        viewModel.toastMessage.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        })


        // The superclass call comes after all observers are registered.
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDateSet(dateView: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        rootView.dateOfBirthTv.error = null
        // DatePicker months are zero-based, and single digits are padded to two. For example, year
        // 1990, month 2, day 7 gives monthNumber 3 and the text "07-03-1990".
        val monthNumber = month + 1
        val day = if (dayOfMonth.toString().length != 2) "0$dayOfMonth" else dayOfMonth.toString()
        val monthStr = if (monthNumber.toString().length != 2) "0$monthNumber" else {
            monthNumber.toString()
        }
        rootView.dateOfBirthTv.text = "$day-$monthStr-$year"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 5115 && resultCode == Activity.RESULT_OK -> {
                viewModel.reloadProfile()
            }
            requestCode == captureRequestCode && resultCode == Activity.RESULT_OK -> {
                // photoFile lives only in this fragment instance; if it is null when the result
                // arrives, the capture result is ignored. The decoded bitmap is shown immediately,
                // then re-saved to the cache, and that cached file is what gets uploaded.
                photoFile?.let {
                    val bitmapImage = Utils.helpers.decodeSampledBitmap(it.absolutePath)
                    rootView.profileIv.setImageBitmap(bitmapImage)
                    val file = Utils.helpers.saveBitmapToCache(bitmapImage, requireActivity())
                    if (file != null) viewModel.uploadImage(file)
                    else Utils.helpers.showSnackbar(
                        rootView.profileIv,
                        "An error occurred retrieving image"
                    )
                }
            }
            requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK && data != null -> {
                try {
                    // A result without a URI makes data.data!! throw a NullPointerException, which
                    // the catch below swallows. A missing content URI surfaces as
                    // FileNotFoundException. In both cases nothing is shown or uploaded.
                    val inputStream = activity?.contentResolver?.openInputStream(data.data!!)
                    // The inner try/finally closes the stream even if decoding throws, before that
                    // exception reaches the outer catches.
                    val galleryImg = try {
                        BitmapFactory.decodeStream(inputStream)
                    } finally {
                        inputStream?.close()
                    }
                    val file = Utils.helpers.saveBitmapToCache(galleryImg, requireActivity())
                    if (file != null) viewModel.uploadImage(file)
                    else Utils.helpers.showSnackbar(
                        rootView.profileIv,
                        "An error occurred retrieving image"
                    )
                } catch (fileEx: FileNotFoundException) {
                    fileEx.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
