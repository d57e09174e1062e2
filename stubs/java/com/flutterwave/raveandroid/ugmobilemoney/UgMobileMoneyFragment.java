// Stand-in for the payment SDK: the ugmobilemoney payment screen (shows nothing)
package com.flutterwave.raveandroid.ugmobilemoney;

import androidx.fragment.app.Fragment;

public class UgMobileMoneyFragment extends Fragment {
    UgMobileMoneyPresenter presenter;
}
