// Stand-in for Google Analytics (Play services): builds an event hit's parameter map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    /**
     * Unlike the library's builder, this one adds no hit type and uses plain key names.
     */
    public static class EventBuilder {
        private final Map<String, String> params = new HashMap<>();

        public EventBuilder set(String paramName, String paramValue) {
            params.put(paramName, paramValue);
            return this;
        }

        public EventBuilder setCategory(String category) {
            return set("category", category);
        }

        public EventBuilder setAction(String action) {
            return set("action", action);
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }
}
