// Stand-in for the payment SDK: supplies the analytics service
package com.flutterwave.raveandroid.rave_logger.di;

import com.flutterwave.raveandroid.rave_logger.LoggerService;

public class EventLoggerModule {
    public LoggerService providesLoggerService() {
        return new LoggerService();
    }
}
