/*
 * Runs a horizontal tutorial carousel that snaps one page at a time, with a row of page indicator
 * images and one action button. onViewCreated sets up the list, then setupPageIndicators builds
 * one indicator per page and adds a scroll listener. Each time scrolling comes to rest,
 * updateSelectedIndicator restyles the indicators from the first visible item position, and the
 * button label is recomputed. The back arrow uses the activity's back handling. The action button
 * pops the top back-stack entry and puts ScanBarcodeFragment into R.id.container.
 */
package com.flutterwave.flybarter.features.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.uihelpers.adapters.ScanTutorialAdapter
import com.flutterwave.flybarter.utilities.Utils

class ScanTutorialFragment : Fragment() {

  /**
   * attachToRoot is false because the fragment manager adds the returned view to the container
   * itself.
   */
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_scan_tutorial, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Snapping makes each fling settle with one page aligned, so the first visible item position
    // can stand for the current page.
    PagerSnapHelper().attachToRecyclerView(view.findViewById(ViewIds.scanTutorialRV))
    view.findViewById<RecyclerView>(ViewIds.scanTutorialRV).apply {
      layoutManager = LinearLayoutManager(requireContext(),
        LinearLayoutManager.HORIZONTAL, false)
      adapter = ScanTutorialAdapter()
    }
    // index of the last tutorial page
    val lastIndex = 1
    // With lastIndex 1 this builds two indicators, for positions 0 and 1.
    setupPageIndicators(lastIndex, view)
    view.findViewById<ImageView>(ViewIds.backButton).setOnClickListener {
      requireActivity().onBackPressed()
    }
    view.findViewById<Button>(ViewIds.actionBtn).setOnClickListener {
      // The top entry is popped first, then the replace is committed under a new back-stack entry
      // whose name is an empty string.
      requireActivity().supportFragmentManager.popBackStack()
      requireActivity().supportFragmentManager.beginTransaction().apply {
        replace(R.id.container, ScanBarcodeFragment())
        addToBackStack("")
      }.commit()
    }
  }


  private fun setupPageIndicators(
    lastIndex: Int,
    rootView: View
  ) {

    // Shared by the scroll listener and updateSelectedIndicator; index i holds the indicator for
    // page i.
    val indicators = ArrayList<ImageView>()
    // A negative lastIndex creates no indicators, and updateSelectedIndicator skips its loop for
    // the same value, so the empty list is never indexed.
    if (lastIndex >= 0) {
      for (i in 0..lastIndex) {
        indicators.add(ImageView(requireContext()))
        indicators[i].setImageDrawable(
          ContextCompat.getDrawable(
            requireContext(),
            R.drawable.unselected_rectangular_pager_indicator
          )
        )
        // Indicators are added in order, so the layout's child order matches page order.
        rootView.findViewById<LinearLayout>(ViewIds.pageIndicatorViewLay).addView(indicators[i])
      }
    }
    rootView.findViewById<RecyclerView>(ViewIds.scanTutorialRV).apply {
      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          super.onScrollStateChanged(recyclerView, newState)
          // Only the idle state triggers updates, so the indicators change once per settled page
          // rather than on every scroll frame.
          if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            updateSelectedIndicator(lastIndex, indicators, rootView)
            //  once "Got it" is shown it stays; otherwise "Skip this" is shown on the first page
            if(rootView.findViewById<Button>(ViewIds.actionBtn).text != "Got it"){
              rootView.findViewById<Button>(ViewIds.actionBtn).text = if(
                (rootView.findViewById<RecyclerView>(ViewIds.scanTutorialRV).layoutManager as LinearLayoutManager)
                  .findFirstVisibleItemPosition() == 0){
                "Skip this"
              }else{
                "Got it"
              }
            }
          }
        }
      })
    }
    // Runs once before any scroll so that an indicator starts out selected.
    updateSelectedIndicator(lastIndex, indicators, rootView)
  }

  private fun updateSelectedIndicator(
    lastIndex: Int,
    indicators: List<ImageView>,
    rootView: View
  ) {
    val firstVisible = (rootView.findViewById<RecyclerView>(ViewIds.scanTutorialRV)
      .layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is laid out
    // yet, as in the first call from setupPageIndicators, and clamping to 0 selects the first
    // indicator then.
    val selectedItemPosition: Int = Math.max(firstVisible, 0)
    val selectedItemParamSize = Utils.dpToPx(requireContext(), 12)
    val unSelectedItemParamSize = Utils.dpToPx(requireContext(), 8)
    val margin = Utils.dpToPx(requireContext(), 5)
    // For example, with firstVisible 1, indicator 1 becomes a 12dp square with the selected
    // drawable and indicator 0 an 8dp square with the unselected one, both with a 5dp end margin;
    // a position above lastIndex leaves every indicator unselected.
    if (lastIndex >= 0) {
      for (i in 0..lastIndex) {
        if (selectedItemPosition == i) {
          indicators[selectedItemPosition].layoutParams = LinearLayout.LayoutParams(
            selectedItemParamSize, selectedItemParamSize
          ).apply {
            marginEnd = margin
          }
          indicators[selectedItemPosition].setImageDrawable(
            ContextCompat.getDrawable(
              requireContext(),
              R.drawable.selected_rectangular_pager_indicator
            )
          )
        } else {
          indicators[i].layoutParams =
            LinearLayout.LayoutParams(unSelectedItemParamSize, unSelectedItemParamSize).apply {
              marginEnd = margin
            }
          indicators[i].setImageDrawable(
            ContextCompat.getDrawable(
              requireContext(),
              R.drawable.unselected_rectangular_pager_indicator
            )
          )
        }
      }
    }
  }


  override fun onDestroyView() {
    super.onDestroyView()

  }

}
