/*
 * Keeps both Pair type arguments, so the list comes back as strings.
 */
package com.flutterwave.flybarter.data.repository.local

import com.google.gson.reflect.TypeToken

internal class TempPaymentRefType : TypeToken<Pair<Int, List<String>>>()
