package com.flutterwave.flybarter.data.model

import com.brandongogetap.stickyheaders.exposed.StickyHeader
import com.flutterwave.flybarter.uihelpers.adapters.ViewTypes

/**
 * Shares itemType ViewTypes.itemTxTitle with the no-arg TxViewData; only the title is set.
 */
data class TxViewDataHeader(var headerTitle: String): TxViewData(null, headerTitle, null, null, null, null, ViewTypes.itemTxTitle), StickyHeader
