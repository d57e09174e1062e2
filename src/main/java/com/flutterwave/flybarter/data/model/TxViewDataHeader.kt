package com.flutterwave.flybarter.data.model

import com.brandongogetap.stickyheaders.exposed.StickyHeader

/**
 * Shares itemType 9199 with the no-arg TxViewData; only the title t is set.
 */
data class TxViewDataHeader(var t: String): TxViewData(null, t, null, null, null, null, 9199), StickyHeader
