/*
 * Gson type token capturing WithdrawFromCardBody so that stored JSON maps back to it.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.WithdrawFromCardBody
import com.google.gson.reflect.TypeToken

internal class WithdrawFromCardBodyType : TypeToken<WithdrawFromCardBody>()
