// Stand-in for the identity-verification vendor SDK: the SDK's own error cases.
package com.ixrerex.nv.enums;

import com.ixrerex.sdk.exception.IxrerexErrorCase;

public enum NVErrorCase implements IxrerexErrorCase {
    OCR_LOADING_FAILED("The face scan could not be loaded.");

    private final String message;

    NVErrorCase(String message) {
        this.message = message;
    }

    @Override
    public String getCode() {
        return name();
    }

    @Override
    public String getMessage() {
        return message;
    }
}
