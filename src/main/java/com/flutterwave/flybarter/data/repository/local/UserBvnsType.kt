/*
 * Captures List<Bvn> so that each element is deserialized as a Bvn.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.Bvn
import com.google.gson.reflect.TypeToken

internal class UserBvnsType : TypeToken<List<Bvn>>()
