// Stand-in for the payment SDK: fills the account screen
package com.flutterwave.raveandroid.account;

public final class AccountFragment_MembersInjector {
    public static void injectPresenter(AccountFragment instance, AccountUiPresenter presenter) {
        instance.presenter = presenter;
    }
}
