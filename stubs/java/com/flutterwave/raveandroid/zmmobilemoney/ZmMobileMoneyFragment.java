// Stand-in for the payment SDK: the zmmobilemoney payment screen (shows nothing)
package com.flutterwave.raveandroid.zmmobilemoney;

import androidx.fragment.app.Fragment;

public class ZmMobileMoneyFragment extends Fragment {
    ZmMobileMoneyPresenter presenter;
}
