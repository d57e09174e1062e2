// Stand-in for the payment SDK: the mpesa payment screen (shows nothing)
package com.flutterwave.raveandroid.mpesa;

import androidx.fragment.app.Fragment;

public class MpesaFragment extends Fragment {
    MpesaPresenter presenter;
}
