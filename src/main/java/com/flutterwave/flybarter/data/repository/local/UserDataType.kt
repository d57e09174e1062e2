/*
 * Gson type token capturing UserData for reading a stored value back.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.UserData
import com.google.gson.reflect.TypeToken

internal class UserDataType : TypeToken<UserData>()
