/*
 * Subclassing keeps List<BankData> past erasure, so Gson builds BankData elements.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.BankData
import com.google.gson.reflect.TypeToken

internal class SaveAbroadBanksListType : TypeToken<List<BankData>>()
