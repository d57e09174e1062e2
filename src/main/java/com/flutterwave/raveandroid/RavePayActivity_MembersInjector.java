/*
 * Fills a RavePayActivity's eventLogger and sharedManager fields for Dagger's MembersInjector:
 * create wraps two providers, and injectMembers takes one instance from each and assigns it
 * through the static inject methods, which callers can also use directly with ready-made
 * instances.
 */
package com.flutterwave.raveandroid;

import com.flutterwave.raveandroid.rave_cache.SharedPrefsRepo;
import com.flutterwave.raveandroid.rave_logger.EventLogger;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RavePayActivity_MembersInjector implements MembersInjector<RavePayActivity> {
    private final Provider<EventLogger> eventLoggerProvider;
    private final Provider<SharedPrefsRepo> sharedManagerProvider;

    public RavePayActivity_MembersInjector(Provider<EventLogger> eventLoggerProvider, Provider<SharedPrefsRepo> sharedManagerProvider) {
        this.eventLoggerProvider = eventLoggerProvider;
        this.sharedManagerProvider = sharedManagerProvider;
    }

    public static MembersInjector<RavePayActivity> create(Provider<EventLogger> eventLoggerProvider, Provider<SharedPrefsRepo> sharedManagerProvider) {
        return new RavePayActivity_MembersInjector(eventLoggerProvider, sharedManagerProvider);
    }

    /**
     * Writes the field directly, so it must not be private in RavePayActivity.
     */
    public static void injectEventLogger(RavePayActivity ravePayActivity, EventLogger eventLogger) {
        ravePayActivity.eventLogger = eventLogger;
    }

    public static void injectSharedManager(RavePayActivity ravePayActivity, SharedPrefsRepo sharedPrefsRepo) {
        ravePayActivity.sharedManager = sharedPrefsRepo;
    }

    /**
     * Calls each provider's get at injection time, so the provider decides whether the activity
     * gets a shared or a new instance.
     */
    public void injectMembers(RavePayActivity ravePayActivity) {
        injectEventLogger(ravePayActivity, this.eventLoggerProvider.get());
        injectSharedManager(ravePayActivity, this.sharedManagerProvider.get());
    }
}
