// Stand-in for the identity-verification vendor SDK: an analytics event (session, screen, action or page data).
package com.ixrerex.analytics;

/**
 * Built only by userAction, leaving data null, or pageView, leaving action null.
 */
public final class MobileEvents {

    public final String sessionId;
    public final Screen screen;
    public final UserAction action;
    public final Object data;

    private MobileEvents(String sessionId, Screen screen, UserAction action, Object data) {
        this.sessionId = sessionId;
        this.screen = screen;
        this.action = action;
        this.data = data;
    }

    public static MobileEvents userAction(String sessionId, Screen screen, UserAction action) {
        return new MobileEvents(sessionId, screen, action, null);
    }

    public static MobileEvents pageView(String sessionId, Screen screen, Object data) {
        return new MobileEvents(sessionId, screen, null, data);
    }
}
