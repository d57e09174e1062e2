// Stand-in for the identity-verification vendor SDK: the verification status of a document chip.
package com.ixrerex.nv.enums;

public enum EMRTDStatus {
    VERIFIED,
    DENIED,
    NOT_AVAILABLE
}
