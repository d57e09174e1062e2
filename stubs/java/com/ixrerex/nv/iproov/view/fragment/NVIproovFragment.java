// Stand-in for the identity-verification vendor SDK: the face-scan screen; the scanning engine is not available, so it is an empty screen.
package com.ixrerex.nv.iproov.view.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class NVIproovFragment extends Fragment {

    public static NVIproovFragment newInstance(Bundle arguments) {
        NVIproovFragment fragment = new NVIproovFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
