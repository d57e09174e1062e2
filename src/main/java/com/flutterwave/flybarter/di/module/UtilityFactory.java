/*
 * Produces the analytics EventTracker from a Context by delegating to
 * MixpanelModule.provideAnalytics. get fetches the Context and calls the module on each
 * invocation.
 */
package com.flutterwave.flybarter.di.module;

import android.content.Context;

import com.flutterwave.flybarter.utilities.analytics.EventTracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityFactory implements Factory<EventTracker> {
    private final Provider<Context> contextProvider;

    public UtilityFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static UtilityFactory create(Provider<Context> contextProvider) {
        return new UtilityFactory(contextProvider);
    }

    public static EventTracker provideUtility(Context context) {
        EventTracker tracker = MixpanelModule.provideAnalytics(context);
        // If the module returns null, this throws a NullPointerException with this message.
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }

    @Override
    public EventTracker get() {
        // Nothing is stored here, so each get repeats the module call.
        return provideUtility(contextProvider.get());
    }
}
