// Stand-in for the payment SDK: supplies the device id
package com.flutterwave.raveandroid.rave_core.di;

import com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter;

public class DeviceIdGetterModule {
    private final String deviceId;

    public DeviceIdGetterModule(String deviceId) {
        this.deviceId = deviceId;
    }

    public DeviceIdGetter provideDeviceIdGetter() {
        return new DeviceIdGetter(deviceId);
    }
}
