/*
 * Shows YufuCredit items as a grid in a RecyclerView. onCreateView inflates the binding and reads
 * the list and event name from the arguments. initView then picks the column count and passes both
 * values to MenuGridAdapter, so it must run after onCreateView has set the lateinit mBinding.
 */
package com.bradafen.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseFragment
import com.bradafen.user.adapter.MenuGridAdapter
import com.bradafen.user.databinding.UserFragmentMenuGridBinding
import com.bradafen.user.model.YufuCredit

@NBSInstrumented
class MenuGridFragment : BaseFragment() {
    private lateinit var mBinding: UserFragmentMenuGridBinding
    var mMenuList: List<YufuCredit>? = null
    var eventName: String = ""

    override fun getPageName(): String = "信用卡办理权益介绍"

    /**
     * While mMenuList is null, the RecyclerView gets no layout manager and no adapter.
     */
    override fun initView() {
        if (mMenuList != null) {
            // Fewer than four items span the whole row; otherwise use four columns
            if (mMenuList.isNullOrEmpty() || mMenuList!!.size >= 4) {
                // For example, 6 items give rows of 4 and 2, and an empty list still gets 4
                // columns.
                mBinding.menuRecyclerview.layoutManager = GridLayoutManager(this.activity, 4)
            } else {
                // For example, 3 items give 3 columns in one row.
                mBinding.menuRecyclerview.layoutManager = GridLayoutManager(this.activity, mMenuList!!.size)
            }
            if (mMenuList != null) {
                val adapter = MenuGridAdapter(mMenuList!!)
                adapter.eventName = eventName
                mBinding.menuRecyclerview.adapter = adapter
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = UserFragmentMenuGridBinding.inflate(layoutInflater, container, false)
        // The cast to a non-null list requires this key in the arguments, and a missing list makes
        // the cast throw.
        mMenuList = arguments?.getSerializable(KEY_MENU_LIST) as List<YufuCredit>
        // Falls back to an empty string when there are no arguments or no eventName entry.
        eventName = arguments?.getString("eventName") ?: ""
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onResume() {
        // The begin and end calls wrap the superclass call.
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    companion object {
        /**
         * Callers must store the menu list as a Serializable argument under this key.
         */
        const val KEY_MENU_LIST = "menuList"
    }

}
