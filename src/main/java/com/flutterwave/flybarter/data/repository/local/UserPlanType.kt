/*
 * Gson type token capturing UserPlan for reading a stored value back.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.UserPlan
import com.google.gson.reflect.TypeToken

internal class UserPlanType : TypeToken<UserPlan>()
