// Stand-in for the identity-verification vendor SDK: the screens analytics events name.
package com.ixrerex.analytics;

public enum Screen {
    HELP,
    ANALYZE
}
