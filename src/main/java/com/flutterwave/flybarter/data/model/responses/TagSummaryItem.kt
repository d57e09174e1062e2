package com.flutterwave.flybarter.data.model.responses

import com.flutterwave.flybarter.uihelpers.adapters.ViewTypes
import com.google.gson.annotations.SerializedName

/**
 * Name may be null; type defaults to ViewTypes.itemTagSummary and currency to null, and both can be
 * reassigned after construction.
 */
data class TagSummaryItem(@SerializedName("Id") val id: String, @SerializedName("Name") val name: String?, @SerializedName("CountSpent") val countSpent: String, @SerializedName("TotalSpent") val totalSpent: String, @SerializedName("MonthlyBudget") val monthlyBudget: String, @SerializedName("ImageUrl") val imageUrl:String,var type: Int = ViewTypes.itemTagSummary, var currency: String? = null)
