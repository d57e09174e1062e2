/*
 * Captures List<People> so that each element is read as a People object.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.People
import com.google.gson.reflect.TypeToken

internal class SaveBarterContactsType : TypeToken<List<People>>()
