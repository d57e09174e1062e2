package com.flutterwave.flybarter.data.model

import com.flutterwave.flybarter.data.model.responses.Tx2
import com.flutterwave.flybarter.uihelpers.adapters.ViewTypes

open class TxViewData(var txs: Tx2?, var title: String?, var timingSpinnerData: MutableList<String>? = mutableListOf("This Month", "Today", "This week"), var totalReceived: String?, var totalSpent: String?, var currency: String?, var itemType: Int) {
    /**
     * Totals become "0.0", currency NGN, itemType ViewTypes.itemTxTitle; timingSpinnerData is null,
     * not the default list.
     */
    constructor() : this(null, null, null, 0.0.toString(), 0.0.toString(), "NGN", ViewTypes.itemTxTitle)
}
