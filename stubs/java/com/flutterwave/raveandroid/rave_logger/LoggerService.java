// Stand-in for the payment SDK: the analytics service (sends nothing)
package com.flutterwave.raveandroid.rave_logger;

public class LoggerService {
}
