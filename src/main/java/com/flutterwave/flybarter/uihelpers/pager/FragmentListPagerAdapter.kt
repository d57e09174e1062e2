/*
 * Backs a ViewPager with fragments appended through addFragment. The page count and the pages come
 * straight from that list, in insertion order.
 */
package com.flutterwave.flybarter.uihelpers.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm)
{
    private val fragmentList = ArrayList<Fragment>()

    /**
     * Returns the result of ArrayList.add, which is always true here.
     */
    fun addFragment(fragment: Fragment) = fragmentList.add(fragment)

    override fun getCount() = fragmentList.size

    override fun getItem(position: Int) = fragmentList[position]
}
