/*
 * Captures List<Ambassador> so Gson keeps the element type through erasure.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.responses.Ambassador
import com.google.gson.reflect.TypeToken

class FetchLeaderboardType : TypeToken<List<Ambassador>>()
