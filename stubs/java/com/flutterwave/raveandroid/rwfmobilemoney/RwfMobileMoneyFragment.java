// Stand-in for the payment SDK: the rwfmobilemoney payment screen (shows nothing)
package com.flutterwave.raveandroid.rwfmobilemoney;

import androidx.fragment.app.Fragment;

public class RwfMobileMoneyFragment extends Fragment {
    RwfMobileMoneyPresenter presenter;
}
