// Stand-in for the payment SDK: builds the ussd presenter
package com.flutterwave.raveandroid.ussd;

public final class UssdPresenter_Factory {
    public static UssdPresenter newUssdPresenter(UssdUiContract$View view) {
        return new UssdPresenter(view);
    }
}
