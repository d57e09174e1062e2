/*
 * Gson type token for an Int, which is captured as boxed java.lang.Integer.
 */
package com.flutterwave.flybarter.data.repository.local

import com.google.gson.reflect.TypeToken

internal class SaveDollarCardCountType : TypeToken<Int>()
