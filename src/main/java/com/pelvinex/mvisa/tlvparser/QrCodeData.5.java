package com.pelvinex.mvisa.tlvparser;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds field values as strings, and tags 80 to 99 as string-to-string maps. Only getters are
 * present, and each one also advances the two step counters. The rule they all keep: a getter
 * whose first sum reads cursorA raises when cursorA is odd on entry; one whose first sum reads
 * currentStepValue raises when that is even. The start state (cursorA 0, currentStepValue 1) means
 * the first getter call always returns normally.
 */
public class QrCodeData implements Serializable {
    // Step counters advanced by every accessor; on some steps an accessor
    // deliberately raises a runtime exception.
    private static int cursorA;
    /**
     * Both counters are static, so every instance shares them and each getter call changes what
     * the next call does, on any object. Being static, they are also not written out when an
     * instance is serialized. Each update is (source + odd constant) % 128, so values stay in
     * 0..127 and every step flips parity.
     */
    private static int currentStepValue = 1;
    private String mVisaMerchantId;
    private String mVisaMerchantPan;
    private String tag71;
    private String tag72;
    private String tag73;
    private String tag74;
    private String tag75;
    private String tag76;
    private String tag77;
    private String tag78;
    private String tag79;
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
    private String tagSixtyTwo10;
    private String tagSixtyTwo15;
    private String tagSixtyTwo16;
    private String tagSixtyTwo17;
    private String tagSixtyTwo18;
    private String tagSixtyTwo19;
    private String tagSixtyTwo20;
    private String tagSixtyTwo21;
    private String tagSixtyTwo22;
    private String terminalId;
    private String tipAndFeeIndicator;
    private String transactionAmount;
    private String unionPay1;
    private String unionPay2;

    /**
     * i = cursorA + 85. From cursorA 0, i is 85 (odd) and the value is returned. From cursorA 1, i
     * is 86 (even) and the division by zero runs.
     */
    public String getTag71() {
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
                // The counter writes above have already happened when this throws, so a raising
                // call still moves the sequence on. The catch rethrows the same
                // ArithmeticException to the caller.
                throw e;
            }
        }
        return tag71;
    }

    /**
     * The second sum works out to cursorA + 76, so only cursorA's parity on entry decides the
     * branch. From 0, currentStepValue becomes 11 and cursorA 76, and the value is returned. An
     * odd entry takes the null-reference branch instead.
     */
    public String getTag72() {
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

    /**
     * The second sum works out to currentStepValue + 156, so an even entry leads to the raising
     * branch. From the initial 1, cursorA becomes 52, currentStepValue becomes 157 % 128 = 29, and
     * the value is returned.
     */
    public String getTag73() {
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

    /**
     * Both sums read currentStepValue, so the first write to cursorA is replaced at once. From the
     * initial 1, 1 + 21 = 22 is even, the value is returned, and cursorA ends at 22.
     */
    public String getTag74() {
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

    /**
     * Both checks reduce to cursorA's parity, and cursorA is not written in between. An odd entry
     * raises at the first division; an even entry passes both checks.
     */
    public String getTag76() {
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
        // With cursorA even, i3 is odd, so this check returns normally.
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

    /**
     * Never raises; it only advances the counters. From cursorA 0, currentStepValue becomes 59 and
     * cursorA becomes 118.
     */
    public String getTag79() {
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
            // Reading length of a null array always throws NullPointerException. The value of i2
            // is cursorA + 84, so this runs when cursorA was odd on entry.
            int length = ((Object[]) null).length;
            return tag81;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Never raises; it only advances both counters.
     */
    public HashMap<String, String> getTag82() {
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
        int i = cursorA + 111;
        currentStepValue = i % 128;
        int i1 = i % 2;
        HashMap<String, String> tag83 = this.tag83;
        int i2 = currentStepValue + 89;
        cursorA = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                // The value of i2 is cursorA + 200, so this NullPointerException runs when cursorA
                // was odd on entry.
                int length = ((Object[]) null).length;
                return tag83;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag83;
    }

    public HashMap<String, String> getTag84() {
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
            // The value of i2 is cursorA + 140, so this NullPointerException runs when cursorA was
            // odd on entry.
            int length = ((Object[]) null).length;
            return tag84;
        } catch (Throwable e) {
            throw e;
        }
    }

    public HashMap<String, String> getTag85() {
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
        int i = currentStepValue + 89;
        cursorA = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        HashMap<String, String> tag86;
        // Both checks in this getter reduce to currentStepValue being even, which no write changes
        // between them. An even entry takes the null-reference branch first; an odd entry returns
        // normally.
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

    /**
     * Never raises. Both sums read currentStepValue, so cursorA ends as currentStepValue + 61.
     */
    public HashMap<String, String> getTag88() {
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

    /**
     * Never raises. Both sums read cursorA, so currentStepValue ends as cursorA + 59.
     */
    public HashMap<String, String> getTag90() {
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
        int i = currentStepValue + 69;
        cursorA = i % 128;
        HashMap<String, String> tag92;
        // Raises ArithmeticException when currentStepValue is even, because i is then odd. After a
        // normal return, cursorA becomes currentStepValue + 47.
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

    /**
     * Never raises. Each call moves cursorA on by 250 % 128 = 122: from 0, it goes to 125 and then
     * 122.
     */
    public String getTagSixtyTwo10() {
        int i = cursorA + 125;
        currentStepValue = i % 128;
        int i1 = i % 2;
        String tagSixtyTwo10 = this.tagSixtyTwo10;
        int i2 = currentStepValue + 125;
        cursorA = i2 % 128;
        int i3 = i2 % 2;
        return tagSixtyTwo10;
    }

    /**
     * Never raises. The first cursorA write is replaced by currentStepValue + 83.
     */
    public String getTagSixtyTwo15() {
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

    /**
     * Never raises; it only advances both counters.
     */
    public String getTagSixtyTwo18() {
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
        int i = currentStepValue + 67;
        cursorA = i % 128;
        String tagSixtyTwo20;
        // Written inverted compared with its neighbours: the plain read happens when i is even,
        // which means currentStepValue was odd. Division by zero runs when currentStepValue is
        // even.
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

    /**
     * Never raises. The first cursorA write is replaced by currentStepValue + 7.
     */
    public String getTagSixtyTwo21() {
        int i = currentStepValue + 109;
        cursorA = i % 128;
        int i1 = i % 2;
        String tagSixtyTwo21 = this.tagSixtyTwo21;
        int i2 = currentStepValue + 7;
        cursorA = i2 % 128;
        int i3 = i2 % 2;
        return tagSixtyTwo21;
    }

    /**
     * Both checks reduce to cursorA being odd on entry, so the second division is reached only
     * when the first has already thrown.
     */
    public String getTagSixtyTwo22() {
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

    /**
     * Never raises. Both sums read cursorA, so the first write to currentStepValue is replaced.
     */
    public String getTipAndFeeIndicator() {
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
        int i = currentStepValue + 47;
        cursorA = i % 128;
        int i1 = i % 2;
        String unionPay1 = this.unionPay1;
        int i2 = currentStepValue + 53;
        cursorA = i2 % 128;
        // The value of i2 is currentStepValue + 53, so the null-reference branch runs when
        // currentStepValue was even on entry.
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

    /**
     * Never raises; it only advances both counters.
     */
    public String getUnionPay2() {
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
        int i = currentStepValue + 7;
        cursorA = i % 128;
        String mVisaMerchantPan;
        // The value of i is currentStepValue + 7. When it is odd (currentStepValue even), the
        // division by zero runs. From the initial 1, i is 8 and the value is returned.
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
}
