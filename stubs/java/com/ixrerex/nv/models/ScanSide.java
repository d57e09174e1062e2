// Stand-in for the identity-verification vendor SDK: the sides a scan part can cover.
package com.ixrerex.nv.models;

public enum ScanSide {
    FRONT,
    BACK,
    FACE
}
