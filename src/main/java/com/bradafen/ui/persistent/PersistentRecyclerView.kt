/*
 * When this RecyclerView is attached, it walks up its ancestors to a PersistentCoordinatorLayout
 * and hands that layout the ViewPager and ViewPager2 found on the way; either one may be null.
 * During the walk, the view that serves as a pager page is tagged with this list. The walk ends at
 * the coordinator layout or when there are no more View parents.
 */
package com.bradafen.ui.persistent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.bradafen.ui.R

class PersistentRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    private fun connectToParent() {
        // Walk up the tree until we find a PersistentCoordinatorLayout
        var parent = parent as View
        var child: View = this
        var viewPager: ViewPager? = null
        var viewPager2: ViewPager2? = null

        while (true) {
            // ViewPager2's internal RecyclerView is matched by class name, so child here is the
            // page item view, and it gets tagged.
            if (parent.javaClass.canonicalName == "androidx.viewpager2.widget.ViewPager2.RecyclerViewImpl") {
                child.setTag(R.id.tag_saved_child_recycler_view, this)
            } else if (parent is ViewPager) {
                // The tag is skipped when this list is itself a direct ViewPager page.
                if (child != this) {
                    child.setTag(R.id.tag_saved_child_recycler_view, this)
                }
                // With nested pagers, each one found overwrites the last, so the outermost one
                // below the layout is kept.
                viewPager = parent
            } else if (parent is ViewPager2) {
                viewPager2 = parent
            } else if (parent is PersistentCoordinatorLayout) {
                parent.setInnerViewPager(viewPager)
                parent.setInnerViewPager2(viewPager2)
                break
            }
            child = parent
            // The walk stops once the parent is not a View.
            parent = parent.getParent() as? View ?: break
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every attach, so moving the list under another hierarchy registers it
        // again.
        connectToParent()
    }
}
