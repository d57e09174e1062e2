/*
 * Captures the CardsResponse type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.CardsResponse
import com.google.gson.reflect.TypeToken

class FetchCardsType : TypeToken<CardsResponse>()
