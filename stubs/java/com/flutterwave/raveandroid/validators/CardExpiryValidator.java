// Stand-in for the payment SDK: a payment form field check
package com.flutterwave.raveandroid.validators;

public class CardExpiryValidator {
}
