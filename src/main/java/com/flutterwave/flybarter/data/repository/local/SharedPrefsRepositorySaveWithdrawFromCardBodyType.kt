/*
 * Gson type token for WithdrawFromCardBody, used by saveWithdrawFromCardBody when writing.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.WithdrawFromCardBody
import com.google.gson.reflect.TypeToken

class SharedPrefsRepositorySaveWithdrawFromCardBodyType : TypeToken<WithdrawFromCardBody>()
