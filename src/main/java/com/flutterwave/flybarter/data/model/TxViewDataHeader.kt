package com.flutterwave.flybarter.data.model

import com.brandongogetap.stickyheaders.exposed.StickyHeader
import com.flutterwave.flybarter.uihelpers.adapters.ViewTypes

/**
 * Shares itemType ViewTypes.itemTxTitle with the no-arg TxViewData; only the title t is set.
 */
data class TxViewDataHeader(var t: String): TxViewData(null, t, null, null, null, null, ViewTypes.itemTxTitle), StickyHeader
