/*
 * Gson type token for a plain String, read back as a string.
 */
package com.flutterwave.flybarter.data.repository.local

import com.google.gson.reflect.TypeToken

internal class TempFundMethodType : TypeToken<String>()
