// Stand-in for the payment SDK: fills the zmmobilemoney screen
package com.flutterwave.raveandroid.zmmobilemoney;

public final class ZmMobileMoneyFragment_MembersInjector {
    public static void injectPresenter(ZmMobileMoneyFragment instance, ZmMobileMoneyPresenter presenter) {
        instance.presenter = presenter;
    }
}
