/*
 * Gson type token for VirtualCardPrice, used by saveVirtualCardPrice to serialise prices.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.VirtualCardPrice
import com.google.gson.reflect.TypeToken

class SharedPrefsRepositorySaveVirtualCardPriceType : TypeToken<VirtualCardPrice>()
