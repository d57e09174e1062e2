// Stand-in for the payment SDK: encrypts charge requests (none are made)
package com.flutterwave.raveandroid.rave_presentation.data;

public class PayloadEncryptor {
}
