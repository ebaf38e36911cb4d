// Stand-in for the navigation controller of the PagerBottomTabStrip library, which no registry
// serves: keeps the selected tab, tells the listeners and keeps a ViewPager on the same page.
package me.majiajie.pagerbottomtabstrip

import androidx.viewpager.widget.ViewPager
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

class NavigationController internal constructor(private val items: List<BaseTabItem>) {

    private val listeners = mutableListOf<OnTabItemSelectedListener>()
    private var viewPager: ViewPager? = null
    private var selected = -1

    init {
        items.forEachIndexed { index, item -> item.setOnClickListener { setSelect(index) } }
        if (items.isNotEmpty()) setSelect(0)
    }

    /**
     * Clicking a tab selects it and shows its page; paging selects the page's tab.
     */
    fun setupWithViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position != selected) setSelect(position)
            }
        })
        if (viewPager.currentItem != selected && selected >= 0) viewPager.currentItem = selected
    }

    fun setSelect(index: Int) {
        if (index !in items.indices) return
        val old = selected
        if (index == old) {
            listeners.forEach { it.onRepeat(index) }
            return
        }
        selected = index
        if (old >= 0) items[old].setChecked(false)
        items[index].setChecked(true)
        viewPager?.let { if (it.currentItem != index) it.currentItem = index }
        listeners.forEach { it.onSelected(index, old) }
    }

    fun addTabItemSelectedListener(listener: OnTabItemSelectedListener) {
        listeners.add(listener)
    }
}
