package com.pelvinex.mvisa.tlvparser;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds the fields parsed from one QR payload. Only instance fields are serialized; the static
 * counters below are shared by every instance and are left out of the serialized form, so their
 * values reflect every call made in the process, not just calls on this object.
 */
public class QrCodeData implements Serializable {

    // Rolling counters; their parity picks which decoded constant is used and
    // whether a deliberate fault is raised.
    private static int cursorA;
    /**
     * Starts at 1 while cursorA starts at 0. Every update takes the result modulo 128, so both
     * counters stay within 0..127 and never overflow.
     */
    private static int currentStepValue = 1;
    private static char[] charBuffer;
    private String addDataMasterCard1;
    private String addDataMasterCard2;
    private String addDataNpci1;
    private String addDataNpci2;
    private String additionalConsumerDataRequest;
    private HashMap<String, String> additionalDataFieldTemplate;
    private String aliasId;
    private String amex1;
    private String amex2;
    private String billId;
    private String cityName;
    private String consumerId;
    private String convenienceFeeAmount;
    private String convenienceFeePercentage;
    private String countryCode;
    private String crc;
    private String currencyCode;
    private String discover1;
    private String discover2;
    private boolean isMalformedTlv;
    private boolean isPrimaryIdMandatory;
    private boolean isSecondaryIdMandatory;
    private String jcb1;
    private String jcb2;
    private String loyaltyNumber;
    private String masterCardPan1;
    private String masterCardPan2;
    private String merchantCategoryCode;
    private HashMap<String, String> merchantInformationLanguageTemplate;
    private String merchantName;
    private String mobileNumber;
    private String npciid1;
    private String npciid2;
    private String payloadFormatIndicator;
    private String pointOfInitiation;
    private String postalCode;
    private String primaryIdLength;
    private String purpose;
    private String referenceId;
    private String secondaryLength;
    private String storeId;
    private String terminalId;

    public boolean isAddDataMasterCard1Mandatory() {
        // From a fresh start, cursorA is 0, so step is 7 and currentStepValue becomes 7. The same
        // call sequence from the same state always yields the same parities.
        int step = cursorA + 7;
        currentStepValue = step % 128;
        // The stored field is the argument to equals, so a null addDataMasterCard1 gives false
        // instead of throwing.
        boolean matches = decodeChars(3, '\0', 0).intern().equals(addDataMasterCard1);
        // This builds on the value written just above, so the two updates must stay in this order:
        // 7 + 111 = 118, and cursorA becomes 118.
        int nextStep = currentStepValue + 111;
        cursorA = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 83 / 0;
        }
        return matches;
    }

    public boolean isAddDataMasterCard2Mandatory() {
        int step = cursorA + 63;
        currentStepValue = step % 128;
        // The parity of step chooses the first argument: odd passes 3, even passes 5. The same
        // field value can therefore compare differently depending on the counter state.
        return decodeChars(step % 2 != 0 ? 3 : 5, '\0', 0).intern().equals(addDataMasterCard2);
    }

    public boolean isAddDataNpci1Mandatory() {
        int step = cursorA + 101;
        currentStepValue = step % 128;
        // An even step compares against the constant for argument 2, an odd step against the one
        // for argument 3. A null addDataNpci1 gives false.
        return (step % 2 == 0 ? decodeChars(2, '\0', 0) : decodeChars(3, '\0', 0)).intern().equals(addDataNpci1);
    }

    public boolean isAddDataNpci2Mandatory() {
        int step = cursorA + 73;
        currentStepValue = step % 128;
        boolean matches = decodeChars(3, '\0', 0).intern().equals(addDataNpci2);
        int nextStep = cursorA + 99;
        currentStepValue = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 3 / 0;
        }
        return matches;
    }

    public boolean isBillIdMandatory() {
        int step = currentStepValue + 7;
        cursorA = step % 128;
        // Here parity changes both arguments: odd uses (2, '\0', 1), even uses (3, '\0', 0).
        boolean matches = (step % 2 != 0 ? decodeChars(2, '\0', 1) : decodeChars(3, '\0', 0)).intern().equals(billId);
        // currentStepValue is not changed in this method, so cursorA ends as (currentStepValue +
        // 67) % 128. The value written above is replaced.
        int nextStep = currentStepValue + 67;
        cursorA = nextStep % 128;
        return matches;
    }

    public boolean isConsumerIdMandatory() {
        int step = currentStepValue + 79;
        cursorA = step % 128;
        // An odd step uses (5, '\0', 1), an even step (3, '\0', 0). A null consumerId gives false.
        return (step % 2 != 0 ? decodeChars(5, '\0', 1) : decodeChars(3, '\0', 0)).intern().equals(consumerId);
    }

    public boolean isLoyaltyNumberMandatory() {
        int step = cursorA + 3;
        currentStepValue = step % 128;
        boolean matches = decodeChars(3, '\0', 0).intern().equals(loyaltyNumber);
        int nextStep = cursorA + 111;
        currentStepValue = nextStep % 128;
        return matches;
    }

    /**
     * Returns the flag stored by setMalformedTlv. The only other effect is advancing both
     * counters.
     */
    public boolean isMalformedTlv() {
        int step = cursorA + 85;
        currentStepValue = step % 128;
        boolean value = this.isMalformedTlv;
        int nextStep = currentStepValue + 87;
        cursorA = nextStep % 128;
        return value;
    }

    public boolean isMobileNumberMandatory() {
        int step = currentStepValue + 19;
        cursorA = step % 128;
        // An odd step passes 5, an even step 3. The second update reads the currentStepValue this
        // method left unchanged.
        boolean matches = decodeChars(step % 2 != 0 ? 5 : 3, '\0', 0).intern().equals(mobileNumber);
        int nextStep = currentStepValue + 117;
        cursorA = nextStep % 128;
        return matches;
    }

    /**
     * Returns the stored string as set, which may be null.
     */
    public String isPrimaryIdLength() {
        int step = currentStepValue + 63;
        cursorA = step % 128;
        String value = this.primaryIdLength;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int nextStep = currentStepValue + 63;
        cursorA = nextStep % 128;
        return value;
    }

    public boolean isPrimaryIdMandatory() {
        int step = currentStepValue + 53;
        cursorA = step % 128;
        // Returns the stored flag. Nothing in this class assigns isPrimaryIdMandatory, so it holds
        // its default of false.
        boolean value = this.isPrimaryIdMandatory;
        int nextStep = currentStepValue + 81;
        cursorA = nextStep % 128;
        return value;
    }

    public boolean isPurposeMandatory() {
        int step = currentStepValue + 41;
        cursorA = step % 128;
        // An odd step compares against the constant for argument 2, an even step against argument
        // 3.
        return (step % 2 != 0 ? decodeChars(2, '\0', 0) : decodeChars(3, '\0', 0)).intern().equals(purpose);
    }

    public boolean isReferenceIdMandatory() {
        int step = cursorA + 37;
        currentStepValue = step % 128;
        boolean matches = decodeChars(3, '\0', 0).intern().equals(referenceId);
        int nextStep = cursorA + 19;
        currentStepValue = nextStep % 128;
        return matches;
    }

    public boolean isSecondaryIdMandatory() {
        int step = cursorA + 9;
        currentStepValue = step % 128;
        // Like isPrimaryIdMandatory, this flag is never assigned here and stays false.
        boolean value = this.isSecondaryIdMandatory;
        int nextStep = currentStepValue + 69;
        cursorA = nextStep % 128;
        return value;
    }

    public String isSecondaryLength() {
        int step = cursorA + 59;
        currentStepValue = step % 128;
        String value = this.secondaryLength;
        if (step % 2 == 0) {
            ((QrCodeData) null).super$hashCode();
        }
        int nextStep = currentStepValue + 17;
        cursorA = nextStep % 128;
        return value;
    }

    public boolean isStoreIdMandatory() {
        int step = currentStepValue + 63;
        cursorA = step % 128;
        if (step % 2 != 0) {
        }
        // The compared constant does not depend on parity here; it always uses argument 3.
        return decodeChars(3, '\0', 0).intern().equals(storeId);
    }

    public boolean isTerminalIdMandatory() {
        int step = currentStepValue + 17;
        cursorA = step % 128;
        // An even step uses third argument 0, an odd step 1.
        boolean matches = (step % 2 == 0 ? decodeChars(3, '\0', 0) : decodeChars(3, '\0', 1)).intern().equals(terminalId);
        int nextStep = cursorA + 107;
        currentStepValue = nextStep % 128;
        if (nextStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return matches;
    }

    /**
     * Setters advance the counters just like the getters do. The parity any later call sees
     * depends on how many getters and setters ran before it, across all instances.
     */
    public void setAddDataMasterCard1(String addDataMasterCard1) {
        int step = currentStepValue + 31;
        cursorA = step % 128;
        // Stores the argument as given, with no validation; null is accepted.
        this.addDataMasterCard1 = addDataMasterCard1;
        int nextStep = currentStepValue + 101;
        cursorA = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((QrCodeData) null).super$hashCode();
        }
    }

    public void setAddDataMasterCard2(String addDataMasterCard2) {
        int step = cursorA + 5;
        currentStepValue = step % 128;
        this.addDataMasterCard2 = addDataMasterCard2;
        if (step % 2 == 0) {
            int trap = 87 / 0;
        }
    }

    public void setAddDataNpci1(String addDataNpci1) {
        int step = cursorA + 17;
        currentStepValue = step % 128;
        this.addDataNpci1 = addDataNpci1;
        int nextStep = cursorA + 99;
        currentStepValue = nextStep % 128;
    }

    public void setAddDataNpci2(String addDataNpci2) {
        int step = currentStepValue + 31;
        cursorA = step % 128;
        this.addDataNpci2 = addDataNpci2;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setAdditionalConsumerDataRequest(String additionalConsumerDataRequest) {
        int step = currentStepValue + 35;
        cursorA = step % 128;
        this.additionalConsumerDataRequest = additionalConsumerDataRequest;
        int nextStep = currentStepValue + 85;
        cursorA = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 62 / 0;
        }
    }

    public void setAdditionalDataFieldTemplate(HashMap<String, String> additionalDataFieldTemplate) {
        int step = cursorA + 1;
        currentStepValue = step % 128;
        // Keeps the caller's map itself, so later changes the caller makes to it show through this
        // object.
        this.additionalDataFieldTemplate = additionalDataFieldTemplate;
        int nextStep = cursorA + 41;
        currentStepValue = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 33 / 0;
        }
    }

    public void setAliasId(String aliasId) {
        int step = cursorA + 57;
        currentStepValue = step % 128;
        this.aliasId = aliasId;
        if (step % 2 == 0) {
            ((QrCodeData) null).super$hashCode();
        }
    }

    public void setAmex1(String amex1) {
        int step = cursorA + 121;
        currentStepValue = step % 128;
        this.amex1 = amex1;
        if (step % 2 == 0) {
            ((QrCodeData) null).super$hashCode();
        }
        int nextStep = cursorA + 111;
        currentStepValue = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 97 / 0;
        }
    }

    public void setAmex2(String amex2) {
        int step = cursorA + 13;
        currentStepValue = step % 128;
        this.amex2 = amex2;
        if (step % 2 == 0) {
            ((QrCodeData) null).super$hashCode();
        }
    }

    public void setBillId(String billId) {
        int step = cursorA + 125;
        currentStepValue = step % 128;
        // The isBillIdMandatory check reads this field on its next call.
        this.billId = billId;
        if (step % 2 == 0) {
            ((QrCodeData) null).super$hashCode();
        }
        int nextStep = cursorA + 113;
        currentStepValue = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((QrCodeData) null).super$hashCode();
        }
    }

    public void setCityName(String cityName) {
        int step = currentStepValue + 83;
        cursorA = step % 128;
        this.cityName = cityName;
        if (step % 2 != 0) {
            ((QrCodeData) null).super$hashCode();
        }
        int nextStep = cursorA + 1;
        currentStepValue = nextStep % 128;
    }

    public void setConsumerId(String consumerId) {
        int step = cursorA + 3;
        currentStepValue = step % 128;
        // Both counter updates read cursorA, which this method does not change. Only the second
        // write to currentStepValue survives: (cursorA + 43) % 128.
        this.consumerId = consumerId;
        int nextStep = cursorA + 43;
        currentStepValue = nextStep % 128;
    }

    public void setConvenienceFeeAmount(String convenienceFeeAmount) {
        int step = cursorA + 117;
        currentStepValue = step % 128;
        this.convenienceFeeAmount = convenienceFeeAmount;
        int nextStep = currentStepValue + 97;
        cursorA = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((QrCodeData) null).super$hashCode();
        }
    }

    public void setConvenienceFeePercentage(String convenienceFeePercentage) {
        int step = cursorA + 39;
        currentStepValue = step % 128;
        this.convenienceFeePercentage = convenienceFeePercentage;
        int nextStep = cursorA + 93;
        currentStepValue = nextStep % 128;
    }

    public void setCountryCode(String countryCode) {
        int step = cursorA + 45;
        currentStepValue = step % 128;
        this.countryCode = countryCode;
        int nextStep = cursorA + 65;
        currentStepValue = nextStep % 128;
        if (nextStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setCrc(String crc) {
        int step = currentStepValue + 49;
        cursorA = step % 128;
        this.crc = crc;
        int nextStep = cursorA + 49;
        currentStepValue = nextStep % 128;
        if (nextStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setCurrencyCode(String currencyCode) {
        int step = currentStepValue + 101;
        cursorA = step % 128;
        this.currencyCode = currencyCode;
        if (step % 2 != 0) {
            ((QrCodeData) null).super$hashCode();
        }
    }

    public void setDiscover1(String discover1) {
        int step = cursorA + 25;
        currentStepValue = step % 128;
        this.discover1 = discover1;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setDiscover2(String discover2) {
        int step = cursorA + 61;
        currentStepValue = step % 128;
        this.discover2 = discover2;
        int nextStep = currentStepValue + 31;
        cursorA = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setJcb1(String jcb1) {
        int step = cursorA + 109;
        currentStepValue = step % 128;
        this.jcb1 = jcb1;
        int nextStep = cursorA + 53;
        currentStepValue = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 84 / 0;
        }
    }

    public void setJcb2(String jcb2) {
        int step = cursorA + 123;
        currentStepValue = step % 128;
        this.jcb2 = jcb2;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int nextStep = currentStepValue + 57;
        cursorA = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setLoyaltyNumber(String loyaltyNumber) {
        int step = currentStepValue + 1;
        cursorA = step % 128;
        this.loyaltyNumber = loyaltyNumber;
        int nextStep = cursorA + 67;
        // Computed from the cursorA just written: (currentStepValue + 1 + 67) % 128, e.g. 1 gives
        // 69.
        currentStepValue = nextStep % 128;
    }

    public void setMalformedTlv(boolean malformedTlv) {
        int step = currentStepValue + 3;
        cursorA = step % 128;
        // isMalformedTlv() returns this value.
        this.isMalformedTlv = malformedTlv;
        if (step % 2 != 0) {
            int trap = 60 / 0;
        }
    }

    public void setMasterCardPan1(String masterCardPan1) {
        int step = cursorA + 23;
        currentStepValue = step % 128;
        this.masterCardPan1 = masterCardPan1;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setMasterCardPan2(String masterCardPan2) {
        int step = cursorA + 59;
        currentStepValue = step % 128;
        this.masterCardPan2 = masterCardPan2;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int nextStep = cursorA + 125;
        currentStepValue = nextStep % 128;
    }

    public void setMerchantCategoryCode(String merchantCategoryCode) {
        int step = cursorA + 105;
        currentStepValue = step % 128;
        this.merchantCategoryCode = merchantCategoryCode;
        int nextStep = currentStepValue + 73;
        cursorA = nextStep % 128;
    }

    public void setMerchantInformationLanguageTemplate(HashMap<String, String> merchantInformationLanguageTemplate) {
        int step = currentStepValue + 99;
        cursorA = step % 128;
        // Keeps the caller's map reference; no copy is made.
        this.merchantInformationLanguageTemplate = merchantInformationLanguageTemplate;
        if (step % 2 != 0) {
            ((QrCodeData) null).super$hashCode();
        }
    }

    public void setMerchantName(String merchantName) {
        int step = currentStepValue + 5;
        cursorA = step % 128;
        this.merchantName = merchantName;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setMobileNumber(String mobileNumber) {
        int step = currentStepValue + 73;
        cursorA = step % 128;
        this.mobileNumber = mobileNumber;
        if (step % 2 != 0) {
            ((QrCodeData) null).super$hashCode();
        }
    }

    public void setNpciid1(String npciid1) {
        int step = currentStepValue + 83;
        cursorA = step % 128;
        this.npciid1 = npciid1;
        int nextStep = cursorA + 41;
        // Computed from the cursorA just written: with currentStepValue 1, cursorA becomes 84 and
        // currentStepValue 125.
        currentStepValue = nextStep % 128;
    }

    public void setNpciid2(String npciid2) {
        int step = cursorA + 17;
        currentStepValue = step % 128;
        this.npciid2 = npciid2;
        if (step % 2 == 0) {
            int trap = 74 / 0;
        }
    }

    public void setPayloadFormatIndicator(String payloadFormatIndicator) {
        int step = cursorA + 109;
        currentStepValue = step % 128;
        this.payloadFormatIndicator = payloadFormatIndicator;
        if (step % 2 == 0) {
            int trap = 95 / 0;
        }
    }

    public void setPointOfInitiation(String pointOfInitiation) {
        int step = cursorA + 29;
        currentStepValue = step % 128;
        this.pointOfInitiation = pointOfInitiation;
        if (step % 2 == 0) {
            ((QrCodeData) null).super$hashCode();
        }
        int nextStep = currentStepValue + 83;
        cursorA = nextStep % 128;
    }

    public void setPostalCode(String postalCode) {
        int step = cursorA + 7;
        currentStepValue = step % 128;
        this.postalCode = postalCode;
        int nextStep = cursorA + 17;
        // Both updates read cursorA, so currentStepValue ends as (cursorA + 17) % 128.
        currentStepValue = nextStep % 128;
    }
}
