// Stand-in for the identity-verification vendor SDK: screen orientations.
package com.ixrerex.commons.enums;

public enum ScreenAngle {
    PORTRAIT,
    LANDSCAPE
}
