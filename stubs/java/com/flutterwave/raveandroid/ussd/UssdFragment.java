// Stand-in for the payment SDK: the ussd payment screen (shows nothing)
package com.flutterwave.raveandroid.ussd;

import androidx.fragment.app.Fragment;

public class UssdFragment extends Fragment {
    UssdPresenter presenter;
}
