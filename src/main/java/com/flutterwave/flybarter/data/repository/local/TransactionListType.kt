/*
 * Captures List<Tx2> so that each element is deserialized as a Tx2.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.Tx2
import com.google.gson.reflect.TypeToken

internal class TransactionListType : TypeToken<List<Tx2>>()
