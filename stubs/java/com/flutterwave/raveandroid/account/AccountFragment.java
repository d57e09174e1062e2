// Stand-in for the payment SDK: the account payment screen (shows nothing)
package com.flutterwave.raveandroid.account;

import androidx.fragment.app.Fragment;

public class AccountFragment extends Fragment {
    AccountUiPresenter presenter;
}
