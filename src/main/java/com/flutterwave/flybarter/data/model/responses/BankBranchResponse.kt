package com.flutterwave.flybarter.data.model.responses

/**
 * Data is declared non-null, so a response with no branches carries an empty list.
 */
data class BankBranchResponse (val Status: String,
                               val Message: String?,
                               val Data: List<BankBranch>)
