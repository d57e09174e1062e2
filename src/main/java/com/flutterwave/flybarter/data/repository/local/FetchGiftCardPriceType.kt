/*
 * Captures the VirtualCardPrice type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.VirtualCardPrice
import com.google.gson.reflect.TypeToken

class FetchGiftCardPriceType : TypeToken<VirtualCardPrice>()
