// Stand-in for the payment SDK: fills the uk screen
package com.flutterwave.raveandroid.uk;

public final class UkFragment_MembersInjector {
    public static void injectPresenter(UkFragment instance, UkPresenter presenter) {
        instance.presenter = presenter;
    }
}
