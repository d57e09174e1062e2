/*
 * Gives callers a way to set a VerificationPresenter's event logger; because injectMembers does
 * nothing, the field is written only by calling the static injectEventLogger with the target
 * instance.
 */
package com.flutterwave.raveutils.verification;

import com.flutterwave.raveandroid.rave_logger.EventLogger;

import dagger.MembersInjector;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class VerificationPresenter_MembersInjector implements MembersInjector<VerificationPresenter> {
  @Override
  public void injectMembers(VerificationPresenter instance) {
    // The logger is set through injectEventLogger.
  }

  // Assigns the field as given, null included, and overwrites any earlier logger; eventLogger must
  // be visible in this package for this to compile.
  public static void injectEventLogger(VerificationPresenter instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
