/*
 * Captures Integer for Gson; as a type argument, Int? becomes java.lang.Integer.
 */
package com.flutterwave.flybarter.data.repository.local

import com.google.gson.reflect.TypeToken

class FetchDollarCardCountType : TypeToken<Int?>()
