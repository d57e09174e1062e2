/*
 * Callbacks through which PaymentPresenter pushes parsed QR payment data to the screen: currency,
 * merchant, PAN, a tip or fee entry and numbered additional input fields.
 */
package com.flutterwave.flybarter.features.payWithmVisa.confirm

interface PaymentView {
  fun showToast(message: String)
  fun showCurrency(currency: String?)
  fun showMerchantDetails(merchantName: String, transactionAmount: String)
  fun showPan(pan: String)
  fun showTipOrFee(
    render: Boolean,
    isTip: Boolean,
    isFee: Boolean,
    feeValue: String?,
    feeType: String?,
    transactionAmount: String?
  )
  fun showAdditionalField(
    fieldName: String?,
    render: Boolean,
    value: String?,
    isMandatory: Boolean,
    position: Int?
  )
}
