/*
 * Holds strings and string-to-string maps that callers set one field at a time, and derives two
 * mandatory flags from whether an ID begins with '?'. Every setter stores its value before any
 * exception can be raised, then advances the two static counters. In many setters the parity of a
 * counter at entry decides whether the call goes on to raise NullPointerException or
 * ArithmeticException. Because the counters are static, the order of setter calls across all
 * instances decides which calls complete normally.
 */
package com.pelvinex.mvisa.tlvparser;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The static counters are not written by serialization, so a deserialized object shares whatever
 * counter values the running class currently holds.
 */
public class QrCodeData implements Serializable {
    // Control-flow counters stepped by every setter; their parity picks the branch taken.
    private static int guardCounter;
    /**
     * guardSeed starts at 1 and guardCounter at 0. Each update adds a positive constant to a value
     * in 0..127 and takes the result mod 128, so both stay in 0..127, and since 128 is even the
     * stored value keeps the parity of the sum.
     */
    private static int guardSeed = 1;

    /**
     * Written directly by setPrimaryIdMandatory and recomputed by setPrimaryId, so whichever of
     * the two runs last decides the value.
     */
    private boolean isPrimaryIdMandatory;
    /**
     * Written directly by setSecondaryIdMandatory and recomputed by setSecondaryId, so whichever
     * of the two runs last decides the value.
     */
    private boolean isSecondaryIdMandatory;
    private String primaryId;
    private String primaryIdLength;
    private String purpose;
    private String rawTlv;
    private String referenceId;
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
     * The map setters assign the reference they are given without copying, so later changes the
     * caller makes through that map are visible in this object.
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

    /**
     * Every caller invokes this on a null reference, so each call raises NullPointerException
     * before the body runs.
     */
    private int super$hashCode() {
        return super.hashCode();
    }

    // The primary ID is mandatory when it starts with '?'.
    public void setPrimaryId(String primaryId) {
        // The ID is stored before any check.
        this.primaryId = primaryId;
        boolean mandatory = true;
        // A null ID sets the flag false without touching either counter.
        if ((primaryId != null ? 26 : 58) != 58) {
            // Only a non-null ID advances guardSeed here; with guardCounter 0 it becomes 3.
            int step = guardCounter + 3;
            guardSeed = step % 128;
            int parity = step % 2;
            // The flag stays true only when the first character is '?'. An empty string leaves
            // the flag false.
            if ((this.primaryId.startsWith("?") ? 0 : 1) != 1) {
                // A '?' prefix also advances guardCounter, e.g. guardSeed 3 gives 36. No path in
                // this setter raises an exception.
                int step2 = guardSeed + 33;
                guardCounter = step2 % 128;
                if (step2 % 2 != 0) {}
            } else {
                mandatory = false;
            }
        } else {
            mandatory = false;
        }
        // Overwrites any value set earlier through setPrimaryIdMandatory.
        isPrimaryIdMandatory = mandatory;
    }

    public void setPrimaryIdLength(String primaryIdLength) {
        // An odd guardCounter makes the sum even, so the null array access below raises
        // NullPointerException after the length is stored; guardCounter 0 gives 43, branch 1, and
        // no exception.
        int step = guardCounter + 43;
        guardSeed = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        this.primaryIdLength = primaryIdLength;
        if (branch == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                // The catch rethrows the same exception unchanged, so it reaches the caller.
                throw e;
            }
        }
        // Past the first check guardSeed is odd, so step2 is even and the null-receiver call is
        // skipped; e.g. 43 + 97 = 140 leaves guardCounter at 12 and the method returns normally.
        int step2 = guardSeed + 97;
        guardCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 81 : 11) != 11) {
            try {
                ((QrCodeData) null).super$hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setPrimaryIdMandatory(boolean isPrimaryIdMandatory) {
        // An odd guardCounter makes the sum even and selects 44, so the division by zero raises
        // ArithmeticException after the flag is stored; guardCounter 0 gives 81, branch 50, normal
        // return.
        int step = guardCounter + 81;
        guardSeed = step % 128;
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
        int step = guardCounter + 11;
        guardSeed = step % 128;
        int parity = step % 2;
        this.purpose = purpose;
        // Because 11 + 87 is even, step2 has the parity of the entry guardCounter; even returns,
        // odd calls through a null reference and raises NullPointerException. With guardCounter 0,
        // guardSeed becomes 11 and step2 98, so the method returns.
        int step2 = guardSeed + 87;
        guardCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((QrCodeData) null).super$hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setRawTlv(String rawTlv) {
        // Reads guardSeed rather than guardCounter; an even guardSeed makes the sum odd, selects
        // 11 and raises NullPointerException after storing. The starting guardSeed 1 gives 96 and
        // no exception.
        int step = guardSeed + 95;
        guardCounter = step % 128;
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
        int step = guardSeed + 27;
        guardCounter = step % 128;
        int parity = step % 2;
        this.referenceId = referenceId;
        // Reuses the unchanged guardSeed and overwrites the guardCounter just written; an even
        // guardSeed gives an odd step2, and the division by zero raises ArithmeticException.
        // guardSeed 1 gives 40, so the method returns.
        int step2 = guardSeed + 39;
        guardCounter = step2 % 128;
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
        // An even guardSeed makes the sum odd and takes the first branch, where the null-receiver
        // call raises NullPointerException after secondaryId is stored but before the flag is
        // written, so the flag keeps its old value. The starting guardSeed 1 gives 86 and the
        // second branch.
        int step = guardSeed + 85;
        guardCounter = step % 128;
        int parity = step % 2;
        boolean mandatory = false;
        if ((parity != 0 ? 0 : 1) != 1) {
            this.secondaryId = secondaryId;
            int nullCheck;
            try {
                ((QrCodeData) null).super$hashCode();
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
            // A null ID sets the flag false and returns.
            if ((secondaryId != null ? 8 : 22) == 22) {
                isSecondaryIdMandatory = mandatory;
                return;
            }
        }
        // An empty string leaves the flag false.
        if (this.secondaryId.startsWith("?")) {
            // Only a non-null ID reaches this point. A '?' prefix also advances guardCounter, e.g.
            // guardSeed 1 gives 10.
            int step2 = guardSeed + 9;
            guardCounter = step2 % 128;
            int parity2 = step2 % 2;
            mandatory = true;
        }
        // Overwrites any value given earlier to setSecondaryIdMandatory.
        isSecondaryIdMandatory = mandatory;
    }

    public void setSecondaryIdMandatory(boolean isSecondaryIdMandatory) {
        // An odd guardCounter makes the sum even and selects 83, raising NullPointerException
        // after the flag is stored. guardCounter 0 gives guardSeed 65 and branch 27, then
        // guardCounter becomes 88.
        int step = guardCounter + 65;
        guardSeed = step % 128;
        int branch = step % 2 == 0 ? 83 : 27;
        this.isSecondaryIdMandatory = isSecondaryIdMandatory;
        if (branch == 83) {
            try {
                ((QrCodeData) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = guardSeed + 23;
        guardCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setSecondaryLength(String secondaryLength) {
        // An odd guardCounter makes the sum even and selects 72, raising NullPointerException
        // after the length is stored.
        int step = guardCounter + 1;
        guardSeed = step % 128;
        int branch = step % 2 == 0 ? 72 : 56;
        this.secondaryLength = secondaryLength;
        if (branch != 56) {
            try {
                ((QrCodeData) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        // Reads guardCounter, not the guardSeed just written. Past the first check guardCounter is
        // even, so step2 is odd and the method returns without the null array access; guardCounter
        // 0 gives guardSeed 1, then 33.
        int step2 = guardCounter + 33;
        guardSeed = step2 % 128;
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
        // An even guardSeed makes the sum odd and selects 65, so the division raises
        // ArithmeticException; guardSeed 1 gives 112 and a normal return.
        int step = guardSeed + 111;
        guardCounter = step % 128;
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
        int step = guardSeed + 121;
        guardCounter = step % 128;
        int parity = step % 2;
        this.tag08 = tag08;
        // step2 uses the unchanged guardSeed and is odd when guardSeed is even, which leads to
        // NullPointerException; guardSeed 1 gives 46 and a return.
        int step2 = guardSeed + 45;
        guardCounter = step2 % 128;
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
        // An odd guardCounter gives an even sum and branch 1, raising NullPointerException;
        // guardCounter 0 gives 29 and branch 0.
        int step = guardCounter + 29;
        guardSeed = step % 128;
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
        int step = guardSeed + 17;
        guardCounter = step % 128;
        int parity = step % 2;
        this.tag18 = tag18;
        // No path raises an exception, and only this second write to guardCounter survives, e.g.
        // guardSeed 1 leaves guardCounter at 88.
        int step2 = guardSeed + 87;
        guardCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag19(String tag19) {
        int step = guardSeed + 93;
        guardCounter = step % 128;
        int parity = step % 2;
        this.tag19 = tag19;
        // An even step2 maps to 1 and returns; an odd one, from an even guardSeed, raises
        // NullPointerException. guardSeed 1 gives 96, so the method returns.
        int step2 = guardSeed + 95;
        guardCounter = step2 % 128;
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
        int step = guardCounter + 49;
        guardSeed = step % 128;
        int parity = step % 2;
        this.tag20 = tag20;
        // No path raises an exception; guardSeed ends as guardCounter plus 39 mod 128, the first
        // write being overwritten.
        int step2 = guardCounter + 39;
        guardSeed = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag21(String tag21) {
        int step = guardSeed + 101;
        guardCounter = step % 128;
        int parity = step % 2;
        this.tag21 = tag21;
        // step2 adds 71 to the guardCounter just written, so it has the parity of the entry
        // guardSeed plus 172; an even guardSeed raises ArithmeticException. guardSeed 1 gives
        // guardCounter 102, step2 173, guardSeed 45, and a normal return.
        int step2 = guardCounter + 71;
        guardSeed = step2 % 128;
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
        int step = guardCounter + 53;
        guardSeed = step % 128;
        int parity = step % 2;
        this.tag22 = tag22;
        // An odd step2 returns; an even one, from an odd entry guardCounter, raises
        // NullPointerException. guardCounter 0 gives 123, so the method returns.
        int step2 = guardCounter + 123;
        guardSeed = step2 % 128;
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
        int step = guardSeed + 45;
        guardCounter = step % 128;
        // An even guardSeed makes the sum odd and selects 80, raising NullPointerException after
        // storing.
        int branch = step % 2 != 0 ? 80 : 26;
        this.tag23 = tag23;
        if (branch != 26) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Repeats the first sum, so guardCounter receives the same value again, e.g. 46 from
        // guardSeed 1.
        int step2 = guardSeed + 45;
        guardCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag24(String tag24) {
        int step = guardSeed + 13;
        guardCounter = step % 128;
        int parity = step % 2;
        this.tag24 = tag24;
        // No path raises an exception; guardCounter ends as guardSeed plus 45 mod 128.
        int step2 = guardSeed + 45;
        guardCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag25(String tag25) {
        int step = guardCounter + 57;
        guardSeed = step % 128;
        int parity = step % 2;
        this.tag25 = tag25;
        // step2 has the parity of the entry guardCounter plus 76, so an odd guardCounter yields 10
        // and ArithmeticException. guardCounter 0 gives guardSeed 57, step2 76, and a normal
        // return.
        int step2 = guardSeed + 19;
        guardCounter = step2 % 128;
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
        // An even guardSeed makes the sum odd and selects 14, raising ArithmeticException;
        // guardSeed 1 gives 2 and branch 1.
        int step = guardSeed + 1;
        guardCounter = step % 128;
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
        // An even guardSeed makes the sum odd and selects 5, raising NullPointerException;
        // guardSeed 1 gives 56 and no exception.
        int step = guardSeed + 55;
        guardCounter = step % 128;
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
        int step = guardCounter + 101;
        guardSeed = step % 128;
        int parity = step % 2;
        this.tag28 = tag28;
        // Both sums start from the unchanged guardCounter; an odd guardCounter makes step2 even,
        // selects 56 and raises ArithmeticException. guardCounter 0 gives 51, which selects 33.
        int step2 = guardCounter + 51;
        guardSeed = step2 % 128;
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
        int step = guardSeed + 107;
        guardCounter = step % 128;
        int parity = step % 2;
        this.tag29 = tag29;
        // step2 has the parity of the entry guardSeed plus 172, so an even guardSeed raises
        // NullPointerException. guardSeed 1 gives guardCounter 108, step2 173, and a normal
        // return.
        int step2 = guardCounter + 65;
        guardSeed = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((QrCodeData) null).super$hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag30(HashMap<String, String> tag30) {
        // An odd guardCounter makes the sum even and selects 0, raising NullPointerException after
        // storing.
        int step = guardCounter + 17;
        guardSeed = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        this.tag30 = tag30;
        if (branch == 0) {
            try {
                ((QrCodeData) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        // Past the first check guardCounter is even, so step2 is odd, selects 60 and returns
        // before the division; guardCounter 0 gives 57.
        int step2 = guardCounter + 57;
        guardSeed = step2 % 128;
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
        // An even guardSeed makes the sum odd and selects 0, raising NullPointerException after
        // storing.
        int step = guardSeed + 113;
        guardCounter = step % 128;
        int branch = step % 2 != 0 ? 0 : 1;
        this.tag31 = tag31;
        if (branch != 1) {
            try {
                ((QrCodeData) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        // With guardSeed 1 on entry, guardCounter becomes 114 and then guardSeed 31.
        int step2 = guardCounter + 45;
        guardSeed = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag32(HashMap<String, String> tag32) {
        int step = guardSeed + 31;
        guardCounter = step % 128;
        int parity = step % 2;
        this.tag32 = tag32;
        // An even step2 returns; an odd one, from an even guardSeed, raises NullPointerException.
        // guardSeed 1 gives 12, so the method returns.
        int step2 = guardSeed + 11;
        guardCounter = step2 % 128;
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
        int step = guardSeed + 53;
        guardCounter = step % 128;
        int parity = step % 2;
        this.tag33 = tag33;
        // step2 has the parity of the entry guardSeed plus 54; even selects 35 and raises
        // NullPointerException. guardSeed 1 gives guardCounter 54, step2 55, and a return.
        int step2 = guardCounter + 1;
        guardSeed = step2 % 128;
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

    public void setTag34(HashMap<String, String> tag34) {
        int step = guardCounter + 33;
        guardSeed = step % 128;
        int parity = step % 2;
        this.tag34 = tag34;
        // No path raises an exception; guardCounter 0 gives guardSeed 33 and then guardCounter 90.
        int step2 = guardSeed + 57;
        guardCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag35(HashMap<String, String> tag35) {
        int step = guardCounter + 59;
        guardSeed = step % 128;
        int parity = step % 2;
        this.tag35 = tag35;
        // No path raises an exception; both writes go to guardSeed and the second one wins.
        int step2 = guardCounter + 85;
        guardSeed = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag36(HashMap<String, String> tag36) {
        // An odd guardCounter makes the sum even and selects 0, raising NullPointerException after
        // storing.
        int step = guardCounter + 57;
        guardSeed = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        this.tag36 = tag36;
        if (branch != 1) {
            try {
                ((QrCodeData) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag37(HashMap<String, String> tag37) {
        // An even guardSeed makes the sum odd and selects 1, raising ArithmeticException after
        // storing.
        int step = guardSeed + 57;
        guardCounter = step % 128;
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
        int step = guardSeed + 97;
        guardCounter = step % 128;
        int parity = step % 2;
        this.tag38 = tag38;
        // No path raises an exception; guardSeed 1 gives guardCounter 98 and then guardSeed 37.
        int step2 = guardCounter + 67;
        guardSeed = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag39(HashMap<String, String> tag39) {
        // An odd guardCounter makes the sum even and selects 11, raising NullPointerException
        // after storing.
        int step = guardCounter + 93;
        guardSeed = step % 128;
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
        int step = guardCounter + 115;
        guardSeed = step % 128;
        int parity = step % 2;
        this.tag40 = tag40;
        // step2 has the parity of the entry guardCounter plus 130, so an odd guardCounter selects
        // 28 and raises ArithmeticException. guardCounter 0 gives guardSeed 115, step2 130, and
        // guardCounter 2.
        int step2 = guardSeed + 15;
        guardCounter = step2 % 128;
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
        // An even guardSeed makes the sum odd and selects 87, raising ArithmeticException after
        // storing.
        int step = guardSeed + 33;
        guardCounter = step % 128;
        int branch = step % 2 != 0 ? 87 : 90;
        this.tag41 = tag41;
        if (branch == 87) {
            try {
                int trap = 75 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // With guardSeed 1 on entry, guardCounter becomes 34 and then guardSeed 31.
        int step2 = guardCounter + 125;
        guardSeed = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag42(HashMap<String, String> tag42) {
        // An even guardSeed makes the sum odd and selects 71, raising NullPointerException after
        // storing.
        int step = guardSeed + 25;
        guardCounter = step % 128;
        int branch = step % 2 != 0 ? 71 : 5;
        this.tag42 = tag42;
        if (branch != 5) {
            try {
                ((QrCodeData) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag43(HashMap<String, String> tag43) {
        int step = guardCounter + 33;
        guardSeed = step % 128;
        int parity = step % 2;
        this.tag43 = tag43;
        // step2 has the parity of the entry guardCounter plus 158; even returns and odd raises
        // ArithmeticException. guardCounter 0 gives guardSeed 33, step2 158, guardCounter 30, and
        // a return.
        int step2 = guardSeed + 125;
        guardCounter = step2 % 128;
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
        int step = guardCounter + 99;
        guardSeed = step % 128;
        int parity = step % 2;
        this.tag44 = tag44;
        // step2 has the parity of the entry guardCounter plus 112; odd raises ArithmeticException.
        // guardCounter 0 gives guardSeed 99, step2 112, and a normal return.
        int step2 = guardSeed + 13;
        guardCounter = step2 % 128;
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
        int step = guardSeed + 67;
        guardCounter = step % 128;
        int parity = step % 2;
        this.tag45 = tag45;
        // No path raises an exception; only the second write to guardCounter survives.
        int step2 = guardSeed + 45;
        guardCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag46(HashMap<String, String> tag46) {
        // An even guardSeed makes the sum odd and selects 1, raising ArithmeticException;
        // guardSeed 1 gives 126 and branch 0.
        int step = guardSeed + 125;
        guardCounter = step % 128;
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
        int step = guardSeed + 115;
        guardCounter = step % 128;
        int parity = step % 2;
        this.tag47 = tag47;
        // No path raises an exception; guardSeed 1 leaves guardCounter at 4.
        int step2 = guardSeed + 3;
        guardCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag48(HashMap<String, String> tag48) {
        int step = guardSeed + 17;
        guardCounter = step % 128;
        int parity = step % 2;
        this.tag48 = tag48;
        // An odd step2, from an even guardSeed, selects 18 and raises NullPointerException;
        // guardSeed 1 gives 22, so the method returns.
        int step2 = guardSeed + 21;
        guardCounter = step2 % 128;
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
        // An even guardSeed makes the sum odd and selects 0, raising NullPointerException;
        // guardSeed 1 gives 120 and branch 1.
        int step = guardSeed + 119;
        guardCounter = step % 128;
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
        int step = guardCounter + 97;
        guardSeed = step % 128;
        int parity = step % 2;
        this.tag50 = tag50;
        // An even step2, from an odd guardCounter, selects 15 and raises NullPointerException;
        // guardCounter 0 gives 27, so the method returns.
        int step2 = guardCounter + 27;
        guardSeed = step2 % 128;
        if ((step2 % 2 == 0 ? 15 : 21) != 15) {
            return;
        }
        try {
            ((QrCodeData) null).super$hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setTag51(HashMap<String, String> tag51) {
        // An odd guardCounter makes the sum even and selects 0, raising ArithmeticException;
        // guardCounter 0 gives 117 and branch 1.
        int step = guardCounter + 117;
        guardSeed = step % 128;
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
        int step = guardSeed + 107;
        guardCounter = step % 128;
        int parity = step % 2;
        this.tag65 = tag65;
        // No path raises an exception; guardSeed 1 gives guardCounter 108 and then guardSeed 41.
        int step2 = guardCounter + 61;
        guardSeed = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag66(String tag66) {
        int step = guardCounter + 87;
        guardSeed = step % 128;
        int parity = step % 2;
        this.tag66 = tag66;
        // No path raises an exception; guardCounter 0 gives guardSeed 87 and then guardCounter
        // 102.
        int step2 = guardSeed + 15;
        guardCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    public void setTag67(String tag67) {
        // An even guardSeed makes the sum odd and selects 10, raising NullPointerException;
        // guardSeed 1 gives 16 and branch 88.
        int step = guardSeed + 15;
        guardCounter = step % 128;
        int branch = step % 2 != 0 ? 10 : 88;
        this.tag67 = tag67;
        if (branch == 10) {
            try {
                ((QrCodeData) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setTag68(String tag68) {
        int step = guardCounter + 75;
        guardSeed = step % 128;
        int parity = step % 2;
        this.tag68 = tag68;
        // No path raises an exception; guardCounter 0 gives guardSeed 75 and then guardCounter 14.
        int step2 = guardSeed + 67;
        guardCounter = step2 % 128;
        int parity2 = step2 % 2;
    }
}
