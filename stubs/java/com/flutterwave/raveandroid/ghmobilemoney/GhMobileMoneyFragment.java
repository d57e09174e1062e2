// Stand-in for the payment SDK: the ghmobilemoney payment screen (shows nothing)
package com.flutterwave.raveandroid.ghmobilemoney;

import androidx.fragment.app.Fragment;

public class GhMobileMoneyFragment extends Fragment {
    GhMobileMoneyPresenter presenter;
}
