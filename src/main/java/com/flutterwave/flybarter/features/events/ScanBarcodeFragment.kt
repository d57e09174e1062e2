/*
 * Scans QR codes with the camera and sends each decoded value to the shared event view model for
 * check-in, then shows the matched attendee. onViewCreated builds a QR-only detector and, from a
 * global-layout callback on the camera view, builds a camera source sized to that view and starts
 * it when its surface is created, asking for camera permission first when it is missing. The
 * detector's processor passes the first decoded value to checkIn. The view model's check-in result
 * fills in and reveals the attendee card, and its error event shows a toast only while that card
 * is hidden. The Done button starts an attendee search by last name and swaps in the check-in
 * screen, and onDestroyView releases the camera and the detector.
 */
package com.flutterwave.flybarter.features.events

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.features.payWithmVisa.scan.QrScanFragment
import com.flutterwave.flybarter.features.rave.alpha.data.checkIn.RaveEventCheckInResponse
import com.flutterwave.flybarter.features.rave.di.EventViewModel
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import pub.devrel.easypermissions.EasyPermissions
import java.io.IOException

class ScanBarcodeFragment : Fragment(), EasyPermissions.PermissionCallbacks {

    lateinit var barcodeDetector: BarcodeDetector
    lateinit var cameraSource: CameraSource
    lateinit var cameraView: SurfaceView
    /**
     * The same code is passed to EasyPermissions.requestPermissions and compared in every
     * permission callback, so results for any other request code are ignored here.
     */
    val requestCode = 5142

    // Shared with the hosting activity's view model store
    val viewModel: EventViewModel by createViewModelLazy(EventViewModel::class, AuthCheck(this)) {
        // The factory ignores modelClass and casts whatever raveComponent.create() returns to T,
        // so the cast is unchecked. Because AuthCheck supplies the activity's store, the provider
        // caches that instance there, and fragments of the same activity that use the same store
        // and key get the same instance.
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return this@ScanBarcodeFragment.injector().raveComponent.create() as T
            }
        }
    }

    /**
     * EasyPermissions callback for a granted request; it starts the preview on the camera view's
     * holder.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == this.requestCode) {
            try {
                cameraSource.start(cameraView.holder)
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * On denial the user is told why the camera is needed and the screen is left through a back
     * press.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (requestCode == this.requestCode) {
            //permission denied
            Toast.makeText(requireActivity(), "Camera needed for barcode scanner", Toast.LENGTH_SHORT)
                .show()
            activity?.let {
                it.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_scan_barcode, container, false)


    /**
     * Only CAMERA is requested, so only the first grant result is checked. The camera source
     * exists only after the operational branch of the layout callback has run, which is why start
     * is guarded by isInitialized.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.requestCode) {
            // An empty grantResults array, as when the request is interrupted, goes to the denial
            // branch.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    if (::cameraSource.isInitialized) cameraSource.start(cameraView.holder)
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            } else {
                // On denial the screen is popped first, and the toast then uses the activity as
                // its context.
                requireActivity().run {
                    onBackPressed()
                    Toast.makeText(
                        this,
                        "Camera permission is required to scan QR code",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After 500 ms the attendee card and Done button are hidden, so a new scan starts with no
        // attendee shown; Handler() binds to the looper of the calling thread.
        Handler().postDelayed(HideCardRunnable(view), 500)
        // The observers use viewLifecycleOwner, so they stop delivering once this view is
        // destroyed.
        observeViewModel(view)
        // SurfaceView skips its own drawing by default; clearing the flag lets it draw.
        view.findViewById<SurfaceView>(ViewIds.camera_view).setWillNotDraw(false)
        view.findViewById<ImageView>(ViewIds.backButton).setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Limiting the formats to QR_CODE keeps other barcode types out of receiveDetections.
        barcodeDetector = BarcodeDetector.Builder(activity).apply {
            setBarcodeFormats(Barcode.QR_CODE)
        }.build()

        cameraView = view.findViewById(R.id.camera_view)


        QrScanFragment.runOnceOnGlobalLayout(
            cameraView,
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // When the detector is not operational, no camera source is built. Without
                    // camera permission the user is asked for it; with permission, the user is
                    // only told that the scanner is unavailable.
                    if (!barcodeDetector.isOperational) {
                        try {
                            activity!!.let {
                                if (ContextCompat.checkSelfPermission(
                                        it,
                                        Manifest.permission.CAMERA
                                    ) != PackageManager.PERMISSION_GRANTED
                                ) {
                                    EasyPermissions.requestPermissions(
                                        this@ScanBarcodeFragment,
                                        "To use this feature, you need to allow the camera permission",
                                        requestCode,
                                        Manifest.permission.CAMERA
                                    )
                                } else {
                                    Toast.makeText(
                                        activity,
                                        "Scanner is not available right now",
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }
                            }
                        } catch (e: IOException) {
                            e.message
                        }
                    } else {
                        // Create camera source instance.

                        cameraSource =
                            CameraSource.Builder(activity!!, barcodeDetector).apply {
                                setAutoFocusEnabled(true)
                                // The preview size comes from the camera view's laid-out
                                // dimensions, which are only known after layout; that is why the
                                // source is built inside this callback.
                                setRequestedPreviewSize(cameraView.height, cameraView.width)
                            }
                                .build()
                        // Starting is deferred to surfaceCreated because CameraSource.start needs
                        // a holder whose surface exists.
                        cameraView.holder.addCallback(object :
                            SurfaceHolder.Callback {
                            override fun surfaceCreated(holder: SurfaceHolder) {
                                try {
                                    // Permission is checked again each time the surface is
                                    // created, for example when the view becomes visible again, so
                                    // a revoked permission leads to a new request instead of a
                                    // start.
                                    if (ContextCompat.checkSelfPermission(
                                            activity!!,
                                            Manifest.permission.CAMERA
                                        ) != PackageManager.PERMISSION_GRANTED
                                    ) {
                                        EasyPermissions.requestPermissions(
                                            this@ScanBarcodeFragment,
                                            "To use this feature, you need to allow the camera permission",
                                            requestCode,
                                            Manifest.permission.CAMERA
                                        )
                                    } else {
                                        cameraSource.start(cameraView.holder)
                                    }
                                } catch (ie: IOException) {
                                    ie.message
                                }
                            }

                            override fun surfaceChanged(
                                holder: SurfaceHolder,
                                format: Int,
                                width: Int,
                                height: Int
                            ) {
                            }

                            // Stopping here pairs with the start in surfaceCreated; the camera
                            // source itself is released only in onDestroyView.
                            override fun surfaceDestroyed(holder: SurfaceHolder) {
                                cameraSource.stop()
                            }
                        })
                    }
                }
            })

        barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {
            }

            // Every batch that contains a code calls checkIn again, so a code held in front of the
            // camera is sent once per processed frame until it leaves the view.
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val qrCodes = detections.detectedItems
                if (qrCodes.size() != 0) {
                    // valueAt takes the entry at position 0 of the SparseArray, the one with the
                    // lowest key, not one keyed by 0; any other codes in the same frame are
                    // dropped.
                    val detectedString = qrCodes.valueAt(0).rawValue
                    viewModel.checkIn(detectedString)
                }
            }
        })

        startScannerAnimation(view)
    }

    private fun observeViewModel(view: View) {
        viewModel.checkInResult.observe(viewLifecycleOwner, CheckInObserver(this, view))
        // Error toasts are suppressed while the attendee card is visible, so failures from
        // repeated scans do not cover a result that is already shown.
        viewModel.errorEvent.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<String?> {
            override fun onChanged(t: String?) {
                if (t != null) {
                    val card = view.findViewById<CardView>(ViewIds.foundAttendeeCard)
                    if (card.visibility != View.VISIBLE)
                        Toast.makeText(requireContext(), t, Toast.LENGTH_SHORT)
                            .show()
                }
            }
        })
    }

    /**
     * The scanner line is made visible for the animation, and ScannerLineAnimationListener hides
     * it again when the animation ends.
     */
    private fun startScannerAnimation(view: View) {
        val startAnimation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.scanner_anim).apply {

                setAnimationListener(ScannerLineAnimationListener(view))
            }

        view.findViewById<View>(ViewIds.scannerLineView).visibility = View.VISIBLE

        view.findViewById<View>(ViewIds.scannerLineView)
            .startAnimation(startAnimation)
    }

    override fun onDestroyView() {
        // The camera source exists only if the detector was operational during layout, hence the
        // check; the detector is always built in onViewCreated, so it is released unconditionally.
        if (::cameraSource.isInitialized) cameraSource.release()
        barcodeDetector.release()
        super.onDestroyView()
    }

    private class ScannerLineAnimationListener(private val view: View) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            view.findViewById<View>(ViewIds.scannerLineView).visibility = View.GONE
        }

    }

    private class CheckInObserver(
        private val fragment: ScanBarcodeFragment,
        private val view: View
    ) : androidx.lifecycle.Observer<RaveEventCheckInResponse> {
        /**
         * Null results are ignored. A non-null result reveals the card and Done button and shows
         * the first and last name joined by one space. Each new result sets a fresh Done listener,
         * so Done acts on the latest response.
         */
        override fun onChanged(it: RaveEventCheckInResponse?) {
            it.let {
                if (it != null) {
                    view.findViewById<CardView>(ViewIds.foundAttendeeCard).visibility =
                        View.VISIBLE

                    view.findViewById<Button>(ViewIds.doneBtn).visibility = View.VISIBLE
                    view.findViewById<TextView>(ViewIds.nameTV).text =
                        "${it.firstName} ${it.lastName}"
                    view.findViewById<TextView>(ViewIds.ticketTypeTV).text =
                        it.ticketTypeName
                    view.findViewById<Button>(ViewIds.doneBtn)
                        .setOnClickListener(DoneClickListener(it, fragment))
                }
            }
        }

        private class DoneClickListener(
            private val checkInResponse: RaveEventCheckInResponse,
            private val fragment: ScanBarcodeFragment
        ) : View.OnClickListener {
            /**
             * The search by the attendee's last name starts on the activity-scoped view model
             * before this screen is popped. A new RaveEventCheckInFragment then replaces the
             * contents of R.id.container under a back stack entry named with an empty string.
             */
            override fun onClick(view: View?) {
                fragment.viewModel.searchAttendees(checkInResponse.lastName)
                fragment.requireActivity().supportFragmentManager.popBackStack()
                fragment.requireActivity().supportFragmentManager.beginTransaction().also {
                    it.replace(R.id.container, RaveEventCheckInFragment())
                    it.addToBackStack("")
                    it.commit()
                }
            }
        }
    }

    /**
     * Hides the attendee card and Done button; it is posted once, 500 ms after the view is
     * created.
     */
    private class HideCardRunnable(private val view: View) : Runnable {
        override fun run() {
            view.findViewById<CardView>(ViewIds.foundAttendeeCard).visibility =
                View.GONE

            view.findViewById<Button>(ViewIds.doneBtn).visibility = View.GONE
        }
    }
}
