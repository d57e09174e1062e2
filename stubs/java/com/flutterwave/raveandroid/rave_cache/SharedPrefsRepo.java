// Stand-in for the payment SDK: the SDK's settings store (keeps nothing)
package com.flutterwave.raveandroid.rave_cache;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SharedPrefsRepo {
    public SharedPrefsRepo(SharedPreferences sharedPreferences, Gson gson) {
    }
}
