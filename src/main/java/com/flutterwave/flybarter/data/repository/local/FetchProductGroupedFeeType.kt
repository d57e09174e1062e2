/*
 * Captures plain String as a Gson TypeToken, with no generic information involved.
 */
package com.flutterwave.flybarter.data.repository.local

import com.google.gson.reflect.TypeToken

class FetchProductGroupedFeeType : TypeToken<String>()
