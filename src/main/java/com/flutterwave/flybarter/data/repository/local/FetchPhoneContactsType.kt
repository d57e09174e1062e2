/*
 * Captures List<People>, the same shape as the barter contacts token.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.People
import com.google.gson.reflect.TypeToken

class FetchPhoneContactsType : TypeToken<List<People?>?>()
