// Stand-in for the tab item base of the PagerBottomTabStrip library, which no registry serves.
package me.majiajie.pagerbottomtabstrip.item

import android.content.Context
import android.widget.FrameLayout

abstract class BaseTabItem(context: Context) : FrameLayout(context) {

    /**
     * Shows the item checked or not.
     */
    abstract fun setChecked(checked: Boolean)
}
