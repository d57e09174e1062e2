/*
 * Pager adapter over two caller-supplied lists, one of fragments and one of titles. addFragment
 * extends both together, so each index pairs a fragment with a title. Only the current page is
 * moved to the resumed state.
 */
package com.flutterwave.flybarter.uihelpers.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TitleListPagerAdapter( fragmentManager: FragmentManager, private val fragmentList: ArrayList<Fragment>, private val fragmentTitleList: ArrayList<String>)
    : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    
    
    /**
     * The count follows the title list while getItem reads the fragment list, so both lists must
     * have the same length.
     */
    override fun getCount(): Int {
        return fragmentTitleList.size
    }
    
    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }
    
    fun addFragment(fragment: Fragment, title: String = "") {
        fragmentList.add(fragment)
        fragmentTitleList.add(title)
    }
}
