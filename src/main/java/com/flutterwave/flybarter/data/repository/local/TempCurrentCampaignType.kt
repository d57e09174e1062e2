/*
 * Gson type token capturing CampaignCause for reading a stored value back.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.CampaignCause
import com.google.gson.reflect.TypeToken

internal class TempCurrentCampaignType : TypeToken<CampaignCause>()
