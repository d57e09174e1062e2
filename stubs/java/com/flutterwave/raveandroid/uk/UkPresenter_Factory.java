// Stand-in for the payment SDK: builds the uk presenter
package com.flutterwave.raveandroid.uk;

public final class UkPresenter_Factory {
    public static UkPresenter newUkPresenter(UkUiContract$View view) {
        return new UkPresenter(view);
    }
}
