/*
 * Drives one iproov liveness capture inside the verification flow, on top of the shared iproov
 * presenter. At creation it loads the stored token and server settings. It then hands off to the
 * base class, which starts capture. A success, or a final failure with a captured frame, leads to
 * a backend validation call. When validation passes, or the attempts run out with a frame,
 * onIproovProcessed saves the frame to a file and updates the stored scan part and selection. It
 * then sends the part to the backend, and AddPartSubscriber starts the uploads. The state field
 * records which backend call is pending, so retry() knows whether to request a new token, force a
 * backend retry or restart capture.
 */
package com.ixrerex.nv.iproov.presentation

import android.graphics.Bitmap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixrerex.analytics.IxrerexAnalytics
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.analytics.Screen
import com.ixrerex.analytics.UserAction
import com.ixrerex.commons.camera.CameraUtils
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.enums.ScreenAngle
import com.ixrerex.commons.log.Log
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.mvp.model.InvokeOnUiThread
import com.ixrerex.core.mvp.model.Subscriber
import com.ixrerex.iproov.presentation.IproovPresenter
import com.ixrerex.iproov.presentation.IproovState
import com.ixrerex.iproov.view.interactors.IproovView
import com.ixrerex.nv.api.calls.NVBackend
import com.ixrerex.nv.api.helpers.UploadManager
import com.ixrerex.nv.enums.NVErrorCase
import com.ixrerex.nv.liveness.extraction.LivenessDataModel
import com.ixrerex.nv.liveness.extraction.LivenessType
import com.ixrerex.nv.models.IproovTokenModel
import com.ixrerex.nv.models.IproovValidateModel
import com.ixrerex.nv.models.NVScanPartModel
import com.ixrerex.nv.models.SelectionModel
import com.ixrerex.nv.models.ServerSettingsModel
import com.ixrerex.nv.utils.NetverifyLogUtils
import com.ixrerex.persistence.DataAccess
import com.ixrerex.sdk.consent.UserConsent
import com.ixrerex.sdk.exception.IxrerexError
import com.ixrerex.sdk.exception.IxrerexErrorCase
import java.io.File
import java.util.Locale
import ixrerex.nv.core.AddPartErrorCase
import ixrerex.nv.core.ErrorEvent
import ixrerex.nv.core.TokenErrorCase
import ixrerex.nv.core.ValidateErrorCase

class NVIproovPresenter : IproovPresenter<IproovView>() {

    /**
     * Loaded from persistence in onIproovProcessed, reloaded there before the image settings are
     * applied, and then written back.
     */
    private var scanPartModel: NVScanPartModel? = null

    /**
     * Created once in onIproovProcessed, and only when a selection is stored. AddPartSubscriber
     * uses it to start the liveness and data uploads and skips those calls while it is null.
     */
    private var uploadManager: UploadManager? = null
    /**
     * Only read in cancel, where it is sent as the scan reference of the error broadcast.
     */
    private var ixrerexScanRef: String? = null

    /**
     * Loaded in onCreate and also used as the iproov provider, so it drives the consent URL as
     * well as data extraction once all parts are scanned.
     */
    private var serverSettingsModel: ServerSettingsModel? = null

    /**
     * Holds the latest validation result; as a lateinit it throws if read before
     * IproovValidateCallSubscriber has assigned it.
     */
    lateinit var iproovValidateModel: IproovValidateModel

    override fun onCreate() {
        // Without a view or context both loads are skipped, and the resulting nulls lead to the
        // error branch below.
        val iproovTokenModel =
            if (view != null && view?.context != null) DataAccess.load(view?.context, IproovTokenModel::class.java) else null
        serverSettingsModel =
            if (view != null && view?.context != null) DataAccess.load(
                view?.context,
                ServerSettingsModel::class.java
            ) else null
        // Any missing model, or an empty token or URL, reports the loading-failed error and skips
        // the base onCreate entirely.
        if (serverSettingsModel == null || iproovTokenModel == null || iproovTokenModel.token.isEmpty() || iproovTokenModel.url.isEmpty()) {
            view?.onError(IxrerexError(NVErrorCase.OCR_LOADING_FAILED))
        } else {
            // The server settings double as the provider handed to the consent page in
            // consentClicked.
            iproovProvider = serverSettingsModel
            token = iproovTokenModel.token
            url = iproovTokenModel.url
            super.onCreate()
        }
    }

    override fun onIproovSuccess(token: String) {
        // VALIDATE is set before the call so that a retry during validation is routed to
        // forceRetry; the result arrives in IproovValidateCallSubscriber.
        state = IproovState.VALIDATE
        NVBackend.validateIproovToken(
            view?.context,
            view?.credentialsModel,
            IproovValidateCallSubscriber()
        )
        super.onIproovSuccess(token)
    }

    override fun onIproovFailure(code: String?, description: String?) {
        // Each failure uses one attempt. With maxAttempts of 3, the first two failures show retry
        // help; the third leaves the count at 3, so a captured frame goes to validation instead.
        iproovRetryCount++

        // Once all attempts are used and a frame was captured, the token is validated anyway
        if (iproovRetryCount < maxAttempts || iproovFrame == null) {
            showRetryHelp("Failure $code", description ?: "")
        } else {
            state = IproovState.VALIDATE
            NVBackend.validateIproovToken(
                view?.context,
                view?.credentialsModel,
                IproovValidateCallSubscriber()
            )
        }
        super.onIproovFailure(code, description)
    }


    override fun retry() {
        // Dispatches on state. From retry help a new token is requested, while a backend call is
        // pending the backend is told to retry, and from upfront help capture starts; any other
        // state is ignored.
        if (view == null || view?.context == null) return

        Log.i(TAG, "retry triggered for state $state")

        if (state == IproovState.RETRY_HELP) {
            IxrerexAnalytics.add(MobileEvents.userAction(IxrerexAnalytics.getSessionId(), Screen.HELP, UserAction.RETRY))
            // Set before the token request, so further retries while it runs call forceRetry
            // rather than requesting again.
            state = IproovState.TOKEN_REQUEST
            NVBackend.requestIproovTokenSync(
                view?.context,
                view?.credentialsModel,
                IproovTokenCallSubscriber()
            )
        } else if (state == IproovState.TOKEN_REQUEST || state == IproovState.VALIDATE || state == IproovState.ADD_PART) {
            NVBackend.forceRetry()
        } else if (state == IproovState.UPFRONT_HELP) {
            IxrerexAnalytics.add(MobileEvents.userAction(IxrerexAnalytics.getSessionId(), Screen.HELP, UserAction.CONTINUE))
            startIproov()
        }
    }

    fun onIproovProcessed() {
        // Failures while marking the part consented are only logged and do not stop the rest of
        // the processing.
        try {
            scanPartModel = DataAccess.load(view!!.context, NVScanPartModel::class.java)
            scanPartModel?.consented = true
            DataAccess.update(view!!.context, NVScanPartModel::class.java, scanPartModel)
        } catch (e: Exception) {
            Log.printStackTrace(e)
        }

        IxrerexAnalytics.add(MobileEvents.pageView(IxrerexAnalytics.getSessionId(), Screen.ANALYZE, null))

        val selectionModel = DataAccess.load(view?.context, SelectionModel::class.java)

        // Built once and kept, so later calls reuse the same manager.
        if (uploadManager == null && selectionModel != null) {
            uploadManager = UploadManager(
                view?.context,
                selectionModel.uploadModel?.activePart?.sideToScan,
                view!!.credentialsModel,
                selectionModel.isVerificationRequired()
            )
        }

        // Reloaded so the image settings below apply to the copy that was just saved with consent
        // set.
        scanPartModel = DataAccess.load(view?.context, NVScanPartModel::class.java)
        scanPartModel?.scannedImage?.apply {
            cameraPosition = ImageData.CameraPosition.FRONT
            orientationMode = ScreenAngle.PORTRAIT
            flashMode = false
            focusConfidence = 0f
            // Without a frame the size is recorded as 0 by 0.
            imageSize = Size(iproovFrame?.width ?: 0, iproovFrame?.height ?: 0)
        }

        // The frame is dumped as a JPEG at quality 80 only when debug logging is on, in a
        // subfolder named after the part index.
        if (Log.isLogEnabledForLevel(Log.LogLevel.DEBUG) && iproovFrame != null) {
            NetverifyLogUtils.dumpImageInSubfolder(
                iproovFrame, javaClass.simpleName,
                Bitmap.CompressFormat.JPEG, 80, scanPartModel?.partIndex.toString()
            )
        }

        // The millisecond timestamp gives each capture its own file name under the data directory.
        val tempFile =
            File(Environment.getDataDirectory(view!!.context), String.format(Locale.ENGLISH, "tmp_%d", System.currentTimeMillis()))

        iproovFrame?.let { bitmap ->
            if (!bitmap.isRecycled) {
                // Saved as WEBP at quality 75 with the session key; the same key is passed below
                // when the image data is read back for the add-part call.
                CameraUtils.saveBitmap(bitmap, tempFile, Bitmap.CompressFormat.WEBP, WEBP_QUALITY, view!!.credentialsModel!!.sessionKey)
            }
        }
        scanPartModel?.scannedImage?.imagePath = tempFile.absolutePath
        val livenessDataModel = LivenessDataModel()
        livenessDataModel.type = LivenessType.IPROOV
        // Storing the liveness type lets AddPartSubscriber load it and start the liveness upload.
        DataAccess.update(view!!.context, LivenessDataModel::class.java, livenessDataModel)

        // The part replaces the entry for its side, and both models are saved before the call, so
        // later reloads of the selection see the new part.
        selectionModel!!.uploadModel.replace(scanPartModel?.sideToScan, scanPartModel)
        DataAccess.update(view!!.context, SelectionModel::class.java, selectionModel)
        DataAccess.update(view!!.context, NVScanPartModel::class.java, scanPartModel)

        // ADD_PART routes retries during the upload to forceRetry.
        state = IproovState.ADD_PART
        NVBackend.addPartSync(
            view?.context,
            view?.credentialsModel,
            scanPartModel,
            AddPartSubscriber(),
            scanPartModel?.scannedImage?.getImageData(view?.credentialsModel?.sessionKey)
        )
    }

    override fun consentClicked() {
        if (view != null) {
            // Opens the consent page for the provider taken from the server settings.
            UserConsent.openConsentUrl(view?.context, iproovProvider)
        }
    }

    override fun cancel(error: IxrerexError?) {
        // Reports the cancellation as a local ErrorEvent broadcast carrying the code, the
        // localized message and the scan reference; a null error or a missing view sends nothing.
        if (view != null && view!!.context != null && error != null) {
            LocalBroadcastManager.getInstance(view!!.context).sendBroadcast(
                ErrorEvent(
                    error.errorCode,
                    error.getLocalizedError(view!!.context),
                    ixrerexScanRef
                )
            )
        }
    }

    /**
     * Gives the same loading-failed case that onCreate reports.
     */
    override val ocrLoadingFailed : IxrerexErrorCase
        get() = NVErrorCase.OCR_LOADING_FAILED

    /**
     * Handles the add-part response; the string result itself is not read.
     */
    inner class AddPartSubscriber : Subscriber<String> {

        @InvokeOnUiThread
        override fun onResult(s: String?) {
            if (!hasView()) return
            val selectionModel = DataAccess.load(view?.context, SelectionModel::class.java)
            val livenessDataModel = DataAccess.load(view?.context, LivenessDataModel::class.java)
            // Without either stored model nothing more happens, and the view never receives
            // scanComplete.
            if (selectionModel == null || livenessDataModel == null) {
                return
            }

            // The liveness upload starts on each add-part result, while extraction and finalize
            // run only once every part is scanned.
            uploadManager?.startLiveness(livenessDataModel)

            if (selectionModel.uploadModel != null && selectionModel.uploadModel.allPartsScanned()) {
                uploadManager?.extractAndStartData(selectionModel, serverSettingsModel)
                // Finalize is sent without a subscriber, so its outcome is not observed here.
                NVBackend.finalizeCall(
                    view?.context,
                    view?.credentialsModel,
                    null
                )
            }
            // allPartsFinished reloads the selection, so the flag reflects what was just stored.
            view?.scanComplete(allPartsFinished())
        }

        @InvokeOnUiThread
        override fun onError(throwable: Throwable) {
            if (!hasView()) return
            // Backend errors are mapped with the add-part error cases before reaching the view.
            view?.onError(
                NVBackend.errorFromThrowable(
                    view?.context,
                    throwable,
                    AddPartErrorCase::class.java
                )
            )
        }
    }

    inner class IproovValidateCallSubscriber : Subscriber<IproovValidateModel> {
        @InvokeOnUiThread
        override fun onResult(iproovValidateModel: IproovValidateModel) {
            if (view == null) return

            // The result is stored before branching, so it is available even when retry help is
            // shown.
            this@NVIproovPresenter.iproovValidateModel = iproovValidateModel

            if (!iproovValidateModel.passed) {
                // After the last attempt a captured frame is processed even though validation failed
                if (iproovRetryCount < maxAttempts || iproovFrame == null) {
                    // The retry help shows the server's failure reason.
                    showRetryHelp("Failure", iproovValidateModel.failureReason)
                } else {
                    onIproovProcessed()
                }
            } else {
                onIproovProcessed()
            }
        }

        @InvokeOnUiThread
        override fun onError(throwable: Throwable) {
            if (view == null) return

            // Failures are mapped with the validation error cases.
            view?.onError(
                NVBackend.errorFromThrowable(
                    view?.context,
                    throwable,
                    ValidateErrorCase::class.java
                )
            )
        }
    }

    inner class IproovTokenCallSubscriber : Subscriber<IproovTokenModel?> {
        @InvokeOnUiThread
        override fun onResult(iproovTokenModel: IproovTokenModel?) {
            // A null result, or a token equal to the current one ignoring case, is dropped and
            // leaves the state at TOKEN_REQUEST.
            if (iproovTokenModel != null && !iproovTokenModel.token.equals(token, ignoreCase = true)) {
                token = iproovTokenModel.token
                url = iproovTokenModel.url
                // UPFRONT_HELP is set before capture starts again with the new token and URL.
                state = IproovState.UPFRONT_HELP
                startIproov()
            }
        }

        @InvokeOnUiThread
        override fun onError(throwable: Throwable) {
            if (!hasView()) return
            // Failures are mapped with the token error cases.
            view?.onError(
                NVBackend.errorFromThrowable(
                    view?.context,
                    throwable,
                    TokenErrorCase::class.java
                )
            )
        }
    }

    override fun allPartsFinished(): Boolean {
        val selectionModel = DataAccess.load(view!!.context, SelectionModel::class.java)
        // True only when a stored selection has an upload model that reports every part scanned; a
        // missing model gives false.
        return selectionModel != null && selectionModel.uploadModel != null && selectionModel.uploadModel.allPartsScanned()
    }

    override fun start() {
        // Capture starts only when a view with a context is attached.
        if (view != null && view?.context != null) {
            startIproov()
        }
    }

    companion object {
        private val TAG = NVIproovPresenter::class.java.simpleName
        /**
         * Quality for the WEBP frame saved in onIproovProcessed.
         */
        private const val WEBP_QUALITY = 75
    }
}
