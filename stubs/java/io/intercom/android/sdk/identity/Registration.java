// Stand-in for the Intercom SDK (a support-messenger service): a user registration, accepted and unused.
package io.intercom.android.sdk.identity;

public class Registration {
    private Registration() {
    }

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        return this;
    }
}
