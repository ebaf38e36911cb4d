// Stand-in for the bottom navigation view of the PagerBottomTabStrip library, which no registry
// serves: a horizontal row of equally wide tab items.
package me.majiajie.pagerbottomtabstrip

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

class PageNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    fun custom() = CustomBuilder()

    inner class CustomBuilder {
        private val items = mutableListOf<BaseTabItem>()

        fun addItem(item: BaseTabItem) = apply { items.add(item) }

        /**
         * Puts the items in the row, the first one selected.
         */
        fun build(): NavigationController {
            removeAllViews()
            items.forEach { addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)) }
            return NavigationController(items.toList())
        }
    }
}
