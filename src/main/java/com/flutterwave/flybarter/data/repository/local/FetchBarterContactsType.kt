/*
 * Captures List<People>, keeping the element type that JVM erasure drops.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.People
import com.google.gson.reflect.TypeToken

class FetchBarterContactsType : TypeToken<List<People?>?>()
