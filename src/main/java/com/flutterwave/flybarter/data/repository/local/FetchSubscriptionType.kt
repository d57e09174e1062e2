/*
 * Captures the Subscription type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.Subscription
import com.google.gson.reflect.TypeToken

class FetchSubscriptionType : TypeToken<Subscription>()
