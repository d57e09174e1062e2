/*
 * Exposes one method for logging an Event with a string value.
 */
package com.flutterwave.raveandroid.rave_presentation.ach;

import com.flutterwave.raveandroid.rave_logger.Event;

public interface AchContract$Handler {

    void logEvent(Event event, String value);
}
