package com.flutterwave.flybarter.di.module;

import android.content.Context;

import com.flutterwave.flybarter.utilities.analytics.EventTracker;

/**
 * Keeps no tracker of its own: every get() calls provideUtility again, so any reuse has to come
 * from MixpanelModule.
 */
public final class UtilityFactory implements j.b.b<EventTracker> {
    private final l.a.a<Context> contextProvider;

    public UtilityFactory(l.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static UtilityFactory create(l.a.a<Context> contextProvider) {
        return new UtilityFactory(contextProvider);
    }

    /**
     * Usable without a factory instance when a Context is already at hand.
     */
    public static EventTracker provideUtility(Context context) {
        EventTracker tracker = MixpanelModule.provideAnalytics(context);
        j.b.d.c(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }

    @Override
    public EventTracker get() {
        return provideUtility(contextProvider.get());
    }
}
