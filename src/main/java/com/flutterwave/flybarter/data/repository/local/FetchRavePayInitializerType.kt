/*
 * Captures the library's RavePayInitializer type as a Gson TypeToken for conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.raveandroid.RavePayInitializer
import com.google.gson.reflect.TypeToken

class FetchRavePayInitializerType : TypeToken<RavePayInitializer>()
