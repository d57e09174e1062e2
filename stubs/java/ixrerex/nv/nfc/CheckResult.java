// Stand-in for the identity-verification vendor SDK: the result of a chip check (callers receive the ordinal; 2 is "not available").
package ixrerex.nv.nfc;

public enum CheckResult {
    PASSED,
    FAILED,
    NOT_AVAILABLE
}
