/*
 * Callback for the outcome of parsing a scanned QR code.
 */
package com.flutterwave.flybarter.features.payWithmVisa.scan

import com.pelvinex.mvisa.tlvparser.QrCodeData

interface QrCodeCallback {
    fun onQrCodeParsed(data: QrCodeData)
    fun onError(message: String)
}
