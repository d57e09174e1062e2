/*
 * Captures the BillDataStructured type as a Gson TypeToken for JSON conversion work.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.BillDataStructured
import com.google.gson.reflect.TypeToken

class FetchStructuredBillDataType : TypeToken<BillDataStructured>()
