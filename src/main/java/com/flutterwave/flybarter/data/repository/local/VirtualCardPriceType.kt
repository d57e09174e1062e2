/*
 * Gson type token capturing VirtualCardPrice so that stored JSON maps back to it.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.VirtualCardPrice
import com.google.gson.reflect.TypeToken

internal class VirtualCardPriceType : TypeToken<VirtualCardPrice>()
