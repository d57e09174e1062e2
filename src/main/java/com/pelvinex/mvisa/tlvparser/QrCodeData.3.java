/*
 * Holds the fields parsed from a QR code payload, as strings plus two string-to-string maps, and
 * exposes each one through a getter. Each getter, and the private decodeString, also advances two
 * static counters, flowState and flowSeed, which every instance shares. Many methods then test the
 * parity of the new counter value. When the test passes, they run a statement that always throws,
 * such as a division by zero or a call through a null reference. So whether a getter returns
 * depends on the counter values left by earlier calls. getPrimaryIdMandatoryLength is the one
 * method with real decision logic: it validates a two-character primaryId and either resolves a
 * length reflectively or returns -1.
 */
package com.pelvinex.mvisa.tlvparser;

import com.pelvinex.mvisa.ByteTable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Parsed fields of a QR code payload.
 *
 * The static flow counters are advanced on every access; their parity decides
 * whether a guard statement that always fails is executed.
 */
public class QrCodeData implements Serializable {
    /**
     * Starts at 0 and, after its first write, always holds a value from 0 to 127 because every
     * write is taken modulo 128; the updates are plain read-modify-write steps on a static field
     * with no synchronization.
     */
    private static int flowState;
    /**
     * Starts at 1 and is written in the same way as flowState; the two counters feed each other,
     * since most methods compute one from the other.
     */
    private static int flowSeed = 1;
    /**
     * Source characters for decodeString: output position index reads entry offset + index of this
     * array.
     */
    private static char[] encodedChars;
    /**
     * Multiplied by the character position in decodeString, so each position is mixed with a
     * different value; at position 0 this term is 0.
     */
    private static long charKey;
    private String addDataMasterCard1;
    private String addDataMasterCard2;
    private String addDataNpci1;
    private String addDataNpci2;
    private String additionalConsumerDataRequest;
    /**
     * Sub-fields of the additional data template, keyed by their string tags.
     */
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
    private String jcb1;
    private String jcb2;
    private String loyaltyNumber;
    private String masterCardPan1;
    private String masterCardPan2;
    private String merchantCategoryCode;
    /**
     * Language-specific merchant details, keyed by their string tags.
     */
    private HashMap<String, String> merchantInformationLanguageTemplate;
    private String merchantName;
    private String mobileNumber;
    private String npciid1;
    private String npciid2;
    private String payloadFormatIndicator;
    private String pointOfInitiation;
    private String postalCode;
    private String primaryId;
    private String primaryIdLength;
    private String purpose;
    private String rawTlv;
    private String referenceId;
    private String secondaryId;

    // Decodes a string from the encoded character table starting at the given offset.
    private static String decodeString(int length, char key, int offset) {
        // Worked trace from the initial state: flowSeed 1 gives step 70, so flowState becomes 70;
        // the next update sets flowSeed to (70 + 23) % 128 = 93.
        int step = flowSeed + 69;
        flowState = step % 128;
        // A negative length throws NegativeArraySizeException here, and offset + length beyond the
        // table's end throws ArrayIndexOutOfBoundsException inside the loop.
        char[] chars = new char[length];
        step = flowState + 23;
        flowSeed = step % 128;
        for (int index = 0; index < length; index++) {
            // The XOR result is a long; casting through int to char keeps only the low 16 bits, so
            // large products of index and charKey wrap around.
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * charKey ^ key);
        }
        String result = new String(chars);
        step = flowSeed + 115;
        flowState = step % 128;
        // Continuing the trace, flowSeed 93 gives step 208, which is even, so the throwing branch
        // is skipped and the decoded string is returned.
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Returns Object's hashCode for this instance; every call in this class goes through a null
     * QrCodeData reference, so those calls throw NullPointerException before this body runs.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    public String getAddDataMasterCard1() {
        // The same pattern recurs in the getters: a counter is advanced, the field is read, and a
        // parity test may throw. Here flowSeed 1 gives step 6, which is even, so the value is
        // returned; an even flowSeed makes step odd, and the null call throws.
        int step = flowSeed + 5;
        flowState = step % 128;
        String value = this.addDataMasterCard1;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
        return value;
    }

    public String getAddDataMasterCard2() {
        int step = flowSeed + 77;
        flowState = step % 128;
        String value = this.addDataMasterCard2;
        // This second update writes flowSeed from the flowState just set, so one call moves both
        // counters.
        step = flowState + 95;
        flowSeed = step % 128;
        return value;
    }

    public String getAddDataNpci1() {
        int step = flowSeed + 3;
        flowState = step % 128;
        String value = this.addDataNpci1;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        step = flowSeed + 83;
        flowState = step % 128;
        return value;
    }

    public String getAddDataNpci2() {
        int step = flowSeed + 51;
        flowState = step % 128;
        String value = this.addDataNpci2;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
        return value;
    }

    public String getAdditionalConsumerDataRequest() {
        int step = flowSeed + 29;
        flowState = step % 128;
        String value = this.additionalConsumerDataRequest;
        step = flowState + 41;
        flowSeed = step % 128;
        return value;
    }

    public HashMap<String, String> getAdditionalDataFieldTemplate() {
        // This getter runs in the opposite direction: it reads flowState and writes flowSeed
        // first, then derives flowState from that.
        int step = flowState + 111;
        flowSeed = step % 128;
        HashMap<String, String> value = this.additionalDataFieldTemplate;
        step = flowSeed + 69;
        flowState = step % 128;
        return value;
    }

    public String getAliasId() {
        int step = flowSeed + 11;
        flowState = step % 128;
        String value = this.aliasId;
        if (step % 2 != 0) {
            // Integer division by the constant zero throws ArithmeticException whenever flowSeed
            // is even, because step is then odd.
            int trap = 11 / 0;
        }
        return value;
    }

    public String getAmex1() {
        int step = flowSeed + 65;
        flowState = step % 128;
        String value = this.amex1;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
        step = flowState + 113;
        flowSeed = step % 128;
        // This check has the opposite sense to the first one and throws on an even step.
        if (step % 2 == 0) {
            int trap = 95 / 0;
        }
        return value;
    }

    public String getAmex2() {
        int step = flowSeed + 47;
        flowState = step % 128;
        String value = this.amex2;
        if (step % 2 != 0) {
            int trap = 55 / 0;
        }
        step = flowSeed + 105;
        flowState = step % 128;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    public String getBillId() {
        int step = flowSeed + 51;
        flowState = step % 128;
        String value = this.billId;
        if (step % 2 != 0) {
            int trap = 98 / 0;
        }
        step = flowSeed + 41;
        flowState = step % 128;
        if (step % 2 != 0) {
            int trap = 30 / 0;
        }
        return value;
    }

    public String getCityName() {
        // Both updates here derive flowSeed from the unchanged flowState, so the first write is
        // overwritten and only flowSeed moves.
        int step = flowState + 81;
        flowSeed = step % 128;
        String value = this.cityName;
        step = flowState + 9;
        flowSeed = step % 128;
        return value;
    }

    public String getConsumerId() {
        int step = flowSeed + 7;
        flowState = step % 128;
        String value = this.consumerId;
        step = flowState + 85;
        flowSeed = step % 128;
        return value;
    }

    public String getConvenienceFeeAmount() {
        int step = flowSeed + 49;
        flowState = step % 128;
        String value = this.convenienceFeeAmount;
        step = flowSeed + 117;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
        return value;
    }

    public String getConvenienceFeePercentage() {
        // This getter throws when flowState is odd, because step is then even.
        int step = flowState + 109;
        flowSeed = step % 128;
        String value = this.convenienceFeePercentage;
        if (step % 2 == 0) {
            ((QrCodeData) null).superHashCode();
        }
        return value;
    }

    public String getCountryCode() {
        int step = flowSeed + 19;
        flowState = step % 128;
        String value = this.countryCode;
        step = flowState + 39;
        flowSeed = step % 128;
        return value;
    }

    public String getCrc() {
        int step = flowSeed + 55;
        flowState = step % 128;
        String value = this.crc;
        if (step % 2 != 0) {
            int trap = 0 / 0;
        }
        step = flowSeed + 71;
        flowState = step % 128;
        return value;
    }

    public String getCurrencyCode() {
        // As in getCityName, both updates read flowState, so only the second write to flowSeed
        // survives.
        int step = flowState + 29;
        flowSeed = step % 128;
        String value = this.currencyCode;
        step = flowState + 5;
        flowSeed = step % 128;
        return value;
    }

    public String getDiscover1() {
        int step = flowSeed + 95;
        flowState = step % 128;
        String value = this.discover1;
        step = flowState + 49;
        flowSeed = step % 128;
        return value;
    }

    public String getDiscover2() {
        int step = flowSeed + 109;
        flowState = step % 128;
        String value = this.discover2;
        if (step % 2 != 0) {
            int trap = 81 / 0;
        }
        return value;
    }

    public String getJcb1() {
        int step = flowSeed + 23;
        flowState = step % 128;
        String value = this.jcb1;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    public String getJcb2() {
        int step = flowState + 67;
        flowSeed = step % 128;
        String value = this.jcb2;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    public String getLoyaltyNumber() {
        int step = flowSeed + 121;
        flowState = step % 128;
        String value = this.loyaltyNumber;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    public String getMasterCardPan1() {
        int step = flowState + 33;
        flowSeed = step % 128;
        String value = this.masterCardPan1;
        // Overwrites the flowSeed value computed two lines earlier, again from flowState.
        step = flowState + 113;
        flowSeed = step % 128;
        return value;
    }

    public String getMasterCardPan2() {
        // This method has two throwing checks with opposite senses: an even step first, then an
        // odd step after flowState is recomputed from the new flowSeed.
        int step = flowState + 113;
        flowSeed = step % 128;
        String value = this.masterCardPan2;
        if (step % 2 == 0) {
            int trap = 6 / 0;
        }
        step = flowSeed + 9;
        flowState = step % 128;
        if (step % 2 != 0) {
            int trap = 6 / 0;
        }
        return value;
    }

    public String getMerchantCategoryCode() {
        int step = flowSeed + 37;
        flowState = step % 128;
        String value = this.merchantCategoryCode;
        step = flowState + 31;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            int trap = 53 / 0;
        }
        return value;
    }

    public HashMap<String, String> getMerchantInformationLanguageTemplate() {
        int step = flowSeed + 89;
        flowState = step % 128;
        HashMap<String, String> value = this.merchantInformationLanguageTemplate;
        step = flowSeed + 11;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
        return value;
    }

    public String getMerchantName() {
        int step = flowState + 29;
        flowSeed = step % 128;
        String value = this.merchantName;
        if (step % 2 == 0) {
            int trap = 66 / 0;
        }
        step = flowSeed + 25;
        flowState = step % 128;
        return value;
    }

    public String getMobileNumber() {
        int step = flowState + 71;
        flowSeed = step % 128;
        String value = this.mobileNumber;
        if (step % 2 == 0) {
            int trap = 84 / 0;
        }
        step = flowSeed + 107;
        flowState = step % 128;
        return value;
    }

    public String getNpciid1() {
        int step = flowState + 1;
        flowSeed = step % 128;
        String value = this.npciid1;
        step = flowSeed + 51;
        flowState = step % 128;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    public String getNpciid2() {
        int step = flowState + 13;
        flowSeed = step % 128;
        String value = this.npciid2;
        if (step % 2 == 0) {
            int trap = 56 / 0;
        }
        return value;
    }

    public String getPayloadFormatIndicator() {
        int step = flowState + 61;
        flowSeed = step % 128;
        String value = this.payloadFormatIndicator;
        step = flowSeed + 119;
        flowState = step % 128;
        return value;
    }

    public String getPointOfInitiation() {
        int step = flowSeed + 45;
        flowState = step % 128;
        String value = this.pointOfInitiation;
        if (step % 2 != 0) {
            int trap = 27 / 0;
        }
        step = flowSeed + 27;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
        return value;
    }

    public String getPostalCode() {
        int step = flowSeed + 93;
        flowState = step % 128;
        String value = this.postalCode;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
        step = flowSeed + 31;
        flowState = step % 128;
        return value;
    }

    public String getPrimaryId() {
        int step = flowSeed + 121;
        flowState = step % 128;
        String value = this.primaryId;
        step = flowSeed + 81;
        flowState = step % 128;
        if (step % 2 != 0) {
            int trap = 14 / 0;
        }
        return value;
    }

    public String getPrimaryIdLength() {
        // Both writes target flowSeed from flowState, so the returned field is unaffected and only
        // flowSeed changes.
        int step = flowState + 53;
        flowSeed = step % 128;
        String value = this.primaryIdLength;
        step = flowState + 119;
        flowSeed = step % 128;
        return value;
    }

    public int getPrimaryIdMandatoryLength() {
        try {
            // The regular expression is rebuilt from 13 table entries, starting at offset 3, on
            // every call, before primaryId is even checked.
            String lengthPattern = decodeString(13, '\ufe9c', 3).intern();
            // A null primaryId, or one that is not exactly two characters long, skips all matching
            // and falls through to the -1 result.
            if (primaryId != null && primaryId.length() == 2) {
                int step = flowState + 101;
                flowSeed = step % 128;
                // String.matches needs the whole two-character value to match the pattern, not
                // just a part of it.
                boolean matches = primaryId.matches(lengthPattern);
                if (step % 2 == 0) {
                    ((QrCodeData) null).superHashCode();
                }
                if (matches) {
                    step = flowSeed + 81;
                    flowState = step % 128;
                    boolean marked = step % 2 != 0
                            ? primaryId.charAt(1) == '\u001d'
                            : primaryId.charAt(0) == '?';
                    if (marked) {
                        // Only the second character is passed on, as a primitive char, to the
                        // method looked up reflectively.
                        char lengthChar = primaryId.charAt(1);
                        try {
                            // The length is resolved reflectively from the second character.
                            return (Integer) ((Class<?>) ByteTable.resolveClass(16, 48, '\ufcb7'))
                                    .getMethod("\u02cf", char.class)
                                    .invoke(null, new Object[]{lengthChar});
                        } catch (Throwable e) {
                            // Method.invoke wraps an exception thrown by the target in
                            // InvocationTargetException; rethrowing the cause passes the target's
                            // own exception to the outer handler. A null or non-Integer return
                            // makes the cast or unboxing fail, and that failure is rethrown in the
                            // same way.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
            }
            int step = flowState + 15;
            flowSeed = step % 128;
            if (step % 2 == 0) {
                ((QrCodeData) null).superHashCode();
            }
            // Reached when the length or pattern check fails, or when the selected marker
            // character does not match.
            return -1;
        } catch (Throwable thrown) {
            // Any Throwable from the body is passed to sneakyThrow, and whatever it returns is
            // thrown, so checked exceptions can leave this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public String getPurpose() {
        int step = flowState + 97;
        flowSeed = step % 128;
        String value = this.purpose;
        step = flowState + 95;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            ((QrCodeData) null).superHashCode();
        }
        return value;
    }

    public String getRawTlv() {
        // Returns the unparsed TLV text kept alongside the parsed fields; the counter check may
        // throw first.
        int step = flowSeed + 109;
        flowState = step % 128;
        String value = this.rawTlv;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    public String getReferenceId() {
        int step = flowSeed + 107;
        flowState = step % 128;
        String value = this.referenceId;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
        return value;
    }

    public String getSecondaryId() {
        // The last getter follows the reversed pattern: it writes flowSeed from flowState and
        // throws on an even step.
        int step = flowState + 87;
        flowSeed = step % 128;
        String value = this.secondaryId;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }
}
