/*
 * Gson type token capturing SendMoneyBody for reading a stored value back.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.SendMoneyBody
import com.google.gson.reflect.TypeToken

internal class TempSendMoneyBodyType : TypeToken<SendMoneyBody>()
