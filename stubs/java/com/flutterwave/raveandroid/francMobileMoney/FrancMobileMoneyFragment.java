// Stand-in for the payment SDK: the francMobileMoney payment screen (shows nothing)
package com.flutterwave.raveandroid.francMobileMoney;

import androidx.fragment.app.Fragment;

public class FrancMobileMoneyFragment extends Fragment {
    FrancMobileMoneyPresenter presenter;
}
