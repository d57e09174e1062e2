/*
 * Gson-mapped description of one customer input that a bill product asks for, with its label,
 * type, validation pattern and ordering position.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Only lookupPath is nullable, while resolvePath is always a string. The resolvable and lookupable
 * flags sit beside their matching paths.
 */
data class BillProductField(
        @SerializedName("ModelName") val modelName:String,
        @SerializedName("CustomerReferenceName") val customerReferenceName:String,
        @SerializedName("CustomerReferenceType") val customerReferenceType:String,
        @SerializedName("CustomerReferenceRegex") val customerReferenceRegex:String,
        @SerializedName("ResolvePath") val resolvePath:String,
        @SerializedName("Resolvable") val resolvable:Boolean,
        @SerializedName("Position") val position:Int,
        @SerializedName("Lookupable") val lookupable:Boolean,
        @SerializedName("LookupPath") val lookupPath:String?,
        @SerializedName("Id") val id:String,
        @SerializedName("ModelId") val modelId:String,
        @SerializedName("IsRequired") val isRequired:Boolean
)
