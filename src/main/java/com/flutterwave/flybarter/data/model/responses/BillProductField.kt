package com.flutterwave.flybarter.data.model.responses

/**
 * LookupPath is the only nullable property; every other one must be supplied.
 */
data class BillProductField(
        val ModelName:String,
        val CustomerReferenceName:String,
        val CustomerReferenceType:String,
        val CustomerReferenceRegex:String,
        val ResolvePath:String,
        val Resolvable:Boolean,
        val Position:Int,
        val Lookupable:Boolean,
        val LookupPath:String?,
        val Id:String,
        val ModelId:String,
        val IsRequired:Boolean
)
