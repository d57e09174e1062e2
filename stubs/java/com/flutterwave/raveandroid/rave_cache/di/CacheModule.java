// Stand-in for the payment SDK: opens the SDK's preferences file
package com.flutterwave.raveandroid.rave_cache.di;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheModule {
    public SharedPreferences providesSharedPreferences(Context context) {
        return context.getSharedPreferences("payment_sdk_stand_in", Context.MODE_PRIVATE);
    }
}
