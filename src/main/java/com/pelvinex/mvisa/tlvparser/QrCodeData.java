package com.pelvinex.mvisa.tlvparser;

import com.pelvinex.mvisa.ByteTable;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Holder for values read from a QR payload. Because it is Serializable, every instance field must
 * also be serializable; String, boolean and HashMap all are, so new fields should keep to such
 * types.
 *
 * Parsed fields of a QR code payload.
 *
 * The static flow counters are advanced on every access; their parity decides
 * whether a guard statement that always fails is executed.
 *
 * Holds the values of one QR code: single strings for secondaryId, storeId and tag08..tag25, one
 * string map per tag for tag26..tag51, and strings again for tag65..tag70. The class is
 * Serializable, but static fields are never written out. A deserialized copy therefore runs on
 * whatever counter state the current process already has.
 *
 * Holds field values as strings, and tags 80 to 99 as string-to-string maps. Only getters are
 * present, and each one also advances the two step counters. The rule they all keep: a getter
 * whose first sum reads cursorA raises when cursorA is odd on entry; one whose first sum reads
 * currentStepValue raises when that is even. The start state (cursorA 0, currentStepValue 1) means
 * the first getter call always returns normally.
 *
 * Holds the fields parsed from one QR payload. Only instance fields are serialized; the static
 * counters below are shared by every instance and are left out of the serialized form, so their
 * values reflect every call made in the process, not just calls on this object.
 *
 * This class holds the values read from a QR code's TLV data. Apart from the leading '?' test on
 * the two IDs, the setters store what they are given without checking length or content.
 *
 * Holds the parsed QR fields: plain String values for single tags and String-to-String maps for
 * tags 80 to 99. Each setter stores its argument before running any counter-guarded block, so the
 * field already holds the new value whatever that block does. Static fields are not serialized, so
 * the two counters are never written out with an instance.
 *
 * toString() builds a readable text form of the parsed QR code fields.
 * Its labels are encoded and restored by decodeChars(int, char, int).
 */
public class QrCodeData implements Serializable {
    /**
     * Public constant of three asterisks. The is...Mandatory methods in this class compare their
     * field against decodeChars(3, '\0', 0), not against this constant.
     */
    public static final String MANDATORY_IDENTIFIER = "***";
    /**
     * These static fields belong to the class, not to any instance: all instances and threads
     * share them, and serializing an instance never writes them out.
     *
     * Both counters are static, so every instance and every getter advances the same pair, and
     * neither belongs to the serialized form. Each update is taken modulo 128, which keeps the
     * values in 0 to 127 from their non-negative starts.
     * Counters stepped on every getter call to steer the branches below.
     *
     * Starts at 1, while cursorA starts at 0. Every update is (other counter + a constant below
     * 128) % 128, so both stay in 0..127 and cannot overflow. The pair is static, so every
     * instance and thread shares it. The branch a getter takes depends on all earlier getter
     * calls, not on this object.
     * Step counters advanced by every accessor; on some steps an accessor
     * deliberately raises a runtime exception.
     *
     * Both counters are static, so every instance shares them and each getter call changes what
     * the next call does, on any object. Being static, they are also not written out when an
     * instance is serialized. Each update is (source + odd constant) % 128, so values stay in
     * 0..127 and every step flips parity.
     * Rolling counters; their parity picks which decoded constant is used and
     * whether a deliberate fault is raised.
     *
     * Starts at 1 while cursorA starts at 0. Every update takes the result modulo 128, so both
     * counters stay within 0..127 and never overflow.
     * Control-flow counters stepped by every setter; their parity picks the branch taken.
     *
     * Both counters are static, so every instance shares them, and a call on one object shifts the
     * branches taken by the next call on any object. Static fields are not serialized, so a
     * deserialized object does not bring its counter values with it.
     *
     * Counters stepped by every setter; their parity decides the guarded branches.
     *
     * Both counters are static, so every instance and every setter call advances the same pair.
     * The path a setter takes therefore depends on every earlier setter call in the process, not
     * on this object. Starting from 0 and 1, each value stays between 0 and 127. The largest sum
     * is 127 + 125 = 252, so the int never overflows and the remainder is never negative.
     * Guard counters stepped while formatting; on some parities formatting throws on purpose.
     *
     * currentStepValue starts odd. Every write to it adds an odd constant to cursorA, and every write
     * to cursorA adds an odd constant to currentStepValue. Both are taken modulo 128, which keeps
     * parity, so currentStepValue stays odd and cursorA stays even, both within 0 to 127. Every
     * throwing branch in toString() tests the opposite parity, so none is ever taken. If any added
     * constant became even, toString() would throw whenever the matching tag is null. Both
     * counters are static, so all instances and threads share them, and serialization does not
     * write them.
     */
    private static int cursorA;
    /**
     * Each decodeChars call moves this value forward by 92 modulo 128 and sets cursorA to the
     * entry value plus 79, whatever cursorA held before. From 1, one call gives 93 here and 80 in
     * cursorA. toString() makes dozens of such calls, so formatting an object shifts the state
     * that later accessors start from.
     */
    private static int currentStepValue = 1;
    /**
     * Table that decodeChars slices by offset and length. The slices used in this class start at
     * offset 0 and run up to 1384 + 8 = 1392, so the last toString() label ends exactly at the
     * table's end.
     */
    private static char[] charBuffer;
    /**
     * Multiplied by the char index inside decodeChars. At index 0 the product is 0, so the first
     * char of every slice is changed by the key alone.
     */
    private static long keyMultiplier;

    private String postalCode;
    /**
     * Written only by setMalformedTlv and read only by isMalformedTlv(). Nothing in this class
     * derives it from rawTlv, and toString() does not print it.
     */
    private boolean isMalformedTlv;
    /**
     * Written by setPrimaryIdMandatory and also by setPrimaryId, which recomputes it from a
     * leading '?'. Whichever of the two runs last decides the stored value.
     */
    private boolean isPrimaryIdMandatory;
    /**
     * Written by setSecondaryIdMandatory and recomputed by setSecondaryId from a leading '?'. As
     * with the primary flag, the later call wins.
     */
    private boolean isSecondaryIdMandatory;
    /**
     * Sub-fields kept as plain strings. toString() prints tagSixtyTwo10 from this group, and the
     * remaining ones are reachable through their getters.
     */
    private String tagSixtyTwo10;
    private String tagSixtyTwo15;
    private String tagSixtyTwo16;
    private String tagSixtyTwo17;
    private String tagSixtyTwo18;
    private String tagSixtyTwo19;
    private String tagSixtyTwo20;
    private String tagSixtyTwo21;
    private String tagSixtyTwo22;
    /**
     * mobileNumber, loyaltyNumber, referenceId, consumerId, terminalId and purpose each have an
     * is...Mandatory method that calls equals on the decoded string with this field as the
     * argument. A null field therefore compares unequal instead of throwing.
     */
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
    /**
     * Read by both getPrimaryIdLength() and isPrimaryIdLength(), which return the same field. It
     * is stored as text and never parsed into a number in this class.
     */
    private String primaryIdLength;
    /**
     * Returned by both getSecondaryLength() and isSecondaryLength(). It is kept as given, with no
     * length or digit check.
     */
    private String secondaryLength;
    /**
     * Feeds the flag set by setPrimaryId and the test in getPrimaryIdMandatoryLength(), which only
     * looks further at a value of exactly two chars.
     */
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
    /**
     * Kept exactly as passed in. Nothing in this class parses it, and toString() does not print
     * it.
     */
    private String rawTlv;
    /**
     * Both template maps are stored by reference. The setter keeps the caller's map and the getter
     * returns it, so a change made on either side shows up in this object and in toString().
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
     * Tags 26 to 51 hold maps. toString() prints a null map as the decoded placeholder text and a
     * non-null one through HashMap.toString(), whose entry order is not fixed.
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
    /**
     * Tags 65 to 79 are single strings. toString() appends each one between a decoded label and a
     * closing quote, so a null value prints as the text null.
     */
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
     * Tags 80 to 99 hold maps, formatted like tags 26 to 51: the placeholder for null and
     * HashMap.toString() otherwise.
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


    // Fills the character buffer and the key multiplier from encoded data.
    static {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1"));
            // Sized to 1392 chars, which matches the highest offset plus length used by any
            // decodeChars call in this class.
            char[] buffer1 = new char[1392];
            // asCharBuffer reads the bytes two at a time as big-endian chars, the default order of
            // a wrapped ByteBuffer. get copies exactly buffer1.length chars into the array.
            buffer.asCharBuffer().get(buffer1, 0, buffer1.length);
            charBuffer = buffer1;
            keyMultiplier = 4252807488154223196L;
        } catch (Throwable t$) {
            // A non-Error Throwable leaving a static initializer reaches the first user of the
            // class as ExceptionInInitializerError, and any later use then fails with
            // NoClassDefFoundError.
            throw rethrow(t$);
        }
    }

    // Decodes a string from the encoded character table starting at the given offset.
    private static String decodeChars(int length, char key, int offset) {
        // From the start value currentStepValue = 1, this call sets cursorA to 70, currentStepValue to 93, then
        // cursorA to 80. The final step, 208, is even, so the guard below is skipped.
        int step = currentStepValue + 69;
        // Taken together, the three writes in this method set currentStepValue to its entry value
        // plus 92 and cursorA to that entry value plus 79, modulo 128. The earlier cursorA does
        // not affect either result.
        cursorA = step % 128;
        // A length of 0 yields an empty result string. A negative length makes this allocation
        // throw NegativeArraySizeException.
        char[] chars = new char[length];
        step = cursorA + 23;
        currentStepValue = step % 128;
        for (int index = 0; index < length; index++) {
            // Each output char is the table char XORed with index times keyMultiplier and with key. The
            // long result is cut to its low 16 bits. offset + length must stay within
            // charBuffer, or this throws ArrayIndexOutOfBoundsException.
            chars[index] = (char) (int) (charBuffer[offset + index] ^ index * keyMultiplier ^ key);
        }
        // new String(char[]) copies the array, so later changes to chars would not reach the
        // result.
        String result = new String(chars);
        step = currentStepValue + 115;
        cursorA = step % 128;
        // currentStepValue is odd on entry to this step, so adding 115 gives an even sum and the
        // null-array branch is skipped for every call, not only the first.
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * From the start state this getter sets step to 1 + 5 = 6 and cursorA to 6. It leaves
     * currentStepValue untouched, so the next getter that reads it sees the same odd value.
     */
    public String getAddDataMasterCard1() {
        // The counter is written before the guard, so a call that throws still changes the state
        // seen by the next getter. Here the guard fires when currentStepValue is even, because 5 plus an
        // even number is odd.
        int step = currentStepValue + 5;
        cursorA = step % 128;
        String value = this.addDataMasterCard1;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
        return value;
    }

    public String getAddDataMasterCard2() {
        // Both counters move and there is no throwing branch. From cursorA 0 and currentStepValue
        // 1, cursorA becomes 78 and currentStepValue becomes 173 % 128 = 45.
        int step = currentStepValue + 77;
        cursorA = step % 128;
        String value = this.addDataMasterCard2;
        step = cursorA + 95;
        currentStepValue = step % 128;
        return value;
    }

    public String getAddDataNpci1() {
        // Both writes read currentStepValue, which this getter never changes, so the second
        // replaces the first. From 1, cursorA goes to 4 and then to 84.
        int step = currentStepValue + 3;
        cursorA = step % 128;
        String value = this.addDataNpci1;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        step = currentStepValue + 83;
        cursorA = step % 128;
        return value;
    }

    public String getAddDataNpci2() {
        // From currentStepValue 1, step is 52, which is even, so cursorA becomes 52 and the call
        // on a null receiver is skipped.
        int step = currentStepValue + 51;
        cursorA = step % 128;
        String value = this.addDataNpci2;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
        return value;
    }

    public String getAdditionalConsumerDataRequest() {
        // No branch here. From the start state cursorA becomes 30, and currentStepValue becomes 30
        // + 41 = 71.
        int step = currentStepValue + 29;
        cursorA = step % 128;
        String value = this.additionalConsumerDataRequest;
        step = cursorA + 41;
        currentStepValue = step % 128;
        return value;
    }

    /**
     * Returns the stored map itself, so a caller's edits change this object. From cursorA 0,
     * currentStepValue becomes 111, then cursorA becomes 180 % 128 = 52.
     */
    public HashMap<String, String> getAdditionalDataFieldTemplate() {
        int step = cursorA + 111;
        currentStepValue = step % 128;
        HashMap<String, String> value = this.additionalDataFieldTemplate;
        step = currentStepValue + 69;
        cursorA = step % 128;
        return value;
    }

    public String getAliasId() {
        // 11 / 0 would raise ArithmeticException. Here step is the odd currentStepValue plus 11,
        // for example 1 + 11 = 12, which is even, so the division is not reached.
        int step = currentStepValue + 11;
        cursorA = step % 128;
        String value = this.aliasId;
        if (step % 2 != 0) {
            int trap = 11 / 0;
        }
        return value;
    }

    public String getAmex1() {
        // The two checks test opposite parities. The first reads currentStepValue (1 + 65 = 66,
        // even, skipped), and the second reads the new cursorA (66 + 113 = 179, odd, skipped),
        // leaving currentStepValue at 51.
        int step = currentStepValue + 65;
        cursorA = step % 128;
        String value = this.amex1;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
        step = cursorA + 113;
        currentStepValue = step % 128;
        if (step % 2 == 0) {
            int trap = 95 / 0;
        }
        return value;
    }

    public String getAmex2() {
        // Both sums read the unchanged currentStepValue. From 1 they are 48 and 106, both even, so
        // both checks are skipped and cursorA ends at 106.
        int step = currentStepValue + 47;
        cursorA = step % 128;
        String value = this.amex2;
        if (step % 2 != 0) {
            int trap = 55 / 0;
        }
        step = currentStepValue + 105;
        cursorA = step % 128;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    public String getBillId() {
        // Two checks, each fed by currentStepValue plus an odd constant. From 1 the sums are 52
        // and 42, both even, so billId is returned and cursorA ends at 42.
        int step = currentStepValue + 51;
        cursorA = step % 128;
        String value = this.billId;
        if (step % 2 != 0) {
            int trap = 98 / 0;
        }
        step = currentStepValue + 41;
        cursorA = step % 128;
        if (step % 2 != 0) {
            int trap = 30 / 0;
        }
        return value;
    }

    public String getCityName() {
        // Both writes go to currentStepValue and both read cursorA, which this getter leaves unchanged,
        // so only the second one counts. With cursorA at 80, currentStepValue ends at 89.
        int step = cursorA + 81;
        currentStepValue = step % 128;
        String value = this.cityName;
        step = cursorA + 9;
        currentStepValue = step % 128;
        return value;
    }

    public String getConsumerId() {
        // From the start state cursorA becomes 1 + 7 = 8, then currentStepValue becomes 8 + 85 =
        // 93. Neither value is tested.
        int step = currentStepValue + 7;
        cursorA = step % 128;
        String value = this.consumerId;
        step = cursorA + 85;
        currentStepValue = step % 128;
        return value;
    }

    public String getConvenienceFeeAmount() {
        // The second sum reads currentStepValue again, not the cursorA just written. From 1 it is
        // 118, which is even, so the check is skipped and cursorA ends at 118.
        int step = currentStepValue + 49;
        cursorA = step % 128;
        String value = this.convenienceFeeAmount;
        step = currentStepValue + 117;
        cursorA = step % 128;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
        return value;
    }

    public String getConvenienceFeePercentage() {
        // Unlike most getters, this guard fires on an even step, which happens when cursorA is
        // odd.
        int step = cursorA + 109;
        currentStepValue = step % 128;
        String value = this.convenienceFeePercentage;
        // From cursorA 0, step is 109 and currentStepValue becomes 109. Since 109 is odd, the
        // field is returned.
        if (step % 2 == 0) {
            ((QrCodeData) null).superHashCode();
        }
        return value;
    }

    public String getCountryCode() {
        // From the start state cursorA becomes 20 and currentStepValue becomes 59. This is a plain
        // return with no check.
        int step = currentStepValue + 19;
        cursorA = step % 128;
        String value = this.countryCode;
        step = cursorA + 39;
        currentStepValue = step % 128;
        return value;
    }

    public String getCrc() {
        // From 1 the sums are 56 and then 72, both even. The division by zero is skipped, and
        // cursorA keeps the second value, 72.
        int step = currentStepValue + 55;
        cursorA = step % 128;
        String value = this.crc;
        if (step % 2 != 0) {
            int trap = 0 / 0;
        }
        step = currentStepValue + 71;
        cursorA = step % 128;
        return value;
    }

    public String getCurrencyCode() {
        // Both writes read cursorA, which stays unchanged, so the first is overwritten. From
        // cursorA 0, currentStepValue ends at 5, not 29.
        int step = cursorA + 29;
        currentStepValue = step % 128;
        String value = this.currencyCode;
        step = cursorA + 5;
        currentStepValue = step % 128;
        return value;
    }

    public String getDiscover1() {
        // From the start state cursorA becomes 96 and currentStepValue becomes (96 + 49) % 128 =
        // 17.
        int step = currentStepValue + 95;
        cursorA = step % 128;
        String value = this.discover1;
        step = cursorA + 49;
        currentStepValue = step % 128;
        return value;
    }

    public String getDiscover2() {
        // From 1 the sum is 110, which is even, so cursorA becomes 110 and the division is
        // skipped.
        int step = currentStepValue + 109;
        cursorA = step % 128;
        String value = this.discover2;
        if (step % 2 != 0) {
            int trap = 81 / 0;
        }
        return value;
    }

    public String getJcb1() {
        // From 1 the sum is 24, which is even, so the null-array read is skipped and jcb1 is
        // returned.
        int step = currentStepValue + 23;
        cursorA = step % 128;
        String value = this.jcb1;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    public String getJcb2() {
        // This one reads cursorA, so it throws only on an even sum. Since cursorA is even, cursorA
        // + 67 is odd, for example 67 from 0, and the field is returned.
        int step = cursorA + 67;
        currentStepValue = step % 128;
        String value = this.jcb2;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    public String getLoyaltyNumber() {
        // From 1, step is 122, which is even. cursorA becomes 122 and the null-array branch is
        // skipped.
        int step = currentStepValue + 121;
        cursorA = step % 128;
        String value = this.loyaltyNumber;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    public String getMasterCardPan1() {
        // Both writes read cursorA, so only the second counts. From 0, currentStepValue ends at
        // 113, and nothing is tested.
        int step = cursorA + 33;
        currentStepValue = step % 128;
        String value = this.masterCardPan1;
        step = cursorA + 113;
        currentStepValue = step % 128;
        return value;
    }

    public String getMasterCardPan2() {
        // The two checks test opposite parities. From cursorA 0 the first sum is 113 (odd,
        // skipped), then 113 + 9 = 122 sets cursorA (even, skipped).
        int step = cursorA + 113;
        currentStepValue = step % 128;
        String value = this.masterCardPan2;
        if (step % 2 == 0) {
            int trap = 6 / 0;
        }
        step = currentStepValue + 9;
        cursorA = step % 128;
        if (step % 2 != 0) {
            int trap = 6 / 0;
        }
        return value;
    }

    public String getMerchantCategoryCode() {
        // The check reads the second sum, built on the cursorA just written. From 1, cursorA is 38
        // and currentStepValue is 69, which is odd, so nothing is thrown.
        int step = currentStepValue + 37;
        cursorA = step % 128;
        String value = this.merchantCategoryCode;
        step = cursorA + 31;
        currentStepValue = step % 128;
        if (step % 2 == 0) {
            int trap = 53 / 0;
        }
        return value;
    }

    /**
     * The stored map itself is returned here too, and the guard below checks the second step,
     * taken from currentStepValue, not the first.
     */
    public HashMap<String, String> getMerchantInformationLanguageTemplate() {
        // From 1 both sums read currentStepValue: 90, then 12. Since 12 is even, cursorA ends at
        // 12 and the map is returned.
        int step = currentStepValue + 89;
        cursorA = step % 128;
        HashMap<String, String> value = this.merchantInformationLanguageTemplate;
        step = currentStepValue + 11;
        cursorA = step % 128;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
        return value;
    }

    public String getMerchantName() {
        // From cursorA 0, currentStepValue becomes 29, which is odd, so the division is skipped.
        // cursorA then becomes 29 + 25 = 54.
        int step = cursorA + 29;
        currentStepValue = step % 128;
        String value = this.merchantName;
        if (step % 2 == 0) {
            int trap = 66 / 0;
        }
        step = currentStepValue + 25;
        cursorA = step % 128;
        return value;
    }

    public String getMobileNumber() {
        // From the start state currentStepValue becomes 71 (odd, so no division), then cursorA
        // becomes 178 % 128 = 50.
        int step = cursorA + 71;
        currentStepValue = step % 128;
        String value = this.mobileNumber;
        if (step % 2 == 0) {
            int trap = 84 / 0;
        }
        step = currentStepValue + 107;
        cursorA = step % 128;
        return value;
    }

    public String getNpciid1() {
        // From cursorA 0, currentStepValue becomes 1, then cursorA becomes 52. That even value
        // skips the null-array read.
        int step = cursorA + 1;
        currentStepValue = step % 128;
        String value = this.npciid1;
        step = currentStepValue + 51;
        cursorA = step % 128;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    public String getNpciid2() {
        // From cursorA 0, step is 13, which is odd, so currentStepValue becomes 13 and npciid2 is
        // returned.
        int step = cursorA + 13;
        currentStepValue = step % 128;
        String value = this.npciid2;
        if (step % 2 == 0) {
            int trap = 56 / 0;
        }
        return value;
    }

    public String getPayloadFormatIndicator() {
        // No check here. From the start state currentStepValue becomes 61, then cursorA becomes
        // 180 % 128 = 52.
        int step = cursorA + 61;
        currentStepValue = step % 128;
        String value = this.payloadFormatIndicator;
        step = currentStepValue + 119;
        cursorA = step % 128;
        return value;
    }

    public String getPointOfInitiation() {
        // Both sums read currentStepValue: from 1 they are 46 and 28. Both are even, so neither
        // the division nor the null call runs.
        int step = currentStepValue + 45;
        cursorA = step % 128;
        String value = this.pointOfInitiation;
        if (step % 2 != 0) {
            int trap = 27 / 0;
        }
        step = currentStepValue + 27;
        cursorA = step % 128;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
        return value;
    }

    public String getPostalCode() {
        // From 1, step is 94, which is even, so the null call is skipped. cursorA then ends at 1 +
        // 31 = 32.
        int step = currentStepValue + 93;
        cursorA = step % 128;
        String value = this.postalCode;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
        step = currentStepValue + 31;
        cursorA = step % 128;
        return value;
    }

    public String getPrimaryId() {
        // Only the second sum is tested. From 1 it is 82, which is even, so the division is
        // skipped and cursorA ends at 82.
        int step = currentStepValue + 121;
        cursorA = step % 128;
        String value = this.primaryId;
        step = currentStepValue + 81;
        cursorA = step % 128;
        if (step % 2 != 0) {
            int trap = 14 / 0;
        }
        return value;
    }

    public String getPrimaryIdLength() {
        // Both writes read cursorA, so the second wins. From 0, currentStepValue ends at 119.
        int step = cursorA + 53;
        currentStepValue = step % 128;
        String value = this.primaryIdLength;
        step = cursorA + 119;
        currentStepValue = step % 128;
        return value;
    }

    /**
     * Returns -1 unless primaryId is two chars long, matches the decoded pattern as a whole and
     * starts with '?'. In that case it returns the int that the reflectively invoked method gives
     * for the second char. For example, null, "AB" or a three-char ID all give -1.
     */
    public int getPrimaryIdMandatoryLength() {
        try {
            // The pattern is decoded before the null check, so the counters move even when the
            // method goes on to return -1.
            String lengthPattern = decodeChars(13, '\ufe9c', 3).intern();
            // Only a two-char ID is examined. Null, empty and longer IDs all fall through to the
            // -1 path.
            if (primaryId != null && primaryId.length() == 2) {
                int step = cursorA + 101;
                currentStepValue = step % 128;
                // String.matches compiles the decoded slice as a regular expression, and the regex
                // has to match the entire ID, not just a part of it.
                boolean matches = primaryId.matches(lengthPattern);
                if (step % 2 == 0) {
                    ((QrCodeData) null).superHashCode();
                }
                if (matches) {
                    step = currentStepValue + 81;
                    cursorA = step % 128;
                    // currentStepValue is odd here, so step is even and marked takes the
                    // right-hand test: the first char must be '?'.
                    boolean marked = step % 2 != 0
                            ? primaryId.charAt(1) == '\u001d'
                            : primaryId.charAt(0) == '?';
                    if (marked) {
                        // The char itself, not a digit value, is passed on. The Integer returned
                        // by the invoked method is unboxed to int, so a null result would raise
                        // NullPointerException.
                        char lengthChar = primaryId.charAt(1);
                        try {
                            // The length is resolved reflectively from the second character.
                            return (Integer) ((Class<?>) ByteTable.loadClass(16, 48, '\ufcb7'))
                                    .getMethod("\u02cf", char.class)
                                    .invoke(null, new Object[]{lengthChar});
                        } catch (Throwable e) {
                            // Reflection wraps whatever the invoked method throws in
                            // InvocationTargetException. Taking getCause() throws that original
                            // exception instead, while an exception with no cause, such as
                            // NoSuchMethodException, is thrown unchanged.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
            }
            // Reached whenever any test above fails. cursorA is even, so step is odd, the null
            // call is skipped and -1 is returned.
            int step = cursorA + 15;
            currentStepValue = step % 128;
            if (step % 2 == 0) {
                ((QrCodeData) null).superHashCode();
            }
            return -1;
        } catch (Throwable thrown) {
            // Every Throwable raised here leaves through rethrow, including the guard's
            // NullPointerException and the unwrapped cause above. The method itself declares no
            // throws clause.
            throw rethrow(thrown);
        }
    }

    public String getPurpose() {
        // Both writes read cursorA, so the second, cursorA + 95, is the one tested. From 0 it is
        // 95, which is odd, and the null call is skipped.
        int step = cursorA + 97;
        currentStepValue = step % 128;
        String value = this.purpose;
        step = cursorA + 95;
        currentStepValue = step % 128;
        if (step % 2 == 0) {
            ((QrCodeData) null).superHashCode();
        }
        return value;
    }

    public String getRawTlv() {
        // From 1, step is 110, which is even, so the null-array read is skipped and rawTlv is
        // returned.
        int step = currentStepValue + 109;
        cursorA = step % 128;
        String value = this.rawTlv;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    public String getReferenceId() {
        // From 1, step is 108, which is even, so cursorA becomes 108 and referenceId is returned.
        int step = currentStepValue + 107;
        cursorA = step % 128;
        String value = this.referenceId;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
        return value;
    }

    public String getSecondaryId() {
        // Reads cursorA and throws only on an even sum. From 0 the sum is 87, which is odd, so
        // currentStepValue becomes 87 and the ID is returned.
        int step = cursorA + 87;
        currentStepValue = step % 128;
        String value = this.secondaryId;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    public int getSecondaryIdMandatoryLength() {
        try {
            // currentStepValue is odd, so i is even (from 1 it is 48) and the else branch runs. It
            // decodes the same 13-char slice at offset 3 that getPrimaryIdMandatoryLength uses,
            // and it returns -1 for a null ID.
            int i = currentStepValue + 47;
            cursorA = i % 128;
            String pattern;
            if (i % 2 != 0) {
                pattern = decodeChars(86, '\ufe9c', 4).intern();
                if ((secondaryId != null ? 1 : 0) != 1) {
                    return -1;
                }
            } else {
                pattern = decodeChars(13, '\ufe9c', 3).intern();
                // The 21-versus-8 comparison is only a null test on secondaryId.
                if ((secondaryId != null ? 21 : 8) != 21) {
                    return -1;
                }
            }
            // Same shape rule as the primary ID: exactly two chars, and the whole ID must match
            // the decoded pattern.
            if (secondaryId.length() == 2 && secondaryId.matches(pattern)) {
                int i1 = cursorA + 55;
                currentStepValue = i1 % 128;
                // cursorA is even here, so i1 is odd and the condition reduces to the first char
                // being '?'. This is the same rule the primary ID uses.
                if (i1 % 2 == 0 ? secondaryId.charAt(0) == 'G' : (secondaryId.charAt(0) == '?' ? 77 : 7) == 77) {
                    char charAt = secondaryId.charAt(1);
                    try {
                        // Resolves the length for the second character through a reflectively loaded class.
                        Object[] args = {charAt};
                        return (Integer) ((Class) ByteTable.loadClass(16, 48, '\ufcb7')).getMethod("\u02cf", char.class)
                                .invoke(null, args);
                    } catch (Throwable e) {
                        // Unwrapped the same way as in getPrimaryIdMandatoryLength, so the
                        // exception the invoked method raised is what leaves this method.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Returned for an ID of the wrong length, one that fails the pattern, or one without
            // the leading '?'. Unlike the primary-ID method, this exit does not move the counters
            // again.
            return -1;
        } catch (Throwable thrown) {
            // The outer catch passes every Throwable, checked ones included, to rethrow.
            // The result is thrown, which lets the method leave on any failure without declaring a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    public String getSecondaryLength() {
        // Both writes read currentStepValue, so only the second sticks. From 1, cursorA ends at
        // 118, and the remainders are not tested.
        int i = currentStepValue + 53;
        cursorA = i % 128;
        int i1 = i % 2;
        String secondaryLength = this.secondaryLength;
        int i2 = currentStepValue + 117;
        cursorA = i2 % 128;
        int i3 = i2 % 2;
        return secondaryLength;
    }

    public String getStoreId() {
        // Both sums read cursorA, so currentStepValue ends at cursorA + 29. From 0 that is 29.
        int i = cursorA + 119;
        currentStepValue = i % 128;
        int i1 = i % 2;
        String storeId = this.storeId;
        int i2 = cursorA + 29;
        currentStepValue = i2 % 128;
        int i3 = i2 % 2;
        return storeId;
    }

    public String getTag08() {
        // From the start state cursorA becomes 96 and currentStepValue becomes 157 % 128 = 29.
        // Since 29 is odd, the first return is taken.
        int i = currentStepValue + 95;
        cursorA = i % 128;
        int i1 = i % 2;
        String tag08 = this.tag08;
        int i2 = cursorA + 61;
        currentStepValue = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return tag08;
        }
        try {
            ((QrCodeData) null).superHashCode();
            return tag08;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getTag17() {
        // The branch that also touches a null array runs only for an even sum. cursorA + 121 from
        // 0 is 121, which is odd, so the else branch reads the field.
        int i = cursorA + 121;
        currentStepValue = i % 128;
        String tag17;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            tag17 = this.tag17;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag17 = this.tag17;
        }
        return tag17;
    }

    public String getTag18() {
        // From 1, i is 84, which is even, so the 88 value skips the throwing branch.
        // currentStepValue then ends at 84 + 5 = 89.
        int i = currentStepValue + 83;
        cursorA = i % 128;
        String tag18;
        if ((i % 2 != 0 ? 38 : 88) != 38) {
            tag18 = this.tag18;
        } else {
            tag18 = this.tag18;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = cursorA + 5;
        currentStepValue = i1 % 128;
        int i2 = i1 % 2;
        return tag18;
    }

    public String getTag19() {
        // From the start state cursorA becomes 102 and currentStepValue becomes 217 % 128 = 89.
        // Since 89 is odd, the condition is false and tag19 is returned.
        int i = currentStepValue + 101;
        cursorA = i % 128;
        int i1 = i % 2;
        String tag19 = this.tag19;
        int i2 = cursorA + 115;
        currentStepValue = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return tag19;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag19;
    }

    public String getTag20() {
        // From cursorA 0, i is 93, which is odd, so 41 is chosen and differs from 85. The plain
        // read runs without the null call.
        int i = cursorA + 93;
        currentStepValue = i % 128;
        String tag20;
        if ((i % 2 == 0 ? 85 : 41) != 85) {
            tag20 = this.tag20;
        } else {
            tag20 = this.tag20;
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag20;
    }

    public String getTag21() {
        // No branch. From the start state cursorA becomes 84 and currentStepValue becomes 101.
        int i = currentStepValue + 83;
        cursorA = i % 128;
        int i1 = i % 2;
        String tag21 = this.tag21;
        int i2 = cursorA + 17;
        currentStepValue = i2 % 128;
        int i3 = i2 % 2;
        return tag21;
    }

    public String getTag22() {
        // From 1, i is 88, which is even, so 53 is picked and the plain branch runs.
        // currentStepValue then becomes 88 + 29 = 117.
        int i = currentStepValue + 87;
        cursorA = i % 128;
        String tag22;
        if ((i % 2 != 0 ? 76 : 53) != 76) {
            tag22 = this.tag22;
        } else {
            tag22 = this.tag22;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = cursorA + 29;
        currentStepValue = i1 % 128;
        int i2 = i1 % 2;
        return tag22;
    }

    public String getTag23() {
        // Both sums read cursorA. From 0 the tested one is 7, which is odd, so 42 is chosen and
        // tag23 is returned early.
        int i = cursorA + 1;
        currentStepValue = i % 128;
        int i1 = i % 2;
        String tag23 = this.tag23;
        int i2 = cursorA + 7;
        currentStepValue = i2 % 128;
        if ((i2 % 2 == 0 ? 20 : 42) != 20) {
            return tag23;
        }
        try {
            int i3 = 42 / 0;
            return tag23;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getTag24() {
        // From 1, i is 20, which is even, so the selector is 0 and the plain else branch runs.
        // cursorA then becomes 1 + 45 = 46.
        int i = currentStepValue + 19;
        cursorA = i % 128;
        String tag24;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            tag24 = this.tag24;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag24 = this.tag24;
        }
        int i1 = currentStepValue + 45;
        cursorA = i1 % 128;
        int i2 = i1 % 2;
        return tag24;
    }

    public String getTag25() {
        // Two writes from cursorA, so currentStepValue ends at cursorA + 55, which is 55 from 0.
        int i = cursorA + 79;
        currentStepValue = i % 128;
        int i1 = i % 2;
        String tag25 = this.tag25;
        int i2 = cursorA + 55;
        currentStepValue = i2 % 128;
        int i3 = i2 % 2;
        return tag25;
    }

    public HashMap<String, String> getTag26() {
        // From 1, i is 68, which is even, so 22 is chosen and the plain branch runs. cursorA ends
        // at 1 + 121 = 122.
        int i = currentStepValue + 67;
        cursorA = i % 128;
        HashMap<String, String> tag26;
        if ((i % 2 != 0 ? 24 : 22) != 24) {
            tag26 = this.tag26;
        } else {
            tag26 = this.tag26;
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = currentStepValue + 121;
        cursorA = i1 % 128;
        int i2 = i1 % 2;
        return tag26;
    }

    public HashMap<String, String> getTag27() {
        // From 1, i is 70, which is even, so the selector is 1 and the plain read is taken.
        // currentStepValue becomes 70 + 95 = 165 % 128 = 37.
        int i = currentStepValue + 69;
        cursorA = i % 128;
        HashMap<String, String> tag27;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            tag27 = this.tag27;
        } else {
            tag27 = this.tag27;
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = cursorA + 95;
        currentStepValue = i1 % 128;
        int i2 = i1 % 2;
        return tag27;
    }

    public HashMap<String, String> getTag28() {
        // From 1, i is 36, which is even, so 48 equals 48 and the else branch reads the map.
        // cursorA ends at 14.
        int i = currentStepValue + 35;
        cursorA = i % 128;
        HashMap<String, String> tag28;
        if ((i % 2 != 0 ? 97 : 48) != 48) {
            tag28 = this.tag28;
            try {
                int i1 = 29 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag28 = this.tag28;
        }
        int i1 = currentStepValue + 13;
        cursorA = i1 % 128;
        int i2 = i1 % 2;
        return tag28;
    }

    public HashMap<String, String> getTag29() {
        // From 1, i is 70, which is even, so the selector is 1 and the else branch is used.
        // cursorA ends at 1 + 55 = 56.
        int i = currentStepValue + 69;
        cursorA = i % 128;
        HashMap<String, String> tag29;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            tag29 = this.tag29;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag29 = this.tag29;
        }
        int i1 = currentStepValue + 55;
        cursorA = i1 % 128;
        int i2 = i1 % 2;
        return tag29;
    }

    public HashMap<String, String> getTag30() {
        // Both sums read currentStepValue. From 1 they are 62 and 50, both even, so neither
        // throwing branch runs and the map comes back.
        int i = currentStepValue + 61;
        cursorA = i % 128;
        HashMap<String, String> tag30;
        if ((i % 2 != 0 ? 88 : 36) != 36) {
            tag30 = this.tag30;
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag30 = this.tag30;
        }
        int i1 = currentStepValue + 49;
        cursorA = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int i2 = 6 / 0;
                return tag30;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag30;
    }

    public HashMap<String, String> getTag31() {
        // From 1, i is 118, which is even, so the selector 0 differs from 1 and the plain read is
        // used. cursorA ends at 80.
        int i = currentStepValue + 117;
        cursorA = i % 128;
        HashMap<String, String> tag31;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            tag31 = this.tag31;
        } else {
            tag31 = this.tag31;
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = currentStepValue + 79;
        cursorA = i1 % 128;
        int i2 = i1 % 2;
        return tag31;
    }

    public HashMap<String, String> getTag32() {
        // Only the second sum is tested. From 1 it is 92, which is even, so the selector is 0 and
        // the division is skipped.
        int i = currentStepValue + 75;
        cursorA = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag32 = this.tag32;
        int i2 = currentStepValue + 91;
        cursorA = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int i3 = 3 / 0;
                return tag32;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag32;
    }

    public HashMap<String, String> getTag33() {
        // From 1 the sums are 98 and 66, both even, which selects 76 and 62. Both comparisons are
        // false, so the map is returned.
        int i = currentStepValue + 97;
        cursorA = i % 128;
        HashMap<String, String> tag33;
        if ((i % 2 != 0 ? 90 : 76) != 76) {
            tag33 = this.tag33;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag33 = this.tag33;
        }
        int i1 = currentStepValue + 65;
        cursorA = i1 % 128;
        if ((i1 % 2 != 0 ? 80 : 62) != 62) {
            try {
                int i2 = 85 / 0;
                return tag33;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag33;
    }

    public HashMap<String, String> getTag34() {
        // Reads cursorA. From 0, i is 87, which is odd, so 81 is chosen and the plain else branch
        // runs. currentStepValue ends at 31.
        int i = cursorA + 87;
        currentStepValue = i % 128;
        HashMap<String, String> tag34;
        if ((i % 2 == 0 ? 83 : 81) != 81) {
            tag34 = this.tag34;
            try {
                int i1 = 97 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag34 = this.tag34;
        }
        int i1 = cursorA + 31;
        currentStepValue = i1 % 128;
        int i2 = i1 % 2;
        return tag34;
    }

    public HashMap<String, String> getTag35() {
        // From 1, cursorA goes to 34 and then to 52. Since 52 is even, the selector is 0 and the
        // null-array read is skipped.
        int i = currentStepValue + 33;
        cursorA = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag35 = this.tag35;
        int i2 = currentStepValue + 51;
        cursorA = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return tag35;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag35;
    }

    public HashMap<String, String> getTag36() {
        // From cursorA 0, i is 111, which is odd, so 67 is chosen and the plain branch runs.
        int i = cursorA + 111;
        currentStepValue = i % 128;
        HashMap<String, String> tag36;
        if ((i % 2 == 0 ? 84 : 67) != 67) {
            tag36 = this.tag36;
            try {
                int i1 = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag36 = this.tag36;
        }
        return tag36;
    }

    public HashMap<String, String> getTag37() {
        // From cursorA 0, i is 99, which is odd, so 87 is picked. It differs from 85, so the field
        // is read without the null call.
        int i = cursorA + 99;
        currentStepValue = i % 128;
        HashMap<String, String> tag37;
        if ((i % 2 == 0 ? 85 : 87) != 85) {
            tag37 = this.tag37;
        } else {
            tag37 = this.tag37;
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag37;
    }

    public HashMap<String, String> getTag38() {
        // From 1, i is 76, which is even, so the selector is 1 and the plain read is used.
        int i = currentStepValue + 75;
        cursorA = i % 128;
        HashMap<String, String> tag38;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            tag38 = this.tag38;
        } else {
            tag38 = this.tag38;
            try {
                int i1 = 5 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag38;
    }

    public HashMap<String, String> getTag39() {
        // No branch. From 0, currentStepValue becomes 3, then cursorA becomes 16.
        int i = cursorA + 3;
        currentStepValue = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag39 = this.tag39;
        int i2 = currentStepValue + 13;
        cursorA = i2 % 128;
        int i3 = i2 % 2;
        return tag39;
    }

    public HashMap<String, String> getTag40() {
        // From 1, i is 18, which is even, so the selector is 1 and the else branch reads the map.
        int i = currentStepValue + 17;
        cursorA = i % 128;
        HashMap<String, String> tag40;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            tag40 = this.tag40;
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag40 = this.tag40;
        }
        return tag40;
    }

    public HashMap<String, String> getTag41() {
        // From cursorA 0, i is 55, which is odd, so 88 is chosen. It differs from 50, so the plain
        // read runs.
        int i = cursorA + 55;
        currentStepValue = i % 128;
        HashMap<String, String> tag41;
        if ((i % 2 == 0 ? 50 : 88) != 50) {
            tag41 = this.tag41;
        } else {
            tag41 = this.tag41;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag41;
    }

    public HashMap<String, String> getTag42() {
        // From the start state cursorA becomes 100 and currentStepValue 143 % 128 = 15. That odd
        // value selects 58, so the division is skipped.
        int i = currentStepValue + 99;
        cursorA = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag42 = this.tag42;
        int i2 = cursorA + 43;
        currentStepValue = i2 % 128;
        if ((i2 % 2 != 0 ? 58 : 2) != 58) {
            try {
                int i3 = 17 / 0;
                return tag42;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag42;
    }

    public HashMap<String, String> getTag43() {
        // From 1, i is 26, which is even, so the selector 0 leads to the plain else branch.
        int i = currentStepValue + 25;
        cursorA = i % 128;
        HashMap<String, String> tag43;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            tag43 = this.tag43;
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag43 = this.tag43;
        }
        return tag43;
    }

    public HashMap<String, String> getTag44() {
        // From 1, cursorA becomes 4 and currentStepValue becomes 37. That odd value selects 10, so
        // the early return is taken.
        int i = currentStepValue + 3;
        cursorA = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag44 = this.tag44;
        int i2 = cursorA + 33;
        currentStepValue = i2 % 128;
        if ((i2 % 2 == 0 ? 97 : 10) != 97) {
            return tag44;
        }
        try {
            int length = ((Object[]) null).length;
            return tag44;
        } catch (Throwable e) {
            throw e;
        }
    }

    public HashMap<String, String> getTag45() {
        // Both writes read cursorA. From 0, currentStepValue ends at 13.
        int i = cursorA + 107;
        currentStepValue = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag45 = this.tag45;
        int i2 = cursorA + 13;
        currentStepValue = i2 % 128;
        int i3 = i2 % 2;
        return tag45;
    }

    public HashMap<String, String> getTag46() {
        // From 1, i is 4, which is even, so 93 equals 93 and the else branch reads the map.
        int i = currentStepValue + 3;
        cursorA = i % 128;
        HashMap<String, String> tag46;
        if ((i % 2 != 0 ? 45 : 93) != 93) {
            tag46 = this.tag46;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag46 = this.tag46;
        }
        return tag46;
    }

    public HashMap<String, String> getTag47() {
        // From 1, i is 62, which is even, so 32 is chosen. It differs from 61, so the plain read
        // runs.
        int i = currentStepValue + 61;
        cursorA = i % 128;
        HashMap<String, String> tag47;
        if ((i % 2 != 0 ? 61 : 32) != 61) {
            tag47 = this.tag47;
        } else {
            tag47 = this.tag47;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag47;
    }

    public HashMap<String, String> getTag48() {
        // From cursorA 0, currentStepValue becomes 17, then cursorA becomes 132 % 128 = 4. That
        // even value selects 35, and the map is returned early.
        int i = cursorA + 17;
        currentStepValue = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag48 = this.tag48;
        int i2 = currentStepValue + 115;
        cursorA = i2 % 128;
        if ((i2 % 2 != 0 ? 75 : 35) != 75) {
            return tag48;
        }
        try {
            int length = ((Object[]) null).length;
            return tag48;
        } catch (Throwable e) {
            throw e;
        }
    }

    public HashMap<String, String> getTag49() {
        // From the start state cursorA becomes 84 and currentStepValue becomes 119. That odd value
        // selects 96, so the early return is taken.
        int i = currentStepValue + 83;
        cursorA = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag49 = this.tag49;
        int i2 = cursorA + 35;
        currentStepValue = i2 % 128;
        if ((i2 % 2 == 0 ? 78 : 96) != 78) {
            return tag49;
        }
        try {
            int length = ((Object[]) null).length;
            return tag49;
        } catch (Throwable e) {
            throw e;
        }
    }

    public HashMap<String, String> getTag50() {
        // From cursorA 0, i is 109, which is odd, so the selector 0 leads to the plain read.
        int i = cursorA + 109;
        currentStepValue = i % 128;
        HashMap<String, String> tag50;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            tag50 = this.tag50;
        } else {
            tag50 = this.tag50;
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag50;
    }

    public HashMap<String, String> getTag51() {
        // Both writes read cursorA, so currentStepValue ends at cursorA + 97, which is 97 from 0.
        int i = cursorA + 67;
        currentStepValue = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag51 = this.tag51;
        int i2 = cursorA + 97;
        currentStepValue = i2 % 128;
        int i3 = i2 % 2;
        return tag51;
    }

    public String getTag65() {
        // From 1, i is 102, which is even, so 77 equals 77 and the else branch reads the field.
        int i = currentStepValue + 101;
        cursorA = i % 128;
        String tag65;
        if ((i % 2 != 0 ? 90 : 77) != 77) {
            tag65 = this.tag65;
            try {
                int i1 = 40 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag65 = this.tag65;
        }
        return tag65;
    }

    public String getTag66() {
        // From 1, i is 126, which is even, so 46 is selected and the plain else branch runs.
        int i = currentStepValue + 125;
        cursorA = i % 128;
        String tag66;
        if ((i % 2 != 0 ? 57 : 46) != 46) {
            tag66 = this.tag66;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag66 = this.tag66;
        }
        return tag66;
    }

    public String getTag67() {
        // Both writes read currentStepValue. From 1, cursorA ends at 84.
        int i = currentStepValue + 31;
        cursorA = i % 128;
        int i1 = i % 2;
        String tag67 = this.tag67;
        int i2 = currentStepValue + 83;
        cursorA = i2 % 128;
        int i3 = i2 % 2;
        return tag67;
    }

    public String getTag68() {
        // Both sums read cursorA. From 0 the tested one is 23, which is odd, so 43 is picked and
        // tag68 is returned early.
        int i = cursorA + 9;
        currentStepValue = i % 128;
        int i1 = i % 2;
        String tag68 = this.tag68;
        int i2 = cursorA + 23;
        currentStepValue = i2 % 128;
        if ((i2 % 2 == 0 ? 35 : 43) != 35) {
            return tag68;
        }
        try {
            int length = ((Object[]) null).length;
            return tag68;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getTag69() {
        // Only the second sum is tested. From 1 it is 116, which is even, so the selector is 0 and
        // the division is skipped.
        int i = currentStepValue + 71;
        cursorA = i % 128;
        int i1 = i % 2;
        String tag69 = this.tag69;
        int i2 = currentStepValue + 115;
        cursorA = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int i3 = 41 / 0;
                return tag69;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag69;
    }

    public String getTag70() {
        // From cursorA 0, i is 23, which is odd, so 62 is chosen and the plain read runs. The
        // second sum, 11, is odd, so the first return is taken.
        int i = cursorA + 23;
        currentStepValue = i % 128;
        int i1 = i % 2 == 0 ? 5 : 62;
        int i2 = 0;
        String tag70;
        if (i1 != 62) {
            tag70 = this.tag70;
            try {
                int i3 = 52 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag70 = this.tag70;
        }
        int i3 = cursorA + 11;
        currentStepValue = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : i2) != 0) {
            return tag70;
        }
        try {
            int length = ((Object[]) null).length;
            return tag70;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getTag71() {
        // From cursorA 0, i is 85, which is odd, so the selector is 0. It differs from 1, so the
        // field is read without the division.
        int i = cursorA + 85;
        currentStepValue = i % 128;
        String tag71;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            tag71 = this.tag71;
        } else {
            tag71 = this.tag71;
            try {
                int i1 = 62 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag71;
    }

    public String getTag72() {
        // From the start state currentStepValue becomes 11, then cursorA becomes 76. That even
        // value gives 0, so the early return is taken.
        int i = cursorA + 11;
        currentStepValue = i % 128;
        int i1 = i % 2;
        String tag72 = this.tag72;
        int i2 = currentStepValue + 65;
        cursorA = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return tag72;
        }
        try {
            ((QrCodeData) null).superHashCode();
            return tag72;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getTag73() {
        // From 1, cursorA becomes 52 and currentStepValue becomes 157 % 128 = 29. That odd value
        // gives 1, so tag73 is returned early.
        int i = currentStepValue + 51;
        cursorA = i % 128;
        int i1 = i % 2;
        String tag73 = this.tag73;
        int i2 = cursorA + 105;
        currentStepValue = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return tag73;
        }
        try {
            ((QrCodeData) null).superHashCode();
            return tag73;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getTag74() {
        // Both sums read currentStepValue. From 1 the tested one is 22, which is even, so the
        // selector is 0 and the division is skipped.
        int i = currentStepValue + 87;
        cursorA = i % 128;
        int i1 = i % 2;
        String tag74 = this.tag74;
        int i2 = currentStepValue + 21;
        cursorA = i2 % 128;
        if ((i2 % 2 != 0 ? 26 : 0) != 0) {
            try {
                int i3 = 70 / 0;
                return tag74;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag74;
    }

    public String getTag75() {
        // From 1, i is 68, which is even, so 26 is chosen and the else branch runs. cursorA ends
        // at 1 + 7 = 8.
        int i = currentStepValue + 67;
        cursorA = i % 128;
        String tag75;
        if ((i % 2 != 0 ? 19 : 26) != 26) {
            tag75 = this.tag75;
            try {
                int i1 = 11 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag75 = this.tag75;
        }
        int i1 = currentStepValue + 7;
        cursorA = i1 % 128;
        int i2 = i1 % 2;
        return tag75;
    }

    public String getTag76() {
        // Both sums read cursorA. From 0 they are 41 and 119, both odd, which gives the plain read
        // and then the final return.
        int i = cursorA + 41;
        currentStepValue = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        String tag76;
        if ((i1 == 0 ? 0 : 1) != 1) {
            tag76 = this.tag76;
            try {
                int i3 = 1 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag76 = this.tag76;
        }
        int i3 = cursorA + 119;
        currentStepValue = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : i2) != 0) {
            try {
                int i4 = 25 / 0;
                return tag76;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag76;
    }

    public String getTag77() {
        // From 1, cursorA becomes 42 and currentStepValue becomes 153 % 128 = 25. That odd value
        // yields 1, so the division is skipped.
        int i = currentStepValue + 41;
        cursorA = i % 128;
        int i1 = i % 2;
        String tag77 = this.tag77;
        int i2 = cursorA + 111;
        currentStepValue = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i3 = 89 / 0;
                return tag77;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag77;
    }

    public String getTag78() {
        // Both writes read cursorA. From 0 the tested sum is 121, which is odd, so 47 is picked
        // and the division is skipped.
        int i = cursorA + 103;
        currentStepValue = i % 128;
        int i1 = i % 2;
        String tag78 = this.tag78;
        int i2 = cursorA + 121;
        currentStepValue = i2 % 128;
        if ((i2 % 2 == 0 ? 82 : 47) != 47) {
            try {
                int i3 = 33 / 0;
                return tag78;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag78;
    }

    public String getTag79() {
        // No branch. From 0, currentStepValue becomes 59 and cursorA becomes 118.
        int i = cursorA + 59;
        currentStepValue = i % 128;
        int i1 = i % 2;
        String tag79 = this.tag79;
        int i2 = currentStepValue + 59;
        cursorA = i2 % 128;
        int i3 = i2 % 2;
        return tag79;
    }

    public HashMap<String, String> getTag80() {
        // From cursorA 0, i is 83, which is odd, so the selector 0 leads to the plain else branch.
        int i = cursorA + 83;
        currentStepValue = i % 128;
        HashMap<String, String> tag80;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            tag80 = this.tag80;
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag80 = this.tag80;
        }
        return tag80;
    }

    public HashMap<String, String> getTag81() {
        // From the start state currentStepValue becomes 49 and cursorA becomes 84. That even value
        // gives 1, so the map is returned early.
        int i = cursorA + 49;
        currentStepValue = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag81 = this.tag81;
        int i2 = currentStepValue + 35;
        cursorA = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return tag81;
        }
        try {
            int length = ((Object[]) null).length;
            return tag81;
        } catch (Throwable e) {
            throw e;
        }
    }

    public HashMap<String, String> getTag82() {
        // No check. From 0, currentStepValue becomes 93 and cursorA becomes 148 % 128 = 20.
        int i = cursorA + 93;
        currentStepValue = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag82 = this.tag82;
        int i2 = currentStepValue + 55;
        cursorA = i2 % 128;
        int i3 = i2 % 2;
        return tag82;
    }

    public HashMap<String, String> getTag83() {
        // From 0, currentStepValue becomes 111 and cursorA becomes 200 % 128 = 72. Since 72 is
        // even, the selector is 0 and the null-array read is skipped.
        int i = cursorA + 111;
        currentStepValue = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag83 = this.tag83;
        int i2 = currentStepValue + 89;
        cursorA = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return tag83;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag83;
    }

    public HashMap<String, String> getTag84() {
        // From 0, currentStepValue becomes 27 and cursorA becomes 140 % 128 = 12. That even value
        // gives 1, so the early return is taken.
        int i = cursorA + 27;
        currentStepValue = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag84 = this.tag84;
        int i2 = currentStepValue + 113;
        cursorA = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return tag84;
        }
        try {
            int length = ((Object[]) null).length;
            return tag84;
        } catch (Throwable e) {
            throw e;
        }
    }

    public HashMap<String, String> getTag85() {
        // From 1, i is 76, which is even, so 75 equals 75 and the else branch reads the map.
        int i = currentStepValue + 75;
        cursorA = i % 128;
        HashMap<String, String> tag85;
        if ((i % 2 != 0 ? 15 : 75) != 75) {
            tag85 = this.tag85;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag85 = this.tag85;
        }
        return tag85;
    }

    public HashMap<String, String> getTag86() {
        // Both sums read currentStepValue. From 1 they are 90 and 88, both even, so the plain read
        // runs and the early return follows.
        int i = currentStepValue + 89;
        cursorA = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        HashMap<String, String> tag86;
        if ((i1 != 0 ? 2 : 1) != 2) {
            tag86 = this.tag86;
        } else {
            tag86 = this.tag86;
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i3 = currentStepValue + 87;
        cursorA = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : i2) != 0) {
            return tag86;
        }
        try {
            int i4 = 45 / 0;
            return tag86;
        } catch (Throwable e) {
            throw e;
        }
    }

    public HashMap<String, String> getTag87() {
        // From 1 the tested sum is 1 + 23 = 24, which is even, so the selector is 0 and the
        // division is skipped.
        int i = currentStepValue + 27;
        cursorA = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag87 = this.tag87;
        int i2 = currentStepValue + 23;
        cursorA = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int i3 = 36 / 0;
                return tag87;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag87;
    }

    public HashMap<String, String> getTag88() {
        // No check. Both writes read currentStepValue, so cursorA ends at 62 from 1.
        int i = currentStepValue + 17;
        cursorA = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag88 = this.tag88;
        int i2 = currentStepValue + 61;
        cursorA = i2 % 128;
        int i3 = i2 % 2;
        return tag88;
    }

    public HashMap<String, String> getTag89() {
        // From cursorA 0, i is 11, which is odd, so the selector is 0 and the plain else branch
        // runs.
        int i = cursorA + 11;
        currentStepValue = i % 128;
        HashMap<String, String> tag89;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            tag89 = this.tag89;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag89 = this.tag89;
        }
        return tag89;
    }

    public HashMap<String, String> getTag90() {
        // Both writes read cursorA, so currentStepValue ends at cursorA + 59, which is 59 from 0.
        int i = cursorA + 117;
        currentStepValue = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag90 = this.tag90;
        int i2 = cursorA + 59;
        currentStepValue = i2 % 128;
        int i3 = i2 % 2;
        return tag90;
    }

    public HashMap<String, String> getTag91() {
        // From cursorA 0, i is 107, which is odd, so the selector 1 equals 1 and the else branch
        // reads the map.
        int i = cursorA + 107;
        currentStepValue = i % 128;
        HashMap<String, String> tag91;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            tag91 = this.tag91;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag91 = this.tag91;
        }
        return tag91;
    }

    public HashMap<String, String> getTag92() {
        // From 1, i is 70, which is even, so 39 is chosen and the plain read runs. cursorA ends at
        // 48.
        int i = currentStepValue + 69;
        cursorA = i % 128;
        HashMap<String, String> tag92;
        if ((i % 2 != 0 ? 93 : 39) != 93) {
            tag92 = this.tag92;
        } else {
            tag92 = this.tag92;
            try {
                int i1 = 95 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = currentStepValue + 47;
        cursorA = i1 % 128;
        int i2 = i1 % 2;
        return tag92;
    }

    public HashMap<String, String> getTag93() {
        // From 1, i is 12, which is even, so the selector 0 differs from 1 and the map is read
        // without the null call.
        int i = currentStepValue + 11;
        cursorA = i % 128;
        HashMap<String, String> tag93;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            tag93 = this.tag93;
        } else {
            tag93 = this.tag93;
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag93;
    }

    public HashMap<String, String> getTag94() {
        // From the start state currentStepValue becomes 51 and cursorA becomes 154 % 128 = 26.
        // That even value gives 1, so the early return is taken.
        int i = cursorA + 51;
        currentStepValue = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag94 = this.tag94;
        int i2 = currentStepValue + 103;
        cursorA = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return tag94;
        }
        try {
            int i3 = 40 / 0;
            return tag94;
        } catch (Throwable e) {
            throw e;
        }
    }

    public HashMap<String, String> getTag95() {
        // From 1, i is 34, which is even, so the selector is 0 and the else branch runs.
        int i = currentStepValue + 33;
        cursorA = i % 128;
        HashMap<String, String> tag95;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            tag95 = this.tag95;
            try {
                int i1 = 47 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tag95 = this.tag95;
        }
        return tag95;
    }

    public HashMap<String, String> getTag96() {
        // From cursorA 0, i is 89, which is odd, so 21 is chosen. It differs from 52, so the plain
        // read runs.
        int i = cursorA + 89;
        currentStepValue = i % 128;
        HashMap<String, String> tag96;
        if ((i % 2 == 0 ? 52 : 21) != 52) {
            tag96 = this.tag96;
        } else {
            tag96 = this.tag96;
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag96;
    }

    public HashMap<String, String> getTag97() {
        // From 1, cursorA becomes 34 and currentStepValue becomes 113. That odd value yields 1, so
        // tag97 is returned early.
        int i = currentStepValue + 33;
        cursorA = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag97 = this.tag97;
        int i2 = cursorA + 79;
        currentStepValue = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return tag97;
        }
        try {
            ((QrCodeData) null).superHashCode();
            return tag97;
        } catch (Throwable e) {
            throw e;
        }
    }

    public HashMap<String, String> getTag98() {
        // From cursorA 0, i is 89, which is odd, so 45 is chosen. It differs from 9, so the map is
        // read without the division.
        int i = cursorA + 89;
        currentStepValue = i % 128;
        HashMap<String, String> tag98;
        if ((i % 2 == 0 ? 9 : 45) != 9) {
            tag98 = this.tag98;
        } else {
            tag98 = this.tag98;
            try {
                int i1 = 92 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag98;
    }

    public HashMap<String, String> getTag99() {
        // Both sums read currentStepValue. From 1 the tested one is 34, which is even, so the
        // selector is 0 and the division is skipped.
        int i = currentStepValue + 85;
        cursorA = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag99 = this.tag99;
        int i2 = currentStepValue + 33;
        cursorA = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int i3 = 2 / 0;
                return tag99;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag99;
    }

    public String getTagSixtyTwo10() {
        // No check. From 0, currentStepValue becomes 125 and cursorA becomes 250 % 128 = 122.
        int i = cursorA + 125;
        currentStepValue = i % 128;
        int i1 = i % 2;
        String tagSixtyTwo10 = this.tagSixtyTwo10;
        int i2 = currentStepValue + 125;
        cursorA = i2 % 128;
        int i3 = i2 % 2;
        return tagSixtyTwo10;
    }

    public String getTagSixtyTwo15() {
        // Both writes read currentStepValue, so cursorA ends at currentStepValue + 83, which is 84
        // from 1.
        int i = currentStepValue + 103;
        cursorA = i % 128;
        int i1 = i % 2;
        String tagSixtyTwo15 = this.tagSixtyTwo15;
        int i2 = currentStepValue + 83;
        cursorA = i2 % 128;
        int i3 = i2 % 2;
        return tagSixtyTwo15;
    }

    public String getTagSixtyTwo16() {
        // From cursorA 0, i is 39, which is odd, so 49 equals 49 and the else branch reads the
        // field.
        int i = cursorA + 39;
        currentStepValue = i % 128;
        String tagSixtyTwo16;
        if ((i % 2 == 0 ? 7 : 49) != 49) {
            tagSixtyTwo16 = this.tagSixtyTwo16;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tagSixtyTwo16 = this.tagSixtyTwo16;
        }
        return tagSixtyTwo16;
    }

    public String getTagSixtyTwo17() {
        // From cursorA 0, i is 101, which is odd, so 33 is chosen and the else branch runs.
        // currentStepValue ends at 39.
        int i = cursorA + 101;
        currentStepValue = i % 128;
        String tagSixtyTwo17;
        if ((i % 2 == 0 ? 25 : 33) != 33) {
            tagSixtyTwo17 = this.tagSixtyTwo17;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tagSixtyTwo17 = this.tagSixtyTwo17;
        }
        int i1 = cursorA + 39;
        currentStepValue = i1 % 128;
        int i2 = i1 % 2;
        return tagSixtyTwo17;
    }

    public String getTagSixtyTwo18() {
        // No check. From 0, currentStepValue becomes 109 and cursorA becomes 116.
        int i = cursorA + 109;
        currentStepValue = i % 128;
        int i1 = i % 2;
        String tagSixtyTwo18 = this.tagSixtyTwo18;
        int i2 = currentStepValue + 7;
        cursorA = i2 % 128;
        int i3 = i2 % 2;
        return tagSixtyTwo18;
    }

    public String getTagSixtyTwo19() {
        // From 1, i is 18, which is even, so 27 is chosen and the plain else branch runs.
        int i = currentStepValue + 17;
        cursorA = i % 128;
        String tagSixtyTwo19;
        if ((i % 2 != 0 ? 38 : 27) != 27) {
            tagSixtyTwo19 = this.tagSixtyTwo19;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            tagSixtyTwo19 = this.tagSixtyTwo19;
        }
        return tagSixtyTwo19;
    }

    public String getTagSixtyTwo20() {
        // From 1 both sums are 68, since currentStepValue is not changed in between. The even
        // value gives the plain read.
        int i = currentStepValue + 67;
        cursorA = i % 128;
        String tagSixtyTwo20;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            tagSixtyTwo20 = this.tagSixtyTwo20;
        } else {
            tagSixtyTwo20 = this.tagSixtyTwo20;
            try {
                int i1 = 85 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = currentStepValue + 67;
        cursorA = i1 % 128;
        int i2 = i1 % 2;
        return tagSixtyTwo20;
    }

    public String getTagSixtyTwo21() {
        // Both writes read currentStepValue, so only the second sticks. cursorA ends at 8 from 1.
        int i = currentStepValue + 109;
        cursorA = i % 128;
        int i1 = i % 2;
        String tagSixtyTwo21 = this.tagSixtyTwo21;
        int i2 = currentStepValue + 7;
        cursorA = i2 % 128;
        int i3 = i2 % 2;
        return tagSixtyTwo21;
    }

    public String getTagSixtyTwo22() {
        // Both sums read cursorA. From 0 they are 53 and 113, both odd, which gives the plain read
        // and then the early return.
        int i = cursorA + 53;
        currentStepValue = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        String tagSixtyTwo22;
        if ((i1 == 0 ? 1 : 0) != 1) {
            tagSixtyTwo22 = this.tagSixtyTwo22;
        } else {
            tagSixtyTwo22 = this.tagSixtyTwo22;
            try {
                int i3 = 9 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i3 = cursorA + 113;
        currentStepValue = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : i2) != 0) {
            return tagSixtyTwo22;
        }
        try {
            int i4 = 59 / 0;
            return tagSixtyTwo22;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getTerminalId() {
        // From cursorA 0, i is 51, which is odd, so the selector is 1 and the division branch is
        // bypassed.
        int i = cursorA + 51;
        currentStepValue = i % 128;
        String terminalId;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            terminalId = this.terminalId;
        } else {
            terminalId = this.terminalId;
            try {
                int i1 = 95 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return terminalId;
    }

    public String getTipAndFeeIndicator() {
        // Both writes read cursorA, so currentStepValue ends at 89 from 0.
        int i = cursorA + 113;
        currentStepValue = i % 128;
        int i1 = i % 2;
        String tipAndFeeIndicator = this.tipAndFeeIndicator;
        int i2 = cursorA + 89;
        currentStepValue = i2 % 128;
        int i3 = i2 % 2;
        return tipAndFeeIndicator;
    }

    public String getTransactionAmount() {
        // From cursorA 0, i is 109, which is odd, so the selector 1 equals 1 and the else branch
        // returns the field.
        int i = cursorA + 109;
        currentStepValue = i % 128;
        String transactionAmount;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            transactionAmount = this.transactionAmount;
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            transactionAmount = this.transactionAmount;
        }
        return transactionAmount;
    }

    public String getUnionPay1() {
        // Both sums read currentStepValue. From 1 the tested one is 54, which is even, so 5 is
        // picked and the early return is taken.
        int i = currentStepValue + 47;
        cursorA = i % 128;
        int i1 = i % 2;
        String unionPay1 = this.unionPay1;
        int i2 = currentStepValue + 53;
        cursorA = i2 % 128;
        if ((i2 % 2 != 0 ? 74 : 5) != 74) {
            return unionPay1;
        }
        try {
            ((QrCodeData) null).superHashCode();
            return unionPay1;
        } catch (Throwable e) {
            throw e;
        }
    }

    public String getUnionPay2() {
        // No check. From the start state cursorA becomes 92 and currentStepValue becomes 127.
        int i = currentStepValue + 91;
        cursorA = i % 128;
        int i1 = i % 2;
        String unionPay2 = this.unionPay2;
        int i2 = cursorA + 35;
        currentStepValue = i2 % 128;
        int i3 = i2 % 2;
        return unionPay2;
    }

    public String getmVisaMerchantId() {
        // From cursorA 0, i is 17, which is odd, so the selector is 0 and the plain else branch
        // runs.
        int i = cursorA + 17;
        currentStepValue = i % 128;
        String mVisaMerchantId;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            mVisaMerchantId = this.mVisaMerchantId;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            mVisaMerchantId = this.mVisaMerchantId;
        }
        return mVisaMerchantId;
    }

    public String getmVisaMerchantPan() {
        // From 1, i is 8, which is even, so 89 is chosen. It differs from 1, so the field is read
        // without the division.
        int i = currentStepValue + 7;
        cursorA = i % 128;
        String mVisaMerchantPan;
        if ((i % 2 != 0 ? 1 : 89) != 1) {
            mVisaMerchantPan = this.mVisaMerchantPan;
        } else {
            mVisaMerchantPan = this.mVisaMerchantPan;
            try {
                int i1 = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return mVisaMerchantPan;
    }

    /**
     * equals is called on the decoded string with the field as the argument, so a null field gives
     * false. From the start state, currentStepValue is 7 before decoding, decodeChars leaves it at
     * 99, and nextStep becomes 210, which is even.
     */
    public boolean isAddDataMasterCard1Mandatory() {
        int step = cursorA + 7;
        currentStepValue = step % 128;
        boolean matches = decodeChars(3, '\0', 0).intern().equals(addDataMasterCard1);
        int nextStep = currentStepValue + 111;
        cursorA = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 83 / 0;
        }
        return matches;
    }

    public boolean isAddDataMasterCard2Mandatory() {
        // cursorA is even, so step is odd and the three-char slice is decoded, the same one every
        // other is...Mandatory method here compares against. From 0, step is 63.
        int step = cursorA + 63;
        currentStepValue = step % 128;
        return decodeChars(step % 2 != 0 ? 3 : 5, '\0', 0).intern().equals(addDataMasterCard2);
    }

    public boolean isAddDataNpci1Mandatory() {
        // step is cursorA + 101, which is odd, so the right-hand call, decodeChars(3, '\0', 0), is
        // used.
        int step = cursorA + 101;
        currentStepValue = step % 128;
        return (step % 2 == 0 ? decodeChars(2, '\0', 0) : decodeChars(3, '\0', 0)).intern().equals(addDataNpci1);
    }

    public boolean isAddDataNpci2Mandatory() {
        // nextStep reads the cursorA that decodeChars set, not the one before. From the start
        // state, cursorA is 24 after decoding, so nextStep is 123, which is odd, and nothing is
        // thrown.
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
        // From 1, step is 8, which is even, so the three-char slice at offset 0 is decoded.
        // nextStep then reads the currentStepValue that decodeChars advanced.
        int step = currentStepValue + 7;
        cursorA = step % 128;
        boolean matches = (step % 2 != 0 ? decodeChars(2, '\0', 1) : decodeChars(3, '\0', 0)).intern().equals(billId);
        int nextStep = currentStepValue + 67;
        cursorA = nextStep % 128;
        return matches;
    }

    public boolean isConsumerIdMandatory() {
        // currentStepValue is odd, so step is even (80 from 1) and decodeChars(3, '\0', 0)
        // supplies the compared string.
        int step = currentStepValue + 79;
        cursorA = step % 128;
        return (step % 2 != 0 ? decodeChars(5, '\0', 1) : decodeChars(3, '\0', 0)).intern().equals(consumerId);
    }

    public boolean isLoyaltyNumberMandatory() {
        // From cursorA 0, currentStepValue is 3 before decoding. decodeChars then sets cursorA to
        // 82, and nextStep becomes 193, leaving currentStepValue at 65.
        int step = cursorA + 3;
        currentStepValue = step % 128;
        boolean matches = decodeChars(3, '\0', 0).intern().equals(loyaltyNumber);
        int nextStep = cursorA + 111;
        currentStepValue = nextStep % 128;
        return matches;
    }

    public boolean isMalformedTlv() {
        // Returns the stored flag. From 0, currentStepValue becomes 85 and cursorA becomes 172 %
        // 128 = 44.
        int step = cursorA + 85;
        currentStepValue = step % 128;
        boolean value = this.isMalformedTlv;
        int nextStep = currentStepValue + 87;
        cursorA = nextStep % 128;
        return value;
    }

    public boolean isMobileNumberMandatory() {
        // From 1, step is 20, which is even, so the length-3 slice is decoded. nextStep reads the
        // currentStepValue that decodeChars advanced.
        int step = currentStepValue + 19;
        cursorA = step % 128;
        boolean matches = decodeChars(step % 2 != 0 ? 5 : 3, '\0', 0).intern().equals(mobileNumber);
        int nextStep = currentStepValue + 117;
        cursorA = nextStep % 128;
        return matches;
    }

    /**
     * Returns primaryIdLength, the same field getPrimaryIdLength() returns; only the counter steps
     * differ. From 1, step is 64, which is even, so the null-array read is skipped.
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
        // Returns the flag last set by setPrimaryId or setPrimaryIdMandatory. From 1, cursorA
        // becomes 54 and then 82.
        int step = currentStepValue + 53;
        cursorA = step % 128;
        boolean value = this.isPrimaryIdMandatory;
        int nextStep = currentStepValue + 81;
        cursorA = nextStep % 128;
        return value;
    }

    public boolean isPurposeMandatory() {
        // From 1, step is 42, which is even, so the three-char slice is the compared string.
        int step = currentStepValue + 41;
        cursorA = step % 128;
        return (step % 2 != 0 ? decodeChars(2, '\0', 0) : decodeChars(3, '\0', 0)).intern().equals(purpose);
    }

    public boolean isReferenceIdMandatory() {
        // Same comparison as the other is...Mandatory methods. The second sum reads the cursorA
        // that decodeChars left, so currentStepValue ends at that value plus 19.
        int step = cursorA + 37;
        currentStepValue = step % 128;
        boolean matches = decodeChars(3, '\0', 0).intern().equals(referenceId);
        int nextStep = cursorA + 19;
        currentStepValue = nextStep % 128;
        return matches;
    }

    public boolean isSecondaryIdMandatory() {
        // Returns the flag last set by setSecondaryId or setSecondaryIdMandatory. From 0,
        // currentStepValue becomes 9 and cursorA becomes 78.
        int step = cursorA + 9;
        currentStepValue = step % 128;
        boolean value = this.isSecondaryIdMandatory;
        int nextStep = currentStepValue + 69;
        cursorA = nextStep % 128;
        return value;
    }

    public String isSecondaryLength() {
        // Returns secondaryLength, the same field getSecondaryLength() gives. From cursorA 0, step
        // is 59, which is odd, so the null call is skipped.
        int step = cursorA + 59;
        currentStepValue = step % 128;
        String value = this.secondaryLength;
        if (step % 2 == 0) {
            ((QrCodeData) null).superHashCode();
        }
        int nextStep = currentStepValue + 17;
        cursorA = nextStep % 128;
        return value;
    }

    public boolean isStoreIdMandatory() {
        // The parity test here guards an empty block, so only the cursorA write has an effect
        // before the comparison.
        int step = currentStepValue + 63;
        cursorA = step % 128;
        if (step % 2 != 0) {
        }
        return decodeChars(3, '\0', 0).intern().equals(storeId);
    }

    public boolean isTerminalIdMandatory() {
        // From 1, step is 18, which is even, so the slice at offset 0 is chosen. nextStep is
        // cursorA + 107 on the even cursorA that decodeChars left, so it is odd and nothing is
        // thrown.
        int step = currentStepValue + 17;
        cursorA = step % 128;
        boolean matches = (step % 2 == 0 ? decodeChars(3, '\0', 0) : decodeChars(3, '\0', 1)).intern().equals(terminalId);
        int nextStep = cursorA + 107;
        currentStepValue = nextStep % 128;
        if (nextStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return matches;
    }

    public void setAddDataMasterCard1(String addDataMasterCard1) {
        // The field is stored before the check, so it holds the new value even if that check were
        // to throw. From 1, cursorA goes to 32 and then to 102, which is even, so the null call is
        // skipped.
        int step = currentStepValue + 31;
        cursorA = step % 128;
        this.addDataMasterCard1 = addDataMasterCard1;
        int nextStep = currentStepValue + 101;
        cursorA = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
    }

    public void setAddDataMasterCard2(String addDataMasterCard2) {
        // From cursorA 0, step is 5, which is odd, so currentStepValue becomes 5 and the division
        // is skipped.
        int step = cursorA + 5;
        currentStepValue = step % 128;
        this.addDataMasterCard2 = addDataMasterCard2;
        if (step % 2 == 0) {
            int trap = 87 / 0;
        }
    }

    public void setAddDataNpci1(String addDataNpci1) {
        // No check. Both writes read cursorA, so currentStepValue ends at 99 from 0.
        int step = cursorA + 17;
        currentStepValue = step % 128;
        this.addDataNpci1 = addDataNpci1;
        int nextStep = cursorA + 99;
        currentStepValue = nextStep % 128;
    }

    public void setAddDataNpci2(String addDataNpci2) {
        // From 1, step is 32, which is even, so the null-array read is skipped after the value is
        // stored.
        int step = currentStepValue + 31;
        cursorA = step % 128;
        this.addDataNpci2 = addDataNpci2;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setAdditionalConsumerDataRequest(String additionalConsumerDataRequest) {
        // Both sums read currentStepValue. From 1 the tested one is 86, which is even, so the
        // division is skipped.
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
        // Stores the caller's map itself. From cursorA 0 the tested sum is 41, which is odd, so
        // the division is skipped.
        int step = cursorA + 1;
        currentStepValue = step % 128;
        this.additionalDataFieldTemplate = additionalDataFieldTemplate;
        int nextStep = cursorA + 41;
        currentStepValue = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 33 / 0;
        }
    }

    public void setAliasId(String aliasId) {
        // From cursorA 0, step is 57, which is odd, so currentStepValue becomes 57 and the null
        // call is skipped.
        int step = cursorA + 57;
        currentStepValue = step % 128;
        this.aliasId = aliasId;
        if (step % 2 == 0) {
            ((QrCodeData) null).superHashCode();
        }
    }

    public void setAmex1(String amex1) {
        // Both sums read cursorA: 121 and then 111 from 0. Both are odd, so neither the null call
        // nor the division runs.
        int step = cursorA + 121;
        currentStepValue = step % 128;
        this.amex1 = amex1;
        if (step % 2 == 0) {
            ((QrCodeData) null).superHashCode();
        }
        int nextStep = cursorA + 111;
        currentStepValue = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 97 / 0;
        }
    }

    public void setAmex2(String amex2) {
        // From cursorA 0, step is 13, which is odd, so currentStepValue becomes 13 and the value
        // is kept without further checks.
        int step = cursorA + 13;
        currentStepValue = step % 128;
        this.amex2 = amex2;
        if (step % 2 == 0) {
            ((QrCodeData) null).superHashCode();
        }
    }

    public void setBillId(String billId) {
        // From 0 the sums are 125 and 113, both odd, so both null calls are skipped.
        // currentStepValue ends at 113.
        int step = cursorA + 125;
        currentStepValue = step % 128;
        this.billId = billId;
        if (step % 2 == 0) {
            ((QrCodeData) null).superHashCode();
        }
        int nextStep = cursorA + 113;
        currentStepValue = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((QrCodeData) null).superHashCode();
        }
    }

    public void setCityName(String cityName) {
        // From 1, step is 84, which is even, so the null call is skipped. currentStepValue then
        // becomes 84 + 1 = 85.
        int step = currentStepValue + 83;
        cursorA = step % 128;
        this.cityName = cityName;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
        int nextStep = cursorA + 1;
        currentStepValue = nextStep % 128;
    }

    public void setConsumerId(String consumerId) {
        // No check. From cursorA 0, currentStepValue ends at 43.
        int step = cursorA + 3;
        currentStepValue = step % 128;
        this.consumerId = consumerId;
        int nextStep = cursorA + 43;
        currentStepValue = nextStep % 128;
    }

    public void setConvenienceFeeAmount(String convenienceFeeAmount) {
        // From 0, currentStepValue becomes 117 and cursorA becomes 214 % 128 = 86. That even value
        // skips the null call.
        int step = cursorA + 117;
        currentStepValue = step % 128;
        this.convenienceFeeAmount = convenienceFeeAmount;
        int nextStep = currentStepValue + 97;
        cursorA = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
    }

    public void setConvenienceFeePercentage(String convenienceFeePercentage) {
        // No check. Both writes read cursorA, so currentStepValue ends at 93 from 0.
        int step = cursorA + 39;
        currentStepValue = step % 128;
        this.convenienceFeePercentage = convenienceFeePercentage;
        int nextStep = cursorA + 93;
        currentStepValue = nextStep % 128;
    }

    public void setCountryCode(String countryCode) {
        // From cursorA 0 the tested sum is 65, which is odd, so the null-array read is skipped.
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
        // From the start state cursorA becomes 50 and currentStepValue becomes 99. Since 99 is
        // odd, the null-array read is skipped.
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
        // From 1, step is 102, which is even, so the null call is skipped and currentCode stays
        // stored.
        int step = currentStepValue + 101;
        cursorA = step % 128;
        this.currencyCode = currencyCode;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
    }

    public void setDiscover1(String discover1) {
        // From cursorA 0, step is 25, which is odd, so the null-array read is skipped.
        int step = cursorA + 25;
        currentStepValue = step % 128;
        this.discover1 = discover1;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setDiscover2(String discover2) {
        // From 0, currentStepValue becomes 61 and cursorA becomes 92. That even value skips the
        // null-array read.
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
        // From cursorA 0 the tested sum is 53, which is odd, so the division is skipped.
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
        // The two checks test opposite parities. From 0 they see 123 (odd) and then 180 % 128 = 52
        // (even), so neither throws.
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
        // No check. From 1, cursorA becomes 2 and currentStepValue becomes 69.
        int step = currentStepValue + 1;
        cursorA = step % 128;
        this.loyaltyNumber = loyaltyNumber;
        int nextStep = cursorA + 67;
        currentStepValue = nextStep % 128;
    }

    public void setMalformedTlv(boolean malformedTlv) {
        // From 1, step is 4, which is even, so the division is skipped after the flag is stored.
        int step = currentStepValue + 3;
        cursorA = step % 128;
        this.isMalformedTlv = malformedTlv;
        if (step % 2 != 0) {
            int trap = 60 / 0;
        }
    }

    public void setMasterCardPan1(String masterCardPan1) {
        // From cursorA 0, step is 23, which is odd, so the null-array read is skipped.
        int step = cursorA + 23;
        currentStepValue = step % 128;
        this.masterCardPan1 = masterCardPan1;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setMasterCardPan2(String masterCardPan2) {
        // From 0, currentStepValue becomes 59 (odd, so no throw) and then 125.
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
        // No check. From 0, currentStepValue becomes 105 and cursorA becomes 178 % 128 = 50.
        int step = cursorA + 105;
        currentStepValue = step % 128;
        this.merchantCategoryCode = merchantCategoryCode;
        int nextStep = currentStepValue + 73;
        cursorA = nextStep % 128;
    }

    public void setMerchantInformationLanguageTemplate(HashMap<String, String> merchantInformationLanguageTemplate) {
        // Stores the map reference. From 1, step is 100, which is even, so the null call is
        // skipped.
        int step = currentStepValue + 99;
        cursorA = step % 128;
        this.merchantInformationLanguageTemplate = merchantInformationLanguageTemplate;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
    }

    public void setMerchantName(String merchantName) {
        // From 1, step is 6, which is even, so the null-array read is skipped.
        int step = currentStepValue + 5;
        cursorA = step % 128;
        this.merchantName = merchantName;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setMobileNumber(String mobileNumber) {
        // From 1, step is 74, which is even, so the null call is skipped and cursorA holds 74.
        int step = currentStepValue + 73;
        cursorA = step % 128;
        this.mobileNumber = mobileNumber;
        if (step % 2 != 0) {
            ((QrCodeData) null).superHashCode();
        }
    }

    public void setNpciid1(String npciid1) {
        // No check. From the start state cursorA becomes 84 and currentStepValue becomes 125.
        int step = currentStepValue + 83;
        cursorA = step % 128;
        this.npciid1 = npciid1;
        int nextStep = cursorA + 41;
        currentStepValue = nextStep % 128;
    }

    public void setNpciid2(String npciid2) {
        // From cursorA 0, step is 17, which is odd, so the division is skipped.
        int step = cursorA + 17;
        currentStepValue = step % 128;
        this.npciid2 = npciid2;
        if (step % 2 == 0) {
            int trap = 74 / 0;
        }
    }

    public void setPayloadFormatIndicator(String payloadFormatIndicator) {
        // From cursorA 0, step is 109, which is odd, so the division is skipped.
        int step = cursorA + 109;
        currentStepValue = step % 128;
        this.payloadFormatIndicator = payloadFormatIndicator;
        if (step % 2 == 0) {
            int trap = 95 / 0;
        }
    }

    public void setPointOfInitiation(String pointOfInitiation) {
        // From 0, currentStepValue becomes 29 (odd, no throw), then cursorA becomes 112.
        int step = cursorA + 29;
        currentStepValue = step % 128;
        this.pointOfInitiation = pointOfInitiation;
        if (step % 2 == 0) {
            ((QrCodeData) null).superHashCode();
        }
        int nextStep = currentStepValue + 83;
        cursorA = nextStep % 128;
    }

    public void setPostalCode(String postalCode) {
        // No check. Both writes read cursorA, so currentStepValue ends at 17 from 0.
        int step = cursorA + 7;
        currentStepValue = step % 128;
        this.postalCode = postalCode;
        int nextStep = cursorA + 17;
        currentStepValue = nextStep % 128;
    }

    // The primary ID is mandatory when it starts with '?'.
    public void setPrimaryId(String primaryId) {
        // The ID is stored before any check.
        this.primaryId = primaryId;
        boolean mandatory = true;
        if ((primaryId != null ? 26 : 58) != 58) {
            // Each counter stays in 0..127. It is always set from a non-negative sum of two values
            // below 128, taken modulo 128, so the sum cannot overflow. For example, cursorA 0
            // plus 3 gives currentStepValue 3.
            int step = cursorA + 3;
            currentStepValue = step % 128;
            int parity = step % 2;
            // The flag stays true only when the first character is '?'. An empty string leaves
            // the flag false.
            if ((this.primaryId.startsWith("?") ? 0 : 1) != 1) {
                int step2 = currentStepValue + 33;
                // The second counter move happens only for a '?' prefix. A null ID or one without
                // the prefix leaves cursorA where it was.
                cursorA = step2 % 128;
                if (step2 % 2 != 0) {}
            } else {
                mandatory = false;
            }
        } else {
            mandatory = false;
        }
        // This overwrites any flag set earlier through setPrimaryIdMandatory, so call that setter
        // after this one if an explicit flag must win.
        isPrimaryIdMandatory = mandatory;
    }

    public void setPrimaryIdLength(String primaryIdLength) {
        // Starting from cursorA 0, step is 43, currentStepValue becomes 43, and the odd parity gives
        // branch 1.
        int step = cursorA + 43;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        this.primaryIdLength = primaryIdLength;
        if (branch == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Continuing that example, 43 plus 97 is 140, so cursorA becomes 140 % 128 = 12. The
        // even result selects 11, so the test below is false.
        int step2 = currentStepValue + 97;
        cursorA = step2 % 128;
        if ((step2 % 2 != 0 ? 81 : 11) != 11) {
            try {
                ((QrCodeData) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setPrimaryIdMandatory(boolean isPrimaryIdMandatory) {
        // From cursorA 0, step is 81, which is odd, so 50 is chosen and the division is skipped.
        int step = cursorA + 81;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 44 : 50;
        this.isPrimaryIdMandatory = isPrimaryIdMandatory;
        if (branch == 44) {
            try {
                int trap = 74 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setPurpose(String purpose) {
        // From 0, currentStepValue becomes 11, then cursorA becomes 98. That even value makes the
        // test true, so the method returns before the null call.
        int step = cursorA + 11;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.purpose = purpose;
        int step2 = currentStepValue + 87;
        cursorA = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((QrCodeData) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setRawTlv(String rawTlv) {
        // This setter reads currentStepValue and writes cursorA, while others go the other way.
        // Adding, removing or reordering setter calls therefore changes the parity every later
        // setter sees.
        int step = currentStepValue + 95;
        // From 1, step is 96, which is even, so 96 is chosen and the null-array read is skipped.
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 11 : 96;
        this.rawTlv = rawTlv;
        if (branch != 96) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setReferenceId(String referenceId) {
        // Both sums read currentStepValue. From 1 the tested one is 40, which is even, so the
        // method returns before the division.
        int step = currentStepValue + 27;
        cursorA = step % 128;
        int parity = step % 2;
        this.referenceId = referenceId;
        int step2 = currentStepValue + 39;
        cursorA = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 36 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // The secondary ID is mandatory when it starts with '?'.
    public void setSecondaryId(String secondaryId) {
        int step = currentStepValue + 85;
        cursorA = step % 128;
        int parity = step % 2;
        boolean mandatory = false;
        // currentStepValue is odd, so step is even (86 from 1) and parity is 0. The condition is
        // therefore false and the else branch stores the ID and returns false for null.
        if ((parity != 0 ? 0 : 1) != 1) {
            this.secondaryId = secondaryId;
            int nullCheck;
            try {
                ((QrCodeData) null).superHashCode();
                nullCheck = secondaryId != null ? 42 : 77;
            } catch (Throwable e) {
                throw e;
            }
            if (nullCheck == 77) {
                isSecondaryIdMandatory = mandatory;
                return;
            }
        } else {
            this.secondaryId = secondaryId;
            if ((secondaryId != null ? 8 : 22) == 22) {
                isSecondaryIdMandatory = mandatory;
                return;
            }
        }
        // An empty string leaves the flag false.
        if (this.secondaryId.startsWith("?")) {
            // cursorA moves only when the ID starts with '?', as in setPrimaryId.
            int step2 = currentStepValue + 9;
            cursorA = step2 % 128;
            int parity2 = step2 % 2;
            mandatory = true;
        }
        // Overwrites any flag set through setSecondaryIdMandatory. As with the primary ID, the
        // later call decides.
        isSecondaryIdMandatory = mandatory;
    }

    public void setSecondaryIdMandatory(boolean isSecondaryIdMandatory) {
        // From cursorA 0, step is 65, which is odd, so 27 is chosen and the null call is skipped.
        // cursorA then becomes 88.
        int step = cursorA + 65;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 83 : 27;
        this.isSecondaryIdMandatory = isSecondaryIdMandatory;
        if (branch == 83) {
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = currentStepValue + 23;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setSecondaryLength(String secondaryLength) {
        // Both sums read cursorA: from 0 they are 1 and 33, both odd, so neither the null call nor
        // the null-array read runs.
        int step = cursorA + 1;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 72 : 56;
        this.secondaryLength = secondaryLength;
        if (branch != 56) {
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = cursorA + 33;
        currentStepValue = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setStoreId(String storeId) {
        // From 1, step is 112, which is even, so 52 is chosen and the division is skipped.
        int step = currentStepValue + 111;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 65 : 52;
        this.storeId = storeId;
        if (branch != 52) {
            try {
                int trap = 1 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag08(String tag08) {
        // Both sums read currentStepValue. From 1 the tested one is 46, which is even, so 84 is
        // chosen and the method returns early.
        int step = currentStepValue + 121;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag08 = tag08;
        int step2 = currentStepValue + 45;
        cursorA = step2 % 128;
        if ((step2 % 2 != 0 ? 14 : 84) != 14) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setTag17(String tag17) {
        // From cursorA 0, step is 29, which is odd, so branch is 0 and the null-array read is
        // skipped.
        int step = cursorA + 29;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        this.tag17 = tag17;
        if (branch != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag18(String tag18) {
        // No check. Both writes read currentStepValue, so cursorA ends at 88 from 1.
        int step = currentStepValue + 17;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag18 = tag18;
        int step2 = currentStepValue + 87;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag19(String tag19) {
        // From 1 the tested sum is 96, which is even, so the selector is 1 and the method returns
        // early.
        int step = currentStepValue + 93;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag19 = tag19;
        int step2 = currentStepValue + 95;
        cursorA = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setTag20(String tag20) {
        int step = cursorA + 49;
        currentStepValue = step % 128;
        int parity = step % 2;
        // Besides storing the value, this setter only advances the shared counters. It reads
        // cursorA twice, so the second write to currentStepValue replaces the first.
        this.tag20 = tag20;
        // From cursorA 0, currentStepValue ends at 39.
        int step2 = cursorA + 39;
        currentStepValue = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag21(String tag21) {
        // From 1, cursorA becomes 102 and currentStepValue becomes 173 % 128 = 45. That odd value
        // yields 1, so the division is skipped.
        int step = currentStepValue + 101;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag21 = tag21;
        int step2 = cursorA + 71;
        currentStepValue = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 80 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag22(String tag22) {
        // Both sums read cursorA. From 0 the tested one is 123, which is odd, so the method
        // returns early.
        int step = cursorA + 53;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag22 = tag22;
        int step2 = cursorA + 123;
        currentStepValue = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setTag23(String tag23) {
        // Both sums read the unchanged currentStepValue, so cursorA is set to 46 twice from 1. The
        // even value selects 26, so nothing is thrown.
        int step = currentStepValue + 45;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 80 : 26;
        this.tag23 = tag23;
        if (branch != 26) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = currentStepValue + 45;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag24(String tag24) {
        // No check. cursorA ends at currentStepValue + 45, which is 46 from 1.
        int step = currentStepValue + 13;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag24 = tag24;
        int step2 = currentStepValue + 45;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag25(String tag25) {
        // From cursorA 0, currentStepValue becomes 57, then cursorA becomes 76. That even value
        // selects 73, so the division is skipped.
        int step = cursorA + 57;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag25 = tag25;
        int step2 = currentStepValue + 19;
        cursorA = step2 % 128;
        if ((step2 % 2 != 0 ? 10 : 73) != 73) {
            try {
                int trap = 36 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag26(HashMap<String, String> tag26) {
        // From 1, step is 2, which is even, so branch is 1 and the division is skipped.
        int step = currentStepValue + 1;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 14 : 1;
        this.tag26 = tag26;
        if (branch != 1) {
            try {
                int trap = 1 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag27(HashMap<String, String> tag27) {
        // From 1, step is 56, which is even, so 95 is chosen and the null-array read is skipped.
        int step = currentStepValue + 55;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 5 : 95;
        this.tag27 = tag27;
        if (branch != 95) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag28(HashMap<String, String> tag28) {
        // Both sums read cursorA. From 0 the tested one is 51, which is odd, so 33 is chosen and
        // the division is skipped.
        int step = cursorA + 101;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag28 = tag28;
        int step2 = cursorA + 51;
        currentStepValue = step2 % 128;
        if ((step2 % 2 == 0 ? 56 : 33) != 33) {
            try {
                int trap = 67 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag29(HashMap<String, String> tag29) {
        // From the start state cursorA becomes 108 and currentStepValue becomes 173 % 128 = 45.
        // That odd value gives 0, so the null call is skipped.
        int step = currentStepValue + 107;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag29 = tag29;
        int step2 = cursorA + 65;
        currentStepValue = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((QrCodeData) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag30(HashMap<String, String> tag30) {
        // Both sums read cursorA: 17 and 57 from 0, both odd. The first gives branch 1 and the
        // second returns early.
        int step = cursorA + 17;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        this.tag30 = tag30;
        if (branch == 0) {
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = cursorA + 57;
        currentStepValue = step2 % 128;
        if ((step2 % 2 == 0 ? 14 : 60) != 14) {
            return;
        }
        try {
            int trap = 15 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setTag31(HashMap<String, String> tag31) {
        // From 1, step is 114, which is even, so branch is 1 and the null call is skipped.
        // currentStepValue then becomes 159 % 128 = 31.
        int step = currentStepValue + 113;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 0 : 1;
        this.tag31 = tag31;
        if (branch != 1) {
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = cursorA + 45;
        currentStepValue = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag32(HashMap<String, String> tag32) {
        // Both sums read currentStepValue. From 1 the tested one is 12, which is even, so the
        // method returns early.
        int step = currentStepValue + 31;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag32 = tag32;
        int step2 = currentStepValue + 11;
        cursorA = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setTag33(HashMap<String, String> tag33) {
        // From 1, cursorA becomes 54 and currentStepValue becomes 55. That odd value selects 56,
        // so the method returns early.
        int step = currentStepValue + 53;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag33 = tag33;
        int step2 = cursorA + 1;
        currentStepValue = step2 % 128;
        if ((step2 % 2 == 0 ? 35 : 56) != 35) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * currentStepValue written here feeds step2, so the value cursorA ends with depends on both
     * additions: 33 and then 57 more.
     */
    public void setTag34(HashMap<String, String> tag34) {
        // From cursorA 0, currentStepValue becomes 33 and cursorA becomes 90.
        int step = cursorA + 33;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag34 = tag34;
        int step2 = currentStepValue + 57;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag35(HashMap<String, String> tag35) {
        // No check. Both writes read cursorA, so currentStepValue ends at 85 from 0.
        int step = cursorA + 59;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag35 = tag35;
        int step2 = cursorA + 85;
        currentStepValue = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag36(HashMap<String, String> tag36) {
        // From cursorA 0, step is 57, which is odd, so branch is 1 and the null call is skipped.
        int step = cursorA + 57;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        this.tag36 = tag36;
        if (branch != 1) {
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag37(HashMap<String, String> tag37) {
        // From 1, step is 58, which is even, so branch is 0 and the division is skipped.
        int step = currentStepValue + 57;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 1 : 0;
        this.tag37 = tag37;
        if (branch == 1) {
            try {
                int trap = 49 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag38(HashMap<String, String> tag38) {
        // No check. From 1, cursorA becomes 98 and currentStepValue becomes 165 % 128 = 37.
        int step = currentStepValue + 97;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag38 = tag38;
        int step2 = cursorA + 67;
        currentStepValue = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag39(HashMap<String, String> tag39) {
        // From cursorA 0, step is 93, which is odd, so 48 is chosen and the null-array read is
        // skipped.
        int step = cursorA + 93;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 11 : 48;
        this.tag39 = tag39;
        if (branch != 48) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag40(HashMap<String, String> tag40) {
        // From 0, currentStepValue becomes 115 and cursorA becomes 130 % 128 = 2. That even value
        // selects 29, so the division is skipped.
        int step = cursorA + 115;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag40 = tag40;
        int step2 = currentStepValue + 15;
        cursorA = step2 % 128;
        if ((step2 % 2 != 0 ? 28 : 29) != 29) {
            try {
                int trap = 90 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag41(HashMap<String, String> tag41) {
        // From 1, step is 34, which is even, so 90 is chosen and the division is skipped.
        // currentStepValue then becomes 159 % 128 = 31.
        int step = currentStepValue + 33;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 87 : 90;
        this.tag41 = tag41;
        if (branch == 87) {
            try {
                int trap = 75 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = cursorA + 125;
        currentStepValue = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag42(HashMap<String, String> tag42) {
        // From 1, step is 26, which is even, so 5 is chosen and the null call is skipped.
        int step = currentStepValue + 25;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 71 : 5;
        this.tag42 = tag42;
        if (branch != 5) {
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag43(HashMap<String, String> tag43) {
        // From 0, currentStepValue becomes 33 and cursorA becomes 158 % 128 = 30. That even value
        // gives 1, so the method returns early.
        int step = cursorA + 33;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag43 = tag43;
        int step2 = currentStepValue + 125;
        cursorA = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int trap = 70 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setTag44(HashMap<String, String> tag44) {
        // From 0, currentStepValue becomes 99 and cursorA becomes 112. That even value gives 0, so
        // the division is skipped.
        int step = cursorA + 99;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag44 = tag44;
        int step2 = currentStepValue + 13;
        cursorA = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int trap = 83 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag45(HashMap<String, String> tag45) {
        // No check. Both writes read currentStepValue, so cursorA ends at 46 from 1.
        int step = currentStepValue + 67;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag45 = tag45;
        int step2 = currentStepValue + 45;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag46(HashMap<String, String> tag46) {
        // From 1, step is 126, which is even, so branch is 0 and the division is skipped.
        int step = currentStepValue + 125;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 1 : 0;
        this.tag46 = tag46;
        if (branch == 1) {
            try {
                int trap = 87 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag47(HashMap<String, String> tag47) {
        // No check. cursorA ends at currentStepValue + 3, which is 4 from 1.
        int step = currentStepValue + 115;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag47 = tag47;
        int step2 = currentStepValue + 3;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag48(HashMap<String, String> tag48) {
        // Both sums read currentStepValue. From 1 the tested one is 22, which is even, so 44 is
        // chosen and the method returns early.
        int step = currentStepValue + 17;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag48 = tag48;
        int step2 = currentStepValue + 21;
        cursorA = step2 % 128;
        if ((step2 % 2 != 0 ? 18 : 44) != 18) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setTag49(HashMap<String, String> tag49) {
        // From 1, step is 120, which is even, so branch is 1 and the null-array read is skipped.
        int step = currentStepValue + 119;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 0 : 1;
        this.tag49 = tag49;
        if (branch != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag50(HashMap<String, String> tag50) {
        // Both sums read cursorA. From 0 the tested one is 27, which is odd, so 21 is chosen and
        // the method returns early.
        int step = cursorA + 97;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag50 = tag50;
        int step2 = cursorA + 27;
        currentStepValue = step2 % 128;
        if ((step2 % 2 == 0 ? 15 : 21) != 15) {
            return;
        }
        try {
            ((QrCodeData) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setTag51(HashMap<String, String> tag51) {
        // From cursorA 0, step is 117, which is odd, so branch is 1 and the division is skipped.
        int step = cursorA + 117;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        this.tag51 = tag51;
        if (branch == 0) {
            try {
                int trap = 91 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag65(String tag65) {
        // No check. From 1, cursorA becomes 108 and currentStepValue becomes 169 % 128 = 41.
        int step = currentStepValue + 107;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag65 = tag65;
        int step2 = cursorA + 61;
        currentStepValue = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag66(String tag66) {
        // No check. From 0, currentStepValue becomes 87 and cursorA becomes 102.
        int step = cursorA + 87;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag66 = tag66;
        int step2 = currentStepValue + 15;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag67(String tag67) {
        // From 1, step is 16, which is even, so 88 is chosen and the null call is skipped.
        int step = currentStepValue + 15;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 10 : 88;
        this.tag67 = tag67;
        if (branch == 10) {
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag68(String tag68) {
        // No check. From 0, currentStepValue becomes 75 and cursorA becomes 142 % 128 = 14.
        int step = cursorA + 75;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag68 = tag68;
        int step2 = currentStepValue + 67;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag69(final String tag69) {
        // Both sums read currentStepValue: 126 and 102 from 1, both even. The first selects 48,
        // and the second returns before the null call.
        int step = currentStepValue + 125;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 3 : 48;
        this.tag69 = tag69;
        if (branch == 3) {
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = currentStepValue + 101;
        cursorA = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((QrCodeData) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setTag70(final String tag70) {
        // From cursorA 0, step is 63, which is odd, so branch is 0 and the null call is skipped.
        // cursorA then wraps to 128 % 128 = 0.
        int step = cursorA + 63;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        this.tag70 = tag70;
        if (branch == 1) {
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = currentStepValue + 65;
        cursorA = step2 % 128;
        int parity = step2 % 2;
    }

    public void setTag71(final String tag71) {
        // From 1, step is 82, which is even, so branch is 0 and the division is skipped.
        int step = currentStepValue + 81;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 1 : 0;
        this.tag71 = tag71;
        if (branch == 1) {
            try {
                int quotient = 57 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag72(final String tag72) {
        // No check. From 0, currentStepValue becomes 89 and cursorA becomes 182 % 128 = 54.
        int step = cursorA + 89;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag72 = tag72;
        int step2 = currentStepValue + 93;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag73(final String tag73) {
        // From cursorA 0, step is 57, which is odd, so branch is 0 and the null-array read is
        // skipped.
        int step = cursorA + 57;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        this.tag73 = tag73;
        if (branch != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag74(final String tag74) {
        // No check. Both writes read currentStepValue, so cursorA ends at 38 from 1.
        int step = currentStepValue + 121;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag74 = tag74;
        int step2 = currentStepValue + 37;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag75(final String tag75) {
        // From 1, step is 12, which is even, so branch is 1 and the division is skipped.
        int step = currentStepValue + 11;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 0 : 1;
        this.tag75 = tag75;
        if (branch == 0) {
            try {
                int quotient = 39 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag76(final String tag76) {
        // From 0, currentStepValue becomes 89, which is odd and gives branch 1. cursorA then
        // becomes 118, which is even and returns early.
        int step = cursorA + 89;
        currentStepValue = step % 128;
        int parity = step % 2;
        int zero = 0;
        int branch = parity == 0 ? 0 : 1;
        this.tag76 = tag76;
        if (branch == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = currentStepValue + 29;
        cursorA = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : zero) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setTag77(final String tag77) {
        // Both sums read currentStepValue. From 1 the tested one is 70, which is even, so 52 is
        // chosen and the method returns early.
        int step = currentStepValue + 45;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag77 = tag77;
        int step2 = currentStepValue + 69;
        cursorA = step2 % 128;
        if ((step2 % 2 != 0 ? 98 : 52) != 98) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setTag78(final String tag78) {
        // From 1, step is 32, which is even, so branch is 1. currentStepValue then becomes 33,
        // which is odd and selects zero, so neither throwing block runs.
        int step = currentStepValue + 31;
        cursorA = step % 128;
        int parity = step % 2;
        int zero = 0;
        int branch = parity != 0 ? 0 : 1;
        this.tag78 = tag78;
        if (branch == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = cursorA + 1;
        currentStepValue = step2 % 128;
        if ((step2 % 2 == 0 ? 45 : zero) != 0) {
            try {
                ((QrCodeData) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag79(final String tag79) {
        // No check. Both writes read cursorA, so currentStepValue ends at 103 from 0.
        int step = cursorA + 75;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag79 = tag79;
        int step2 = cursorA + 103;
        currentStepValue = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag80(final HashMap<String, String> tag80) {
        // From cursorA 0, step is 53, which is odd, so 44 is chosen and the division is skipped.
        int step = cursorA + 53;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 90 : 44;
        this.tag80 = tag80;
        if (branch != 44) {
            try {
                int quotient = 12 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag81(final HashMap<String, String> tag81) {
        // From 0, currentStepValue becomes 25, which is odd and selects 91. cursorA then becomes
        // 126, which is even and selects 99, so nothing is thrown.
        int step = cursorA + 25;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 87 : 91;
        this.tag81 = tag81;
        if (branch == 87) {
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = currentStepValue + 101;
        cursorA = step2 % 128;
        if ((step2 % 2 != 0 ? 22 : 99) != 99) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag82(final HashMap<String, String> tag82) {
        // From 1, step is 116, which is even, so branch is 1. currentStepValue then ends at 135 %
        // 128 = 7.
        int step = currentStepValue + 115;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 0 : 1;
        this.tag82 = tag82;
        if (branch == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = cursorA + 19;
        currentStepValue = step2 % 128;
        int parity = step2 % 2;
    }

    public void setTag83(final HashMap<String, String> tag83) {
        // From 1, step is 64, which is even, so branch is 1 and the null-array read is skipped.
        // cursorA ends at 94.
        int step = currentStepValue + 63;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 0 : 1;
        this.tag83 = tag83;
        if (branch != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = currentStepValue + 93;
        cursorA = step2 % 128;
        int parity = step2 % 2;
    }

    public void setTag84(final HashMap<String, String> tag84) {
        // From 1, step is 46, which is even, so 3 is chosen and the null-array read is skipped.
        int step = currentStepValue + 45;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 40 : 3;
        this.tag84 = tag84;
        if (branch != 3) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag85(final HashMap<String, String> tag85) {
        // No check. Both writes read cursorA, so currentStepValue ends at 11 from 0.
        int step = cursorA + 73;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag85 = tag85;
        int step2 = cursorA + 11;
        currentStepValue = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag86(final HashMap<String, String> tag86) {
        // From cursorA 0, step is 55, which is odd, so branch is 0 and the null call is skipped.
        int step = cursorA + 55;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        this.tag86 = tag86;
        if (branch == 1) {
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag87(final HashMap<String, String> tag87) {
        // From 1, step is 2, which is even, so branch is 0 and the division is skipped.
        int step = currentStepValue + 1;
        cursorA = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        this.tag87 = tag87;
        if (branch != 0) {
            try {
                int quotient = 17 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag88(final HashMap<String, String> tag88) {
        // From cursorA 0, step is 65, which is odd, so 61 is chosen and the division is skipped.
        int step = cursorA + 65;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 68 : 61;
        this.tag88 = tag88;
        if (branch == 68) {
            try {
                int quotient = 54 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag89(final HashMap<String, String> tag89) {
        // No check. Both writes read currentStepValue, so cursorA ends at 48 from 1.
        int step = currentStepValue + 73;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag89 = tag89;
        int step2 = currentStepValue + 47;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag90(final HashMap<String, String> tag90) {
        // From 1, cursorA becomes 38 and currentStepValue becomes 143 % 128 = 15. That odd value
        // selects 55, so the null call is skipped.
        int step = currentStepValue + 37;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag90 = tag90;
        int step2 = cursorA + 105;
        currentStepValue = step2 % 128;
        if ((step2 % 2 == 0 ? 51 : 55) != 55) {
            try {
                ((QrCodeData) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag91(final HashMap<String, String> tag91) {
        // From cursorA 0, step is 115, which is odd, so 73 is chosen and the null-array read is
        // skipped.
        int step = cursorA + 115;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 75 : 73;
        this.tag91 = tag91;
        if (branch != 73) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag92(final HashMap<String, String> tag92) {
        // From 0, currentStepValue becomes 67, which is odd, so branch is 0. cursorA then becomes
        // 142 % 128 = 14, which is even and gives 1, so neither null call runs.
        int step = cursorA + 67;
        currentStepValue = step % 128;
        int parity = step % 2;
        int zero = 0;
        int branch = parity == 0 ? 1 : 0;
        this.tag92 = tag92;
        if (branch == 1) {
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = currentStepValue + 75;
        cursorA = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : zero) != 1) {
            try {
                ((QrCodeData) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag93(final HashMap<String, String> tag93) {
        // No check. From 0, currentStepValue becomes 101 and cursorA becomes 172 % 128 = 44.
        int step = cursorA + 101;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag93 = tag93;
        int step2 = currentStepValue + 71;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag94(final HashMap<String, String> tag94) {
        // No check. From 0, currentStepValue becomes 73 and cursorA becomes 142 % 128 = 14.
        int step = cursorA + 73;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag94 = tag94;
        int step2 = currentStepValue + 69;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag95(final HashMap<String, String> tag95) {
        // No check. Both writes read currentStepValue, so cursorA ends at 22 from 1.
        int step = currentStepValue + 23;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag95 = tag95;
        int step2 = currentStepValue + 21;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag96(final HashMap<String, String> tag96) {
        // No check. From 0, currentStepValue becomes 109 and cursorA becomes 184 % 128 = 56.
        int step = cursorA + 109;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag96 = tag96;
        int step2 = currentStepValue + 75;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag97(final HashMap<String, String> tag97) {
        // No check. From 1, cursorA becomes 32 and currentStepValue becomes 109.
        int step = currentStepValue + 31;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag97 = tag97;
        int step2 = cursorA + 77;
        currentStepValue = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag98(final HashMap<String, String> tag98) {
        // From 1, step is 112, which is even, so 93 is chosen and the division is skipped.
        int step = currentStepValue + 111;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 70 : 93;
        this.tag98 = tag98;
        if (branch != 93) {
            try {
                int quotient = 75 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag99(final HashMap<String, String> tag99) {
        // From 1, cursorA becomes 118 and currentStepValue becomes 153 % 128 = 25. That odd value
        // gives 1, so the method returns early.
        int step = currentStepValue + 117;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag99 = tag99;
        int step2 = cursorA + 35;
        currentStepValue = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setTagSixtyTwo10(final String tagSixtyTwo10) {
        // Both sums read currentStepValue. From 1 the tested one is 46, which is even, so the
        // selector is 0 and the division is skipped.
        int step = currentStepValue + 119;
        cursorA = step % 128;
        int parity = step % 2;
        this.tagSixtyTwo10 = tagSixtyTwo10;
        int step2 = currentStepValue + 45;
        cursorA = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int quotient = 58 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTagSixtyTwo15(final String tagSixtyTwo15) {
        // From 1, step is 54, which is even, so branch is 1. currentStepValue then becomes 54 + 69
        // = 123, which is odd and gives zero, so nothing is thrown.
        int step = currentStepValue + 53;
        cursorA = step % 128;
        int parity = step % 2;
        int zero = 0;
        int branch = parity != 0 ? 0 : 1;
        this.tagSixtyTwo15 = tagSixtyTwo15;
        if (branch != 1) {
            try {
                int quotient = 35 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = cursorA + 69;
        currentStepValue = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : zero) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTagSixtyTwo16(final String tagSixtyTwo16) {
        // From cursorA 0, step is 43, which is odd, so 8 is chosen and the null-array read is
        // skipped.
        int step = cursorA + 43;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 17 : 8;
        this.tagSixtyTwo16 = tagSixtyTwo16;
        if (branch == 17) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTagSixtyTwo17(final String tagSixtyTwo17) {
        // From 1, step is 94, which is even, so branch is 1. currentStepValue then becomes 105,
        // which is odd, and the method returns before the null call.
        int step = currentStepValue + 93;
        cursorA = step % 128;
        int parity = step % 2;
        int zero = 0;
        int branch = parity != 0 ? 0 : 1;
        this.tagSixtyTwo17 = tagSixtyTwo17;
        if (branch != 1) {
            try {
                int quotient = 29 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = cursorA + 11;
        currentStepValue = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            ((QrCodeData) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setTagSixtyTwo18(final String tagSixtyTwo18) {
        // From 1, step is 90, which is even, so branch is 0 and the division is skipped. cursorA
        // ends at 56.
        int step = currentStepValue + 89;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 1 : 0;
        this.tagSixtyTwo18 = tagSixtyTwo18;
        if (branch != 0) {
            try {
                int quotient = 28 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = currentStepValue + 55;
        cursorA = step2 % 128;
        int parity = step2 % 2;
    }

    public void setTagSixtyTwo19(final String tagSixtyTwo19) {
        // Both sums read cursorA. From 0 the tested one is 35, which is odd, so 38 is chosen and
        // the null call is skipped.
        int step = cursorA + 21;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tagSixtyTwo19 = tagSixtyTwo19;
        int step2 = cursorA + 35;
        currentStepValue = step2 % 128;
        if ((step2 % 2 == 0 ? 44 : 38) != 38) {
            try {
                ((QrCodeData) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTagSixtyTwo20(final String tagSixtyTwo20) {
        // From cursorA 0, step is 117, which is odd, so branch is 1 and the division is skipped.
        int step = cursorA + 117;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        this.tagSixtyTwo20 = tagSixtyTwo20;
        if (branch == 0) {
            try {
                int quotient = 91 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTagSixtyTwo21(final String tagSixtyTwo21) {
        // Both sums read cursorA: 21 and 17 from 0, both odd. The first gives branch 1, and the
        // second returns before the null call.
        int step = cursorA + 21;
        currentStepValue = step % 128;
        int parity = step % 2;
        int zero = 0;
        int branch = parity == 0 ? 0 : 1;
        this.tagSixtyTwo21 = tagSixtyTwo21;
        if (branch != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = cursorA + 17;
        currentStepValue = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            ((QrCodeData) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setTagSixtyTwo22(final String tagSixtyTwo22) {
        // No check. Both writes read currentStepValue, so cursorA ends at 82 from 1.
        int step = currentStepValue + 115;
        cursorA = step % 128;
        int parity = step % 2;
        this.tagSixtyTwo22 = tagSixtyTwo22;
        int step2 = currentStepValue + 81;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTerminalId(final String terminalId) {
        // No check. Both writes read currentStepValue, so cursorA ends at 104 from 1.
        int step = currentStepValue + 75;
        cursorA = step % 128;
        int parity = step % 2;
        this.terminalId = terminalId;
        int step2 = currentStepValue + 103;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTipAndFeeIndicator(final String tipAndFeeIndicator) {
        // Both sums read currentStepValue: 24 and 60 from 1, both even. The first selects 7, and
        // the second returns before the null call.
        int step = currentStepValue + 23;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 79 : 7;
        this.tipAndFeeIndicator = tipAndFeeIndicator;
        if (branch != 7) {
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = currentStepValue + 59;
        cursorA = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((QrCodeData) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setTransactionAmount(final String transactionAmount) {
        // Both sums read cursorA. From 0 the tested one is 75, which is odd, so 52 is chosen and
        // the null-array read is skipped.
        int step = cursorA + 71;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.transactionAmount = transactionAmount;
        int step2 = cursorA + 75;
        currentStepValue = step2 % 128;
        if ((step2 % 2 == 0 ? 94 : 52) != 52) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setUnionPay1(final String unionPay1) {
        // Both sums read cursorA: 73 and 79 from 0, both odd. The first selects 57, and the second
        // returns early.
        int step = cursorA + 73;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 81 : 57;
        this.unionPay1 = unionPay1;
        if (branch == 81) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = cursorA + 79;
        currentStepValue = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setUnionPay2(final String unionPay2) {
        // From cursorA 0, step is 65, which is odd, so 10 is chosen and the null call is skipped.
        int step = cursorA + 65;
        currentStepValue = step % 128;
        int branch = step % 2 == 0 ? 41 : 10;
        this.unionPay2 = unionPay2;
        if (branch != 10) {
            try {
                ((QrCodeData) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setmVisaMerchantId(final String mVisaMerchantId) {
        // From 1, step is 80, which is even, so 74 is chosen and the division is skipped.
        int step = currentStepValue + 79;
        cursorA = step % 128;
        int branch = step % 2 != 0 ? 90 : 74;
        this.mVisaMerchantId = mVisaMerchantId;
        if (branch == 90) {
            try {
                int quotient = 91 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setmVisaMerchantPan(final String mVisaMerchantPan) {
        // From 0, currentStepValue becomes 65, which is odd, so branch is 0. cursorA then becomes
        // 168 % 128 = 40, which is even, so the method returns before the null-array read.
        int step = cursorA + 65;
        currentStepValue = step % 128;
        int parity = step % 2;
        int zero = 0;
        int branch = parity == 0 ? 1 : 0;
        this.mVisaMerchantPan = mVisaMerchantPan;
        if (branch == 1) {
            try {
                int quotient = 86 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = currentStepValue + 103;
        cursorA = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public String toString() {
        // Decoded once and reused for every null map below. Null String fields go through
        // append(String) instead and print as the text null, so the two kinds of null look
        // different in the output.
        String placeholder = decodeChars(4, (char) 57525, 364).intern();

        // Label slices lie back to back in charBuffer: each offset is the previous offset plus the
        // previous length, for example 16 + 35 = 51 and 51 + 21 = 72. Every one of these
        // decodeChars calls also advances the shared counters.
        StringBuilder builder = new StringBuilder()
                .append(decodeChars(35, (char) 31648, 16).intern()).append(payloadFormatIndicator).append('\'')
                .append(decodeChars(21, (char) 0, 51).intern()).append(pointOfInitiation).append('\'')
                .append(decodeChars(19, (char) 50095, 72).intern()).append(mVisaMerchantId).append('\'')
                .append(decodeChars(20, (char) 9401, 91).intern()).append(mVisaMerchantPan).append('\'')
                .append(decodeChars(11, (char) 0, 111).intern()).append(aliasId).append('\'')
                .append(decodeChars(18, (char) 27424, 122).intern()).append(masterCardPan1).append('\'')
                .append(decodeChars(18, (char) 0, 140).intern()).append(masterCardPan2).append('\'')
                .append(decodeChars(11, (char) 0, 158).intern()).append(npciid1).append('\'')
                .append(decodeChars(11, (char) 37159, 169).intern()).append(npciid2).append('\'')
                .append(decodeChars(9, (char) 29450, 180).intern()).append(tag08).append('\'')
                .append(decodeChars(13, (char) 0, 189).intern()).append(discover1).append('\'')
                .append(decodeChars(13, (char) 0, 202).intern()).append(discover2).append('\'')
                .append(decodeChars(9, (char) 0, 215).intern()).append(amex1).append('\'')
                .append(decodeChars(9, (char) 0, 224).intern()).append(amex2).append('\'')
                .append(decodeChars(8, (char) 0, 233).intern()).append(jcb1).append('\'')
                .append(decodeChars(8, (char) 0, 241).intern()).append(jcb2).append('\'')
                .append(decodeChars(13, (char) 7976, 249).intern()).append(unionPay1).append('\'')
                .append(decodeChars(13, (char) 0, 262).intern()).append(unionPay2).append('\'')
                .append(decodeChars(9, (char) 51399, 275).intern()).append(tag17).append('\'')
                .append(decodeChars(9, (char) 0, 284).intern()).append(tag18).append('\'')
                .append(decodeChars(9, (char) 0, 293).intern()).append(tag19).append('\'')
                .append(decodeChars(9, (char) 0, 302).intern()).append(tag20).append('\'')
                .append(decodeChars(9, (char) 0, 311).intern()).append(tag21).append('\'')
                .append(decodeChars(9, (char) 26391, 320).intern()).append(tag22).append('\'')
                .append(decodeChars(9, (char) 8717, 329).intern()).append(tag23).append('\'')
                .append(decodeChars(9, (char) 637, 338).intern()).append(tag24).append('\'')
                .append(decodeChars(9, (char) 19942, 347).intern()).append(tag25).append('\'')
                .append(decodeChars(8, (char) 12482, 356).intern())
                .append(tag26 == null ? placeholder : tag26.toString()).append(decodeChars(8, (char) 0, 368).intern())
                .append(tag27 == null ? placeholder : tag27.toString()).append(decodeChars(8, (char) 0, 376).intern())
                .append(tag28 == null ? placeholder : tag28.toString()).append(decodeChars(8, (char) 0, 384).intern())
                .append(tag29 == null ? placeholder : tag29.toString()).append(decodeChars(8, (char) 0, 392).intern())
                .append(tag30 == null ? placeholder : tag30.toString()).append(decodeChars(8, (char) 38352, 400).intern())
                .append(tag31 == null ? placeholder : tag31.toString()).append(decodeChars(8, (char) 0, 408).intern())
                .append(tag32 == null ? placeholder : tag32.toString()).append(decodeChars(8, (char) 0, 416).intern())
                .append(tag33 == null ? placeholder : tag33.toString()).append(decodeChars(8, (char) 30089, 424).intern())
                .append(tag34 == null ? placeholder : tag34.toString()).append(decodeChars(8, (char) 24365, 432).intern());

        String tag35Text;
        if (tag35 == null) {
            // On a first call with every map null, 1 + 55 = 56, which is even, so nothing is
            // thrown and cursorA becomes 56. At tag43, 56 + 73 = 129 sets currentStepValue back to 1.
            // At tag45, 1 + 97 = 98, even again.
            int next = currentStepValue + 55;
            cursorA = next % 128;
            // currentStepValue is odd and 55 is odd, so next is even and this branch is not entered.
            if (next % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            tag35Text = placeholder;
        } else {
            tag35Text = tag35.toString();
        }
        // For a non-null tag35 the counters are left as the preceding decodeChars call set them.
        // Only the null path adds its own step.
        builder.append(tag35Text).append(decodeChars(8, (char) 11751, 440).intern())
                .append(tag36 == null ? placeholder : tag36.toString()).append(decodeChars(8, (char) 0, 448).intern())
                .append(tag37 == null ? placeholder : tag37.toString()).append(decodeChars(8, (char) 0, 456).intern())
                .append(tag38 == null ? placeholder : tag38.toString()).append(decodeChars(8, (char) 0, 464).intern())
                .append(tag39 == null ? placeholder : tag39.toString()).append(decodeChars(8, (char) 0, 472).intern())
                .append(tag40 == null ? placeholder : tag40.toString()).append(decodeChars(8, (char) 39144, 480).intern())
                .append(tag41 == null ? placeholder : tag41.toString()).append(decodeChars(8, (char) 0, 488).intern())
                .append(tag42 == null ? placeholder : tag42.toString()).append(decodeChars(8, (char) 0, 496).intern());

        String tag43Text;
        if (tag43 == null) {
            // cursorA is even, so adding 73 leaves currentStepValue odd.
            int next = cursorA + 73;
            currentStepValue = next % 128;
            int parity = next % 2;
            tag43Text = placeholder;
        } else {
            tag43Text = tag43.toString();
        }
        // Whether or not tag43 was null, the decodeChars calls that follow reset cursorA from
        // currentStepValue, so parity is kept either way.
        builder.append(tag43Text).append(decodeChars(8, (char) 0, 504).intern())
                .append(tag44 == null ? placeholder : tag44.toString()).append(decodeChars(8, (char) 0, 512).intern());

        String tag45Text;
        if (tag45 == null) {
            int next = currentStepValue + 97;
            cursorA = next % 128;
            if (next % 2 != 0) {
                try {
                    // Integer division by zero raises ArithmeticException. currentStepValue + 97 is even,
                    // so this is not reached.
                    int quotient = 6 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            tag45Text = placeholder;
        } else {
            tag45Text = tag45.toString();
        }
        // From here to tag80 every field is appended without counter steps of its own; only the
        // decodeChars calls move the counters.
        builder.append(tag45Text).append(decodeChars(8, (char) 0, 520).intern())
                .append(tag46 == null ? placeholder : tag46.toString()).append(decodeChars(8, (char) 29101, 528).intern())
                .append(tag47 == null ? placeholder : tag47.toString()).append(decodeChars(8, (char) 0, 536).intern())
                .append(tag48 == null ? placeholder : tag48.toString()).append(decodeChars(8, (char) 0, 544).intern())
                .append(tag49 == null ? placeholder : tag49.toString()).append(decodeChars(8, (char) 0, 552).intern())
                .append(tag50 == null ? placeholder : tag50.toString()).append(decodeChars(8, (char) 0, 560).intern())
                .append(tag51 == null ? placeholder : tag51.toString())
                .append(decodeChars(24, (char) 0, 568).intern()).append(merchantCategoryCode).append('\'')
                .append(decodeChars(16, (char) 0, 592).intern()).append(currencyCode).append('\'')
                .append(decodeChars(21, (char) 0, 608).intern()).append(transactionAmount).append('\'')
                .append(decodeChars(22, (char) 1706, 629).intern()).append(tipAndFeeIndicator).append('\'')
                .append(decodeChars(24, (char) 0, 651).intern()).append(convenienceFeeAmount).append('\'')
                .append(decodeChars(13, (char) 28520, 675).intern()).append(primaryId).append('\'')
                .append(decodeChars(15, (char) 0, 688).intern()).append(secondaryId).append('\'')
                .append(decodeChars(28, (char) 20042, 703).intern()).append(convenienceFeePercentage).append('\'')
                .append(decodeChars(15, (char) 12263, 731).intern()).append(countryCode).append('\'')
                .append(decodeChars(16, (char) 0, 746).intern()).append(merchantName).append('\'')
                .append(decodeChars(12, (char) 0, 762).intern()).append(cityName).append('\'')
                .append(decodeChars(14, (char) 49564, 774).intern()).append(postalCode).append('\'')
                .append(decodeChars(10, (char) 12240, 788).intern()).append(billId).append('\'')
                .append(decodeChars(16, (char) 60699, 798).intern()).append(mobileNumber).append('\'')
                .append(decodeChars(11, (char) 0, 814).intern()).append(storeId).append('\'')
                .append(decodeChars(17, (char) 0, 825).intern()).append(loyaltyNumber).append('\'')
                .append(decodeChars(15, (char) 8626, 842).intern()).append(referenceId).append('\'')
                .append(decodeChars(14, (char) 0, 857).intern()).append(consumerId).append('\'')
                .append(decodeChars(14, (char) 0, 871).intern()).append(terminalId).append('\'')
                .append(decodeChars(11, (char) 30467, 885).intern()).append(purpose).append('\'')
                .append(decodeChars(33, (char) 41267, 896).intern()).append(additionalConsumerDataRequest).append('\'')
                .append(decodeChars(17, (char) 39598, 929).intern()).append(tagSixtyTwo10).append('\'')
                .append(decodeChars(22, (char) 0, 946).intern()).append(addDataMasterCard1).append('\'')
                .append(decodeChars(22, (char) 3596, 968).intern()).append(addDataMasterCard2).append('\'')
                .append(decodeChars(16, (char) 42733, 990).intern()).append(addDataNpci1).append('\'')
                .append(decodeChars(16, (char) 0, 1006).intern()).append(addDataNpci2).append('\'')
                .append(decodeChars(7, (char) 0, 1022).intern()).append(crc).append('\'')
                .append(decodeChars(30, (char) 0, 1029).intern())
                .append(additionalDataFieldTemplate == null ? placeholder : additionalDataFieldTemplate.toString())
                .append(decodeChars(38, (char) 0, 1059).intern())
                .append(merchantInformationLanguageTemplate == null ? placeholder : merchantInformationLanguageTemplate.toString())
                .append(decodeChars(9, (char) 23219, 1097).intern()).append(tag65).append('\'')
                .append(decodeChars(9, (char) 47308, 1106).intern()).append(tag66).append('\'')
                .append(decodeChars(9, (char) 0, 1115).intern()).append(tag67).append('\'')
                .append(decodeChars(9, (char) 0, 1124).intern()).append(tag68).append('\'')
                .append(decodeChars(9, (char) 0, 1133).intern()).append(tag69).append('\'')
                .append(decodeChars(9, (char) 3367, 1142).intern()).append(tag70).append('\'')
                .append(decodeChars(9, (char) 63388, 1151).intern()).append(tag71).append('\'')
                .append(decodeChars(9, (char) 56474, 1160).intern()).append(tag72).append('\'')
                .append(decodeChars(9, (char) 18962, 1169).intern()).append(tag73).append('\'')
                .append(decodeChars(9, (char) 0, 1178).intern()).append(tag74).append('\'')
                .append(decodeChars(9, (char) 899, 1187).intern()).append(tag75).append('\'')
                .append(decodeChars(9, (char) 0, 1196).intern()).append(tag76).append('\'')
                .append(decodeChars(9, (char) 46667, 1205).intern()).append(tag77).append('\'')
                .append(decodeChars(9, (char) 20279, 1214).intern()).append(tag78).append('\'')
                .append(decodeChars(9, (char) 0, 1223).intern()).append(tag79).append('\'')
                .append(decodeChars(8, (char) 0, 1232).intern())
                .append(tag80 == null ? placeholder : tag80.toString()).append(decodeChars(8, (char) 0, 1240).intern());

        String tag81Text;
        if (tag81 == null) {
            int next = cursorA + 45;
            currentStepValue = next % 128;
            // This guard and the others driven by cursorA throw on an even sum. cursorA is
            // even and 45 is odd, so the sum is odd and the branch is skipped.
            if (next % 2 == 0) {
                try {
                    int quotient = 76 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            tag81Text = placeholder;
        } else {
            tag81Text = tag81.toString();
        }
        // A non-null tag81 skips the counter write above. The next label's decodeChars call
        // recomputes both counters from currentStepValue anyway.
        builder.append(tag81Text).append(decodeChars(8, (char) 34621, 1248).intern())
                .append(tag82 == null ? placeholder : tag82.toString()).append(decodeChars(8, (char) 2558, 1256).intern());

        String tag83Text;
        if (tag83 == null) {
            int next = cursorA + 99;
            currentStepValue = next % 128;
            // An even cursorA plus 99 is odd, so this branch is not entered.
            if (next % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            tag83Text = placeholder;
        } else {
            tag83Text = tag83.toString();
        }
        // The pattern continues: a null map adds one counter step before its placeholder, and a
        // non-null map is printed through HashMap.toString().
        builder.append(tag83Text).append(decodeChars(8, (char) 40452, 1264).intern())
                .append(tag84 == null ? placeholder : tag84.toString()).append(decodeChars(8, (char) 0, 1272).intern())
                .append(tag85 == null ? placeholder : tag85.toString()).append(decodeChars(8, (char) 0, 1280).intern())
                .append(tag86 == null ? placeholder : tag86.toString()).append(decodeChars(8, (char) 0, 1288).intern())
                .append(tag87 == null ? placeholder : tag87.toString()).append(decodeChars(8, (char) 64556, 1296).intern());

        String tag88Text;
        if (tag88 == null) {
            int next = currentStepValue + 53;
            cursorA = next % 128;
            // An odd currentStepValue plus 53 is even, so this division by zero is not reached.
            if (next % 2 != 0) {
                try {
                    int quotient = 13 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            tag88Text = placeholder;
        } else {
            tag88Text = tag88.toString();
        }
        // After tag88, the counters again depend only on the decodeChars calls and the null checks
        // of tag90, tag92, tag96 and tag98.
        builder.append(tag88Text).append(decodeChars(8, (char) 5753, 1304).intern())
                .append(tag89 == null ? placeholder : tag89.toString()).append(decodeChars(8, (char) 0, 1312).intern());

        String tag90Text;
        if (tag90 == null) {
            int next = currentStepValue + 101;
            cursorA = next % 128;
            // The call is made on a null reference, so it raises NullPointerException before
            // superHashCode() runs. An odd currentStepValue plus 101 is even, so the branch is not
            // entered.
            if (next % 2 != 0) {
                try {
                    ((QrCodeData) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            tag90Text = placeholder;
        } else {
            tag90Text = tag90.toString();
        }
        builder.append(tag90Text).append(decodeChars(8, (char) 0, 1320).intern())
                .append(tag91 == null ? placeholder : tag91.toString()).append(decodeChars(8, (char) 38932, 1328).intern());

        String tag92Text;
        if (tag92 == null) {
            int next = currentStepValue + 35;
            cursorA = next % 128;
            // This null branch only moves cursorA and has no throwing test, so a null tag92 always
            // prints the placeholder.
            int parity = next % 2;
            tag92Text = placeholder;
        } else {
            tag92Text = tag92.toString();
        }
        builder.append(tag92Text).append(decodeChars(8, (char) 0, 1336).intern())
                .append(tag93 == null ? placeholder : tag93.toString()).append(decodeChars(8, (char) 64772, 1344).intern())
                .append(tag94 == null ? placeholder : tag94.toString()).append(decodeChars(8, (char) 0, 1352).intern())
                .append(tag95 == null ? placeholder : tag95.toString()).append(decodeChars(8, (char) 3352, 1360).intern());

        String tag96Text;
        if (tag96 == null) {
            int next = cursorA + 73;
            currentStepValue = next % 128;
            // Like tag92, a null tag96 only moves currentStepValue and then prints the
            // placeholder.
            int parity = next % 2;
            tag96Text = placeholder;
        } else {
            tag96Text = tag96.toString();
        }
        builder.append(tag96Text).append(decodeChars(8, (char) 8578, 1368).intern())
                .append(tag97 == null ? placeholder : tag97.toString()).append(decodeChars(8, (char) 0, 1376).intern());

        String tag98Text;
        if (tag98 == null) {
            int next = cursorA + 17;
            currentStepValue = next % 128;
            // On a first all-null call cursorA is 104 here, so next is 104 + 17 = 121, odd, and
            // nothing is thrown.
            if (next % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            tag98Text = placeholder;
        } else {
            tag98Text = tag98.toString();
        }
        // The final label is the slice at offset 1384 with length 8, the last chars of the table,
        // and the text ends with a closing brace.
        return builder.append(tag98Text).append(decodeChars(8, (char) 29886, 1384).intern())
                .append(tag99 == null ? placeholder : tag99.toString()).append('}').toString();
    }

    /**
     * Because T is erased to Throwable, the unchecked cast does no run-time check and the original
     * Throwable, checked or not, leaves unchanged. Callers write throw rethrow(x), so the compiler
     * sees a statement that always throws, and the RuntimeException return value is never
     * produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash code, since QrCodeData does not override hashCode. Each call
     * site in this class invokes it on a null reference, which raises NullPointerException before
     * this body is entered.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
