/*
 * Splits one menu list into ViewPager2 pages of eight items. Each page is a MenuGridFragment that
 * receives its slice through a Bundle.
 */
package com.bradafen.home.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bradafen.common.model.item.HomeRecommendItemBean
import com.bradafen.home.fragment.MenuGridFragment

class MenuPagerAdapter(fragmentActivity: FragmentActivity,  private var pageCount: Int,private var menuList: ArrayList<HomeRecommendItemBean>) : FragmentStateAdapter(fragmentActivity) {

    // 每页 8 个菜单
    private fun  getPageMenuList(position: Int, menuList: MutableList<HomeRecommendItemBean>): MutableList<HomeRecommendItemBean> {
        // With 19 items, page 0 gets subList(0, 8). On page 2, 24 is not below 19, so it gets
        // subList(16, 19). pageCount must not exceed the number of pages the list fills, or
        // subList throws.
        return if (((position + 1) * 8) < menuList.size) menuList.subList(
            position * 8, (position + 1) * 8
        ) else menuList.subList(position * 8, menuList.size)
    }

    override fun createFragment(position: Int): Fragment {
        val beanList = getPageMenuList(position, menuList)
        // subList is a view on menuList, so the slice is copied into an ArrayList, the type
        // putParcelableArrayList takes, under the key menuList.
        val newList = ArrayList<HomeRecommendItemBean> ()
        newList.addAll(beanList)
        val fragment: Fragment = MenuGridFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList("menuList", newList)
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int {
        return pageCount
    }

}
