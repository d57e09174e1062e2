/*
 * Gson type token that keeps the full RaveLoginResponse type for reading stored JSON.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.features.rave.alpha.data.RaveLoginResponse
import com.google.gson.reflect.TypeToken

internal class AlphaUserDetailsType : TypeToken<RaveLoginResponse>()
