// Stand-in for the identity-verification vendor SDK: kinds of liveness check.
package com.ixrerex.nv.liveness.extraction;

public enum LivenessType {
    IPROOV
}
