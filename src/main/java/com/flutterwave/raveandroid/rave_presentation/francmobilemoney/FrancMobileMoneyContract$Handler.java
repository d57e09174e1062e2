/*
 * Declares the calls a Franc mobile money flow makes on its handler: start a charge, requery a
 * transaction by reference, fetch a fee, and log events.
 */
package com.flutterwave.raveandroid.rave_presentation.francmobilemoney;

import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_logger.Event;

public interface FrancMobileMoneyContract$Handler {

        void chargeFranc(Payload payload, String publicKey);

        void requeryTx(String referenceNumber, String encryptionKey, String publicKey);

        void fetchFee(Payload payload);

        void logEvent(Event event, String txRef);
    }
