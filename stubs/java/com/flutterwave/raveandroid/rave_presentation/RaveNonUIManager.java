// Stand-in for the payment SDK: the payment settings for charges made without the payment screen
package com.flutterwave.raveandroid.rave_presentation;

/** Only the transaction reference is kept (payment callbacks carry it); the rest is accepted and dropped. */
public class RaveNonUIManager {
    private String txRef;

    public RaveNonUIManager setTxRef(String txRef) {
        this.txRef = txRef;
        return this;
    }

    public String getTxRef() {
        return txRef;
    }

    public RaveNonUIManager setAmount(double amount) {
        return this;
    }

    public RaveNonUIManager setCurrency(String currency) {
        return this;
    }

    public RaveNonUIManager setEmail(String email) {
        return this;
    }

    public RaveNonUIManager setfName(String firstName) {
        return this;
    }

    public RaveNonUIManager setlName(String lastName) {
        return this;
    }

    public RaveNonUIManager setPhoneNumber(String phoneNumber) {
        return this;
    }

    public RaveNonUIManager setNarration(String narration) {
        return this;
    }

    public RaveNonUIManager setPublicKey(String publicKey) {
        return this;
    }

    public RaveNonUIManager setEncryptionKey(String encryptionKey) {
        return this;
    }

    public RaveNonUIManager onStagingEnv(boolean staging) {
        return this;
    }

    public RaveNonUIManager setUniqueDeviceId(String deviceId) {
        return this;
    }

    public RaveNonUIManager initialize() {
        return this;
    }
}
