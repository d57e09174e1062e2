/*
 * Captures List<AmbassadorInvitees> so Gson keeps the element type through erasure.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.responses.AmbassadorInvitees
import com.google.gson.reflect.TypeToken

class FetchInviteesType : TypeToken<List<AmbassadorInvitees>>()
