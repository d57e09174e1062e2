/*
 * Captures List<BlockedContact> so Gson yields BlockedContact elements, not generic maps.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.BlockedContact
import com.google.gson.reflect.TypeToken

class FetchBlockContactsType : TypeToken<List<BlockedContact?>?>()
