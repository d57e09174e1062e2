// Stand-in for the payment SDK: reads the payment API module
package com.flutterwave.raveandroid.rave_remote.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class RemoteModule_GsonFactory implements Factory<Gson> {
    private final RemoteModule module;

    private RemoteModule_GsonFactory(RemoteModule module) {
        this.module = module;
    }

    public static RemoteModule_GsonFactory create(RemoteModule module) {
        return new RemoteModule_GsonFactory(module);
    }

    @Override
    public Gson get() {
        // Dagger's generated factory null-checks this result and throws; this stub returns it
        // unchecked.
        return module.gson();
    }
}
