/*
 * Feeds a ViewPager the given fragments by index. The list is kept as it was passed in, and its
 * size is the page count.
 */
package com.tellezo.ssm.common

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.mwy.baselibrary.common.BaseFragment

/**
 * Pager adapter over a fixed list of tab fragments.
 */
class CommonFragmentAdapter(fm: FragmentManager, private val fragments: List<BaseFragment<*>>) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
