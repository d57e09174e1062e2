// Stand-in for brandongogetap stickyheaders: a vertical LinearLayoutManager that keeps the header handler and
// listener; headers scroll with the list instead of sticking to the top.
package com.brandongogetap.stickyheaders;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderListener;

public class StickyLayoutManager extends LinearLayoutManager {
    private final StickyHeaderHandler headerHandler;
    private StickyHeaderListener listener;

    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        super(context);
        this.headerHandler = headerHandler;
    }

    public void setStickyHeaderListener(StickyHeaderListener listener) {
        this.listener = listener;
    }
}
