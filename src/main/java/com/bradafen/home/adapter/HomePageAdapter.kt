/*
 * Feeds a ViewPager2 from a list of ready-made fragments, one page per fragment.
 */
package com.bradafen.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomePageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val mFragments = mutableListOf<Fragment>()
    override fun getItemCount(): Int {
        return mFragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return mFragments[position]
    }

    /**
     * Appends instead of replacing, so two calls leave the fragments from both lists as pages.
     */
    fun setData(data: List<Fragment>) {
        mFragments.addAll(data)
        notifyDataSetChanged()
    }
}
