/*
 * Captures the Boolean type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.google.gson.reflect.TypeToken

class DoesBothBarterAndRaveAccountExistsType : TypeToken<Boolean>()
