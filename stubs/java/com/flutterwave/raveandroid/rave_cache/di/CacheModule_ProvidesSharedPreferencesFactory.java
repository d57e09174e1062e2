// Stand-in for the payment SDK: reads the preferences module
package com.flutterwave.raveandroid.rave_cache.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final CacheModule module;
    private final Provider<Context> contextProvider;

    private CacheModule_ProvidesSharedPreferencesFactory(CacheModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static CacheModule_ProvidesSharedPreferencesFactory create(CacheModule module, Provider<Context> contextProvider) {
        return new CacheModule_ProvidesSharedPreferencesFactory(module, contextProvider);
    }

    @Override
    public SharedPreferences get() {
        // Passes the module's result through unchecked; Dagger's generated factory throws on null
        // from non-@Nullable @Provides.
        return module.providesSharedPreferences(contextProvider.get());
    }
}
