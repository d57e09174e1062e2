/*
 * Captures BillPayBody; the ? has no effect on the reflected type.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.BillPayBody
import com.google.gson.reflect.TypeToken

class FetchTempBillPayBodyType : TypeToken<BillPayBody?>()
