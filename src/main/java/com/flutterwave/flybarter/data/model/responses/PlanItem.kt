/*
 * Open, mutable row pairing a benefit with up to two PlanBenefit values.
 */
package com.flutterwave.flybarter.data.model.responses

open class PlanItem {
    /**
     * Reading this before it is assigned throws.
     */
    lateinit var benefitName: String
    var benefitId: String? = null
    var planBenefit1: PlanBenefit? = null
    var planBenefit2: PlanBenefit? = null
}
