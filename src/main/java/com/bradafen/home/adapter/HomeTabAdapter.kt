/*
 * Backs a FragmentPagerAdapter with a fragment list filled through setData, and passes behavior
 * straight to the base class.
 */
package com.bradafen.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomeTabAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {
    private val fragments: MutableList<Fragment>

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Appends to the existing list, so each call adds to the page count instead of resetting it.
     */
    fun setData(data: List<Fragment>) {
        fragments.addAll(data)
        notifyDataSetChanged()
    }

    init {
        fragments = ArrayList()
    }
}
