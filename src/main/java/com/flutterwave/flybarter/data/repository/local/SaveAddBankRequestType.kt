/*
 * Gson type token capturing AddBankRequest so stored JSON maps back to that class.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.AddBankRequest
import com.google.gson.reflect.TypeToken

internal class SaveAddBankRequestType : TypeToken<AddBankRequest>()
