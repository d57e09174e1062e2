/*
 * Captures a String-keyed HashMap of Bank lists, keeping both generic levels for Gson.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.Bank
import com.google.gson.reflect.TypeToken
import java.util.HashMap

class FetchAllBanksType : TypeToken<HashMap<String, List<Bank>>>()
