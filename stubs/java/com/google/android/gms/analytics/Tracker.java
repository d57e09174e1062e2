// Stand-in for Google Analytics (Play services, an analytics service): accepts hits and does nothing else.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    Tracker() {
    }

    public void send(Map<String, String> params) {
    }
}
