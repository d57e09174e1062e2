// Stand-in for the payment SDK: the banktransfer payment screen (shows nothing)
package com.flutterwave.raveandroid.banktransfer;

import androidx.fragment.app.Fragment;

public class BankTransferFragment extends Fragment {
    BankTransferPresenter presenter;
}
