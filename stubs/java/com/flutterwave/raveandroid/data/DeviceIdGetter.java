// Stand-in for the payment SDK: gives the device id
package com.flutterwave.raveandroid.data;

import android.content.Context;

public class DeviceIdGetter {
    public DeviceIdGetter(Context context) {
    }
}
