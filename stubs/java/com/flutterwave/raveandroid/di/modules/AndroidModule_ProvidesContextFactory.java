// Stand-in for the payment SDK: reads the context module
package com.flutterwave.raveandroid.di.modules;

import android.content.Context;

import dagger.internal.Factory;

public final class AndroidModule_ProvidesContextFactory implements Factory<Context> {
    private final AndroidModule module;

    private AndroidModule_ProvidesContextFactory(AndroidModule module) {
        this.module = module;
    }

    public static AndroidModule_ProvidesContextFactory create(AndroidModule module) {
        return new AndroidModule_ProvidesContextFactory(module);
    }

    @Override
    public Context get() {
        // A null context passes straight through here, whereas Dagger's generated factory throws
        // NullPointerException on it.
        return module.providesContext();
    }
}
