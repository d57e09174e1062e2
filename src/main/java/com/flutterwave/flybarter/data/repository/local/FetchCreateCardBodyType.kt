/*
 * Captures the CreateCardBody type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.CreateCardBody
import com.google.gson.reflect.TypeToken

class FetchCreateCardBodyType : TypeToken<CreateCardBody>()
