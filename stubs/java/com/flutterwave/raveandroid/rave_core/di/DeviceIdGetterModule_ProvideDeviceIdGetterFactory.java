// Stand-in for the payment SDK: reads the device id module
package com.flutterwave.raveandroid.rave_core.di;

import com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter;

public final class DeviceIdGetterModule_ProvideDeviceIdGetterFactory {
    public static DeviceIdGetter provideDeviceIdGetter(DeviceIdGetterModule instance) {
        return instance.provideDeviceIdGetter();
    }
}
