package com.flutterwave.flybarter.data.model.responses

/**
 * Name may be null; type defaults to 900 and currency to null, and both can be reassigned after
 * construction.
 */
data class TagSummaryItem(val Id: String, val Name: String?, val CountSpent: String, val TotalSpent: String, val MonthlyBudget: String, val ImageUrl:String,var type: Int = 900, var currency: String? = null)
