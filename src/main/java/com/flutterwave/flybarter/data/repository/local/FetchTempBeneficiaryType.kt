/*
 * Captures a single Beneficiary, the element type of the list token.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.Beneficiary
import com.google.gson.reflect.TypeToken

class FetchTempBeneficiaryType : TypeToken<Beneficiary>()
