package com.flutterwave.flybarter.data.model.responses

/**
 * Bills is never null here, and editTextTag stays null unless set.
 */
data class BillerBeneficiaryResponse(
        val Bills: List<BillerBeneficiary>,
        val editTextTag: String? = null
)
