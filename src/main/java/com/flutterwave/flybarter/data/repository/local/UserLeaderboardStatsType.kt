/*
 * Gson type token capturing Ambassador for reading a stored value back.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.responses.Ambassador
import com.google.gson.reflect.TypeToken

internal class UserLeaderboardStatsType : TypeToken<Ambassador>()
