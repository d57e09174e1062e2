/*
 * Gson type token for List<Wallet>, used by saveWallets for serialising.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.Wallet
import com.google.gson.reflect.TypeToken

class SharedPrefsRepositorySaveWalletsType : TypeToken<List<Wallet>>()
