/*
 * Gson token for List<BlockedContact>, so each element deserializes as a BlockedContact.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.BlockedContact
import com.google.gson.reflect.TypeToken

internal class SaveBlockContactsType : TypeToken<List<BlockedContact>>()
