/*
 * Shows a grid of menu items passed as a parcelable list under KEY_MENU_LIST. onCreateView reads
 * the list from the arguments, and initView picks a column count and attaches MenuGridAdapter.
 */
package com.bradafen.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseFragment
import com.bradafen.common.model.item.HomeRecommendItemBean
import com.bradafen.home.adapter.MenuGridAdapter
import com.bradafen.home.databinding.HomeFragmentMenuGridBinding

@NBSInstrumented
class MenuGridFragment: BaseFragment() {
    private lateinit var mBinding:HomeFragmentMenuGridBinding
    /**
     * Null when there are no arguments or the key is absent; initView then sets neither layout
     * manager nor adapter.
     */
    var mMenuList:List<HomeRecommendItemBean>? = null
    companion object{
        const val KEY_MENU_LIST = "menuList"
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = HomeFragmentMenuGridBinding.inflate(layoutInflater, container, false)
        // initView sees the list only if it runs after this assignment.
        mMenuList = arguments?.getParcelableArrayList(KEY_MENU_LIST)
        return mBinding.root
    }

    override fun initView() {
        mMenuList?.let {
            // Inside let the list is non-null, so this only tests emptiness.
            val retval = !it.isNullOrEmpty()
            // Example: 3 items give 3 columns filling one row, and 6 items give 4 columns in two
            // rows. An empty list falls through to 4, since a span count of 0 is rejected by
            // GridLayoutManager.
            if (retval && it.size < 4){
                mBinding.menuRecyclerview.layoutManager = GridLayoutManager(activity,it.size)
            }else{
                mBinding.menuRecyclerview.layoutManager = GridLayoutManager(activity,4)
            }
            val menuGridAdapter = MenuGridAdapter(it as ArrayList<HomeRecommendItemBean>)
            mBinding.menuRecyclerview.adapter= menuGridAdapter
        }
    }

    override fun getPageName(): String {
        return "首页功能菜单"
    }
}
