/*
 * Callback through which a bill-product list hands the chosen BillProduct to its owner.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import com.flutterwave.flybarter.data.model.responses.BillProduct

interface BillProductListener {

    fun onBillProductSelected(billProduct: BillProduct)
}
