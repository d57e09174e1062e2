// Stand-in for the identity-verification vendor SDK: one check run on a document chip, its result and data.
package ixrerex.nv.nfc;

public class AuthCheck {

    private final CheckType checkType;
    private final CheckResult checkResult;
    private final Object data;

    public AuthCheck(CheckType checkType, CheckResult checkResult, Object data) {
        this.checkType = checkType;
        this.checkResult = checkResult;
        this.data = data;
    }

    public CheckType getCheckType() {
        return checkType;
    }

    public CheckResult getCheckResult() {
        return checkResult;
    }

    /** For the hash check, a SortedMap of data group number to CheckResult. */
    public Object getData() {
        return data;
    }

    public boolean isFailed() {
        return checkResult == CheckResult.FAILED;
    }

    /** A failed basic access control check means the chip could not be read. */
    public boolean isAccessDenied() {
        return checkType == CheckType.BAC_CHECK && checkResult == CheckResult.FAILED;
    }
}
