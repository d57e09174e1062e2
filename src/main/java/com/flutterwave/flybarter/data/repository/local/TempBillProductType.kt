/*
 * Gson type token capturing BillProduct for reading a stored value back.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.BillProduct
import com.google.gson.reflect.TypeToken

internal class TempBillProductType : TypeToken<BillProduct>()
