/*
 * Captures a String-keyed HashMap of Beneficiary lists so Gson can rebuild both generic levels.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.Beneficiary
import com.google.gson.reflect.TypeToken
import java.util.HashMap

class FetchAllBeneficiariesType : TypeToken<HashMap<String, List<Beneficiary>>>()
