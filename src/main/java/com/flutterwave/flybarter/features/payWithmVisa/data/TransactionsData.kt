/*
 * One transaction record, carried as the data of PayWithMvisaResponse; every field is a nullable
 * String starting at null, so any value never set stays null.
 */
package com.flutterwave.flybarter.features.payWithmVisa.data

class TransactionsData {
    var id: String? = null
    var ref: String? = null
    var customer_id: String? = null
    var beneficiary_id: String? = null
    var direction: String? = null
    var provider: String? = null
    var provider_log: String? = null
    var from_bank_number: String? = null
    var from_bank_name: String? = null
    var from_bank_code: String? = null
    var is_withdrawal_from_savings: String? = null
    var status: String? = null
    var provider_resp_code: String? = null
    var provider_resp_message: String? = null
    /**
     * Amount and fee are kept as text, so callers must parse them before doing arithmetic.
     */
    var amount: String? = null
    var fee: String? = null
    var narration: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    var deleted_at: String? = null
}
