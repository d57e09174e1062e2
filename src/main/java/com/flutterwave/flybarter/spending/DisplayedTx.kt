/*
 * Holds one row of the grouped spending list: either a transaction, or a date header when tx is
 * null.
 */
package com.flutterwave.flybarter.spending

import com.flutterwave.flybarter.data.model.responses.Tx2

data class DisplayedTx(val tx: Tx2?, val date: String?)
