// Stand-in for the payment SDK: the card payment screen (shows nothing)
package com.flutterwave.raveandroid.card;

import androidx.fragment.app.Fragment;
import com.flutterwave.raveandroid.data.EmailObfuscator;
import com.flutterwave.raveandroid.data.PhoneNumberObfuscator;

public class CardFragment extends Fragment {
    EmailObfuscator emailObfuscator;
    PhoneNumberObfuscator phoneNumberObfuscator;
    CardUiPresenter presenter;
}
