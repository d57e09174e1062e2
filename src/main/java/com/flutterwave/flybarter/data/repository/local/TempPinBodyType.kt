/*
 * Gson type token capturing PinBody for reading a stored value back.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.PinBody
import com.google.gson.reflect.TypeToken

internal class TempPinBodyType : TypeToken<PinBody>()
