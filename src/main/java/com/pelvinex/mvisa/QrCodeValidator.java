/*
 * Validates a parsed QR payload field by field through one shared field validator and returns that
 * validator's error list. Merchant, code, amount and ID fields are checked first, then the
 * tip-and-fee indicator. The fee amount and percentage checks run only if the validator has raised
 * neither its amount/percentage conflict flag nor the indicator-mismatch error.
 */
package com.pelvinex.mvisa;

import com.pelvinex.mvisa.tlvparser.QrCodeData;

import java.util.List;

public class QrCodeValidator {
	
	/**
	 * Created once per QrCodeValidator and never replaced. Nothing in validate clears its errors
	 * or flags, so they stay with this object between calls.
	 */
	private QrFieldValidator validator = new QrFieldValidator();

	public List<QrError> validate(QrCodeData qrCodeData) {
		validator.validateMerchantId(qrCodeData.getmVisaMerchantId());
		validator.validateMerchantName(qrCodeData.getMerchantName());
		validator.validateMerchantCategoryCode(qrCodeData.getMerchantCategoryCode());
		validator.validateCityName(qrCodeData.getCityName());
		validator.validateCountryCode(qrCodeData.getCountryCode());
		validator.validateCurrencyCode(qrCodeData.getCurrencyCode());
		validator.validateTransactionAmount(qrCodeData.getTransactionAmount());
		validator.validatePrimaryIdLength(qrCodeData.getPrimaryId());
		validator.validatePrimaryIdPresence(qrCodeData.getPrimaryId());
		validator.validatePrimaryIdFormat(qrCodeData.getPrimaryId());
		validator.validateSecondaryIdLength(qrCodeData.getSecondaryId());
		validator.validateSecondaryIdPresence(qrCodeData.getSecondaryId());
		validator.validateSecondaryIdFormat(qrCodeData.getSecondaryId());
		validator.validateTipAndFeeIndicatorValue(qrCodeData.getTipAndFeeIndicator());
		validator.validateTipAndFeeAmountPercentage(qrCodeData.getTipAndFeeIndicator(), qrCodeData.getConvenienceFeeAmount(),
				qrCodeData.getConvenienceFeePercentage());
		validator.validateTipAndFeeIndicatorPresence(qrCodeData.getTipAndFeeIndicator());
		// Returning here skips the indicator-match check and every fee-field check, so the list
		// holds only what was found so far.
		if (validator.amountPercentageConflict) {
			return validator.errors;
		}
		validator.validateTipAndFeeIndicatorMatch(qrCodeData.getTipAndFeeIndicator(), qrCodeData.getConvenienceFeeAmount(),
				qrCodeData.getConvenienceFeePercentage());
		if (validator.errors.contains(QrError.TIP_AND_FEE_INDICATOR_VALUE_DO_NOT_MATCH)) {
			return validator.errors;
		}
		// Each fee field is checked for length, against the indicator, for value and then for
		// presence, with the amount before the percentage.
		validator.validateConvenienceFeeAmountLength(qrCodeData.getConvenienceFeeAmount());
		validator.validateConvenienceFeeAmount(qrCodeData.getTipAndFeeIndicator(), qrCodeData.getConvenienceFeeAmount());
		validator.validateConvenienceFeeAmountValue(qrCodeData.getConvenienceFeeAmount());
		validator.validateConvenienceFeeAmountPresence(qrCodeData.getConvenienceFeeAmount());
		validator.validateConvenienceFeePercentageLength(qrCodeData.getConvenienceFeePercentage());
		validator.validateConvenienceFeePercentage(qrCodeData.getTipAndFeeIndicator(), qrCodeData.getConvenienceFeePercentage());
		validator.validateConvenienceFeePercentageValue(qrCodeData.getConvenienceFeePercentage());
		validator.validateConvenienceFeePercentageRequired(qrCodeData.getConvenienceFeePercentage());

		return validator.errors;
	}

}
