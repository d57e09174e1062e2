// Stand-in for the payment SDK: gives the device id
package com.flutterwave.raveandroid.rave_core.models;

public class DeviceIdGetter {
    public DeviceIdGetter(String deviceId) {
    }
}
