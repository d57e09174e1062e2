/*
 * State-saving pager adapter whose pages and tab titles come from two parallel lists, filled by
 * addFragment in call order.
 */
package com.flutterwave.flybarter.uihelpers.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TitledFragmentPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm)
    {

    private val fragmentList = ArrayList<Fragment>()
    private val titleList =  ArrayList<String>()


    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        titleList.add(title)
    }

    override fun getCount() = fragmentList.size

    override fun getItem(position: Int) = fragmentList[position]

    /**
     * Reads the title at the same index as the fragment, so position must be below the number of
     * addFragment calls.
     */
    override fun getPageTitle(position: Int) = titleList[position]
}
