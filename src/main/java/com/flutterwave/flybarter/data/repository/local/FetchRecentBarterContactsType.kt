/*
 * Captures List<People>, the same shape as the phone and barter contacts tokens.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.People
import com.google.gson.reflect.TypeToken

class FetchRecentBarterContactsType : TypeToken<List<People?>?>()
