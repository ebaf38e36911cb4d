/*
 * Shows the shopping cart screen: a two-column grid of cart goods grouped under merchants,
 * followed by paged recommendations, with a bottom bar for select-all, totals and either checkout
 * or deletion. Data comes from CartViewModel LiveData. lazyLoadData resolves a default address
 * first when logged in, and updateAddress then calls getCartList, which rebuilds the adapter list
 * through handleCartData and requests recommendations that likeLiveData appends through
 * handleRecommendData. Check, quantity and delete actions send requests keyed by the current
 * address id, and each reply refreshes the totals; calculate recounts the adapter data to sync the
 * select-all box and bottom bar. isEditing switches the submit button between delete and settle,
 * and mPage is reset to 1 whenever the cart reloads.
 */
package com.bradafen.cart.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.ability.umeng.analyse.AnalyseUtil
import com.bradafen.base.base.LazyFragment
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.cart.R
import com.bradafen.cart.adapter.ProviderCartAdapter
import com.bradafen.cart.databinding.CartFragmentCartBinding
import com.bradafen.cart.listener.CartOnCheckChangeListener
import com.bradafen.cart.listener.OnCartAmountChangeListener
import com.bradafen.cart.model.CartCheckedBeanReq
import com.bradafen.cart.model.CartEmptyModel
import com.bradafen.cart.model.CartGoodsModel
import com.bradafen.cart.model.CartMerchantModel
import com.bradafen.cart.model.CartRecommendGoodsModel
import com.bradafen.cart.model.CartRecommendTitleModel
import com.bradafen.cart.model.CartRecommendTopicModel
import com.bradafen.cart.model.ICartType
import com.bradafen.cart.model.request.CartUpdateRequest
import com.bradafen.cart.viewmodel.CartViewModel
import com.bradafen.cart.widget.CartItemDecoration
import com.bradafen.common.dialog.AddressChoiceDialog
import com.bradafen.common.dialog.ConfirmOrCancelDialog
import com.bradafen.common.model.AddressBean
import com.bradafen.common.model.CartBean
import com.bradafen.common.model.CommonRecommendBean
import com.bradafen.common.model.OrderSkuBO
import com.bradafen.common.model.RecommendReqEnum
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.AmountUtils
import com.bradafen.common.utils.UserManager
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 购物车
 * */
@Route(path = "/cart/Cart")
class CartFragment : LazyFragment() {
    /**
     * Assigned in onCreateView; since it is lateinit, any use before that throws.
     */
    private lateinit var mBinding: CartFragmentCartBinding
    /**
     * Resolved lazily through Koin on first access.
     */
    private val mViewModel : CartViewModel by viewModel<CartViewModel>()
    /**
     * Created in initRecyclerView, which onViewCreated runs before initListener and initBus, whose
     * callbacks all use this adapter.
     */
    private lateinit var mAdapter: ProviderCartAdapter
    //推荐商品显示的页数
    private var mPage = 1
    //是否是编辑模式
    private var isEditing = false
    /**
     * Recomputed by calculate: in edit mode it counts every selected goods item, otherwise only
     * selected items that are in stock and on sale; submitEvent refuses checkout while it is 0.
     */
    private var totalCheckedCount = 0   //总共选中数量
    /**
     * Number of type-3 (goods) items in the adapter, compared with notSaleCount to decide whether
     * the bottom bar is shown.
     */
    private  var totalCount = 0         //总共商品数量
    /**
     * Only incremented outside edit mode, so while editing it stays 0 and unavailable goods count
     * toward select-all.
     */
    private var notSaleCount = 0        //总共无库存，下架的商品,勾选时不需要管，数量有用
    /**
     * Replaced by a new dialog each time an address list arrives.
     */
    private var mAddressChoiceDialog: AddressChoiceDialog? = null   //选择地址弹出的dialog
    /**
     * Read from the "isShowBack" argument; a missing argument or null bundle gives false.
     */
    private var mIsShowBack = false // 是否显示返回按钮

    //当前选择的收货地址
    private var mAddressBean: AddressBean? = null
    /**
     * Server cart list from the latest non-empty cart response; checkout builds its order lines
     * from this list rather than from the adapter.
     */
    private var cartData : ArrayList<CartBean>? = null

    /**
     * The back-button flag is read here so onViewCreated can set its visibility once the binding
     * exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = CartFragmentCartBinding.inflate(layoutInflater, container, false)
        mIsShowBack = arguments?.getBoolean("isShowBack") == true
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Retry from the error state resets recommendation paging and refetches the cart, which in
     * turn refetches recommendations.
     */
    override fun onReloadData() {
        super.onReloadData()
        mPage = 1
        getCartList()
    }

    /**
     * setLoadSir wraps the refresh layout so showLoading, showContent and showError switch its
     * state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoadSir(mBinding.cartRefreshLayout)
        showLoading()

        ImmersionBar.setTitleBar(this, mBinding.rlTitleBar)
        if (mIsShowBack) {
            mBinding.ivBack.visibility = View.VISIBLE
        } else {
            mBinding.ivBack.visibility = View.GONE
        }
        initRecyclerView()
        initListener()
        initBus()

    }

    override fun getPageName(): String {
        return "购物车"
    }

    /**
     * A logged-in user without an address gets the default address first; its observer calls
     * updateAddress, which loads the cart, so the first cart request already carries the address
     * id.
     */
    override fun lazyLoadData() {
        if (UserManager.isLogin() && mAddressBean == null) {
            getDefaultAddress()
        } else {
            getCartList()
        }



        //错误信息
        mViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Both refresh and load-more indicators are stopped so a failed request does not leave
            // the layout spinning, then the error state is shown.
            mBinding.cartRefreshLayout.finishRefresh()
            mBinding.cartRefreshLayout.finishLoadMore()
            showError(it)
        }


        // Delivers each recommendation page requested by getRecommendList.
        mViewModel.likeLiveData.observe(viewLifecycleOwner) { it ->
            mBinding.cartRefreshLayout.finishRefresh()
            // An empty or missing page marks no more data, which stops further load-more.
            mBinding.cartRefreshLayout.setNoMoreData(it?.pageResult?.items.isNullOrEmpty())
            // Only pages after the first come from the load-more gesture, so only they need
            // finishLoadMore.
            if (mPage > 1) {
                mBinding.cartRefreshLayout.finishLoadMore()
            }
            it?.let {
                handleRecommendData(it)
            }
        }
    }

    private fun initBus() {
        // A newly added address is adopted only when none is selected yet, keeping an existing
        // choice.
        EventBus.with<AddressBean>("address_add_event")
            .observe(viewLifecycleOwner) {
                if (null == mAddressBean) {
                    updateAddress(it)
                }
            }

        // Deleting the currently selected address falls back to the default address, which reloads
        // the cart.
        EventBus.with<Long>("delete_address_event")
            .observeForever(viewLifecycleOwner) {
                if (mAddressBean?.id != null && mAddressBean?.id == it) {
                    getDefaultAddress()
                }
            }

        // Edits to the selected address update its label and reload the cart through
        // updateAddress.
        EventBus.with<AddressBean>("address_refresh_event")
            .observe(viewLifecycleOwner) {
                if (it.id == mAddressBean?.id) {
                    updateAddress(it)
                }
            }

        // Any post reloads the cart from the first recommendation page.
        EventBus.with<String>("update_cart_event")
            .observe(viewLifecycleOwner) {
                mPage = 1
                getCartList()
            }

        // Value 1 fetches the default address; any other value clears the address, and
        // updateAddress then reloads the cart, which shows the not-logged-in placeholder when no
        // user is logged in.
        EventBus.with<Int>("login_event").observe(viewLifecycleOwner) {
            if (it == 1) {
                //获取默认的收货地址
                getDefaultAddress()
            } else {
                updateAddress(null)
            }
        }


        // The view model's loading flag drives a blocking loading dialog.
        mViewModel.getLoadingLiveData().observe(viewLifecycleOwner) {
            if (it) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    private fun initListener() {
        //点击全选
        mBinding.cbAll.setOnClickListener {
            // The adapter's checkedAll result for the new box state is sent as the sku id list to
            // check or uncheck on the server.
            val cb = it as CheckBox
            checkOrUnCheck(mAdapter.checkedAll(cb.isChecked), cb.isChecked)
            AnalyseUtil.cartClick("全选")
        }

        // Not logged in opens login; logged in without an address opens the add-address screen;
        // otherwise the address list dialog is shown.
        mBinding.tvAddressName.click {
            if (UserManager.isLogin()) {
                if (mAddressBean == null) {
                    RouterActivityStart.startAddAddressActivity()
                } else {
                    //获取地址列表
                    getAddressList()
                }
            } else {
                UserManager.toLogin(requireActivity())
            }
        }

        mBinding.tvSubmit.click {

            //处理提交
            submitEvent()
        }

        mBinding.tvEdit.click {
            AnalyseUtil.cartClick("管理")

            // 点击编辑
            isEditing = !isEditing
            mAdapter.setIsEdit(isEditing)
            // A full rebind is needed so every visible item redraws in or out of edit mode.
            mAdapter.notifyDataSetChanged()
            //修改下布局
            mBinding.tvEdit.text =
                getString(if (isEditing) R.string.edit_done else R.string.edit)


            if (isEditing) {
                mBinding.tvEdit.setTextColor(resources.getColor(com.bradafen.common.R.color.common_color_light))
            } else {
                mBinding.tvEdit.setTextColor(resources.getColor(com.bradafen.common.R.color.common_text_black))
            }
            mBinding.tvSubmit.text =
                getString(if (isEditing) R.string.delete_X else R.string.go_settle_X)

            // Totals are hidden while editing; the recount that follows matters because edit mode
            // changes which goods count as selected.
            mBinding.llMoneyContent.visibility = if (isEditing) View.GONE else View.VISIBLE

            //全选根据数量判断

            calculate()
        }

        // Pull-to-refresh follows the same address-first path as lazyLoadData.
        mBinding.cartRefreshLayout.setOnRefreshListener {
            mPage = 1
            if (UserManager.isLogin() && mAddressBean == null) {
                getDefaultAddress()
            } else {
                getCartList()
            }
        }
        // The page is incremented before the request, and the result is appended by the
        // likeLiveData observer.
        mBinding.cartRefreshLayout.setOnLoadMoreListener {
            mPage++
            getRecommendList()
        }

        // 设置返回按钮的点击监听
        mBinding.ivBack.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * 获取删除列表
     * */
    private fun getDeleteIdList(): List<Long> {
        // Walks adapter items in order and collects the skuIds of selected goods, stopping at the
        // first type-5 item. Example: [type 2, goods sku 10 selected, goods sku 11 unselected,
        // type 5, goods sku 12 selected] returns [10].
        val deleteIdList = mutableListOf<Long>()
        for (i in 0 until mAdapter.data.size) {
            val cartItem = mAdapter.data[i]
            if (cartItem.itemType == 3) {
                cartItem as CartGoodsModel
                if (cartItem.goodsInfo.selectState) {
                    deleteIdList.add(cartItem.goodsInfo.skuId)
                }
            }
            if (cartItem.itemType == 5) {
                break
            }
        }
        return deleteIdList
    }

    /**
     * 获取地址列表
     * */
    private fun getAddressList() {
        // Each call observes a new LiveData; the dialog's callback passes the chosen address to
        // updateAddress, which reloads the cart for that address id.
        mViewModel.getAddressList().observe(viewLifecycleOwner) {
            mAddressChoiceDialog =
                AddressChoiceDialog(requireContext(), mAddressBean, it) { address ->
                    updateAddress(address)
                }
            mAddressChoiceDialog?.show()
        }
    }

    /**
     * 重新请求购物车列表
     * */
    @SuppressLint("SetTextI18n")
    fun getCartList() {
        // Edit mode is always cleared because the list is rebuilt from the server response.
        isEditing = false
        mAdapter.setIsEdit(isEditing)
        //修改下布局
        mBinding.tvEdit.text =
            getString(if (isEditing) R.string.edit_done else R.string.edit)

        if (UserManager.isLogin()) {
            mBinding.llCartAddress.visibility = View.VISIBLE
            // The address id may be null, for example before any address exists.
            mViewModel.getCart(mAddressBean?.id).observe(viewLifecycleOwner) {
                showContent()
                mBinding.cartRefreshLayout.finishRefresh()
                // Totals are shown with a yen sign prefix.
                mBinding.tvTotalMoney.text = "\u00A5" + AmountUtils.getAmountValue(it.amount)
                mBinding.tvTotalIntegral.text = AmountUtils.getAmountValue(it.discountAmount)
                if (TextUtils.isEmpty(it.discountAmount)) {
                    mBinding.llFukayuanPrice.visibility = View.GONE
                } else {
                    mBinding.llFukayuanPrice.visibility = View.GONE
                }

                // An empty cart shows one TYPE_EMPTY placeholder and hides the edit button and
                // bottom bar.
                if (it.list.isNullOrEmpty()) {
                    handleViewShow(false)
                    val list = mutableListOf<ICartType>()
                    list.add(
                        CartEmptyModel(
                            CartFragment.TYPE_EMPTY, com.bradafen.common.R.color.gray, "购物车还是空的，快去挑选好货吧～", "去逛逛"
                        )
                    )
                    mAdapter.setNewInstance(list)
                } else {

                    handleViewShow(true)

                    // handleCartData flattens merchants and their goods into one list, and
                    // cartData keeps the raw list for checkout.
                    mAdapter.setNewInstance(handleCartData(it.list!!))
                    cartData = it.list as ArrayList<CartBean>

                    //处理金额显示
                    mBinding.tvTotalMoney.text = "\u00A5" + AmountUtils.getAmountValue(it.amount)
                    mBinding.tvTotalIntegral.text = AmountUtils.getAmountValue(it.discountAmount)
                    if (TextUtils.isEmpty(it.discountAmount)) {
                        mBinding.llFukayuanPrice.visibility = View.GONE
                    } else {
                        mBinding.llFukayuanPrice.visibility = View.GONE
                    }


                    // Recount after replacing the data so select-all and the bottom bar match the
                    // new items.
                    calculate()
                }

                // A new check listener is installed on each cart response.
                mAdapter.let { adapter ->
                    mAdapter.setOnCheckChangeListener(object :
                        CartOnCheckChangeListener(mBinding.rvList, adapter) {
                        override fun onCheckedChanged(
                            beans: List<ICartType>,
                            position: Int,
                            isChecked: Boolean,
                            itemType: Int
                        ) {
                            super.onCheckedChanged(beans, position, isChecked, itemType)
                            val list = mutableListOf<Long>()

                            // A goods item toggles only its own sku. A merchant toggles every
                            // goods item after it until the next type-2 item; for example, with
                            // [merchant at 0, goods 11, goods 12, type-2 item], tapping position 0
                            // sends [11, 12].
                            when (beans[position]) {
                                is CartGoodsModel -> {
                                    val cartItem = beans[position] as CartGoodsModel
                                    list.add(cartItem.goodsInfo.skuId)
                                }
                                is CartMerchantModel -> {
                                    val startIndex = position + 1
                                    val endIndex = beans.size
                                    for (i in startIndex until endIndex) {
                                        if (beans[i].itemType == 2) {
                                            break
                                        }
                                        if (beans[i].itemType == 3) {
                                            val cartItem = beans[i] as CartGoodsModel
                                            list.add(cartItem.goodsInfo.skuId)
                                        }
                                    }
                                }

                            }
                            // One check or uncheck request is sent per tap, carrying every
                            // affected sku.
                            checkOrUnCheck(list, isChecked)
                        }

                        override fun onCalculateChanged(cartItem: ICartType?) {
                        }
                    })
                }
                // Recommendations are requested only after the cart response, so they are appended
                // after the cart items set above.
                getRecommendList()
            }
        } else {
            // INVISIBLE keeps the address bar's space; the TYPE_NOT_LOGIN placeholder replaces the
            // list, and recommendations are still fetched.
            mBinding.llCartAddress.visibility = View.INVISIBLE
            handleViewShow(false)
            showContent()
            val list = mutableListOf<ICartType>()
            list.add(
                CartEmptyModel(
                    CartFragment.TYPE_NOT_LOGIN, com.bradafen.common.R.color.gray, "登录后可查看您的购物车~", "立即登录"
                )
            )
            mAdapter.setNewInstance(list)
            //未登录时也请求推荐商品
            getRecommendList()


        }
    }

    /**
     * 处理购物车数据
     * */
    private fun handleCartData(cartBeanList: List<CartBean>): MutableList<ICartType> {
        // For each merchant, adds one CartMerchantModel followed by its goods, so goods always
        // follow their merchant in adapter order.
        val list = mutableListOf<ICartType>()
        cartBeanList.forEachIndexed { index, cartBean ->
            val itemList = mutableListOf<ICartType>()
            // Becomes true as soon as any goods item is both in stock and on sale. It stays false
            // when every item is unavailable or the list is null or empty; for example, [out of
            // stock, in stock and on sale] gives true.
            var isAllDisable = false
            cartBeanList[index].cartResList?.forEachIndexed { sonItemIndex, goodsItem ->
                val model = if (goodsItem != null) CartGoodsModel(goodsItem) else null
                if (goodsItem != null) {
                    if (goodsItem.ifHasStock && goodsItem.saleState) {
                        isAllDisable = true
                    }
                }
                model?.let { itemList.add(it) }
            }
            // 处理本地字段
            val merchantModel = CartMerchantModel(
                cartBean.merchantId,
                cartBean.merchantName,
                cartBean.merchantImg ?: "",
                cartBean.selectState,
                isAllDisable
            )

            list.add(merchantModel)

            list.addAll(itemList)
        }
        return list
    }

    /**
     * 处理推荐数据
     * */
    private fun handleRecommendData(recommendBean: CommonRecommendBean) {
        val list = mutableListOf<ICartType>()
        // The title row is added only for the first page, and only when the page has items and a
        // component.
        if (mPage == 1) {
            if ((recommendBean.pageResult?.items?.size ?: 0) > 0 && recommendBean.component != null) {
                list.add(CartRecommendTitleModel(recommendBean.component!!))
            }
        }
        recommendBean.pageResult?.items?.let {
            for (index in it) {
                // componentId 0 becomes a topic model and 11 a goods model; items with any other
                // id, or null items, are dropped.
                if (index?.componentId == 0) {
                    list.add(CartRecommendTopicModel(index))
                } else if (index?.componentId == 11) {
                    list.add(CartRecommendGoodsModel(index))
                }
            }
        }
        // addData appends, so recommendation pages accumulate after the cart items until
        // getCartList replaces the whole list.
        mAdapter.addData(list)
    }

    /**
     * 获取推荐商品
     * */
    private fun getRecommendList() {
        // The result comes back through likeLiveData, not from this call.
        mViewModel.getLikeList(RecommendReqEnum.CART.code, mPage)
    }

    /**
     * 获取默认地址
     * */
    private fun getDefaultAddress() {
        // The default address may be null, in which case updateAddress shows the add-address
        // prompt.
        mViewModel.getDefaultAddress().observe(viewLifecycleOwner) {
            updateAddress(it)
        }
    }

    /**
     * Always reloads the cart from page 1, because cart contents and totals are requested per
     * address id.
     */
    fun updateAddress(addressBean: AddressBean?) {
        mAddressBean = addressBean
        if (addressBean != null) {
            mBinding.tvAddressName.text = addressBean.detail
            mBinding.tvAddressName.setTextColor(resources.getColor(com.bradafen.common.R.color.common_text_gray))
        } else {
            mBinding.tvAddressName.text = "请添加收货地址"
            mBinding.tvAddressName.setTextColor(resources.getColor(com.bradafen.common.R.color.common_color_light))
        }

        mPage = 1
        getCartList()
    }

    private fun initRecyclerView() {
        //适配器
        mAdapter = ProviderCartAdapter()
        // Only a goods item opens the confirmation; confirming deletes its single sku, reloads the
        // cart and posts to "detail_update_cart".
        mAdapter.setOnItemLongClickListener { adapter, _, position ->
            val cartItem = adapter.data[position] as ICartType
            if (cartItem is CartGoodsModel) {

                val deleteDialog = ConfirmOrCancelDialog.Build(requireContext())
                    .setTip("确认删除")
                    .setRightOnClickListener {
                        val deleteIdList = mutableListOf<Long>()
                        deleteIdList.add(cartItem.goodsInfo.skuId)

                        val request = CartCheckedBeanReq(mAddressBean?.id, deleteIdList)
                        mViewModel.deleteCart(request).observe(viewLifecycleOwner) {
                            getCartList()

                            //更新详情页面的购物车
                            EventBus.with<String>("detail_update_cart").postStickyData("")
                        }
                    }
                    .createDialog()
                deleteDialog.show()
            }
            // Returning true consumes the long press for every item type, including non-goods
            // items.
            true
        }


        // Two spans per row; getSpanSize below decides which items share a row.
        val layoutManager = GridLayoutManager(activity, 2)
        //RecyclerView
        mBinding.rvList.layoutManager = layoutManager
        mBinding.rvList.setAdapter(mAdapter)


        mBinding.rvList.addItemDecoration(CartItemDecoration(16f))


        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Out-of-range positions are treated as type 3 and so span the full width.
                val itemType = if (position >= 0 && position < mAdapter.data.size) {
                    mAdapter.data[position].itemType
                } else {
                    // 无效位置按普通商品处理，占满一行
                    3
                }
                // Types 6 and 7 take one span, so two sit side by side; every other type spans
                // both.
                return when (itemType) {
                    6 -> 1
                    7 -> 1
                    else -> 2
                }
            }
        }

        // The adapter's add and reduce buttons map to quantity deltas of +1 and -1.
        mAdapter.setOnAmountChangeListener(object : OnCartAmountChangeListener {
            override fun onAdd(skuId: Long) {
                updateCart(skuId, 1)
            }

            override fun onReduce(skuId: Long) {
                updateCart(skuId, -1)
            }

        })

    }

    @SuppressLint("SetTextI18n")
    private fun updateCart(skuId: Long, updateAmount: Int) {
        // Only the totals are refreshed from the reply; the adapter list is not rebuilt here.
        val request = CartUpdateRequest(mAddressBean?.id, skuId, updateAmount)
        mViewModel.updateCart(request).observe(viewLifecycleOwner) {

            mBinding.tvTotalMoney.text = "\u00A5" + AmountUtils.getAmountValue(it.amount)
            mBinding.tvTotalIntegral.text = AmountUtils.getAmountValue(it.discountAmount)
            if (TextUtils.isEmpty(it.discountAmount)) {
                mBinding.llFukayuanPrice.visibility = View.GONE
            } else {
                mBinding.llFukayuanPrice.visibility = View.GONE
            }

        }
    }

    /**
     * 处理提交按钮事件
     * */
    private fun submitEvent() {
        // In edit mode the button deletes the selected goods; otherwise it starts checkout.
        if (isEditing) {
            AnalyseUtil.cartClick("去删除")

            //删除
            //删除集合
            val deleteIdList = getDeleteIdList()
            when {
                // Nothing selected shows a toast and sends no request.
                deleteIdList.size == 0 -> {
                    showToast("请勾选您要删除的商品")
                }
                else -> {
                    //请求后台
                    val request = CartCheckedBeanReq(mAddressBean?.id, deleteIdList)
                    // After deletion the cart reloads, which also exits edit mode.
                    mViewModel.deleteCart(request).observe(viewLifecycleOwner) {
                        getCartList()

                        //更新详情页面的购物车
                        EventBus.with<String>("detail_update_cart").postStickyData("")
                    }
                }
            }
        } else {
            //结算

            //判断是否选择了商品
            when {
                // Uses the count from the last calculate, not a fresh scan.
                totalCheckedCount == 0 -> {
                    showToast("您还没有选择任何商品")
                }
                else -> {

                    // 定义一个空的集合用于保存被选中的商品
                    val selectedItems = arrayListOf<OrderSkuBO>()
                    val list = cartData


                    // Takes the goodsSpuType of the first eligible item; it stays -1 if none
                    // qualifies.
                    var goodsSpuType = -1
                    // Becomes true if any eligible item has ifOverseasTao equal to 1.
                    var ifOverseasTao = false
                    // 遍历购物车数据列表
                    list!!.forEachIndexed { index, cartBean ->
                        cartBean.cartResList?.forEachIndexed { index, bean ->

                            if (bean.selectState && bean.ifHasStock && bean.saleState) {

                                if (bean.ifOverseasTao == 1) {
                                    ifOverseasTao = true
                                }

                                if (goodsSpuType == -1) {
                                    goodsSpuType = bean.goodsSpuType
                                }

                                // Each selected, in-stock, on-sale item becomes one order line; a
                                // null salePrice stays null.
                                selectedItems.add(OrderSkuBO().apply {
                                    num = bean.num
                                    sellPrice = bean.salePrice?.toDouble()
                                    skuId = bean.skuId
                                    spuId = bean.spuId
                                    addFrom = bean.addFrom
                                })
                            }
                        }

                    }

                    // The collected lines, first goods type, overseas flag and current address are
                    // passed to the order confirmation screen.
                    RouterActivityStart.startConfirmOrder(0,
                        selectedItems,
                        goodsSpuType,
                        mAddressBean,
                        ifOverseasTao)

                    AnalyseUtil.cartClick("去结算")
                }
            }
        }
    }

    /**
     * true exits edit mode and shows the edit button, totals and bottom bar; false hides the edit
     * button and bottom bar for the placeholder states.
     */
    private fun handleViewShow(isShow: Boolean) {
        if (isShow) {
            //结束编辑
            isEditing = false
            //修改下布局
            mBinding.tvEdit.text =
                getString(if (isEditing) R.string.edit_done else R.string.edit)

            mBinding.llMoneyContent.visibility = View.VISIBLE

            mBinding.tvEdit.visibility = View.VISIBLE
            mBinding.rlBottom.visibility = View.VISIBLE
        } else {
            mBinding.tvEdit.visibility = View.GONE
            mBinding.rlBottom.visibility = View.GONE


            mBinding.title.text = getString(R.string.cart)
        }
    }


    @SuppressLint("SetTextI18n")
    fun checkOrUnCheck(skuIds: List<Long>, isChecked: Boolean) {
        // The request carries the current address id with every affected sku.
        val request = CartCheckedBeanReq(mAddressBean?.id, skuIds)
        if (isChecked) {
            mViewModel.cartChecked(request).observe(viewLifecycleOwner) {

                mBinding.tvTotalMoney.text = "\u00A5" + AmountUtils.getAmountValue(it.amount)
                mBinding.tvTotalIntegral.text = AmountUtils.getAmountValue(it.discountAmount)
                if (TextUtils.isEmpty(it.discountAmount)) {
                    mBinding.llFukayuanPrice.visibility = View.GONE
                } else {
                    mBinding.llFukayuanPrice.visibility = View.GONE
                }
            }
            // calculate runs right after the request is issued, not in the reply observer, so it
            // counts whatever selection state the adapter items hold at that moment.
            calculate()
        } else {
            mViewModel.cartUnChecked(request).observe(viewLifecycleOwner) {
                mBinding.tvTotalMoney.text = "\u00A5" + AmountUtils.getAmountValue(it.amount)
                mBinding.tvTotalIntegral.text = AmountUtils.getAmountValue(it.discountAmount)
                if (TextUtils.isEmpty(it.discountAmount)) {
                    mBinding.llFukayuanPrice.visibility = View.GONE
                } else {
                    mBinding.llFukayuanPrice.visibility = View.GONE
                }
            }
            // As above, the recount does not wait for the uncheck reply.
            calculate()
        }
    }


    /**
     * 计算购物车中选中的商品总数和状态信息，并根据需要更新购物车界面。
     */
    private fun calculate() {
        // 初始化总共选中数量
        totalCheckedCount = 0

        // 初始化总共商品数量
        totalCount = 0

        // 初始化无库存或下架的商品数量
        notSaleCount = 0

        // 非商品条目（店铺、推荐等）的数量
        var otherItemCount = 0

        // Every non-goods item, including merchants, placeholders and recommendations, counts as
        // otherItemCount, so select-all means every counted goods item is selected. Example
        // outside edit mode: [merchant, goods selected and available, goods out of stock] gives
        // totalCount 2, notSaleCount 1 and totalCheckedCount 1; since 1 + 1 == 3 - 1, the box is
        // checked.
        mAdapter.let {
            if (it.data != null) {
                for (i in it.data) {
                    if (i.itemType == 3) {
                        totalCount++

                        val cartGoodsModel = i as CartGoodsModel

                        if (!cartGoodsModel.goodsInfo.ifHasStock || !cartGoodsModel.goodsInfo.saleState) {
                            if (!isEditing) {
                                notSaleCount++
                            }
                        }

                        if (cartGoodsModel.goodsInfo.selectState) {
                            if (isEditing) {
                                totalCheckedCount++
                            } else {
                                if (cartGoodsModel.goodsInfo.saleState && cartGoodsModel.goodsInfo.ifHasStock) {
                                    totalCheckedCount++
                                }
                            }
                        }
                    } else {
                        otherItemCount++
                    }
                }
            }
        }

        mBinding.title.text = getString(R.string.cart)
        mBinding.tvSubmit.text =
            getString(if (isEditing) R.string.delete_X else R.string.go_settle_X)

        // 判断全选框的状态
        if (mBinding.cbAll.isChecked) {
            // Unchecks when nothing counted is selected or the counts no longer cover the whole
            // list.
            if (totalCheckedCount == 0 || totalCheckedCount + otherItemCount != mAdapter.data.size - notSaleCount) {
                mBinding.cbAll.isChecked = false
            }
        }

        // 判断全选框是否为未选状态
        if (totalCheckedCount != 0) {
            if (!mBinding.cbAll.isChecked) {
                // Checks the box once the selected goods plus non-goods items equal the list size
                // minus the unavailable goods.
                if (totalCheckedCount + otherItemCount == mAdapter.data.size - notSaleCount) {
                    mBinding.cbAll.isChecked = true
                }
            }
        }

        // Outside edit mode the bar is hidden when every goods item is unavailable, including when
        // there are none (0 == 0); edit mode always shows it so deletion stays possible.
        if (!isEditing) {
            //如果都没库存或下架
            mBinding.rlBottom.visibility =
                if (notSaleCount == totalCount) View.GONE else View.VISIBLE
        } else {
            mBinding.rlBottom.visibility = View.VISIBLE
        }

    }

    companion object {
        /**
         * Passed to CartEmptyModel to tell the empty-cart placeholder apart from the not-logged-in
         * one.
         */
        const val TYPE_EMPTY = 1    //空类型
        const val TYPE_NOT_LOGIN = 2    //未登录类型
    }
}
