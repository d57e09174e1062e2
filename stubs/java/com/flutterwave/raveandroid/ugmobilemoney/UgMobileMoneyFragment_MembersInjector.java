// Stand-in for the payment SDK: fills the ugmobilemoney screen
package com.flutterwave.raveandroid.ugmobilemoney;

public final class UgMobileMoneyFragment_MembersInjector {
    public static void injectPresenter(UgMobileMoneyFragment instance, UgMobileMoneyPresenter presenter) {
        instance.presenter = presenter;
    }
}
