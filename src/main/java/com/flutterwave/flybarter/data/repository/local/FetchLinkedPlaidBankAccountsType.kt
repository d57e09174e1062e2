/*
 * Captures List<PlaidUSAccount> so Gson deserializes each element into that class.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.PlaidUSAccount
import com.google.gson.reflect.TypeToken

class FetchLinkedPlaidBankAccountsType : TypeToken<List<PlaidUSAccount>>()
