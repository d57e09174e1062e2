// Stand-in for the identity-verification vendor SDK: the user actions analytics events name.
package com.ixrerex.analytics;

public enum UserAction {
    RETRY,
    CONTINUE
}
