// Stand-in for the listener of the PagerBottomTabStrip library, which no registry serves.
package me.majiajie.pagerbottomtabstrip.listener

interface OnTabItemSelectedListener {

    /**
     * The tab at index became selected; old is the tab selected before (-1 for none).
     */
    fun onSelected(index: Int, old: Int)

    /**
     * The tab already selected was selected again.
     */
    fun onRepeat(index: Int)
}
