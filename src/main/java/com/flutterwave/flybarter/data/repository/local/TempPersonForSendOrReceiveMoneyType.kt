/*
 * Gson type token capturing People, holding a single person rather than a list.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.People
import com.google.gson.reflect.TypeToken

internal class TempPersonForSendOrReceiveMoneyType : TypeToken<People>()
