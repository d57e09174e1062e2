/*
 * Builds one long text form of a parsed QR payload in toString, alternating labels returned by
 * decodeChars with the value of every field in a fixed order and closing with a brace. String
 * fields are appended as they are, so a null one prints as the text null, while each HashMap field
 * prints as the shared placeholder when null or as HashMap.toString otherwise. The static counters
 * guardIndex and guardSeed are shared by every instance and are updated only when certain map
 * fields are null, each time from the other counter. Static fields are not part of the serialized
 * form.
 */
package com.pelvinex.mvisa.tlvparser;

import java.io.Serializable;
import java.util.HashMap;

// toString() builds a readable text form of the parsed QR code fields.
// Its labels are encoded and restored by decodeChars(int, char, int).
public class QrCodeData implements Serializable {
    // Guard counters stepped while formatting; on some parities formatting throws on purpose.
    private static int guardIndex;
    /**
     * Starts odd while guardIndex defaults to 0, which is even. Each counter is only ever set to
     * the other plus an odd constant, then reduced modulo 128, which keeps its parity, so
     * guardSeed stays odd, guardIndex stays even and both stay within 0..127.
     */
    private static int guardSeed = 1;
    private static char[] encodedChars;
    /**
     * Single-valued tag fields from here through tag25 are each appended between a label and a
     * closing quote, with no null check.
     */
    private String payloadFormatIndicator;
    private String pointOfInitiation;
    private String mVisaMerchantId;
    private String mVisaMerchantPan;
    private String aliasId;
    private String masterCardPan1;
    private String masterCardPan2;
    private String npciid1;
    private String npciid2;
    private String tag08;
    private String discover1;
    private String discover2;
    private String amex1;
    private String amex2;
    private String jcb1;
    private String jcb2;
    private String unionPay1;
    private String unionPay2;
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
     * Template fields from here through tag51 print in HashMap.toString form, {key=value, ...},
     * with entries in hash order rather than insertion order, or as the placeholder when the field
     * is null.
     */
    private HashMap<String,String> tag26;
    private HashMap<String,String> tag27;
    private HashMap<String,String> tag28;
    private HashMap<String,String> tag29;
    private HashMap<String,String> tag30;
    private HashMap<String,String> tag31;
    private HashMap<String,String> tag32;
    private HashMap<String,String> tag33;
    private HashMap<String,String> tag34;
    private HashMap<String,String> tag35;
    private HashMap<String,String> tag36;
    private HashMap<String,String> tag37;
    private HashMap<String,String> tag38;
    private HashMap<String,String> tag39;
    private HashMap<String,String> tag40;
    private HashMap<String,String> tag41;
    private HashMap<String,String> tag42;
    private HashMap<String,String> tag43;
    private HashMap<String,String> tag44;
    private HashMap<String,String> tag45;
    private HashMap<String,String> tag46;
    private HashMap<String,String> tag47;
    private HashMap<String,String> tag48;
    private HashMap<String,String> tag49;
    private HashMap<String,String> tag50;
    private HashMap<String,String> tag51;
    /**
     * Fields from here through crc follow the same label, value, quote pattern as the earlier
     * String fields, so null prints as null.
     */
    private String merchantCategoryCode;
    private String currencyCode;
    private String transactionAmount;
    private String tipAndFeeIndicator;
    private String convenienceFeeAmount;
    private String primaryId;
    private String secondaryId;
    private String convenienceFeePercentage;
    private String countryCode;
    private String merchantName;
    private String cityName;
    private String postalCode;
    private String billId;
    private String mobileNumber;
    private String storeId;
    private String loyaltyNumber;
    private String referenceId;
    private String consumerId;
    private String terminalId;
    private String purpose;
    private String additionalConsumerDataRequest;
    private String tagSixtyTwo10;
    private String addDataMasterCard1;
    private String addDataMasterCard2;
    private String addDataNpci1;
    private String addDataNpci2;
    private String crc;
    /**
     * These two maps are the only named templates, and toString gives each a longer label (30 and
     * 38 characters) and the same placeholder rule as the numbered maps.
     */
    private HashMap<String,String>additionalDataFieldTemplate;
    private HashMap<String,String>merchantInformationLanguageTemplate;
    /**
     * tag65 through tag79 are plain Strings again, printed between a label and a quote.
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
     * tag80 through tag99 are map fields, and several of them are the ones whose null branches
     * step the shared counters in toString.
     */
    private HashMap<String,String> tag80;
    private HashMap<String,String> tag81;
    private HashMap<String,String> tag82;
    private HashMap<String,String> tag83;
    private HashMap<String,String> tag84;
    private HashMap<String,String> tag85;
    private HashMap<String,String> tag86;
    private HashMap<String,String> tag87;
    private HashMap<String,String> tag88;
    private HashMap<String,String> tag89;
    private HashMap<String,String> tag90;
    private HashMap<String,String> tag91;
    private HashMap<String,String> tag92;
    private HashMap<String,String> tag93;
    private HashMap<String,String> tag94;
    private HashMap<String,String> tag95;
    private HashMap<String,String> tag96;
    private HashMap<String,String> tag97;
    private HashMap<String,String> tag98;
    private HashMap<String,String> tag99;

    @Override
    public String toString() {
        // Computed once per call and reused for every null map field. intern returns the canonical
        // String instance, so each call shares one copy rather than holding many equal ones.
        String placeholder = decodeChars(4, (char) 57525, 364).intern();

        // Each decodeChars call takes a length, a char and an offset, and the offsets sit back to
        // back, each being the previous offset plus the previous length. For example, 16 plus 35
        // gives 51, 51 plus 21 gives 72, and 72 plus 19 gives 91. Inserting or resizing a label
        // therefore means shifting every later offset.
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

        // Null tag35 sets guardIndex to guardSeed plus 55. On a first call guardSeed is 1, so next
        // is 56 and guardIndex becomes 56. Because guardSeed is always odd, next is always even
        // and the inner branch is skipped.
        String tag35Text;
        if (tag35 == null) {
            int next = guardSeed + 55;
            guardIndex = next % 128;
            if (next % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    // The catch hands back the very Throwable it caught, so anything raised inside
                    // leaves toString unchanged.
                    throw e;
                }
            }
            tag35Text = placeholder;
        } else {
            tag35Text = tag35.toString();
        }
        // The label with char 11751 at offset 440 follows the tag35 value, which keeps the same
        // value-then-next-label rhythm as the chained calls above.
        builder.append(tag35Text).append(decodeChars(8, (char) 11751, 440).intern())
                .append(tag36 == null ? placeholder : tag36.toString()).append(decodeChars(8, (char) 0, 448).intern())
                .append(tag37 == null ? placeholder : tag37.toString()).append(decodeChars(8, (char) 0, 456).intern())
                .append(tag38 == null ? placeholder : tag38.toString()).append(decodeChars(8, (char) 0, 464).intern())
                .append(tag39 == null ? placeholder : tag39.toString()).append(decodeChars(8, (char) 0, 472).intern())
                .append(tag40 == null ? placeholder : tag40.toString()).append(decodeChars(8, (char) 39144, 480).intern())
                .append(tag41 == null ? placeholder : tag41.toString()).append(decodeChars(8, (char) 0, 488).intern())
                .append(tag42 == null ? placeholder : tag42.toString()).append(decodeChars(8, (char) 0, 496).intern());

        // Null tag43 only moves guardSeed, to guardIndex plus 73. After the first-call trace, 56
        // plus 73 is 129, which leaves 1, so guardSeed is back at its starting value. The parity
        // local plays no part in the output.
        String tag43Text;
        if (tag43 == null) {
            int next = guardIndex + 73;
            guardSeed = next % 128;
            int parity = next % 2;
            tag43Text = placeholder;
        } else {
            tag43Text = tag43.toString();
        }
        builder.append(tag43Text).append(decodeChars(8, (char) 0, 504).intern())
                .append(tag44 == null ? placeholder : tag44.toString()).append(decodeChars(8, (char) 0, 512).intern());

        // Null tag45 sets guardIndex to guardSeed plus 97. With guardSeed at 1 that gives 98,
        // which is even. An odd guardSeed always yields an even sum, so the division branch below
        // is not entered.
        String tag45Text;
        if (tag45 == null) {
            int next = guardSeed + 97;
            guardIndex = next % 128;
            if (next % 2 != 0) {
                try {
                    int quotient = 6 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            tag45Text = placeholder;
        } else {
            tag45Text = tag45.toString();
        }
        // Offsets keep running contiguously through this long chain, for example 560 plus 8 is 568
        // and 568 plus 24 is 592. The final map labels then resume the 8-character pattern at
        // 1232.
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

        // Unlike the earlier guards, this branch tests for an even sum, and the sum is guardIndex
        // plus 45. Since guardIndex is always even, the sum is odd. Continuing the trace, 98 plus
        // 45 is 143, which leaves 15 for guardSeed.
        String tag81Text;
        if (tag81 == null) {
            int next = guardIndex + 45;
            guardSeed = next % 128;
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
        builder.append(tag81Text).append(decodeChars(8, (char) 34621, 1248).intern())
                .append(tag82 == null ? placeholder : tag82.toString()).append(decodeChars(8, (char) 2558, 1256).intern());

        // Null tag83 sets guardSeed to guardIndex plus 99. Continuing the trace, 98 plus 99 is
        // 197, which leaves 69, an odd value, so the even-sum branch is skipped.
        String tag83Text;
        if (tag83 == null) {
            int next = guardIndex + 99;
            guardSeed = next % 128;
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
        builder.append(tag83Text).append(decodeChars(8, (char) 40452, 1264).intern())
                .append(tag84 == null ? placeholder : tag84.toString()).append(decodeChars(8, (char) 0, 1272).intern())
                .append(tag85 == null ? placeholder : tag85.toString()).append(decodeChars(8, (char) 0, 1280).intern())
                .append(tag86 == null ? placeholder : tag86.toString()).append(decodeChars(8, (char) 0, 1288).intern())
                .append(tag87 == null ? placeholder : tag87.toString()).append(decodeChars(8, (char) 64556, 1296).intern());

        // Null tag88 sets guardIndex to guardSeed plus 53. Continuing the trace, 69 plus 53 is
        // 122, which is even, so the odd-sum branch is skipped.
        String tag88Text;
        if (tag88 == null) {
            int next = guardSeed + 53;
            guardIndex = next % 128;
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
        builder.append(tag88Text).append(decodeChars(8, (char) 5753, 1304).intern())
                .append(tag89 == null ? placeholder : tag89.toString()).append(decodeChars(8, (char) 0, 1312).intern());

        // Null tag90 sets guardIndex to guardSeed plus 101. Continuing the trace, 69 plus 101 is
        // 170, which leaves 42, an even value. The call inside the branch goes through a null
        // reference, so it could only end in a NullPointerException.
        String tag90Text;
        if (tag90 == null) {
            int next = guardSeed + 101;
            guardIndex = next % 128;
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

        // Null tag92 sets guardIndex to guardSeed plus 35. Continuing the trace, 69 plus 35 gives
        // 104. Only the counter changes here, and parity is unused.
        String tag92Text;
        if (tag92 == null) {
            int next = guardSeed + 35;
            guardIndex = next % 128;
            int parity = next % 2;
            tag92Text = placeholder;
        } else {
            tag92Text = tag92.toString();
        }
        builder.append(tag92Text).append(decodeChars(8, (char) 0, 1336).intern())
                .append(tag93 == null ? placeholder : tag93.toString()).append(decodeChars(8, (char) 64772, 1344).intern())
                .append(tag94 == null ? placeholder : tag94.toString()).append(decodeChars(8, (char) 0, 1352).intern())
                .append(tag95 == null ? placeholder : tag95.toString()).append(decodeChars(8, (char) 3352, 1360).intern());

        // Null tag96 sets guardSeed to guardIndex plus 73. Continuing the trace, 104 plus 73 is
        // 177, which leaves 49 and keeps guardSeed odd.
        String tag96Text;
        if (tag96 == null) {
            int next = guardIndex + 73;
            guardSeed = next % 128;
            int parity = next % 2;
            tag96Text = placeholder;
        } else {
            tag96Text = tag96.toString();
        }
        builder.append(tag96Text).append(decodeChars(8, (char) 8578, 1368).intern())
                .append(tag97 == null ? placeholder : tag97.toString()).append(decodeChars(8, (char) 0, 1376).intern());

        // Null tag98 sets guardSeed to guardIndex plus 17. Continuing the trace, 104 plus 17 is
        // 121, which is odd, so the even-sum branch is skipped. After one all-null call the
        // counters end at guardSeed 121 and guardIndex 104, ready for the next call.
        String tag98Text;
        if (tag98 == null) {
            int next = guardIndex + 17;
            guardSeed = next % 128;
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
        // The last map is followed by a literal closing brace, and only then is the builder turned
        // into the returned String.
        return builder.append(tag98Text).append(decodeChars(8, (char) 29886, 1384).intern())
                .append(tag99 == null ? placeholder : tag99.toString()).append('}').toString();
    }

    /**
     * The cast to T is unchecked and erased, so at run time this throws the same Throwable object
     * it was given, whether that Throwable is checked or not. The declared RuntimeException return
     * lets a caller write throw rethrow(e) and satisfy the compiler without declaring the checked
     * type.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls Object.hashCode directly, giving the identity-based hash no matter how hashCode might
     * be overridden.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
