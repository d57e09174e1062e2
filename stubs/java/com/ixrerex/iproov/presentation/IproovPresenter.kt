// Stand-in for the identity-verification vendor SDK: the face-scan presenter base; the scanning engine is absent, so starting a scan does nothing.
package com.ixrerex.iproov.presentation

import android.graphics.Bitmap
import com.ixrerex.iproov.view.interactors.IproovView
import com.ixrerex.nv.models.ServerSettingsModel
import com.ixrerex.sdk.exception.IxrerexError
import com.ixrerex.sdk.exception.IxrerexErrorCase

abstract class IproovPresenter<V : IproovView> {

    var view: V? = null
    var state: IproovState = IproovState.UPFRONT_HELP
    var iproovProvider: ServerSettingsModel? = null
    var token: String? = null
    var url: String? = null
    var iproovRetryCount = 0
    val maxAttempts = 3
    var iproovFrame: Bitmap? = null

    abstract val ocrLoadingFailed: IxrerexErrorCase

    fun hasView(): Boolean = view != null

    open fun onCreate() {
        state = IproovState.UPFRONT_HELP
    }

    open fun start() {}

    /** Starts a face scan with [token] at [url]; there is no scanning engine in the stand-in. */
    fun startIproov() {}

    open fun onIproovSuccess(token: String) {}

    open fun onIproovFailure(code: String?, description: String?) {}

    fun showRetryHelp(title: String?, message: String?) {
        state = IproovState.RETRY_HELP
    }

    open fun retry() {}

    open fun consentClicked() {}

    open fun cancel(error: IxrerexError?) {}

    open fun allPartsFinished(): Boolean = false
}
