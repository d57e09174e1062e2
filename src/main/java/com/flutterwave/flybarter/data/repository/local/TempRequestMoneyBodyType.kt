/*
 * Gson type token capturing RequestMoneyBody so that stored JSON maps back to it.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.RequestMoneyBody
import com.google.gson.reflect.TypeToken

internal class TempRequestMoneyBodyType : TypeToken<RequestMoneyBody>()
