/*
 * Captures a map from String keys to lists of Bank, so Gson rebuilds both levels.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.Bank
import com.google.gson.reflect.TypeToken

internal class SaveAbroadBanksMapType : TypeToken<HashMap<String, List<Bank>>>()
