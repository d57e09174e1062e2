// Stand-in for the payment SDK: the sabankaccount payment screen (shows nothing)
package com.flutterwave.raveandroid.sabankaccount;

import androidx.fragment.app.Fragment;

public class SaBankAccountFragment extends Fragment {
    SaBankAccountPresenter presenter;
}
