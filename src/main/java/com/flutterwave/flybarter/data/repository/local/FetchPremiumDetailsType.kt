/*
 * Captures the PremiumDetails type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.PremiumDetails
import com.google.gson.reflect.TypeToken

class FetchPremiumDetailsType : TypeToken<PremiumDetails>()
