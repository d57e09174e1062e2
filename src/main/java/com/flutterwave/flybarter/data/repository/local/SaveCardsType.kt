/*
 * Gson type token capturing CardsResponse for reading a stored value back.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.CardsResponse
import com.google.gson.reflect.TypeToken

internal class SaveCardsType : TypeToken<CardsResponse>()
