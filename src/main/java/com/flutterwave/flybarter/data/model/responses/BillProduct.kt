package com.flutterwave.flybarter.data.model.responses

/**
 * Fee, Currency and _TempCategoryFee are vars with defaults (empty, "NGN", empty), so they can
 * change after construction.
 */
data class BillProduct(
        val LifestyleCategoryId:String,
        val Image:String,
        val Name:String,
        val Description:String,
        val GroupName:String,
        val GroupImage:String,
        val ModelName:String,
        val Amount: String,
        val IsPriceFixed:Boolean,
        val ItemCode:String,
        val BillerCode:String,
        val ProductFields: List<BillProductField>?,
        val Id:String,

        var Fee:String? ="",
        var Currency:String? = "NGN",

        var _TempCategoryFee:String = ""
)
