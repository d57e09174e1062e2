/*
 * Captures the same RaveLoginResponse type as AlphaUserDetailsType, as a separate token class.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.features.rave.alpha.data.RaveLoginResponse
import com.google.gson.reflect.TypeToken

internal class SaveAlphaUserDetailsType : TypeToken<RaveLoginResponse>()
