// Stand-in for the payment SDK: the analytics logger (logs nothing)
package com.flutterwave.raveandroid.rave_logger;

import com.flutterwave.raveandroid.rave_java_commons.NetworkRequestExecutor;

public class EventLogger {
    public EventLogger(LoggerService loggerService, NetworkRequestExecutor executor) {
    }
}
