/*
 * Gson type token capturing AvailableLimit for turning stored JSON back into that object.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.AvailableLimit
import com.google.gson.reflect.TypeToken

internal class SaveAvailableLimitType : TypeToken<AvailableLimit>()
