/*
 * Keeps List<UserVerifications> so that Gson deserializes each element as UserVerifications.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.UserVerifications
import com.google.gson.reflect.TypeToken

internal class UserVerificationsType : TypeToken<List<UserVerifications>>()
