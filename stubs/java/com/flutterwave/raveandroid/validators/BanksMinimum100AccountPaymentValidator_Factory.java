// Stand-in for the payment SDK: builds the payment form check
package com.flutterwave.raveandroid.validators;

public final class BanksMinimum100AccountPaymentValidator_Factory {
    public static BanksMinimum100AccountPaymentValidator newBanksMinimum100AccountPaymentValidator(BankCodeValidator bankCodeValidator) {
        return new BanksMinimum100AccountPaymentValidator(bankCodeValidator);
    }
}
