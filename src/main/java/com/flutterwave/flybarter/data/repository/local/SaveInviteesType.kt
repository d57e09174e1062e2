/*
 * Gson token for List<AmbassadorInvitees>, so each element deserializes as AmbassadorInvitees.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.responses.AmbassadorInvitees
import com.google.gson.reflect.TypeToken

internal class SaveInviteesType : TypeToken<List<AmbassadorInvitees>>()
