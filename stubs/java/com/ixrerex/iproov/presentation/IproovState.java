// Stand-in for the identity-verification vendor SDK: the steps of the face scan.
package com.ixrerex.iproov.presentation;

public enum IproovState {
    UPFRONT_HELP,
    TOKEN_REQUEST,
    VALIDATE,
    ADD_PART,
    RETRY_HELP
}
