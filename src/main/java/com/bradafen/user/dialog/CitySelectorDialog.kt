/*
 * Shows a bottom dialog where the user picks a region one level at a time, up to four levels, and
 * loads each level's entries from the region list endpoint using the parent's code. The chosen
 * path is kept in one ProvinceModel, with deeper choices stored in its selectCity, selectDistrict
 * and selectStreet fields. refreshTabLayoutCount rebuilds the top tabs from that path, and the
 * pager shows one CityListView page per tab. A pick in a list goes through CityPagerAdapter's
 * callback to the handler in onViewCreated, which updates the path and then either opens the next
 * level or reports the result and dismisses.
 */
package com.bradafen.user.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.base.utils.ResUtil
import com.bradafen.common.http.Url
import com.bradafen.user.R
import com.bradafen.user.databinding.DialogCitySelectorBinding
import com.bradafen.user.model.ProvinceModel
import com.bradafen.user.model.TabEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import rxhttp.asFlow
import rxhttp.toResponse
import rxhttp.wrapper.param.RxHttp

/**
 * 【文件概要】
 * - 主要职责：城市选择弹窗（省/市/区/街道），支持外部回显已选地区。
 * - 核心依赖：远程接口
 * - 上下游：由使用方调用，通过事件或回调返回结果。
 */
class CitySelectorDialog : AppCompatDialogFragment() {
    /**
     * Backing field for mBinding; it is non-null only between onCreateView and onDestroyView, and
     * mBinding throws outside that window.
     */
    private var _binding: DialogCitySelectorBinding? = null

    /**
     * Read from the arguments in onViewCreated, where it must be non-null.
     */
    private var dataSets: List<ProvinceModel>? = null
    /**
     * Root of the current selection path; null means no province has been picked yet.
     */
    private var province: ProvinceModel? = null
    private var citySelectListener: CitySelectListener? = null

    val mBinding: DialogCitySelectorBinding
        get() = _binding!!

    /**
     * Last pager position copied to the tab layout, used to skip repeated tab updates.
     */
    private var topTabSelectIndex: Int = 0
    private val pleasePickStr: String = ResUtil.getString(com.bradafen.ui.R.string.city_selector_tab_hint)
    /**
     * Shared with CityPagerAdapter.getCount, so its size decides how many pages the pager has.
     */
    private val topTabs = ArrayList<TabEntity>()

    /**
     * 顶部选项卡计算规则 根据当前已选择的省市区街道计算顶部的选项卡个数，
     * 1. 在没有选择完成之前，在顶部显示请选择的tab，
     * 2. 全部选择完成不添加任何选项卡
     */
    private fun refreshTabLayoutCount() {
        // Example: with a province and a city picked but no district, the tabs become [province,
        // city, hint], and the tab and the page are both set to 2. With a street picked there are
        // four tabs and no hint, so tab 0 is selected while the page goes to 3.
        topTabs.clear()
        var needAddPleaseStr = true
        if (province != null) {
            topTabs.add(TabEntity(province?.name!!))
        }
        if (province?.selectCity != null) {
            topTabs.add(TabEntity(province?.selectCity?.name!!))
        }
        if (province?.selectDistrict != null) {
            topTabs.add(TabEntity(province?.selectDistrict?.name!!))
        }
        if (province?.selectStreet != null) {
            topTabs.add(TabEntity(province?.selectStreet?.name!!))
            needAddPleaseStr = false
        }
        if (needAddPleaseStr) {
            topTabs.add(TabEntity(pleasePickStr))
        }
        // The pager is notified first so getCount sees the new tab count. getItemPosition then
        // marks the cached pages that must be rebuilt.
        mBinding.viewPager.adapter?.notifyDataSetChanged()
        mBinding.tabLayout.setTabData(topTabs as ArrayList<CustomTabEntity>)
        // Posted so the tab and page selection runs after the tab data and pager changes above
        // have been handled.
        mBinding.tabLayout.post {
            val selectIndex = if (!needAddPleaseStr) 0 else topTabs.size - 1
            mBinding.tabLayout.currentTab = selectIndex
            mBinding.viewPager.currentItem = topTabs.size - 1
        }
    }

    /**
     * Loads the entries under parentCode into view and pre-checks select. position is passed back
     * through itemClickCallback so the handler knows which level was picked. The coroutine is tied
     * to the fragment's lifecycle.
     */
    fun getCityData(
        parentCode: String?,
        view: CityListView,
        select: ProvinceModel?,
        itemClickCallback: (Int, ProvinceModel) -> Unit,
        position: Int,
    ) {
        lifecycleScope.launch {
            // The request runs on the IO dispatcher. Errors are caught and dropped, so the view
            // keeps its old contents.
            RxHttp.z0("${Url.BASE_URL}/goods-api/goods/region/list-same-level")
                .V("parentCode", parentCode)
                .toResponse<List<ProvinceModel>>()
                .asFlow()
                .flowOn(Dispatchers.IO)
                .catch {
                }.collectLatest { result ->
                    if (result == null || result.isEmpty()) {
                        // An empty result means the parent has no lower level, so the path so far
                        // is reported as final. This requires province to be set.
                        dismiss()
                        // 调用注册的监听器参数
                        citySelectListener?.onCitySelect(province!!)
                    } else {
                        // Adds the page position to each pick from this list.
                        view.setData(select, result) { district -> itemClickCallback.invoke(position, district) }
                    }
                }
        }
    }


    /**
     * Inflates against the window's content view when a dialog window exists. The window is full
     * width, 60% of the display height and anchored at the bottom; for example, a 2000 px display
     * gives a height of 1200 px.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        val layoutInflater = layoutInflater
        val contentContainer: ViewGroup? = if (window != null) {
            window.findViewById(android.R.id.content)
        } else null
        _binding = DialogCitySelectorBinding.inflate(
            layoutInflater,
            contentContainer ?: container,
            false
        )
        // set background drawable
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // set dialog window width and height
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (DisplayUtil.getDisplayHeightInPx(inflater.context) * 0.6f).toInt()
        )
        // set dialog show at bottom
        window?.setGravity(Gravity.BOTTOM)
        return mBinding.root
    }


    override fun onDestroyView() {
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        citySelectListener = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ivClose.setOnClickListener { dismiss() }
        // province may be null for a new pick. requireNotNull throws IllegalArgumentException if
        // the list argument is missing.
        province = arguments?.getParcelable(KEY_PARAMS_DATA_SELECT)
        dataSets = arguments?.getParcelableArrayList(KEY_PARAMS_DATA_SET)
        requireNotNull(dataSets) { "params dataSets cannot be null" }

        // build tab layout view
        refreshTabLayoutCount()
        // the refresh count method has call adapter#notify change method

        // set top tab layout view select listener
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Jumps without animation, and only when the page differs, so a tab selected from
                // the pager side does not set the pager again.
                if (mBinding.viewPager.currentItem != position) {
                    mBinding.viewPager.setCurrentItem(position, false)
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // set listener, when viewpager selected item, set tabLayout scroll to tab
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position != topTabSelectIndex) {
                    mBinding.tabLayout.currentTab = position
                    topTabSelectIndex = position
                }
            }
        })

        // 这里传递的是 代码块，这里成功将结果返回，然后在这里进行处理 必须父类先拿到结果，然后子类 才能接收到父类的信息
        mBinding.viewPager.adapter = CityPagerAdapter { position, selectDistrict ->
            when (selectDistrict.level) {
                // Picking a province replaces the whole path root with the picked model.
                TYPE_PROVINCE -> {
                    province = selectDistrict
                }
                TYPE_CITY -> {
                    // Changing a level clears every deeper level, so the path never pairs a new
                    // city with an old district or street.
                    province?.selectCity = selectDistrict
                    province?.selectDistrict = null
                    province?.selectStreet = null
                }
                TYPE_DISTRICT -> {
                    province?.selectDistrict = selectDistrict
                    province?.selectStreet = null
                }
                TYPE_STREET -> {
                    province?.selectStreet = selectDistrict
                }
            }
            // Street is the last level, so picking one ends the dialog. Any other pick adds a tab
            // and moves the pager to it, which creates that page and fetches its entries.
            if (selectDistrict.level != TYPE_STREET) {
                refreshTabLayoutCount()
            } else {
                // 调用注册的监听器参数
                citySelectListener?.onCitySelect(province!!)
                dismiss()
            }
        }
    }


    /**
     * Pages are cached by position, so revisiting a page reuses its CityListView. Each
     * instantiateItem fetches that page's list again from the current path.
     */
    inner class CityPagerAdapter(private val itemClickCallback: (Int, ProvinceModel) -> Unit) :
        PagerAdapter() {
        private val views: SparseArray<CityListView?> = SparseArray<CityListView?>(4)
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var view = views.get(position)
            if (view == null) {
                view = CityListView(container.context)
            }
            views.put(position, view)
            // Page position maps to level: 0 shows provinces under code "0", 1 shows the
            // province's cities, 2 shows the city's districts and 3 shows the district's streets.
            when (position) {
                TAB_PROVINCE -> {
                    getCityData("0", view, province,itemClickCallback, position)
                }
                TAB_CITY -> {
                    getCityData(province?.code, view,  province?.selectCity,itemClickCallback, position)
                }
                TAB_DISTRICT -> {
                    getCityData(province?.selectCity?.code, view, province?.selectDistrict,itemClickCallback, position)
                }
                TAB_STREET -> {
                    getCityData(province?.selectDistrict?.code, view, province?.selectStreet,itemClickCallback, position)
                }
                else -> throw IllegalStateException("pageCount must be less than ${views.size()}")
            }
            // A cached view may still be attached to the container, so it is added only when it
            // has no parent.
            if (view.parent == null) {
                container.addView(view)
            }
            return view
        }

        override fun getCount(): Int {
            return topTabs.size
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        override fun getItemPosition(`object`: Any): Int {
            // Views at cache index 0 and views not in the cache report POSITION_UNCHANGED. Views
            // at any later index report POSITION_NONE, so notifyDataSetChanged destroys and
            // re-creates them, which reloads their lists.
            val index = views.indexOfValue(`object` as CityListView)
            return if (index > 0) POSITION_NONE else POSITION_UNCHANGED
        }
    }

    /**
     * One level's list. Clicks are turned into selection callbacks by comparing the current and
     * previous checked rows.
     */
    inner class CityListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : RecyclerView(context, attrs, defStyleAttr) {
        lateinit var onItemClick: (ProvinceModel) -> Unit
        var districtList: ArrayList<ProvinceModel> = ArrayList<ProvinceModel>()
        var selectDistrict: ProvinceModel? = null
        /**
         * -1 means no row is checked; setData resets both indexes for each new list.
         */
        private var lastSelectIndex = -1
        private var currentSelectIndex = -1

        init {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = object : Adapter<BaseViewHolder>() {
                override fun getItemCount(): Int {
                    return districtList.size
                }

                override fun onBindViewHolder(holder: BaseViewHolder, @SuppressLint("RecyclerView") position: Int) {
                    val tv = holder.getView<CheckedTextView>(R.id.title)
                    val model = districtList[position]
                    tv?.text = model.name
                    // A click only records the row and rebinds the old and new rows; the callback
                    // fires during the rebind. Example: last 2, click 5 → rows 2 and 5 rebind, row
                    // 5 sees current 5 ≠ last 2 and calls onItemClick.
                    holder.itemView.setOnClickListener {
                        selectDistrict = model
                        currentSelectIndex = position
                        notifyItemChanged(lastSelectIndex)
                        notifyItemChanged(position)
                    }
                    // Firing only when current differs from last means a row already selected does
                    // not report again when it is rebound.
                    if (currentSelectIndex == position && currentSelectIndex != lastSelectIndex) {
                        onItemClick.invoke(model)
                    }
                    // A row whose id matches the selection sets both indexes, so a pre-selected
                    // row shows as checked without firing. After a click this also stops later
                    // rebinds from firing again.
                    if (selectDistrict != null && selectDistrict!!.id == model.id) {
                        currentSelectIndex = position
                        lastSelectIndex = position
                    }
                    tv?.isChecked = currentSelectIndex == position
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    return BaseViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.dialog_city_selector_list_item, parent, false)
                    )
                }
            }
        }

        /**
         * 更新区域列表，并且通知更新
         */
        fun setData(select: ProvinceModel?, list: List<ProvinceModel>?, onItemClick: (ProvinceModel) -> Unit) {
            // Null or empty lists leave the previous contents and callback in place.
            if (list.isNullOrEmpty()) return
            lastSelectIndex = -1
            currentSelectIndex = -1
            this.onItemClick = onItemClick
            selectDistrict = select
            districtList.clear()
            districtList.addAll(list)
            // Posted so the refresh runs on the view's message queue after setData returns.
            post {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Receives the path root, with the deeper levels set in its select fields.
     */
    interface CitySelectListener {
        fun onCitySelect(province: ProvinceModel)
    }

    fun setCitySelectListener(listener: CitySelectListener) {
        this.citySelectListener = listener
    }

    companion object {
        private const val KEY_PARAMS_DATA_SELECT = "key_data_select"
        private const val KEY_PARAMS_DATA_SET = "key_data_set"

        /**
         * Values of ProvinceModel.level checked in the pick handler. Each TAB_ pager position is
         * one less than its level.
         */
        private const val TYPE_PROVINCE = 1
        private const val TYPE_CITY = 2
        private const val TYPE_DISTRICT = 3
        private const val TYPE_STREET = 4

        private const val TAB_PROVINCE = 0
        private const val TAB_CITY = 1
        private const val TAB_DISTRICT = 2
        private const val TAB_STREET = 3

        /**
         * province may be null. The list is copied into an ArrayList so it can be stored as a
         * Parcelable list.
         */
        fun newInstance(province: ProvinceModel?, list: List<ProvinceModel>?): CitySelectorDialog {
            val bundle = Bundle()
            bundle.putParcelable(KEY_PARAMS_DATA_SELECT, province)
            bundle.putParcelableArrayList(KEY_PARAMS_DATA_SET, ArrayList<ProvinceModel>(list))
            val cityDialog = CitySelectorDialog()
            cityDialog.arguments = bundle
            return cityDialog
        }
    }
}
