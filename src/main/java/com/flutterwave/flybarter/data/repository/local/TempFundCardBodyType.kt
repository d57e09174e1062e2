/*
 * Gson type token capturing FundCardBody for reading a stored value back.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.FundCardBody
import com.google.gson.reflect.TypeToken

internal class TempFundCardBodyType : TypeToken<FundCardBody>()
