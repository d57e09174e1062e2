/*
 * Gson-mapped bill product: one purchasable item with its biller and item codes, its amount as a
 * string, a fixed-price flag, and the input fields a customer must fill in.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Fee and currency are var, so they can be changed after parsing. Their defaults, and the empty
 * default of the unannotated temporary fee, apply when the class is built in Kotlin code.
 */
data class BillProduct(
        @SerializedName("LifestyleCategoryId") val lifestyleCategoryId:String,
        @SerializedName("Image") val image:String,
        @SerializedName("Name") val name:String,
        @SerializedName("Description") val description:String,
        @SerializedName("GroupName") val groupName:String,
        @SerializedName("GroupImage") val groupImage:String,
        @SerializedName("ModelName") val modelName:String,
        @SerializedName("Amount") val amount: String,
        @SerializedName("IsPriceFixed") val isPriceFixed:Boolean,
        @SerializedName("ItemCode") val itemCode:String,
        @SerializedName("BillerCode") val billerCode:String,
        @SerializedName("ProductFields") val productFields: List<BillProductField>?,
        @SerializedName("Id") val id:String,

        @SerializedName("Fee") var fee:String? ="",
        @SerializedName("Currency") var currency:String? = "NGN",

        var _TempCategoryFee:String = ""
)
