/*
 * Captures List<Beneficiary>, a plain list unlike the String-keyed map token.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.Beneficiary
import com.google.gson.reflect.TypeToken

class FetchTempBeneficiariesType : TypeToken<List<Beneficiary>>()
