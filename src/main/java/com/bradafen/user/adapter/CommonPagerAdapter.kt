/*
 * Serves a fixed list of fragments. Position indexes the list directly, so it must stay below the
 * list size.
 */
package com.bradafen.user.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CommonPagerAdapter(
    fm: FragmentManager,
    behavior: Int,
    private val listFragment: ArrayList<Fragment>
) : FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int = listFragment.size

    override fun getItem(position: Int): Fragment {
        return listFragment[position]
    }
}
