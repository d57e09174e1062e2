// Stand-in for the identity-verification vendor SDK: an error shown to the user.
package com.ixrerex.sdk.exception;

import android.content.Context;

public class IxrerexError {

    private final String errorCode;
    private final String message;

    public IxrerexError(IxrerexErrorCase errorCase) {
        this(errorCase.getCode(), errorCase.getMessage());
    }

    public IxrerexError(String errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getLocalizedError(Context context) {
        return message;
    }
}
