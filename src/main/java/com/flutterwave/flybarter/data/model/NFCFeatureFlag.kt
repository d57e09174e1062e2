/*
 * Holds six optional string values, one per named property, each null unless set.
 */
package com.flutterwave.flybarter.data.model

data class NFCFeatureFlag(
        val gh: String? = null,
        val ke: String? = null,
        val ng: String? = null,
        val others: String? = null,
        val ug: String? = null,
        val us: String? = null
)
