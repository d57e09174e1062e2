package com.pelvinex.mvisa.tlvparser;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holder for values read from a QR payload. Because it is Serializable, every instance field must
 * also be serializable; String, boolean and HashMap all are, so new fields should keep to such
 * types.
 */
public class QrCodeData implements Serializable {
    /**
     * A static final String literal is a compile-time constant that gets inlined into callers, so
     * code using it must be recompiled when it changes.
     */
    public static final String MANDATORY_IDENTIFIER = "***";
    /**
     * These static fields belong to the class, not to any instance: all instances and threads
     * share them, and serializing an instance never writes them out.
     */
    private static int cursor;
    /**
     * Only this static has an initializer; the others start as 0, null and 0L.
     */
    private static int currentStepValue = 1;
    private static char[] charBuffer;
    private static long keyMultiplier;

    private String postalCode;
    /**
     * Boolean flags start false and object fields start null, because no constructor or
     * initializer sets them.
     */
    private boolean isMalformedTlv;
    private boolean isPrimaryIdMandatory;
    private boolean isSecondaryIdMandatory;
    private String tagSixtyTwo10;
    private String tagSixtyTwo15;
    private String tagSixtyTwo16;
    private String tagSixtyTwo17;
    private String tagSixtyTwo18;
    private String tagSixtyTwo19;
    private String tagSixtyTwo20;
    private String tagSixtyTwo21;
    private String tagSixtyTwo22;
    private String mobileNumber;
    private String loyaltyNumber;
    private String referenceId;
    private String consumerId;
    private String terminalId;
    private String purpose;
    private String additionalConsumerDataRequest;
    private String payloadFormatIndicator;
    private String pointOfInitiation;
    private String masterCardPan1;
    private String masterCardPan2;
    private String npciid1;
    private String npciid2;
    private String discover1;
    private String discover2;
    private String amex1;
    private String amex2;
    private String unionPay1;
    private String unionPay2;
    private String addDataNpci1;
    private String addDataNpci2;
    private String addDataMasterCard1;
    private String addDataMasterCard2;
    private String aliasId;
    private String jcb1;
    private String jcb2;
    private String merchantCategoryCode;
    private String crc;
    private String primaryIdLength;
    private String secondaryLength;
    private String primaryId;
    private String secondaryId;
    private String convenienceFeePercentage;
    private String convenienceFeeAmount;
    private String tipAndFeeIndicator;
    private String merchantName;
    private String cityName;
    private String transactionAmount;
    private String currencyCode;
    private String countryCode;
    private String billId;
    private String storeId;
    private String mVisaMerchantId;
    private String mVisaMerchantPan;
    private String rawTlv;
    /**
     * Declared as HashMap rather than Map, so the field type itself is known to be serializable.
     */
    private HashMap<String, String> additionalDataFieldTemplate;
    private HashMap<String, String> merchantInformationLanguageTemplate;
    private String tag08;
    private String tag17;
    private String tag18;
    private String tag19;
    private String tag20;
    private String tag21;
    private String tag22;
    private String tag23;
    private String tag24;
    private String tag25;
    /**
     * Unlike the String tags above, tag26 through tag51 hold maps of nested entries, and each is
     * null until assigned.
     */
    private HashMap<String, String> tag26;
    private HashMap<String, String> tag27;
    private HashMap<String, String> tag28;
    private HashMap<String, String> tag29;
    private HashMap<String, String> tag30;
    private HashMap<String, String> tag31;
    private HashMap<String, String> tag32;
    private HashMap<String, String> tag33;
    private HashMap<String, String> tag34;
    private HashMap<String, String> tag35;
    private HashMap<String, String> tag36;
    private HashMap<String, String> tag37;
    private HashMap<String, String> tag38;
    private HashMap<String, String> tag39;
    private HashMap<String, String> tag40;
    private HashMap<String, String> tag41;
    private HashMap<String, String> tag42;
    private HashMap<String, String> tag43;
    private HashMap<String, String> tag44;
    private HashMap<String, String> tag45;
    private HashMap<String, String> tag46;
    private HashMap<String, String> tag47;
    private HashMap<String, String> tag48;
    private HashMap<String, String> tag49;
    private HashMap<String, String> tag50;
    private HashMap<String, String> tag51;
    private String tag65;
    private String tag66;
    private String tag67;
    private String tag68;
    private String tag69;
    private String tag70;
    private String tag71;
    private String tag72;
    private String tag73;
    private String tag74;
    private String tag75;
    private String tag76;
    private String tag77;
    private String tag78;
    private String tag79;
    /**
     * tag80 through tag99 are maps again, while tag65 through tag79 above are plain strings.
     */
    private HashMap<String, String> tag80;
    private HashMap<String, String> tag81;
    private HashMap<String, String> tag82;
    private HashMap<String, String> tag83;
    private HashMap<String, String> tag84;
    private HashMap<String, String> tag85;
    private HashMap<String, String> tag86;
    private HashMap<String, String> tag87;
    private HashMap<String, String> tag88;
    private HashMap<String, String> tag89;
    private HashMap<String, String> tag90;
    private HashMap<String, String> tag91;
    private HashMap<String, String> tag92;
    private HashMap<String, String> tag93;
    private HashMap<String, String> tag94;
    private HashMap<String, String> tag95;
    private HashMap<String, String> tag96;
    private HashMap<String, String> tag97;
    private HashMap<String, String> tag98;
    private HashMap<String, String> tag99;

}
