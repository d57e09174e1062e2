/*
 * Pairs optional transaction view data with an optional tag summary.
 */
package com.flutterwave.flybarter.data.model

import com.flutterwave.flybarter.data.model.responses.TagSummaryItem

data class SpendingHeaderItem(var txData: TxViewData?, var tagData: TagSummaryItem?)
