/*
 * Checks the fields of a merchant QR payload (identifiers, amounts, tip and fee settings,
 * location, currency, additional data and language templates, and the CRC) and records each
 * failure as a QrError. Every validate method reports through addError, which appends to the
 * shared errors list only when that code is not already present, so overlapping checks record each
 * code once, in first-seen order. None of the validate methods needs another to run first; the
 * errors list and the amountPercentageConflict flag build up across calls and nothing here clears
 * them. Fixed patterns and indicator constants are produced by decode, and validateCrc recomputes
 * a table-driven CRC-16.
 */
package com.pelvinex.mvisa;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Validates the fields of a QR code payload and collects the errors found.
 *
 */

public abstract class QrValidator {

    /**
     * Source characters that decode reads from; each call's offset and length select one slice, so
     * offset + length must stay within this array.
     */
    private static char[] encodedChars = {};
    /**
     * Mixed into every decoded character as i * decodeKey, so the same slice decodes differently
     * at each position.
     */
    private static long decodeKey = -2704837667321731327L;
    /**
     * Two-letter country codes from the JDK; the lookup in validateCountryCode is an exact,
     * case-sensitive match, so "us" fails where "US" passes.
     */
    private final List<String> isoCountries = Arrays.asList(Locale.getISOCountries());
    /**
     * Set by validateTipAndFeeAmountPercentage when the indicator forbids both amount and
     * percentage yet one is present; nothing in this class resets it.
     */
    public boolean amountPercentageConflict = false;
    /**
     * Live list that getErrors hands out; it starts empty and only addError writes to it.
     */
    public List<QrError> errors = null;

    public QrValidator() {
        errors = new ArrayList<>();
    }

    /**
     * Null counts as too long, so callers check for null first; a 25-character value passes and a
     * 26-character one fails.
     */
    private boolean isShortEnough(String str) {

        if (str != null && str.length() <= 25) {
            return true;
        } else {
            return false;
        }
    }

    public void validatePrimaryIdPresence(String primaryId) {
        if (primaryId == null) return;
        if (primaryId.isEmpty()) {
            addError(QrError.PRIMARY_ID_NOT_INCLUDED);
        }

    }

    /**
     * Accepts 1 to 5 characters; null means the field is absent and is skipped, while an empty
     * string fails the minimum length.
     */
    public void validateConvenienceFeePercentageLength(String convenienceFeePercentage) {
        if (convenienceFeePercentage == null) return;
        int l = convenienceFeePercentage.length();
        if (l < 1 || l > 5) {
            addError(QrError.CONVENIENCE_FEE_PERCENTAGE_INVALID_LENGTH);
        }

    }

    /**
     * Null means absent and is skipped, while an empty string means present but blank. Length,
     * numeric value and pattern are checked independently, so one input can raise both the length
     * and value codes.
     */
    public void validateTransactionAmount(String enteredTransactionAmount) {
        if (enteredTransactionAmount == null) return;

        if (enteredTransactionAmount.isEmpty()) {
            addError(QrError.TRANSACTION_AMOUNT_NOT_INCLUDED);
            return;
        }
        int l = 13;
        int tl = 12;

        // Both length rules can fire for one input, but addError keeps a single INVALID_LENGTH;
        // for example "1234567890123" (13 digits, no dot) passes the first rule and fails the
        // second.
        if (enteredTransactionAmount.length() > l) {
            addError(QrError.TRANSACTION_AMOUNT_INVALID_LENGTH);
        }
        if (enteredTransactionAmount.indexOf('.') == -1 && (enteredTransactionAmount.length() > tl)) {
            addError(QrError.TRANSACTION_AMOUNT_INVALID_LENGTH);
        }

        try {
            // Trimmed before parsing, so surrounding spaces parse here even though the pattern
            // check below sees the untrimmed text; "0.00" parses to zero and is rejected as a
            // value.
            Double enteredTransactionAmountValue = Double.parseDouble(enteredTransactionAmount.trim());
            if (enteredTransactionAmountValue <= 0) {
                addError(QrError.TRANSACTION_AMOUNT_INVALID_VALUE);
            }
        } catch (NumberFormatException ex) {
            addError(QrError.TRANSACTION_AMOUNT_INVALID_VALUE);
        }

        String transactionAmountRegExpression = decode('\u4dd5', 32, 3).intern();
        if (!enteredTransactionAmount.matches(transactionAmountRegExpression)) {
            addError(QrError.TRANSACTION_AMOUNT_INVALID_VALUE);
        }

    }

    public void validatePrimaryIdLength(String str) {
        if (str == null) return;

        int length = str.length();
        int l = 26;
        if (length > l) {
            addError(QrError.PRIMARY_ID_INVALID_LENGTH);
        }
    }
    /**
     * Integer.parseInt throws NumberFormatException on null as well as on non-digits, so null ends
     * up as INVALID_VALUE and skips both the length test and the constant comparison.
     */
    public void validatePayloadFormatIndicator(String str) {
        try {
            Integer.parseInt(str);
            if (str == null || str.length() != 2) {
                addError(QrError.PAYLOAD_FORMAT_INDICATOR_INVALID_LENGTH);
            }
        } catch (NumberFormatException ex) {
            addError(QrError.PAYLOAD_FORMAT_INDICATOR_INVALID_VALUE);
        }

        // The indicator must also equal the two-character constant decoded at offset 75; a
        // numeric, two-character value that differs still fails here.
        if (str != null && !str.equals(decode('\uc92e', 2, 75).intern())) {
            addError(QrError.PAYLOAD_FORMAT_INDICATOR_INVALID_VALUE);
        }
    }

    public void validateConvenienceFeePercentageRequired(String param) {
        if (param == null) return;
        if (param.isEmpty()) {
            addError(QrError.CONVENIENCE_FEE_PERCENTAGE_REQUIRED);
        }

    }

    /**
     * Null is skipped; a present code must be 1 to 10 characters long.
     */
    public void validatePostalCode(String postalCode) {
        if ((postalCode != null)) {
            if (postalCode.isEmpty() || postalCode.length() > 10) {
                addError(QrError.POSTAL_CODE_INVALID_LENGTH);
            }
        }

    }
    /**
     * Unlike most checks here, null is an error (required) rather than a skip; a present name
     * fails when longer than 15 characters or blank after trimming.
     */
    public void validateCityName(String cityName) {
        int maxLength = 15;

        if (cityName != null) {
            if (cityName.length() > maxLength || cityName.trim().isEmpty()) {
                addError(QrError.CITY_NAME_INVALID_LENGTH);
            }
        } else {
            addError(QrError.CITY_NAME_REQUIRED);
        }
    }

    public void validateSecondaryIdPresence(String secondaryId) {
        if (secondaryId == null) return;

        if (secondaryId.isEmpty()) {
            addError(QrError.SECONDARY_ID_NOT_INCLUDED);
        }
    }

    /**
     * Null is reported as missing; any value not in the ISO list, whatever its length, is reported
     * under the length code.
     */
    public void validateCountryCode(String countryCode) {
        if (countryCode == null) {
            addError(QrError.COUNTRY_CODE_REQUIRED);
        } else if (!isoCountries.contains(countryCode)) {
            addError(QrError.COUNTRY_CODE_INVALID_LENGTH);
        }
    }

    public void validateSecondaryIdLength(String str) {
        if (str == null) return;

        int maxLength = 26;
        if (str.length() > maxLength) {
            addError(QrError.SECONDARY_ID_INVALID_LENGTH);
        }
    }

    /**
     * Null is reported as required; a present value must parse as an int and be exactly four
     * characters, and anything non-numeric is reported under the length code too.
     */
    public void validateMerchantCategoryCode(String merchantCategoryCode) {

        if (merchantCategoryCode == null) {
            addError(QrError.MERCHANT_CATEGORY_CODE_REQUIRED);
        } else {
            try {
                Integer.parseInt(merchantCategoryCode);
                if (merchantCategoryCode.length() != 4) {
                    addError(QrError.MERCHANT_CATEGORY_CODE_INVALID_LENGTH);
                }
            } catch (NumberFormatException ex) {
                addError(QrError.MERCHANT_CATEGORY_CODE_INVALID_LENGTH);
                ex.printStackTrace();
            }
        }

    }

    /**
     * Returns true when this call recorded no error (including when merchantId is null) and false
     * once any check fails; all checks run, so several errors can be added in one call.
     */
    public boolean validateMerchantId(String merchantId) {
        boolean isEmpty = true;
        String checkDigit = null;
        if (merchantId != null) {
            // Characters matching the decoded pattern are removed before any check, so the length,
            // first-digit, numeric and check-digit tests all see the stripped value.
            merchantId = merchantId.replaceAll(decode('\uef30', 3, 0).intern(), "");
            checkDigit = QrStringUtils.getCheckDigit(merchantId);
        }

        if (merchantId != null) {

            if (!merchantId.isEmpty() && merchantId.charAt(0) != '4') {
                addError(QrError.FIRST_DIGIT_MERCHANT_ID_SHOULD_BE_FOUR);
                isEmpty = false;
            }

            int l = 8;
            int tl = 16;
            // The lower bound uses the trimmed length and the upper bound the raw length; for
            // example a 7-digit id fails the minimum of 8 and a 17-digit id fails the maximum of
            // 16.
            if (merchantId.trim().length() < l || merchantId.length() > tl) {
                addError(QrError.MERCHANT_ID_INVALID_LENGTH);
                isEmpty = false;
            }

            try {
                Long.parseLong(merchantId);
            } catch (NumberFormatException ex) {
                addError(QrError.MERCHANT_ID_INVALID_FORMAT);
                ex.printStackTrace();
                isEmpty = false;
            }

            // Fails when QrStringUtils.getCheckDigit gave null or when QrStringUtils.luhnCheck
            // rejects its result.
            if (checkDigit == null || QrStringUtils.luhnCheck(checkDigit) == false) {
                addError(QrError.INVALID_CHECK_DIGIT_MERCHANT_ID);
                isEmpty = false;
            }
        }

        return isEmpty;
    }

    /**
     * Applies only to values whose first character has code 63: a single such character passes,
     * two characters require the second to match the decoded pattern, and three or more always
     * fail. Any other first character is left to other checks.
     */
    public void validateSecondaryIdFormat(String secondaryId) {
        String secondCharRegExpression = decode('\0', 11, 64).intern();

        if (secondaryId != null) {
            if (!secondaryId.isEmpty()) {
                if (secondaryId.charAt(0) == 63) {
                    switch (secondaryId.length()) {
                        case 1:
                            break;

                        case 2:
                            if ((!(String.valueOf(secondaryId.charAt(1)).matches(secondCharRegExpression)))) {
                                addError(QrError.SECONDARY_ID_IS_NOT_OF_REQUIRED_LENGTH);
                            }
                            break;

                        default:
                            addError(QrError.SECONDARY_ID_IS_NOT_OF_REQUIRED_LENGTH);
                            break;
                    }
                }
            }
        }
    }

    public void validateTipAndFeeIndicatorPresence(String tipAndFeeIndicator) {
        if (tipAndFeeIndicator == null) return;

        if (tipAndFeeIndicator.isEmpty()) {
            addError(QrError.TIP_AND_FEE_INDICATOR_NOT_INCLUDED);
        }
    }

    /**
     * Null is reported as required; a present name fails when longer than 25 characters or blank
     * after trimming.
     */
    public void validateMerchantName(String merchantName) {
        if (merchantName == null) {
            addError(QrError.MERCHANT_NAME_REQUIRED);
        } else {

            int maxLength = 25;

            if (merchantName.length() > maxLength || merchantName.trim().isEmpty()) {
                addError(QrError.MERCHANT_NAME_INVALID_LENGTH);
            }
        }

    }

    /**
     * Accepts exactly the three two-character constants decoded at offsets 75, 77 and 79;
     * validateTipAndFeeIndicatorMatch shows how each one relates to an amount or a percentage.
     */
    public void validateTipAndFeeIndicatorValue(String tipAndFeeIndicator) {
        if (tipAndFeeIndicator == null) return;

        if (!(tipAndFeeIndicator.equals(decode('\uc92e', 2, 75).intern())
                || tipAndFeeIndicator.equals(decode('\0', 2, 77).intern())
                || tipAndFeeIndicator.equals(decode('\0', 2, 79).intern()))) {
            addError(QrError.TIP_AND_FEE_INDICATOR_INVALID_VALUE);
        }
    }

    public void validateConvenienceFeeAmountPresence(String convenienceFeeAmount) {
        if (convenienceFeeAmount == null) return;

        if (convenienceFeeAmount.isEmpty()) {
            addError(QrError.CONVENIENCE_FEE_AMOUNT_NOT_INCLUDED);
        }
    }

    /**
     * Returns early when the value matches the decoded pattern; an empty string that fails the
     * pattern is still not reported here.
     */
    public void validateConvenienceFeePercentageValue(String param) {
        String fixedRegExpression = decode('\u4dd5', 32, 3).intern();

        if (param == null) return;

        if (param.matches(fixedRegExpression)) return;
        if (!param.isEmpty()) {
            addError(QrError.CONVENIENCE_FEE_PERCENTAGE_INVALID_VALUE);
        }
    }

    /**
     * Values matching the decoded pattern pass outright. A failing value is reported as
     * INVALID_LENGTH unless its first character has code 63, in which case it gets the same one-
     * and two-character handling as the secondary id, with its own decoded pattern for the second
     * character.
     */
    public void validatePrimaryIdFormat(String primaryId) {
        String customValidationRegExpression = decode('\0', 16, 35).intern();
        String secondCharRegExpression = decode('\0', 13, 51).intern();

        if (primaryId != null) {
            if (!primaryId.matches(customValidationRegExpression)) {
                if (primaryId.charAt(0) != 63)
                    addError(QrError.PRIMARY_ID_INVALID_LENGTH);

                if (primaryId.charAt(0) == 63) {
                    switch (primaryId.length()) {
                        case 1:
                            break;

                        case 2:
                            if ((!(String.valueOf(primaryId.charAt(1)).matches(secondCharRegExpression)))) {
                                addError(QrError.PRIMARY_ID_IS_NOT_OF_REQUIRED_LENGTH);
                            }
                            break;

                        default:
                            addError(QrError.PRIMARY_ID_IS_NOT_OF_REQUIRED_LENGTH);
                            break;
                    }
                }
            }
        }

    }

    /**
     * Null and empty values are skipped; any other value must match the decoded amount pattern.
     */
    public void validateConvenienceFeeAmountValue(String convenienceFeeAmount) {
        String amountRegExpression = decode('\u4815', 31, 81).intern();

        if (convenienceFeeAmount != null) {
            if (!convenienceFeeAmount.isEmpty()) {
                if (!convenienceFeeAmount.matches(amountRegExpression)) {
                    addError(QrError.CONVENIENCE_FEE_AMOUNT_INVALID_VALUE);
                }
            }
        }
    }

    /**
     * Null is reported as required; an unknown code (fromCode returns null) or a
     * NumberFormatException from the lookup is reported under the length code.
     */
    public void validateCurrencyCode(String currencyCode) {
        if (currencyCode != null) {
            try {
                if (CurrencyLookup.fromCode(currencyCode) == null) {
                    addError(QrError.CURRENCY_CODE_INVALID_LENGTH);
                }
            } catch (NumberFormatException ex) {
                addError(QrError.CURRENCY_CODE_INVALID_LENGTH);
                ex.printStackTrace();
            }
        } else {
            addError(QrError.CURRENCY_CODE_REQUIRED);
        }
    }

    /**
     * Skips null; a present amount must be 1 to 13 characters long.
     */
    public void validateConvenienceFeeAmountLength(String convenienceFeeAmount) {
        int lengthString = 13;
        if (convenienceFeeAmount == null) return;

        if (convenienceFeeAmount.isEmpty() || convenienceFeeAmount.length() > lengthString) {
            addError(QrError.CONVENIENCE_FEE_AMOUNT_INVALID_LENGTH);
        }

    }

    /**
     * Runs only when the indicator equals the constant decoded at offset 77, and the value it
     * tests is the tipAndFeePercentage argument.
     */
    public void validateConvenienceFeeAmount(String tipAndFeeIndicator, String tipAndFeePercentage) {

        if(tipAndFeeIndicator == null || !tipAndFeeIndicator.equals(decode('\0', 2, 77).intern())) {
            return;
        }
        try {
            // Null fails, an empty string passes, and a non-empty value must parse above zero; "0"
            // and "-1" are rejected, and non-numeric text is caught below.
            if (tipAndFeePercentage == null || (!tipAndFeePercentage.isEmpty() && (Double.parseDouble(tipAndFeePercentage) <= 0))) {

                addError(QrError.CONVENIENCE_FEE_AMOUNT_INVALID_VALUE);

            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            addError(QrError.CONVENIENCE_FEE_AMOUNT_INVALID_VALUE);
        }
    }

    /**
     * Requires both the language preference and the alternate-language merchant name sub-tags; the
     * preference must be exactly two characters and the name at most 25. Values are cast to
     * String, so a non-String entry throws ClassCastException.
     */
    public void validateMerchantLanguageInformation(HashMap<String, Object> additionalDataFields) {

        if(additionalDataFields == null){
            return;
        }

        if(QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.LANGUAGE_PREFERENCE) == null) {
            addError(QrError.MERCHANT_LANGUAGE_INFORMATION_TEMPLATE_MISSING_LANGUAGE_PREFERENCE);
        } else if(((String)QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.LANGUAGE_PREFERENCE)).length() != 2) {
            addError(QrError.MERCHANT_LANGUAGE_INFORMATION_TEMPLATE_INVALID_LENGTH_LANGUAGE_PREFERENCE);
        }

        if(QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.MERCHANT_NAME_ALTERNATE_LANGUAGE) == null) {
            addError(QrError.MERCHANT_LANGUAGE_INFORMATION_TEMPLATE_MISSING_MERCHANT_NAME);
        } else if(((String)QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.MERCHANT_NAME_ALTERNATE_LANGUAGE)).length() > 25) {
            addError(QrError.MERCHANT_LANGUAGE_INFORMATION_TEMPLATE_INVALID_LENGTH_MERCHANT_NAME);
        }

    }

    /**
     * Only the indicator equal to the constant decoded at offset 75 forbids both fields; any other
     * indicator, or null, returns without changes.
     */
    public void validateTipAndFeeAmountPercentage(String tipAndFeeIndicator, String tipAndFeeAmount, String tipAndFeePercentage) {

        if (tipAndFeeIndicator == null || !tipAndFeeIndicator.equals(decode('\uc92e', 2, 75).intern())) return;

        if (tipAndFeeAmount != null || tipAndFeePercentage != null) {
            // Setting the flag before recording the error leaves callers a simple boolean for this
            // conflict next to the error list.
            amountPercentageConflict = true;
            addError(QrError.TIP_AND_FEE_INDICATOR_AMOUNT_PERCENTAGE_SHOULD_NOT_INCLUDED);
        }
    }

    /**
     * Checks that the indicator agrees with which field is present: with no indicator neither
     * field may appear, the offset-77 constant forbids a percentage, and the offset-79 constant
     * forbids an amount.
     */
    public void validateTipAndFeeIndicatorMatch(String tipAndFeeIndicator, String tipAndFeeAmount, String tipAndFeePercentage) {

        if (tipAndFeeIndicator == null) {
            if (tipAndFeeAmount != null || tipAndFeePercentage != null) {
                addError(QrError.TIP_AND_FEE_INDICATOR_VALUE_DO_NOT_MATCH);
            }
        } else if (tipAndFeeIndicator.equals(decode('\0', 2, 77).intern()) && tipAndFeePercentage != null) {
            addError(QrError.TIP_AND_FEE_INDICATOR_VALUE_DO_NOT_MATCH);
        } else if (tipAndFeeIndicator.equals(decode('\0', 2, 79).intern()) && tipAndFeeAmount != null) {
            addError(QrError.TIP_AND_FEE_INDICATOR_VALUE_DO_NOT_MATCH);
        }

    }

    /**
     * Each listed sub-tag, if present, must be at most 25 characters; every violation maps to the
     * same error code, so the list shows it once however many tags fail.
     */
    public void validateAdditionalDataFields(HashMap<String, Object> additionalDataFields) {

        if(additionalDataFields == null) {
            return;
        }
        //validate that each additional data tag is at most 25 chars long.
        if( QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.BILL_ID) != null && !(isShortEnough((String)QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.BILL_ID)))) {
            addError(QrError.ADDITIONAL_DATA_FIELD_TAGS_LENGTH_TWENTY_FIVE_CHAR_REQUIRED);
        }
        if( QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.REFERENCE_ID) != null && !(isShortEnough((String) QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.REFERENCE_ID)))) {
            addError(QrError.ADDITIONAL_DATA_FIELD_TAGS_LENGTH_TWENTY_FIVE_CHAR_REQUIRED);
        } if( QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.MOBILE_NUMBER) != null && !(isShortEnough((String)QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.MOBILE_NUMBER)))) {
            addError(QrError.ADDITIONAL_DATA_FIELD_TAGS_LENGTH_TWENTY_FIVE_CHAR_REQUIRED);
        } if( QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.STORE_ID) != null && !(isShortEnough((String)QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.STORE_ID)))) {
            addError(QrError.ADDITIONAL_DATA_FIELD_TAGS_LENGTH_TWENTY_FIVE_CHAR_REQUIRED);
        } if( QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.LOYALTY_NUMBER) != null && !(isShortEnough((String)QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.LOYALTY_NUMBER)))) {
            addError(QrError.ADDITIONAL_DATA_FIELD_TAGS_LENGTH_TWENTY_FIVE_CHAR_REQUIRED);
        } if( QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.CONSUMER_ID) != null && !(isShortEnough((String)QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.CONSUMER_ID)))) {
            addError(QrError.ADDITIONAL_DATA_FIELD_TAGS_LENGTH_TWENTY_FIVE_CHAR_REQUIRED);
        } if( QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.TERMINAL_ID) != null && !(isShortEnough((String)QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.TERMINAL_ID)))) {
            addError(QrError.ADDITIONAL_DATA_FIELD_TAGS_LENGTH_TWENTY_FIVE_CHAR_REQUIRED);
        }
        if(QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.PURPOSE) != null && !(isShortEnough((String)QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.PURPOSE)))) {
            addError(QrError.ADDITIONAL_DATA_FIELD_TAGS_LENGTH_TWENTY_FIVE_CHAR_REQUIRED);
        }

        String str = (String)QrStringUtils.lookupTag(additionalDataFields, QRCodeTag.SubTag.ADDITIONAL_CONSUMER_DATA_REQUEST);
        List<Character> characters = null;

        // The request may contain only the letters A, M and E, each at most once; "AME" and "E"
        // pass, "AA" fails on the second A because the first one was removed, and "AX" fails on X.
        if(str != null && !str.isEmpty()) {
            if(str.length() <= 3){
                characters = new ArrayList(3);
                characters.add('A');
                characters.add('M');
                characters.add('E');

                for(int i=0; i<str.length();i++) {
                   // Removing the matched letter is what forbids repeats; the loop stops at the
                   // first bad character so the error is added once.
                   if(characters.contains(str.charAt(i))) {
                        characters.remove(Character.valueOf(str.charAt(i)));
                   } else {
                       addError(QrError.ADDITIONAL_CONSUMER_DATA_REQUEST_INVALID);
                       break;
                   }

                }

            } else {
                addError(QrError.ADDITIONAL_CONSUMER_DATA_REQUEST_INVALID);
            }


        }
    }

    /**
     * Rebuilds the additional-data template as concatenated tag code, padded length and value for
     * every present sub-tag, then requires the total to be at most 99 characters, so 99 passes and
     * 100 fails.
     */
    public void validateAdditionalDataLength(HashMap<String, Object> additionalDataFields) {

        if(additionalDataFields == null) return;

        try {
            HashSet<String> processedTags = new HashSet<>();
            String additionalDataFieldString = "";
            for (QRCodeTag.SubTag tag : QRCodeTag.SubTag.values()) {
                // Several enum constants can share a tag code; the set makes each code count only
                // once, taking the first constant with that code.
                if (processedTags.contains(tag.tagCode)) {
                    continue;
                }
                processedTags.add(tag.tagCode);
                String value = (String) QrStringUtils.lookupTag(additionalDataFields, tag);
                if (value != null) {
                    additionalDataFieldString += tag.tagCode + QrStringUtils.padNumber(value.length()) + value;
                }
            }
            if (!(additionalDataFieldString.length() <= 99)) {
                addError(QrError.ADDITIONAL_DATA_FIELD_MAX_NINETY_NINE_CHAR);
            }
        } catch (Exception ex) {
            addError(QrError.MALFORMED_UNRECOGNIZED_TAG);
            ex.printStackTrace();
        }
    }

    /**
     * Deduplicates by QrError equality, so a repeated failure keeps its first position in the
     * list.
     */
    private void addError(QrError e) {

        if (!errors.contains(e))
            errors.add(e);
    }

    /**
     * The CRC covers everything before the trailing checksum digits, and the stored digits are
     * read as hexadecimal.
     */
    public void validateCrc(String payloadString, String crcCheckSumString) {

        try {

            // Drops exactly as many trailing characters as crcCheckSumString has; a checksum
            // longer than the payload makes substring throw, which is caught below.
            String payload = payloadString.substring(0, (payloadString.length() - crcCheckSumString.length()));
            // Polynomial 0x1021 with initial value 0xFFFF and no final XOR; for the ASCII text
            // "123456789" this yields 0x29B1. getBytes uses the platform default charset.
            int crcCheckSum = computeCrc16(payload.getBytes(), 0x1021, 0xFFFF);

            // convert crc check sum present in the payload to Integer
            int extractedCrcCheckSum = Integer.parseInt(crcCheckSumString, 16);

            if (!(crcCheckSum == extractedCrcCheckSum)) {
                addError(QrError.INVALID_CRC);
            }
        } catch (Exception ex) {
            addError(QrError.INVALID_CRC);
        }
    }

    /**
     * Looks up ids 26 to 51 by the decoded prefix plus the id; for each template present it
     * requires the entry under a second decoded key, and stops after the first one missing it. A
     * null map throws NullPointerException.
     */
    public void validateUniqueIdentifier(Map<String,Object> merchantLanguageInformations) {
        for(int id = 26; id <=51; id++) {
            if(merchantLanguageInformations.get(decode('\0', 3, 112).intern()+id) != null) {
                // Each present value is cast to Map, so a non-Map entry throws ClassCastException
                // out of this method.
                if ((((Map) merchantLanguageInformations.get(decode('\0', 3, 112).intern() + id)).get(decode('\u18c2', 2, 115).intern()) == null) && !getErrors().contains(QrError.MERCHANT_LANGUAGE_INFORMATION_TEMPLATE_UNIQUE_IDENTIFIER_MISSING)) {
                    addError(QrError.MERCHANT_LANGUAGE_INFORMATION_TEMPLATE_UNIQUE_IDENTIFIER_MISSING);
                    return;
                }
            }
        }
    }

    /**
     * Runs only when the indicator equals the constant decoded at offset 79; the percentage must
     * then be present and, if non-empty, lie between 0.01 and 99.99 inclusive.
     */
    public void validateConvenienceFeePercentage(String tipAndFeeIndicator, String tipAndFeePercentage) {

        if(tipAndFeeIndicator != null && tipAndFeeIndicator.equals(decode('\0', 2, 79).intern())) {
            try {
                if (tipAndFeePercentage != null) {
                    Double.parseDouble(tipAndFeePercentage);
                }
                // Examples: null fails, an empty string passes, "0.5" passes, and "100" or "0.001"
                // fail; unparseable text was already rejected by the parse above.
                if (tipAndFeePercentage == null || ((!tipAndFeePercentage.isEmpty()) && ((Double.parseDouble(tipAndFeePercentage) < 0.01) || (Double.parseDouble(tipAndFeePercentage) > 99.99)))) {
                    addError(QrError.CONVENIENCE_FEE_PERCENTAGE_INVALID_VALUE);
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                addError(QrError.CONVENIENCE_FEE_PERCENTAGE_INVALID_VALUE);
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so later validate calls keep adding to what a
     * caller already holds.
     */
    public List<QrError> getErrors() {
        return errors;
    }

    /**
     * Each output char is the XOR of encodedChars[offset + i], i * decodeKey and key, truncated to
     * 16 bits by the char cast; each call site's triple always yields the same string, which
     * callers intern.
     */
    private static String decode(char key, int length, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Standard table-driven CRC-16: each byte is folded into the high byte of the running CRC and
     * the table supplies the result of eight shift steps at once.
     */
    private int computeCrc16(byte[] bytes, int poly, int init) {

        int crc = init;
        short[] crcTable = buildCrcTable(poly);

        for (int i = 0; i < bytes.length; i++) {
            // The & operators bind before ^, so this is table[index] masked to 16 bits XOR the old
            // low byte moved up; keeping crc within 16 bits keeps crc >> 8 within 0 to 255, a
            // valid table index.
            crc = crcTable[(crc >> 8) ^ (bytes[i] & 0xff)] & 0xffff ^ (crc << 8) & 0xff00;
        }

        return crc & 0xffff;

    }

    /**
     * Entry i is the CRC remainder of byte i placed in the high byte and shifted eight times.
     */
    private short[] buildCrcTable(int poly) {

        short[] lookupTable = new short[256];

        for (int i = 0; i < 256; i++) {
            int crc = i << 8;
            for (int j = 0; j < 8; j++) {
                // When the top bit is set the shifted value is XORed with the polynomial; bits
                // above 16 are dropped by the cast below, so for i = 1 the value ends as 0x11021
                // and is stored as 0x1021.
                crc = ((crc & 0x8000) != 0) ? (crc << 1) ^ poly : crc << 1;
            }
            // The short cast can make entries negative; computeCrc16 masks them with 0xffff when
            // reading.
            lookupTable[i] = (short) crc;
        }

        return lookupTable;

    }
}
