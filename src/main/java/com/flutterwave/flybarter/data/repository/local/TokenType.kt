/*
 * Gson type token capturing Token for reading a stored value back.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.Token
import com.google.gson.reflect.TypeToken

internal class TokenType : TypeToken<Token>()
