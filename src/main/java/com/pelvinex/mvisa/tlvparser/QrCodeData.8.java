package com.pelvinex.mvisa.tlvparser;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds the parsed QR fields: plain String values for single tags and String-to-String maps for
 * tags 80 to 99. Each setter stores its argument before running any counter-guarded block, so the
 * field already holds the new value whatever that block does. Static fields are not serialized, so
 * the two counters are never written out with an instance.
 */
public class QrCodeData implements Serializable {

    /*
     *  Counters stepped by every setter; their parity decides the guarded branches.
     */
    private static int cursorA;
    /**
     * Both counters are static, so every instance and every setter call advances the same pair.
     * The path a setter takes therefore depends on every earlier setter call in the process, not
     * on this object. Starting from 0 and 1, each value stays between 0 and 127. The largest sum
     * is 127 + 125 = 252, so the int never overflows and the remainder is never negative.
     */
    private static int currentStepValue = 1;

    private String mVisaMerchantId;
    private String mVisaMerchantPan;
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
    private String transactionAmount;
    private String tipAndFeeIndicator;
    private String unionPay1;
    private String unionPay2;
    private String terminalId;

    public void setTag69(final String tag69) {
        // Every constant added to a counter is odd, and a remainder by 128 keeps parity. So step
        // always has the opposite parity of the counter it reads, and the counter it writes takes
        // step's parity. From the starting state, 1 + 125 = 126: cursorA becomes 126, branch is 48
        // and the block is skipped.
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
        // step2 reads the same currentStepValue as step and also adds an odd constant, so it has
        // the same parity. The second block is reached only on the parity that selects the first
        // one. From the starting state step2 is 102, which is even, so the method returns here.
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
        // This setter reads cursorA and writes currentStepValue, the reverse of setTag69. From the
        // starting state 0 + 63 = 63 is odd, so branch is 0 and the block is skipped. step2 is
        // then 63 + 65 = 128, which wraps cursorA back to 0.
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
        // The block runs only when currentStepValue is even before the call. From the starting
        // state 1 + 81 = 82 is even, so branch is 0.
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
        // The two steps are chained: currentStepValue gets cursorA + 89, then cursorA gets that
        // plus 93. Over one call cursorA moves by 182 mod 128 = 54; from cursorA 0,
        // currentStepValue becomes 89 and cursorA 54.
        int step = cursorA + 89;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag72 = tag72;
        int step2 = currentStepValue + 93;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag73(final String tag73) {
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
        // Both steps read currentStepValue, which this setter never changes, and the second write
        // replaces the first. Only currentStepValue + 37, mod 128, survives in cursorA: from 1,
        // cursorA ends at 38.
        int step = currentStepValue + 121;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag74 = tag74;
        int step2 = currentStepValue + 37;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag75(final String tag75) {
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
        // This step reads the cursorA just written above, so currentStepValue ends at its old
        // value plus 32, mod 128. From 1: cursorA is 32 and step2 is 33, which is odd, so the
        // block is skipped and currentStepValue becomes 33.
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
        // Both steps read cursorA, and only the second write survives. currentStepValue ends at
        // cursorA + 103, mod 128; from 0 that is 103.
        int step = cursorA + 75;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag79 = tag79;
        int step2 = cursorA + 103;
        currentStepValue = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag80(final HashMap<String, String> tag80) {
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
        int step = cursorA + 73;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag85 = tag85;
        // Only this second write survives, so currentStepValue ends at cursorA + 11, mod 128.
        int step2 = cursorA + 11;
        currentStepValue = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag86(final HashMap<String, String> tag86) {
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
        int step = currentStepValue + 73;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag89 = tag89;
        // Only this second write survives, so cursorA ends at currentStepValue + 47, mod 128; from
        // 1 that is 48.
        int step2 = currentStepValue + 47;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag90(final HashMap<String, String> tag90) {
        int step = currentStepValue + 37;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag90 = tag90;
        // This step reads the cursorA just written, so currentStepValue ends at its old value plus
        // 142, that is plus 14 mod 128. From 1: cursorA is 38 and step2 is 143, which is odd, so
        // the block is skipped and currentStepValue becomes 15.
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
        int step = cursorA + 101;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag93 = tag93;
        int step2 = currentStepValue + 71;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag94(final HashMap<String, String> tag94) {
        int step = cursorA + 73;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag94 = tag94;
        int step2 = currentStepValue + 69;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag95(final HashMap<String, String> tag95) {
        int step = currentStepValue + 23;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag95 = tag95;
        // Only this second write survives, so cursorA ends at currentStepValue + 21, mod 128.
        int step2 = currentStepValue + 21;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag96(final HashMap<String, String> tag96) {
        int step = cursorA + 109;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.tag96 = tag96;
        int step2 = currentStepValue + 75;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag97(final HashMap<String, String> tag97) {
        int step = currentStepValue + 31;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag97 = tag97;
        int step2 = cursorA + 77;
        currentStepValue = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag98(final HashMap<String, String> tag98) {
        // The block runs only when currentStepValue is even before the call. From 1, step is 112,
        // which is even, so branch is 93 and the block is skipped.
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
        int step = currentStepValue + 117;
        cursorA = step % 128;
        int parity = step % 2;
        this.tag99 = tag99;
        // This step reads the new cursorA, so currentStepValue ends at its old value plus 24, mod
        // 128. step2 keeps the parity of the old currentStepValue, and the method returns early
        // when that is odd. From 1: cursorA is 118, step2 is 153 and currentStepValue becomes 25.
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
        int step = currentStepValue + 119;
        cursorA = step % 128;
        int parity = step % 2;
        this.tagSixtyTwo10 = tagSixtyTwo10;
        // Only this write to cursorA survives. The block below runs only when currentStepValue is
        // even; from 1, step2 is 46, so it is skipped.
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
        int step = currentStepValue + 115;
        cursorA = step % 128;
        int parity = step % 2;
        this.tagSixtyTwo22 = tagSixtyTwo22;
        int step2 = currentStepValue + 81;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTerminalId(final String terminalId) {
        int step = currentStepValue + 75;
        cursorA = step % 128;
        int parity = step % 2;
        this.terminalId = terminalId;
        // Only this second write survives, so cursorA ends at currentStepValue + 103, mod 128;
        // from 1 that is 104.
        int step2 = currentStepValue + 103;
        cursorA = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTipAndFeeIndicator(final String tipAndFeeIndicator) {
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
        int step = cursorA + 71;
        currentStepValue = step % 128;
        int parity = step % 2;
        this.transactionAmount = transactionAmount;
        // Only this second write survives, so currentStepValue ends at cursorA + 75, mod 128. The
        // block runs only when cursorA is odd; from 0, step2 is 75 and it is skipped.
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
        // step2 reads the currentStepValue just written, so cursorA ends at its old value plus
        // 168, that is plus 40 mod 128. Both guarded blocks depend on the old cursorA being odd.
        // From 0: step is 65, so the first block is skipped. step2 is 168, which is even, so the
        // method returns and cursorA becomes 40.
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
}
