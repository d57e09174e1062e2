/*
 * Gson type token for a stored Boolean, read back as boxed java.lang.Boolean.
 */
package com.flutterwave.flybarter.data.repository.local

import com.google.gson.reflect.TypeToken

internal class HasBothAccountsType : TypeToken<Boolean>()
