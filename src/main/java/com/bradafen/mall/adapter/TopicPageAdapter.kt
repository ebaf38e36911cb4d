/*
 * Pages a list of fragments; the pager's getCount and getItem calls read straight from the
 * internal list.
 */
package com.bradafen.mall.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TopicPageAdapter(fm: FragmentManager, behavior: Int) :
        FragmentPagerAdapter(fm, behavior) {
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Appends rather than replaces, so calling this twice keeps the first batch of fragments as
     * well.
     */
    fun setData(data: List<Fragment>) {
        fragments.addAll(data)
        notifyDataSetChanged()
    }
}
