/*
 * Gson token for List<BankBeneficiaryData>; without it, elements would come back as generic maps.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.BankBeneficiaryData
import com.google.gson.reflect.TypeToken

internal class SaveAbroadBeneficiariesListType : TypeToken<List<BankBeneficiaryData>>()
