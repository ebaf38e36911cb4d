/*
 * Backs a fragment pager with an in-memory list that setData fills, and the page count and item
 * lookup read that list by position.
 */
package com.bradafen.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MainPageAdapter(
    fm: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fm, behavior) {

    private val fragments: MutableList<Fragment> = ArrayList()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun setData(data: List<Fragment>) {
        // Appends, so a second call keeps the earlier pages.
        fragments.addAll(data)
        notifyDataSetChanged()
    }

}
