/*
 * Gives Gson the full List<BankData> type, which erasure would otherwise lose.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.BankData
import com.google.gson.reflect.TypeToken

class FetchAbroadBanksType : TypeToken<List<BankData>>()
