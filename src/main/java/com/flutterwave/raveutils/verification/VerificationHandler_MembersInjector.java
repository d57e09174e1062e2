/*
 * Lets callers set a VerificationHandler's event logger; injectMembers changes nothing, so the
 * logger is written only when the static injectEventLogger is called with the instance.
 */
package com.flutterwave.raveutils.verification;

import com.flutterwave.raveandroid.rave_logger.EventLogger;

import dagger.MembersInjector;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class VerificationHandler_MembersInjector implements MembersInjector<VerificationHandler> {
  @Override
  public void injectMembers(VerificationHandler instance) {
    // The logger is set through injectEventLogger.
  }

  // Stores the given logger directly, with no null check, replacing any logger set before.
  public static void injectEventLogger(VerificationHandler instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
