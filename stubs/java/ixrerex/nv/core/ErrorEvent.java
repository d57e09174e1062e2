// Stand-in for the identity-verification vendor SDK: the local broadcast that reports a verification error.
package ixrerex.nv.core;

import android.content.Intent;

public class ErrorEvent extends Intent {

    public static final String ACTION = "ixrerex.nv.core.ERROR";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_ERROR_MESSAGE = "errorMessage";
    public static final String EXTRA_SCAN_REFERENCE = "scanReference";

    public ErrorEvent(String errorCode, String errorMessage, String scanReference) {
        super(ACTION);
        putExtra(EXTRA_ERROR_CODE, errorCode);
        putExtra(EXTRA_ERROR_MESSAGE, errorMessage);
        putExtra(EXTRA_SCAN_REFERENCE, scanReference);
    }
}
