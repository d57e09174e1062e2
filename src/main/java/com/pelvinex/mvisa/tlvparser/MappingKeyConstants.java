/*
 * Holds only public static final String constants that give fixed camelCase key names, with no
 * methods or state. Being compile-time constants, their values are copied into each class that
 * references them when it is compiled, so a changed value reaches callers only after they are
 * recompiled.
 */
package com.pelvinex.mvisa.tlvparser;

/**
 * Any use of these constants from code that is not itself deprecated makes javac report a
 * deprecation warning.
 */
@Deprecated
public class MappingKeyConstants {

    public static final String PAYLOAD_FORMAT_INDICATOR = "payloadFormatIndicator";

    public static final String POINT_OF_INITIATION = "pointOfInitiation";

    /**
     * This key ends in upper-case ID, whereas the mVisa keys below end in Id, and String.equals
     * treats the two spellings as different keys.
     */
    public static final String CONSUMER_ID = "consumerID";

    public static final String STORE_ID = "storeID";

    public static final String LOYALTY_NUMBER = "loyaltyNumber";

    public static final String REFERENCE_ID = "referenceID";

    /**
     * The value is billID, not billNumber, so a search by key text must use the value rather than
     * the constant name.
     */
    public static final String BILL_NUMBER = "billID";

    public static final String MOBILE_NUMBER = "mobileNumber";

    public static final String TERMINAL_ID = "terminalID";

    public static final String PURPOSE = "purpose";

    public static final String ADDITIONAL_CONSUMER_DATA_REQUEST = "additionalConsumerDataRequest";

    public static final String MERCHANT_CATEGORY_CODE = "merchantCategoryCode";

    public static final String CURRENCY_CODE = "currencyCode";

    public static final String TRANSACTION_AMOUNT = "transactionAmount";

    /**
     * The key text is tipAndFeeIndicator, which shares no words with the constant name.
     */
    public static final String CONVENIENCE_FEE_INDICATOR = "tipAndFeeIndicator";

    public static final String CONVENIENCE_FEE_AMOUNT = "convenienceFeeAmount";

    public static final String CONVENIENCE_FEE_PERCENTAGE = "convenienceFeePercentage";

    public static final String COUNTRY_CODE = "countryCode";

    public static final String MERCHANT_NAME = "merchantName";

    public static final String CITY_NAME = "cityName";

    public static final String POSTAL_CODE = "postalCode";

    public static final String ADDITIONAL_DATA_FIELD_TEMPLATE = "additionalDataFieldTemplate";

    public static final String MERCHANT_INFORMATION_LANGUAGE_TEMPLATE = "merchantInformationLanguageTemplate";

    public static final String LANGUAGE_PREFERENCE = "languagePreference";

    public static final String MERCHANT_NAME_ALTERNATE_LANGUAGE = "merchantNameAlternateLanguage";

    /**
     * Unlike the merchant name key above, this value drops the merchant prefix.
     */
    public static final String MERCHANT_CITY_ALTERNATE_LANGUAGE = "cityAlternateLanguage";

    public static final String CRC = "crc";

    /**
     * Scheme keys come in pairs ending in 1 and 2, and each pair holds two distinct strings.
     */
    public static final String AMEX1 = "amex1";

    public static final String AMEX2 = "amex2";

    public static final String DISCOVER1 = "discover1";

    public static final String DISCOVER2 = "discover2";

    public static final String JCB1 = "jcb1";

    public static final String JCB2 = "jcb2";

    public static final String NPCIID1 = "npciid1";

    public static final String NPCIID2 = "npciid2";

    public static final String UNION_PAY1 = "unionPay1";

    public static final String UNION_PAY2 = "unionPay2";

    public static final String MASTERCARD_PAN1 = "masterCardPan1";

    public static final String MASTERCARD_PAN2 = "masterCardPan2";

    public static final String ADD_DATA_MASTERCARD1 = "addDataMasterCard1";

    public static final String ADD_DATA_MASTERCARD2 = "addDataMasterCard2";

    public static final String ADD_DATA_NPCI1 = "addDataNpci1";

    public static final String ADD_DATA_NPCI2 = "addDataNpci2";

    public static final String MVISA_MERCHANT_ID = "mVisaMerchantId";

    public static final String MVISA_MERCHANT_PAN = "mVisaMerchantPan";

}
