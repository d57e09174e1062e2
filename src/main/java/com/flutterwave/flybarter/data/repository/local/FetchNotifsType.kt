/*
 * Captures the NotificationsResponse type as a Gson TypeToken for JSON conversion work.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.NotificationsResponse
import com.google.gson.reflect.TypeToken

class FetchNotifsType : TypeToken<NotificationsResponse>()
