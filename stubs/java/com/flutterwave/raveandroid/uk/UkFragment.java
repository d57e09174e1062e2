// Stand-in for the payment SDK: the uk payment screen (shows nothing)
package com.flutterwave.raveandroid.uk;

import androidx.fragment.app.Fragment;

public class UkFragment extends Fragment {
    UkPresenter presenter;
}
