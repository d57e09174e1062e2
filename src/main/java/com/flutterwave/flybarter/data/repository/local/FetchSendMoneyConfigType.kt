/*
 * Captures the SendMoneyConfig type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.SendMoneyConfig
import com.google.gson.reflect.TypeToken

class FetchSendMoneyConfigType : TypeToken<SendMoneyConfig>()
