/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, in list order.
 */
package com.bradafen.user.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Describe :富卡适配器
 */
class CreditCardFragmentAdapter(
    fm: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fm, behavior) {

    private val fragments = mutableListOf<Fragment>()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun setData(data: List<Fragment>) {
        // The new fragments are added after the existing pages and nothing is cleared, so calling
        // this twice with two fragments gives four pages.
        fragments.addAll(data)
        notifyDataSetChanged()
    }

}
