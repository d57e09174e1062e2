// Stand-in for the payment SDK: fills the barter screen
package com.flutterwave.raveandroid.barter;

public final class BarterFragment_MembersInjector {
    public static void injectPresenter(BarterFragment instance, BarterPresenter presenter) {
        instance.presenter = presenter;
    }
}
