package com.pelvinex.mvisa.tlvparser;

import com.pelvinex.mvisa.ByteTable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds the values of one QR code: single strings for secondaryId, storeId and tag08..tag25, one
 * string map per tag for tag26..tag51, and strings again for tag65..tag70. The class is
 * Serializable, but static fields are never written out. A deserialized copy therefore runs on
 * whatever counter state the current process already has.
 */
public class QrCodeData implements Serializable {
    // Counters stepped on every getter call to steer the branches below.
    private static int cursorA;
    /**
     * Starts at 1, while cursorA starts at 0. Every update is (other counter + a constant below
     * 128) % 128, so both stay in 0..127 and cannot overflow. The pair is static, so every
     * instance and thread shares it. The branch a getter takes depends on all earlier getter
     * calls, not on this object.
     */
    private static int currentStepValue = 1;
    private static char[] charTable;
    private String secondaryId;
    private String secondaryLength;
    private String storeId;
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
     * Each tag in 26..51 keeps string keys mapped to string values instead of a single string.
     * HashMap is itself Serializable, so these fields serialize with the object.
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

    /**
     * Returns -1 in any of these cases: secondaryId is null, it is not exactly two characters, it
     * does not match the pattern built here, or its first character is not the one accepted on
     * this call. Otherwise the length comes from the reflective lookup on the second character.
     * The pattern and the accepted first character both depend on counter parity, so two calls on
     * the same object can give different answers.
     */
    public int getSecondaryIdMandatoryLength() {
        try {
            // With the initial currentStepValue of 1, i is 48. That is even, so the else branch
            // builds the pattern with decodeChars(13, ..., 3), and cursorA becomes 48.
            int i = currentStepValue + 47;
            cursorA = i % 128;
            String pattern;
            if (i % 2 != 0) {
                pattern = decodeChars(86, '\ufe9c', 4).intern();
                // Both branches make the same null test. The ternary constants differ, but each is
                // only compared with its own true value, so this reduces to secondaryId != null.
                if ((secondaryId != null ? 1 : 0) != 1) {
                    return -1;
                }
            } else {
                pattern = decodeChars(13, '\ufe9c', 3).intern();
                if ((secondaryId != null ? 21 : 8) != 21) {
                    return -1;
                }
            }
            // secondaryId is non-null here because both branches return on null. The length test
            // runs first, so an id of the wrong length is rejected without running the regex.
            if (secondaryId.length() == 2 && secondaryId.matches(pattern)) {
                // Continuing the example, cursorA 48 gives i1 = 103, which is odd, so the first
                // character must be '?'. An even i1 would require 'G' instead. currentStepValue
                // takes i1 % 128 either way.
                int i1 = cursorA + 55;
                currentStepValue = i1 % 128;
                if (i1 % 2 == 0 ? secondaryId.charAt(0) == 'G' : (secondaryId.charAt(0) == '?' ? 77 : 7) == 77) {
                    char charAt = secondaryId.charAt(1);
                    try {
                        // Resolves the length for the second character through a reflectively loaded class.
                        Object[] args = {charAt};
                        // The call is static (null receiver), with the second character boxed into
                        // the argument array. The Integer result is unboxed into the returned int.
                        return (Integer) ((Class) ByteTable.invokeCharMethod(16, 48, '\ufcb7')).getMethod("\u02cf", char.class)
                                .invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException, so rethrowing its cause surfaces the original
                        // error. Failures from the class or method lookup usually carry no cause
                        // and are rethrown unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            return -1;
        } catch (Throwable thrown) {
            // The outer catch passes every Throwable, checked ones included, to rethrowUnchecked.
            // The result is thrown, which lets the method leave on any failure without declaring a
            // throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reads only currentStepValue and writes only cursorA. The second write overwrites the first,
     * so cursorA ends as (currentStepValue + 117) % 128, which is 118 from the initial 1. The
     * stored string is returned as is.
     */
    public String getSecondaryLength() {
        int i = currentStepValue + 53;
        cursorA = i % 128;
        int i1 = i % 2;
        String secondaryLength = this.secondaryLength;
        int i2 = currentStepValue + 117;
        cursorA = i2 % 128;
        int i3 = i2 % 2;
        return secondaryLength;
    }

    /**
     * The mirror of getSecondaryLength: reads cursorA and writes currentStepValue. The first write
     * is discarded, so currentStepValue ends as (cursorA + 29) % 128, which is 29 while cursorA is
     * still 0.
     */
    public String getStoreId() {
        int i = cursorA + 119;
        currentStepValue = i % 128;
        int i1 = i % 2;
        String storeId = this.storeId;
        int i2 = cursorA + 29;
        currentStepValue = i2 % 128;
        int i3 = i2 % 2;
        return storeId;
    }

    /**
     * From here on, each getter returns its field unchanged and, as a side effect, moves one or
     * both counters. The returned value never depends on the counters; only which branch runs
     * does.
     */
    public String getTag08() {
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

    /**
     * Worked example: currentStepValue 1 gives cursorA 84, then currentStepValue becomes (84 + 17)
     * % 128 = 101.
     */
    public String getTag21() {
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
        int i = cursorA + 79;
        currentStepValue = i % 128;
        int i1 = i % 2;
        String tag25 = this.tag25;
        int i2 = cursorA + 55;
        currentStepValue = i2 % 128;
        int i3 = i2 % 2;
        return tag25;
    }

    /**
     * The map getters return the stored HashMap reference itself, not a copy. Changes a caller
     * makes to the returned map are therefore seen by every later reader of this object.
     */
    public HashMap<String, String> getTag26() {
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

    /**
     * Both counter updates start from currentStepValue, so cursorA ends as (currentStepValue + 91)
     * % 128 and currentStepValue is left unchanged. Starting from 1, cursorA ends at 92.
     */
    public HashMap<String, String> getTag32() {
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
}
