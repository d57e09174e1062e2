/*
 * Gson type token capturing DeleteCardBody so that stored JSON maps back to it.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.DeleteCardBody
import com.google.gson.reflect.TypeToken

internal class TempDeleteCardBodyType : TypeToken<DeleteCardBody>()
