/*
 * Maps String keys to lists of Beneficiary, with both type arguments kept for Gson.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.Beneficiary
import com.google.gson.reflect.TypeToken

internal class SaveBeneficiariesType : TypeToken<HashMap<String, List<Beneficiary>>>()
