/*
 * Captures the Wallet type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.Wallet
import com.google.gson.reflect.TypeToken

class FetchSelectedWalletType : TypeToken<Wallet>()
