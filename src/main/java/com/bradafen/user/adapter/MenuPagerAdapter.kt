/*
 * Splits the menu list into pages of three entries. For each page it builds a new grid fragment
 * and passes that page's entries and the event name in a bundle. The page count comes from the
 * caller and is not derived from the list. It must not exceed the list size divided by three,
 * rounded up, because a later page would start past the end of the list.
 */
package com.bradafen.user.adapter

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bradafen.user.fragment.MenuGridFragment
import com.bradafen.user.model.YufuCredit

@StabilityInferred(parameters = 0)
class MenuPagerAdapter(
    fragmentActivity: FragmentActivity,
    private var pageCount: Int,
    private var menuList: List<YufuCredit>?,
    private var eventName: String = ""
) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * Page p covers indices 3p up to 3p+3, capped at the list end. For example, with 7 entries,
     * page 2 gets subList(6, 7), which holds one entry. A null list gives null.
     */
    private fun getPageMenuList(position: Int, menuList: List<YufuCredit>?): List<YufuCredit>? {
        if (null == menuList) {
            return null
        }
        val tempList: List<YufuCredit>?
        val index = position * 3
        val endIndex = position * 3 + 3
        tempList = if (endIndex < menuList.size) {
            menuList.subList(index, endIndex)
        } else {
            menuList.subList(index, menuList.size)
        }
        return tempList
    }

    override fun createFragment(position: Int): Fragment {
        val pageMenuList = getPageMenuList(position, menuList)
        // Copies the page into an ArrayList so it can be stored with putSerializable. A null page
        // leaves the list empty.
        val yufuCreditList = ArrayList<YufuCredit>()
        pageMenuList?.let { yufuCreditList.addAll(it) }

        //此处使用serializable传递数据
        val bundle = Bundle()
        bundle.putSerializable("menuList", yufuCreditList)
        bundle.putString("eventName", eventName)
        val segmentGridFragment = MenuGridFragment()
        segmentGridFragment.arguments = bundle
        return segmentGridFragment
    }

    override fun getItemCount(): Int {
        return pageCount
    }
}
