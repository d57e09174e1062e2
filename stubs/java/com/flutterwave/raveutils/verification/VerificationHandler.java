// Stand-in for the payment SDK: the verification screen handler (holds its injected logger, verifies nothing)
package com.flutterwave.raveutils.verification;

import com.flutterwave.raveandroid.rave_logger.EventLogger;

public class VerificationHandler {
    EventLogger eventLogger;
}
