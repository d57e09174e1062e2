// Stand-in for the payment SDK: builds the request encryptor
package com.flutterwave.raveandroid.rave_presentation.data;

import dagger.internal.Factory;

public final class PayloadEncryptor_Factory implements Factory<PayloadEncryptor> {
    public static PayloadEncryptor_Factory create() {
        return new PayloadEncryptor_Factory();
    }

    @Override
    public PayloadEncryptor get() {
        return new PayloadEncryptor();
    }
}
