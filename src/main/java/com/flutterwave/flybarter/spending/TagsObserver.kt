/*
 * Shows each new list of tag summaries by building a fresh TagSummaryAdapter and installing it on
 * the tags list; the previous adapter is replaced rather than updated, and null lists are ignored.
 */
package com.flutterwave.flybarter.spending

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.TagSummaryItem
import com.flutterwave.flybarter.uihelpers.adapters.TagSummaryAdapter

class TagsObserver(private val rootView: View) : Observer<List<TagSummaryItem>> {
    override fun onChanged(tagSummaries: List<TagSummaryItem>?) {
        tagSummaries?.let { items ->
            val recycler = rootView.findViewById<RecyclerView>(ViewIds.tagsRecycler)
            recycler.adapter = TagSummaryAdapter(items)
        }
    }
}
