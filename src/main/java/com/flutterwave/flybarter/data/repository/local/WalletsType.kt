/*
 * Captures List<Wallet> so that each element is deserialized as a Wallet.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.Wallet
import com.google.gson.reflect.TypeToken

internal class WalletsType : TypeToken<List<Wallet>>()
