/*
 * Maps each named top-level QR tag code to the key its value carries, and, in SubTag, each sub-tag
 * code inside the additional data (62) and merchant language (64) templates to its key. The parser
 * calls fromCode to decide whether a top-level tag has a dedicated setter, and a null result sends
 * the tag to a setter found by name instead. The parser also relies on SubTag's declaration order
 * to tell the two templates' sub-tags apart, because their codes overlap.
 */
package com.pelvinex.mvisa;

import com.pelvinex.mvisa.tlvparser.MappingKeyConstants;

/**
 * The named top-level tags of a QR payload: the two-digit tag code and the key the value has in
 * the parsed data map. Tags 08, 17-51 and 65-99 have no name of their own and are keyed "tagNN".
 */
public enum QRCodeTag {
    PAYLOAD_FORMAT_INDICATOR("00", MappingKeyConstants.PAYLOAD_FORMAT_INDICATOR),
    POINT_OF_INITIATION("01", MappingKeyConstants.POINT_OF_INITIATION),
    MVISA_MERCHANT_ID("02", MappingKeyConstants.MVISA_MERCHANT_ID),
    ALIAS_ID("03", "aliasId"),
    MASTERCARD_PAN1("04", MappingKeyConstants.MASTERCARD_PAN1),
    MASTERCARD_PAN2("05", MappingKeyConstants.MASTERCARD_PAN2),
    NPCIID1("06", MappingKeyConstants.NPCIID1),
    NPCIID2("07", MappingKeyConstants.NPCIID2),
    DISCOVER1("09", MappingKeyConstants.DISCOVER1),
    DISCOVER2("10", MappingKeyConstants.DISCOVER2),
    AMEX1("11", MappingKeyConstants.AMEX1),
    AMEX2("12", MappingKeyConstants.AMEX2),
    JCB1("13", MappingKeyConstants.JCB1),
    JCB2("14", MappingKeyConstants.JCB2),
    UNION_PAY1("15", MappingKeyConstants.UNION_PAY1),
    UNION_PAY2("16", MappingKeyConstants.UNION_PAY2),
    MERCHANT_CATEGORY_CODE("52", MappingKeyConstants.MERCHANT_CATEGORY_CODE),
    CURRENCY_CODE("53", MappingKeyConstants.CURRENCY_CODE),
    TRANSACTION_AMOUNT("54", MappingKeyConstants.TRANSACTION_AMOUNT),
    CONVENIENCE_FEE_INDICATOR("55", MappingKeyConstants.CONVENIENCE_FEE_INDICATOR),
    CONVENIENCE_FEE_AMOUNT("56", MappingKeyConstants.CONVENIENCE_FEE_AMOUNT),
    CONVENIENCE_FEE_PERCENTAGE("57", MappingKeyConstants.CONVENIENCE_FEE_PERCENTAGE),
    COUNTRY_CODE("58", MappingKeyConstants.COUNTRY_CODE),
    MERCHANT_NAME("59", MappingKeyConstants.MERCHANT_NAME),
    CITY_NAME("60", MappingKeyConstants.CITY_NAME),
    POSTAL_CODE("61", MappingKeyConstants.POSTAL_CODE),
    ADDITIONAL_DATA_FIELD_TEMPLATE("62", MappingKeyConstants.ADDITIONAL_DATA_FIELD_TEMPLATE),
    CRC("63", MappingKeyConstants.CRC),
    MERCHANT_INFORMATION_LANGUAGE_TEMPLATE("64", MappingKeyConstants.MERCHANT_INFORMATION_LANGUAGE_TEMPLATE);

    /**
     * The two-digit, zero-padded code exactly as it appears in the payload.
     */
    public final String tagCode;
    public final String tagName;

    QRCodeTag(String tagCode, String tagName) {
        this.tagCode = tagCode;
        this.tagName = tagName;
    }

    /**
     * Scans only the top-level constants, never SubTag, and compares exact strings, so "8" does
     * not find "08" and a template code such as "26" returns null.
     */
    public static QRCodeTag fromCode(String code) {
        for (QRCodeTag tag : values()) {
            if (tag.tagCode.equals(code)) {
                return tag;
            }
        }
        // Null means the code has no named constant, for example "08" or "70", so callers must
        // check for it.
        return null;
    }

    /**
     * Sub-tags inside a template: 01-09 of the additional data field template (62), 00-02 of the
     * merchant information language template (64). Codes repeat across the two templates. The
     * names key QrCodeData's template maps, which the payment screen reads ("billNumber", ...).
     */
    public enum SubTag {
        /**
         * The first nine constants, BILL_ID through ADDITIONAL_CONSUMER_DATA_REQUEST, are the
         * template 62 sub-tags. QrDataParser selects them by ordinal, so reordering these
         * constants or inserting one before LANGUAGE_PREFERENCE changes which names the additional
         * data map gets.
         */
        BILL_ID("01", "billNumber"),
        MOBILE_NUMBER("02", MappingKeyConstants.MOBILE_NUMBER),
        STORE_ID("03", MappingKeyConstants.STORE_ID),
        LOYALTY_NUMBER("04", MappingKeyConstants.LOYALTY_NUMBER),
        REFERENCE_ID("05", MappingKeyConstants.REFERENCE_ID),
        CONSUMER_ID("06", MappingKeyConstants.CONSUMER_ID),
        TERMINAL_ID("07", MappingKeyConstants.TERMINAL_ID),
        PURPOSE("08", MappingKeyConstants.PURPOSE),
        ADDITIONAL_CONSUMER_DATA_REQUEST("09", MappingKeyConstants.ADDITIONAL_CONSUMER_DATA_REQUEST),
        /**
         * The template 64 sub-tags start here. Their codes 01 and 02 are the same as BILL_ID and
         * MOBILE_NUMBER, so a lookup by code alone could return the wrong constant.
         */
        LANGUAGE_PREFERENCE("00", MappingKeyConstants.LANGUAGE_PREFERENCE),
        MERCHANT_NAME_ALTERNATE_LANGUAGE("01", MappingKeyConstants.MERCHANT_NAME_ALTERNATE_LANGUAGE),
        MERCHANT_CITY_ALTERNATE_LANGUAGE("02", MappingKeyConstants.MERCHANT_CITY_ALTERNATE_LANGUAGE);

        public final String tagCode;
        public final String tagName;

        SubTag(String tagCode, String tagName) {
            this.tagCode = tagCode;
            this.tagName = tagName;
        }
    }
}
