// Stand-in for the payment SDK: a payment form check
package com.flutterwave.raveandroid.validators;

public class BanksMinimum100AccountPaymentValidator {
    BankCodeValidator bankCodeValidator;

    public BanksMinimum100AccountPaymentValidator(BankCodeValidator bankCodeValidator) {
    }
}
