/*
 * Gson type token capturing YearInReviewResponse so that stored JSON maps back to it.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.YearInReviewResponse
import com.google.gson.reflect.TypeToken

internal class YearInReviewResponseType : TypeToken<YearInReviewResponse>()
