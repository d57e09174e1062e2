package com.flutterwave.flybarter.uihelpers

import android.content.Context
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler

class TopSnappedStickyLayoutManager(context: Context, headerHandler: StickyHeaderHandler) :
    StickyLayoutManager(context, headerHandler){

    /**
     * Every scrollToPosition call goes through scrollToPositionWithOffset with 0 as its second
     * argument.
     */
    override fun scrollToPosition(position: Int) {
        super.scrollToPositionWithOffset(position, 0)
    }
}
