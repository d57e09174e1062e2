// Stand-in for Firebase Remote Config: fetch settings; the local stand-in has no fetch to throttle.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            return this;
        }
    }
}
