/*
 * Holds a UserData with two key strings; txRef and amount may be omitted when constructing it.
 */
package com.flutterwave.flybarter.features.rave.data

import com.flutterwave.flybarter.data.model.responses.UserData

class CustomerKey(val user: UserData, val encryptionKey: String, val publicKey: String, val txRef: String = "", val amount: String= "")
