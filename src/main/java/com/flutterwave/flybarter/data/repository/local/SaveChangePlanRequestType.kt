/*
 * Captures ChangePlanBody so that Gson can rebuild the stored request body from JSON.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.ChangePlanBody
import com.google.gson.reflect.TypeToken

internal class SaveChangePlanRequestType : TypeToken<ChangePlanBody>()
