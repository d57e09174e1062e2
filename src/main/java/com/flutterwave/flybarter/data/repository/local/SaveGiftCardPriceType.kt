/*
 * Captures VirtualCardPrice, the same type that VirtualCardPriceType captures, as its own token.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.VirtualCardPrice
import com.google.gson.reflect.TypeToken

internal class SaveGiftCardPriceType : TypeToken<VirtualCardPrice>()
