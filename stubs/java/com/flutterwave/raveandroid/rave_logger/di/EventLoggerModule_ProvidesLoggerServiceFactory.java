// Stand-in for the payment SDK: reads the analytics module
package com.flutterwave.raveandroid.rave_logger.di;

import com.flutterwave.raveandroid.rave_logger.LoggerService;

import dagger.internal.Factory;

public final class EventLoggerModule_ProvidesLoggerServiceFactory implements Factory<LoggerService> {
    private final EventLoggerModule module;

    private EventLoggerModule_ProvidesLoggerServiceFactory(EventLoggerModule module) {
        this.module = module;
    }

    public static EventLoggerModule_ProvidesLoggerServiceFactory create(EventLoggerModule module) {
        return new EventLoggerModule_ProvidesLoggerServiceFactory(module);
    }

    @Override
    public LoggerService get() {
        // Returns the result unchecked; Dagger's generated factory rejects a null.
        return module.providesLoggerService();
    }
}
