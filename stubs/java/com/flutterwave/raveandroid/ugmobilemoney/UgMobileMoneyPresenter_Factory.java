// Stand-in for the payment SDK: builds the ugmobilemoney presenter
package com.flutterwave.raveandroid.ugmobilemoney;

public final class UgMobileMoneyPresenter_Factory {
    public static UgMobileMoneyPresenter newUgMobileMoneyPresenter(UgMobileMoneyUiContract$View view) {
        return new UgMobileMoneyPresenter(view);
    }
}
