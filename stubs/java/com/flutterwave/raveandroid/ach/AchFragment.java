// Stand-in for the payment SDK: the ach payment screen (shows nothing)
package com.flutterwave.raveandroid.ach;

import androidx.fragment.app.Fragment;

public class AchFragment extends Fragment {
    AchPresenter presenter;
}
