/*
 * Gson type token for YearInReviewResponse, used by saveYearInResponse when writing.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.YearInReviewResponse
import com.google.gson.reflect.TypeToken

class SharedPrefsRepositorySaveYearInResponseType : TypeToken<YearInReviewResponse>()
