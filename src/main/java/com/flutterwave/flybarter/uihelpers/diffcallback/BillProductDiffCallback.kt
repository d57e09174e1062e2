/*
 * Tells RecyclerView's DiffUtil how an old and a new list of BillProduct differ, so an adapter can
 * update only the rows that changed. DiffUtil first asks for the two sizes. It then calls
 * areItemsTheSame for pairs of positions, and only for matching pairs does it call
 * areContentsTheSame. When contents differ, it also calls getChangePayload. Both lists are read by
 * index and should not change while the diff runs.
 */
package com.flutterwave.flybarter.uihelpers.diffcallback

import androidx.recyclerview.widget.DiffUtil
import com.flutterwave.flybarter.data.model.responses.BillProduct

class BillProductDiffCallback(private val mOldBillProductList: List<BillProduct>,
                               private val mNewBillProductList: List<BillProduct>) :
        DiffUtil.Callback() {
    
    override fun getOldListSize() = mOldBillProductList.size
    
    override fun getNewListSize() = mNewBillProductList.size
    
    /**
     * Uses == on each field, so an item matches when all five fields have equal values,
     * even when they are separate objects.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            mOldBillProductList[oldItemPosition].name == mNewBillProductList[newItemPosition].name &&
                    mOldBillProductList[oldItemPosition].description == mNewBillProductList[newItemPosition].description &&
                    mOldBillProductList[oldItemPosition].modelName == mNewBillProductList[newItemPosition].modelName &&
                    mOldBillProductList[oldItemPosition].fee == mNewBillProductList[newItemPosition].fee &&
                    mOldBillProductList[oldItemPosition].groupName == mNewBillProductList[newItemPosition].groupName
    
    /**
     * Compares the same five fields as areItemsTheSame, so any pair that reaches this call also
     * returns true here and matched rows are never reported as changed. A product whose fee
     * changes is seen as one removal plus one insertion instead.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            mOldBillProductList[oldItemPosition].name == mNewBillProductList[newItemPosition].name
                    && mOldBillProductList[oldItemPosition].description ==
                    mNewBillProductList[newItemPosition].description
                    && mOldBillProductList[oldItemPosition].modelName ==
                    mNewBillProductList[newItemPosition].modelName
                    && mOldBillProductList[oldItemPosition].fee == mNewBillProductList[newItemPosition].fee
                    && mOldBillProductList[oldItemPosition].groupName ==
                    mNewBillProductList[newItemPosition].groupName
    
    /**
     * Defers to DiffUtil's default, which returns null, so a changed row is rebound in full rather
     * than with a partial payload.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
    
}
