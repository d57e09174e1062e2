// Stand-in for the identity-verification vendor SDK: analytics; accepts events and does nothing else.
package com.ixrerex.analytics;

import java.util.UUID;

public final class IxrerexAnalytics {

    private static final String SESSION_ID = UUID.randomUUID().toString();

    private IxrerexAnalytics() {
    }

    public static void add(MobileEvents event) {
    }

    /** One id per process run. */
    public static String getSessionId() {
        return SESSION_ID;
    }
}
