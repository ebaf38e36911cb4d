/*
 * Builds the user's profile screen: a header with name, avatar, order-status badges, card and
 * integral counts and a message badge, above a two-column feed of configured modules followed by
 * paged recommendations. onViewCreated sets up the list, click and refresh listeners and bus
 * subscriptions, while lazyLoadData fills the header for the current login state and loads the
 * module list. Each module result replaces the adapter data and then requests recommendation page
 * mPage, whose results are appended through the likeLiveData observer. mPage is shared by refresh,
 * load-more, error rollback and that observer, and every path reads mBinding and mAdapter, so
 * these must be set before any load runs.
 */
package com.bradafen.user.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.LazyFragment
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.common.model.Module
import com.bradafen.common.model.RecommendReqEnum
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.BlockChainActionJumpUtils
import com.bradafen.common.utils.OrderStatusEnum
import com.bradafen.common.utils.SpaceStrUtils
import com.bradafen.common.utils.UserManager
import com.bradafen.user.R
import com.bradafen.user.activity.RefundListActivity
import com.bradafen.user.activity.SettingActivity
import com.bradafen.user.activity.SingleCardActivity
import com.bradafen.user.adapter.ProviderMineAdapter
import com.bradafen.user.databinding.FragmentMineBinding
import com.bradafen.user.model.IMineType
import com.bradafen.user.model.MineBanner
import com.bradafen.user.model.MineCommonType
import com.bradafen.user.model.MineFeedGoods
import com.bradafen.user.model.MineFeedTitle
import com.bradafen.user.model.MineFeedTopic
import com.bradafen.user.model.OrderCountBean
import com.bradafen.user.viewmodel.MineViewModel
import com.bradafen.user.viewmodel.OrderViewModel
import com.bradafen.user.widget.OrderGoodsRecommendItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * ARouter registers this fragment under the path string, so it can be looked up by that path.
 */
@Route(path = "/user/User")
class MineFragment : LazyFragment() {

    /**
     * Supplies the module list, recommendation pages, card and integral counts, message count and
     * member info; recommendation results come back through its LiveData fields rather than a
     * returned LiveData.
     */
    private val mViewModel by viewModel<MineViewModel>()

    private val mOrderViewModel by viewModel<OrderViewModel>()

    /**
     * Set in initRecyclerView; getSpanSize and both list observers read it, so they must not run
     * before onViewCreated.
     */
    private lateinit var mAdapter: ProviderMineAdapter

    /**
     * Resolved through ARouter in onViewCreated; the recharge click uses a safe call, so nothing
     * happens while it is null.
     */
    var jumpUtils: BlockChainActionJumpUtils? = null

    private lateinit var mBinding: FragmentMineBinding

    /**
     * One-based recommendation page: load-more increments it before requesting, refresh resets it
     * to 1, and the error observer steps it back so the next load-more asks for the same page
     * again.
     */
    private var mPage = 1

    /**
     * Registers the feed observers after starting the module request, which works because LiveData
     * delivers the latest value to an observer as soon as it is added.
     */
    override fun lazyLoadData() {
        if(UserManager.isLogin()){
            initLoginData()
        }else{
            noLoginInfo()
        }
        getUcList()
        getYufuIntegralBankNum()

        // When the module list fails, recommendations are still requested so the feed is not left
        // empty.
        mViewModel.ucListErrorLiveData.observe(viewLifecycleOwner) {
            getRecommendList()
        }

        mViewModel.likeLiveData.observe(viewLifecycleOwner) {
            var list = mutableListOf<IMineType>()
            // Only the first page ends the pull-to-refresh and may add the section title, and only
            // when that page has items; later pages end the load-more spinner instead.
            if (mPage == 1) {
                mBinding.refreshLayout.finishRefresh()
                if (it?.pageResult?.items?.isNotEmpty() == true) {
                    //添加猜你喜欢title
                    val component = it.component
                    if (component != null){
                        list.add(MineFeedTitle(component))
                    }
                }
            } else mBinding.refreshLayout.finishLoadMore()

            // componentId 0 becomes a topic entry and 11 a goods entry; null items and any other
            // id are dropped, e.g. ids [0, 11, 5] give a topic and a goods entry.
            it?.pageResult?.items?.let { itemList ->
                itemList.forEach {
                    if (it != null && it?.componentId == 0) {
                        list.add(MineFeedTopic(it))
                    } else if (it != null && it?.componentId == 11) {
                        list.add(MineFeedGoods(it))
                    }
                }
            }

            // Appends rather than replaces: on refresh getUcList has already reset the adapter
            // with setNewInstance before page 1 is requested, so page 1 lands after the modules.
            mAdapter.addData(list)
            // Paging stops only when a page is null or empty; a page whose items were all dropped
            // above still allows more loads.
            mBinding.refreshLayout.setNoMoreData(it?.pageResult?.items.isNullOrEmpty())
        }

        mViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Rolls back the page that failed and stops both refresh and load-more spinners, since
            // the failing request may have come from either.
            if (mPage > 1) mPage--
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun getYufuIntegralBankNum() {
        // Logged-out users get "0" for both counts from noLoginInfo instead.
        if(UserManager.isLogin()){
            mViewModel.getMineIntegralCardNum().observe(viewLifecycleOwner) {
                mBinding.layoutTop.tvSingleCardValue.text = it.singleCardNums
                mBinding.layoutTop.tvYufuIntegralValue.text = it.integralBalance
            }
        }

    }

    /**
     * 获取uc列表数据
     */
    private fun getUcList() {
        // Modules with elementId 3 (banner) and 5 (function) share one MineBanner entry placed
        // where the first of them appears; other modules are kept only when componentId is 0, e.g.
        // [A, banner, B, function] becomes [A, MineBanner, B].
        mViewModel.getUcList().observe(viewLifecycleOwner) {
            val list = mutableListOf<IMineType>()
            // banner模块与功能模块合并为同一项
            val bannerEntity = MineBanner()
            for (item: Module in it) {
                when (item.elementId) {
                    3L -> {
                        item.let {
                            bannerEntity.bannerModule = it
                            // The same MineBanner instance is filled by both cases, so this check
                            // stops it from being listed twice.
                            if (!list.contains(bannerEntity)) {
                                list.add(bannerEntity)
                            }
                        }
                    }
                    5L -> {
                        item.let {
                            bannerEntity.functionModule = it
                            if (!list.contains(bannerEntity)) {
                                list.add(bannerEntity)
                            }
                        }
                    }
                    else -> {
                        if (item.componentId == 0) {
                            list.add(MineCommonType(item))
                        }
                    }
                }
            }
            // Replaces all data, dropping previously loaded recommendation pages, and only then
            // requests page mPage so recommendations follow the modules.
            mAdapter.setNewInstance(list)
            getRecommendList()
        }
    }

    /**
     * Most header entries open a screen when logged in and otherwise go to login; the avatar and
     * name views only react while logged out.
     */
    private fun initListener() {
        mBinding.layoutTop.llSingleCard.click {
            if(UserManager.isLogin()){
                SingleCardActivity.start(requireContext())
            }else{
                //跳转登录
                UserManager.toLogin(requireActivity())
            }
        }
        // Recharge has no login check here and relies on jumpUtils being resolved.
        mBinding.layoutTop.tvFukayuanRecharge.click {
            jumpUtils?.openWalletBlock(requireContext())
        }

        mBinding.layoutTop.llAfterSales.click {
            if(UserManager.isLogin()){
                RefundListActivity.start(requireContext())
            }else{
                //跳转登录
                UserManager.toLogin(requireActivity())
            }
        }
        mBinding.layoutTop.rlMyorder.click {
            if(UserManager.isLogin()){
                RouterActivityStart.startOrderActivity(OrderStatusEnum.ORDER_ALL.code)
            }else{
                //跳转登录
                UserManager.toLogin(requireActivity())
            }
        }
        mBinding.layoutTop.llNoPay.click {
            if(UserManager.isLogin()){
                RouterActivityStart.startOrderActivity(OrderStatusEnum.ORDER_NONPAYMENT.code)
            }else{
                //跳转登录
                UserManager.toLogin(requireActivity())
            }
        }
        mBinding.layoutTop.llNoSend.click {
            if(UserManager.isLogin()){
                RouterActivityStart.startOrderActivity(OrderStatusEnum.ORDER_NONDELEVER_GOODS.code)
            }else{
                //跳转登录
                UserManager.toLogin(requireActivity())
            }
        }
        mBinding.layoutTop.llNoReceive.click {
            if(UserManager.isLogin()){
                RouterActivityStart.startOrderActivity(OrderStatusEnum.ORDER_NONRECEIVE.code)
            }else{
                //跳转登录
                UserManager.toLogin(requireActivity())
            }
        }
        mBinding.rlMessageCenter.click {
            if(UserManager.isLogin()){
                RouterActivityStart.startMessageListActivity()
            }else{
                //跳转登录
                UserManager.toLogin(requireActivity())
            }
        }
        mBinding.ivSetting.click {
            if(UserManager.isLogin()){
                SettingActivity.startSettingActivity(requireContext())
            }else{
                //跳转登录
                UserManager.toLogin(requireActivity())
            }
        }
        mBinding.layoutTop.ivHeader.click {
            if (!UserManager.isLogin()) {
                //跳转登录
               UserManager.toLogin(requireActivity())
            }
        }

        mBinding.ivHeader.click {
            if (!UserManager.isLogin()) {
                //跳转登录
                UserManager.toLogin(requireActivity())
            }
        }

        mBinding.layoutTop.tvUserName.click {
            if (!UserManager.isLogin()) {
                //跳转登录
               UserManager.toLogin(requireActivity())
            }
        }

        mBinding.tvUserName.click {
            if (!UserManager.isLogin()) {
                //跳转登录
                UserManager.toLogin(requireActivity())
            }
        }

        // Refresh restarts at page 1 and reloads the modules, which then chain into the
        // recommendation request; order counts, card counts, messages and member info are reloaded
        // only for a logged-in user.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPage++
                getRecommendList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                getUcList()
                if(UserManager.isLogin()){
                    updateOrderCount()
                    getYufuIntegralBankNum()
                    getNewMessage()
                    getMemberInfoBySessionId()
                }
            }
        })

        // Fades in the compact user bar as the page scrolls: hidden at 10 px or less, then alpha =
        // scrollY / 60dp in pixels capped at 1, e.g. if 60dp is 180 px, scrollY 90 gives 0.5 and
        // 200 gives 1.
        mBinding.scrollview.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val scrollViewMeasuredHeight = v.scrollY

            // 透明度渐变到1所需的滚动距离
            val bottomAlphaHeight = DisplayUtil.dp2px(60f)

            if (scrollViewMeasuredHeight > 10) {
                mBinding.rlUserInfo.visibility = View.VISIBLE
                var alpha = scrollViewMeasuredHeight.toFloat() / bottomAlphaHeight
                if (alpha > 1) {
                    alpha = 1f
                }
                mBinding.rlUserInfo.alpha = alpha
            } else {
                mBinding.rlUserInfo.visibility = View.GONE
                mBinding.rlUserInfo.alpha = 0f
            }
        })
    }

    /**
     * Subscriptions use viewLifecycleOwner, so they stop when the view is destroyed and are added
     * again when it is recreated.
     */
    private fun initBus() {
        //绑定卡片成功，更新积分卡数量
        EventBus.with<String>("add_single_card_success").observe(
            viewLifecycleOwner
        ) {
            getYufuIntegralBankNum()
        }

        EventBus.with<String>("update_message_count").observe(viewLifecycleOwner) {
            getNewMessage()
        }

        //订单状态变化，更新订单数量
        EventBus.with<Int>("order_status_update_event").observe(viewLifecycleOwner) {
            updateOrderCount()
        }

        //下单成功事件
        EventBus.with<String>("order_success_event").observe(
            viewLifecycleOwner
        ) {
            getYufuIntegralBankNum()
            updateOrderCount()
        }

        // On login the header is refilled; when logged out, the header is reset only for the event
        // value 2.
        EventBus.with<Int>("login_event").observe(viewLifecycleOwner) {
            if(UserManager.isLogin()){
                initLoginData()
                getYufuIntegralBankNum()
            }else{
                if(it == 2){
                    noLoginInfo()
                }
            }
        }

        // Only the value 1 updates the displayed name; other values are ignored.
        EventBus.with<Int>("update_userinfo_event").observe(viewLifecycleOwner) {
            if (it == 1) {
                //用户名称
                setUserName()
            }
        }
    }


    /**
     * Resets the header to guest state: order badges cleared, placeholder avatar, login prompt
     * text, message badge hidden and both counts set to "0".
     */
    private fun noLoginInfo() {
        clearOrderCountInfo()

        mBinding.layoutTop.ivHeader.setImageResource(R.mipmap.user_not_vip_head)
        mBinding.ivHeader.setImageResource(R.mipmap.user_not_vip_head)
        mBinding.layoutTop.tvUserName.text = "点击登录/注册"
        mBinding.tvUserName.text = "点击登录/注册"
        mBinding.tvMessageNum.visibility = View.INVISIBLE
        mBinding.layoutTop.tvSingleCardValue.text = "0"
        mBinding.layoutTop.tvYufuIntegralValue.text = "0"
    }

    /**
     * Two spans per row: items of type 3 or 4 take one span so two fit side by side, every other
     * type and any out-of-range position take both.
     */
    private fun initRecyclerView() {
        val manager = GridLayoutManager(requireContext(), 2)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                //类型3、4的条目每行两个，其余条目占满一行
                if (position >=0 && position < mAdapter.data.size){
                    val type =mAdapter.data[position].itemType
                    return if (type == 3 || type == 4){
                        1
                    }else{
                        2
                    }
                }
                return 2
            }
        }
        mBinding.recyclerviewMine.layoutManager = manager
        mBinding.recyclerviewMine.addItemDecoration(OrderGoodsRecommendItemDecoration(16f))
        // The adapter gets both the activity and this fragment.
        mAdapter = ProviderMineAdapter(requireActivity(), this)
        mBinding.recyclerviewMine.adapter = mAdapter
    }


    /**
     * Loads every logged-in header part except the card and integral counts, which callers request
     * separately.
     */
    private fun initLoginData() {
        setUserName()
        //订单相关数量更新
        updateOrderCount()
        getNewMessage()
        getMemberInfoBySessionId()
    }

    /**
     * 设置用户昵称：
     *      已设置，展示昵称
     *      未设置，展示手机号部分信息
     *
     */
    private fun setUserName() {
        // Shows the nickname when it is non-empty; otherwise both name views show the mobile
        // number passed through hideMobilePhone4.
        val userInfo = UserManager.sUserInfo
        if(TextUtils.isEmpty(userInfo?.nickname)){
            mBinding.layoutTop.tvUserName.text = SpaceStrUtils.hideMobilePhone4(userInfo?.mobile.toString())
            mBinding.tvUserName.text = SpaceStrUtils.hideMobilePhone4(userInfo?.mobile.toString())
        }else{
            mBinding.layoutTop.tvUserName.text = userInfo?.nickname
            mBinding.tvUserName.text = userInfo?.nickname
        }
    }

    /**
     * 获取新消息
     */
    private fun getNewMessage() {
        // The badge is hidden for a null, empty or "0" count and otherwise shows the count string
        // as given.
        mViewModel.getCountNewMessage().observe(viewLifecycleOwner){
            if(it.isNullOrEmpty() || it == "0"){
                mBinding.tvMessageNum.visibility = View.INVISIBLE
            }else{
                mBinding.tvMessageNum.visibility = View.VISIBLE
                mBinding.tvMessageNum.text = it
            }
        }
    }

    private fun getMemberInfoBySessionId() {
        // Stores the fetched member info in UserManager before switching both avatars to the
        // user_vip_head image.
        mViewModel.getMemberInfoBySessionId().observe(viewLifecycleOwner) {
            UserManager.updateUserInfo(it)
            initUserInfo()
        }
    }

    private fun initUserInfo() {
        mBinding.layoutTop.ivHeader.setImageResource(R.mipmap.user_vip_head)
        mBinding.ivHeader.setImageResource(R.mipmap.user_vip_head)
    }

    /**
     * Only starts the request; the result or failure reaches the likeLiveData and errorLiveData
     * observers registered in lazyLoadData.
     */
    private fun getRecommendList(){
        mViewModel.getLikeList(
            RecommendReqEnum.MINE.code,
            mPage
        )
    }


    private fun updateOrderCount() {
        mOrderViewModel.orderCount().observe(viewLifecycleOwner) {
            this.setOrderCountInfo(it)
        }
    }

    /**
     * Each badge is hidden when its count is 0 but its text is still set, so it shows the current
     * value when it becomes visible.
     */
    private fun setOrderCountInfo(it: OrderCountBean) {

        mBinding.layoutTop.tvNoPayNum.visibility =
            if (it.waitPayCount == 0) View.INVISIBLE else View.VISIBLE
        mBinding.layoutTop.tvNoSendNum.visibility =
            if (it.waitSendCount == 0) View.INVISIBLE else View.VISIBLE
        mBinding.layoutTop.tvNoReceiveNum.visibility =
            if (it.waitReceiveCount == 0) View.INVISIBLE else View.VISIBLE
        mBinding.layoutTop.tvAfterSalesNum.visibility =
            if (it.afterSalesCount == 0) View.INVISIBLE else View.VISIBLE

        mBinding.layoutTop.tvNoPayNum.text = it.waitPayCount.toString()
        mBinding.layoutTop.tvNoSendNum.text = it.waitSendCount.toString()
        mBinding.layoutTop.tvNoReceiveNum.text = it.waitReceiveCount.toString()
        mBinding.layoutTop.tvAfterSalesNum.text = it.afterSalesCount.toString()
    }

    /**
     * Hides all four order badges and empties their text, used when no user is logged in.
     */
    private fun clearOrderCountInfo() {

        mBinding.layoutTop.tvNoPayNum.visibility = View.INVISIBLE
        mBinding.layoutTop.tvNoSendNum.visibility = View.INVISIBLE
        mBinding.layoutTop.tvNoReceiveNum.visibility = View.INVISIBLE
        mBinding.layoutTop.tvAfterSalesNum.visibility = View.INVISIBLE

        mBinding.layoutTop.tvNoPayNum.text = ""
        mBinding.layoutTop.tvNoSendNum.text = ""
        mBinding.layoutTop.tvNoReceiveNum.text = ""
        mBinding.layoutTop.tvAfterSalesNum.text = ""
    }


    /**
     * Returns the page name string to the base class.
     */
    override fun getPageName(): String {
        return "我的页面"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated here, so every other view access depends on onCreateView having
        // run first.
        mBinding = FragmentMineBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ImmersionBar adjusts the status bar placeholder view so the content starts below the
        // system status bar.
        ImmersionBar.setTitleBar(this, mBinding.viewStatusBar)
        //动态路由获取
        jumpUtils = ARouter.getInstance().navigation(BlockChainActionJumpUtils::class.java)
        // The adapter must exist before the listeners and bus events that can trigger loads into
        // it.
        initRecyclerView()
        initListener()
        initBus()
    }
}
