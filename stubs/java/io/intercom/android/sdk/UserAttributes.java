// Stand-in for the Intercom SDK (a support-messenger service): user attributes, accepted and unused.
package io.intercom.android.sdk;

public class UserAttributes {
    private UserAttributes() {
    }

    public static class Builder {
        public Builder withName(String name) {
            return this;
        }

        public Builder withEmail(String email) {
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes();
        }
    }
}
