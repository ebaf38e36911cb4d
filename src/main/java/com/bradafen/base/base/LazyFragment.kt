package com.bradafen.base.base

/**
 * A fragment that loads its data only when first resumed (first shown), not when created.
 */
abstract class LazyFragment : BaseFragment() {
    private var isLoaded = false

    /** Loads the page's data; called once, on the first onResume. */
    abstract fun lazyLoadData()

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }
}
