/*
 * Captures List<BankBeneficiaryData> so Gson rebuilds typed elements rather than untyped maps.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.BankBeneficiaryData
import com.google.gson.reflect.TypeToken

class FetchAbroadBeneficiariesType : TypeToken<List<BankBeneficiaryData>>()
