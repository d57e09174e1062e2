/*
 * Turns a parsed mVisa QR code into calls on a PaymentView. processQrCode stores the code and
 * pushes the currency, merchant, PAN and any tip or fee entry. It then copies the code's reference
 * fields into fieldValues and walks the additional data template, rendering at most two input
 * fields. Labels come from fieldLabels or addressTypeLabels, and mandatory flags come from
 * isFieldMandatory. Every view call is null-safe, so with no view only presenter state changes.
 */
package com.flutterwave.flybarter.features.payWithmVisa.confirm

import android.content.Context
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.payWithmVisa.CurrencyCodes
import com.pelvinex.mvisa.tlvparser.QrCodeData

class PaymentPresenter(val context: Context, private var view: PaymentView?) {

  val sharedPrefsRepository: SharedPrefsRepository by lazy {
    SharedPrefsRepository(context)
  }
  /**
   * Reset on each processQrCode call; it counts a recognised tip or fee flag plus each rendered
   * template field.
   */
  private var feeIndicatorCount = 0
  /**
   * Set first thing in processQrCode; reading it before any call throws
   * UninitializedPropertyAccessException.
   */
  lateinit var qrCode: QrCodeData

  val networkRepository: NetworkRepository by lazy { NetworkRepository(sharedPrefsRepository) }

  private var currency = ""
  private var feeLabel = ""

  /**
   * Template ids are lowercased before lookup, so BillNumber and billnumber both match these keys.
   */
  private val fieldLabels =
    mapOf(
      "billnumber" to "Bill Number",
      "mobilenumber" to "Mobile Number",
      "storeid" to "Store ID",
      "loyaltynumber" to "Loyalty Number",
      "referenceid" to "Reference ID",
      "consumerid" to "Consumer ID",
      "terminalid" to "Terminal ID",
      "purpose" to "Purpose",
      "additionalconsumerdatarequest" to "AME"
    )

  /**
   * Kept across calls and overwritten each time; it supplies the fallback when a template entry
   * has no value of its own.
   */
  private var fieldValues: HashMap<String, String> = HashMap()
  private val addressTypeLabels = mapOf("A" to "Address", "M" to "Mobile Number", "E" to "Email")

  fun processQrCode(code: QrCodeData) {
    qrCode = code

    val transactionAmount = code.transactionAmount ?: ""
    val currencyCode = code.currencyCode
    val currencyName = CurrencyCodes.currencyName(currencyCode.toInt())

    view?.showCurrency(currencyName)

    // An NPE or IllegalStateException from these two calls becomes a toast rather than a crash,
    // and processing continues with the fee step.
    try {
      view?.showMerchantDetails(code.merchantName, transactionAmount)
      view?.showPan(code.getmVisaMerchantPan())
    } catch (npe: NullPointerException) {
      npe.printStackTrace()
      view?.showToast("An error occurred while parsing. Please scan your barcode again")
    } catch (ise: IllegalStateException) {
      ise.printStackTrace()
      view?.showToast("Barcode is invalid.")
    }

    feeIndicatorCount = 0
    // 01 asks for a tip with no preset value, 02 shows convenienceFeeAmount as FLAT, and 03 shows
    // convenienceFeePercentage as PERCENTAGE; a null or other flag shows nothing and leaves the
    // count at 0.
    code.tipAndFeeIndicator?.let { feeFlag ->
      when (feeFlag) {
        "01" -> {
          feeIndicatorCount++
          view?.showTipOrFee(true, true, false, "", null, transactionAmount)
        }
        "02" -> {
          feeIndicatorCount++
          view?.showTipOrFee(
            true,
            false,
            true,
            code.convenienceFeeAmount,
            "FLAT",
            transactionAmount
          )
        }
        "03" -> {
          feeIndicatorCount++
          view?.showTipOrFee(
            true,
            false,
            true,
            code.convenienceFeePercentage,
            "PERCENTAGE",
            transactionAmount
          )
        }
        else -> {}
      }
    }

    // Stop once three indicators have been counted
    if (feeIndicatorCount == 3) return

    // additionalconsumerdatarequest has no source here, so it gets no entry.
    for (entry in fieldLabels) {
      val fieldCodes = entry.key
      val title = entry.value

      if (fieldCodes == "billnumber") {
        fieldValues["billnumber"] = code.billId
      }
      if (fieldCodes == "mobilenumber") {
        fieldValues["mobilenumber"] = code.mobileNumber
      }
      if (fieldCodes == "storeid") {
        fieldValues["storeid"] = code.storeId
      }
      if (fieldCodes == "loyaltynumber") {
        fieldValues["loyaltynumber"] = code.loyaltyNumber
      }
      if (fieldCodes == "referenceid") {
        fieldValues["referenceid"] = code.referenceId
      }
      if (fieldCodes == "consumerid") {
        fieldValues["consumerid"] = code.consumerId
      }
      if (fieldCodes == "terminalid") {
        fieldValues["terminalid"] = code.terminalId
      }
      if (fieldCodes == "purpose") {
        fieldValues["purpose"] = code.purpose
      }
    }

    val templateFields = code.additionalDataFieldTemplate
    if (templateFields != null && templateFields.isNotEmpty()) {
      var fieldCount = 0
      var position = 0
      // Only ids found in fieldLabels render, each at the next position from 1; e.g.
      // {BillNumber=***, storeId=S12} gives Bill Number empty at 1, then Store ID with S12 at 2,
      // then returns.
      for ((fieldId, fieldValue) in templateFields) {
        val id = fieldId as String
        val value = fieldValue as String?
        if (id.toLowerCase() in fieldLabels.keys) {
          fieldCount++
          feeIndicatorCount++
          if (value?.toUpperCase() in listOf("A", "M", "E")) {
            position++
            view?.showAdditionalField(
              addressTypeLabels[value!!.toUpperCase()].toString(),
              true,
              "",
              isFieldMandatory(id.toLowerCase(), code),
              position
            )
          } else if (value == "***") {
            position++
            view?.showAdditionalField(
              fieldLabels[id.toLowerCase()]!!,
              true,
              "",
              isFieldMandatory(id.toLowerCase(), code),
              position
            )
          } else if (!value.isNullOrEmpty()) {
            position++
            view?.showAdditionalField(
              fieldLabels[id.toLowerCase()]!!,
              true,
              value,
              isFieldMandatory(id.toLowerCase(), code),
              position
            )
          } else {
            // A null or empty template value falls back to the saved QR value, blanked if that is
            // missing or ***.
            position++
            var savedFieldValue = fieldValues[id.toLowerCase()]
            // fieldValues keys are lowercase, so id is lowercased for the lookup.
            if (savedFieldValue.isNullOrEmpty() || savedFieldValue == "***") savedFieldValue = ""
            view?.showAdditionalField(
              fieldLabels[id.toLowerCase()]!!,
              true,
              savedFieldValue,
              isFieldMandatory(id.toLowerCase(), code),
              position
            )
          }
        }
        // Checked after every entry, matched or not; a counted fee flag makes feeIndicatorCount
        // hit 3 exactly when fieldCount hits 2.
        if (feeIndicatorCount == 3 || fieldCount == 2) return
      }
    }
  }

  /**
   * additionalconsumerdatarequest is always mandatory and unknown ids never are.
   */
  fun isFieldMandatory(fieldName: String, code: QrCodeData): Boolean {
    return when (fieldName.toLowerCase()) {
      "billnumber" -> code.isBillIdMandatory
      "mobilenumber" -> code.isMobileNumberMandatory
      "storeid" -> code.isStoreIdMandatory
      "loyaltynumber" -> code.isLoyaltyNumberMandatory
      "referenceid" -> code.isReferenceIdMandatory
      "consumerid" -> code.isConsumerIdMandatory
      "terminalid" -> code.isTerminalIdMandatory
      "purpose" -> code.isPurposeMandatory
      "additionalconsumerdatarequest" -> true
      else -> false
    }
  }
}
