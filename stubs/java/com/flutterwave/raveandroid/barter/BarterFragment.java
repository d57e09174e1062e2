// Stand-in for the payment SDK: the barter payment screen (shows nothing)
package com.flutterwave.raveandroid.barter;

import androidx.fragment.app.Fragment;

public class BarterFragment extends Fragment {
    BarterPresenter presenter;
}
