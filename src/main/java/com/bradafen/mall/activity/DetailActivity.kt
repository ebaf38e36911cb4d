/*
 * Shows one product's detail page, reached by route with an spu id. The page is a two-column list
 * of fixed detail rows, followed by pages of recommendations loaded as the user scrolls. Loading
 * the detail starts the merchant, default sku and member requests. After that, each spec choice in
 * the choice dialog asks the view model for a matching sku, and the returned sku sets the price,
 * the spec text, add-to-cart and buy. mGoodsDetailBean, mAddressBean, mGoodsSkuInfo and skuId are
 * shared by the bottom buttons, the dialogs, the adapter callbacks and the event bus handlers. The
 * info row at position 1 is refreshed with payload 1 for spec text, 2 for address and 3 for
 * delivery fee.
 */
package com.bradafen.mall.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.UMShareAPI
import com.bradafen.ability.umeng.analyse.AnalyseUtil
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.base.extension.dp2px
import com.bradafen.base.utils.ToastUtil
import com.bradafen.common.dialog.AddressChoiceDialog
import com.bradafen.common.dialog.CallPhoneBottomFragment
import com.bradafen.common.dialog.ShareBottomFragment
import com.bradafen.common.http.Url
import com.bradafen.common.model.AddressBean
import com.bradafen.common.model.CommonRecommendBean
import com.bradafen.common.model.GoodsDetailBean
import com.bradafen.common.model.GoodsSkuSpecInfo
import com.bradafen.common.model.GoodsSkuSpecValueRes
import com.bradafen.common.model.OrderSkuBO
import com.bradafen.common.model.RecommendReqEnum
import com.bradafen.common.model.item.GoodDetailSpecList
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.UserManager
import com.bradafen.common.widget.LoadMoreView
import com.bradafen.mall.R
import com.bradafen.mall.adapter.ProviderGoodsDetailAdapter
import com.bradafen.mall.databinding.MallActivityProductDetailBinding
import com.bradafen.mall.dialog.GoodsChoiceDialog
import com.bradafen.mall.dialog.GoodsOutOfStockDialog
import com.bradafen.mall.model.GoodsBannerModel
import com.bradafen.mall.model.GoodsImgModel
import com.bradafen.mall.model.GoodsImgTitleModel
import com.bradafen.mall.model.GoodsInfoModel
import com.bradafen.mall.model.GoodsRecommendModel
import com.bradafen.mall.model.GoodsRecommendTitleModel
import com.bradafen.mall.model.GoodsShopModel
import com.bradafen.mall.model.GoodsTopicModel
import com.bradafen.mall.model.IGoodsDetailType
import com.bradafen.mall.model.TabEntity
import com.bradafen.mall.model.request.GoodSkuSpecRequest
import com.bradafen.mall.model.request.GoodsDeliveryFeeRequest
import com.bradafen.mall.model.request.GoodsSkuRequest
import com.bradafen.mall.viewmodel.GoodsDetailViewModel
import com.bradafen.mall.widget.GoodsDetailItemDecoration

import kotlin.jvm.JvmField

import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/goods/detail")
class DetailActivity : BaseActivity(), ProviderGoodsDetailAdapter.ActionListener {
    /**
     * Inflated in onCreate; touching it earlier throws because it is lateinit.
     */
    private lateinit var mBinding: MallActivityProductDetailBinding

    /**
     * Stays 0 if the route supplies no value; every detail, sku, fee, share and analytics call
     * sends it.
     */
    @Autowired
    @JvmField
    var mSpuId: Long = 0

    /**
     * Passed on to addCart and copied into the order item in handleBuyGoods.
     */
    @Autowired
    @JvmField
    var mAddFrom: String? = null  //商品从哪里进入详情

    /**
     * Only getSku sets this, and only when the response holds a goodsSku; add-to-cart and buy
     * refuse while it is 0 or less.
     */
    var skuId: Long = 0  //根据下面的产品规格选择 得到的skuId
    /**
     * Makes the first getSku call send isDefaultSelect 1; getSku flips it to false, so later calls
     * send 0.
     */
    private var isFirstGetSku = true //是否是第一次获取产品下面的sku信息,第一次要传参

    private val mViewModel: GoodsDetailViewModel by viewModel()
    /**
     * Starts at 0; onLoadMore increments before requesting, so the first recommendation request is
     * page 1, the page handleRecommendData checks before adding the title.
     */
    private var mPage = 0
    /**
     * Keeps the recommendation title from being added more than once across pages.
     */
    private var isAddCommendTitle = false //是否已添加为你推荐标题
    private lateinit var  mLayoutManager:GridLayoutManager
    lateinit var mAdapter: ProviderGoodsDetailAdapter
    /**
     * Created on first need and reused; showGoodsOutOfStockDialog refreshes its cart count on each
     * call.
     */
    private var mGoodsOutOfStockDialog: GoodsOutOfStockDialog? = null  //库存不足dialog
    /**
     * Built by getAddressList and reused by choiceAddress once it exists.
     */
    private var mAddressChoiceDialog:AddressChoiceDialog?=null  //地址选择Dialog
    /**
     * Seeded from the detail's memberAddress and replaced by the address dialog or address events;
     * its id gates delivery fee requests and is sent with sku and cart requests.
     */
    var mAddressBean: AddressBean? = null
    private var mIsRefresh = true
    /**
     * Mirrors the badge number so the out-of-stock dialog can show it.
     */
    private var cartCount = 0
    /**
     * Appended to the spec summary text; the dialog's updateAmount callback changes it.
     */
    private var mChoiceSpecAmount = 1  //弹出框,用户选择的数量
    /**
     * Rebuilt from scratch on every getSku call.
     */
    var specAndValueReqList: ArrayList<GoodSkuSpecRequest>?=null //规格和规格值之间的关联关系List
    /**
     * The last sku response, from either the default request or a spec choice; stock, price and
     * ids for cart and order come from here.
     */
    var mGoodsSkuInfo: GoodsSkuSpecInfo? = null //根据规格列表list 请求得到的 规格+商品 信息,包含库存和金额
    /**
     * Null until the detail loads. Fields set on it are followed by notifyItemChanged on position
     * 1, the info row that handDetailData builds from this object.
     */
    internal var mGoodsDetailBean: GoodsDetailBean? = null
    /**
     * Created on the first showGoodsChoiceDialog call with the bean of that moment, then reused.
     */
    internal var mGoodsChoiceDialog: GoodsChoiceDialog? = null //弹出选择商品规格dialog

    /**
     * Title order must match the tab indexes 0, 1 and 2 used by the scroll listener and
     * onTabSelect.
     */
    private fun createTabTitles(): ArrayList<CustomTabEntity> {
        val list = arrayListOf<CustomTabEntity>()
        list.add(TabEntity("商品"))
        list.add(TabEntity("详情"))
        list.add(TabEntity("更多"))
        return list
    }

    /**
     * Each call loads the list and builds a new dialog with the current address preselected.
     * Picking an address stores it, refreshes the info row with payload 2, then requests the fee
     * for the new address.
     */
    private fun getAddressList() {
        mViewModel.getAddressList().observe(this) {
            mAddressChoiceDialog = AddressChoiceDialog(this, mAddressBean, it) { addressBean ->
                    mAddressBean = addressBean
                    mGoodsDetailBean?.memberAddress = addressBean
                    //更新地址数据
                    mAdapter.notifyItemChanged(1, 2)
                    //请求运费
                    getGoodsDeliveryFee()
            }
            mAddressChoiceDialog?.show()
        }
    }

    /**
     * While logged out nothing is requested and the badge keeps its old value; a count of 0 or
     * less hides the badge.
     */
    private fun getCartCount() {
        if (UserManager.isLogin()) {
            mViewModel.getCartCount().observe(this) {
                mBinding.tvCartCount.text=it.toString()
                if (it <= 0) {
                    mBinding.tvCartCount.visibility = View.GONE
                } else {
                    mBinding.tvCartCount.visibility = View.VISIBLE
                }

                cartCount = it
            }
        }
    }

    /*
      获取规格默认选择选中的 sku请求
      根据spuId 规格和默认选中的第一个规格值
     */
    private fun getDefaultSelectSku(){
        // A null spec list with isDefaultSelect 1 asks for the default sku. The reply is stored
        // and the spec text rebuilt, but skuId is left as it is, since only getSku sets it.
        val request = GoodsSkuRequest(
            spuId = mSpuId,
            isDefaultSelect = 1,
            specAndValueReqList = null,
            addressId = mAddressBean?.id
        )
        mViewModel.getQueryGoodsSkuBySpuIdAndSpec(request,false).observe(this){
            mGoodsSkuInfo = it
            //更新数量和规格
            updateSelectSpecDes()
        }


    }

    /**
     * A null detail shows the empty state and stops. Otherwise the bean and address are stored
     * before initBottomBtn and handDetailData read them. The merchant, default sku and member
     * requests start only after the rows exist, because their replies update rows by position.
     */
    private fun getGoodsData() {
        mViewModel.getSpuDetail(mSpuId).observe(this) {
            if (it == null) {
                showToast("商品不存在")
                showEmpty()
                return@observe
            }

            showContent()

            mGoodsDetailBean = it
            mAddressBean = mGoodsDetailBean?.memberAddress
            initBottomBtn()
            handDetailData(it)

            getMerchantInfo()

            //获取默认选中的规格
            getDefaultSelectSku()

            getMemberInfoBySessionId()
        }
    }

    /**
     * 获取运费
     */
    internal fun getGoodsDeliveryFee() {
        // With no address id no request is made, so the fee and stock state stay as the detail
        // returned them.
        if (mAddressBean?.id == null) {
            return
        }
        val goodsDeliveryFeeRequest = GoodsDeliveryFeeRequest(mAddressBean!!.id!!, mSpuId)
        mViewModel.getGoodsDeliveryFee(goodsDeliveryFeeRequest).observe(this) {
            // Payload 3 redraws only the fee part of the info row; the new stockState then feeds
            // initBottomBtn, which may show the out-of-stock dialog.
            mGoodsDetailBean?.deliveryFeeString = it.deliveryFee
            mAdapter.notifyItemChanged(1,3)

            //更新商品product中库存字段
            mGoodsDetailBean?.stockState = it.stockState
            initBottomBtn()

        }
    }

    /**
     * Logged out, only the buttons are rebuilt. Logged in, the stored user is replaced with the
     * fresh one before the buttons and the dialog's VIP state are recomputed.
     */
    private fun getMemberInfoBySessionId() {//请求最新的信息，判断你的身份
        if (!UserManager.isLogin()) {
            initBottomBtn()
            return
        }


        mViewModel.getMemberInfoBySessionId().observe(this) {
           UserManager.updateUserInfo(it)
            //初始化购买按钮
            initBottomBtn()

            //设置信息
            mGoodsChoiceDialog?.setIsVip()
        }
    }

    private fun getMerchantInfo() {
        // A null merchant is ignored; otherwise every GoodsShopModel row gets the merchant and is
        // redrawn by its index.
        mViewModel.getSpuMerchant(mSpuId).observe(this) {
            if (it != null) {
                mGoodsDetailBean?.merchant = it
                val dataList = mAdapter.data
                dataList.forEachIndexed { index, any ->
                    if (any is GoodsShopModel) {
                        //只更新店铺
                        (mAdapter.data[index] as GoodsShopModel).merchantBean = it
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    private fun getRecommendList() {
        // The reply arrives through likeLiveData, which initData observes, not through a return
        // value.
        mViewModel.getLikeList(RecommendReqEnum.GOODS_DETAIL.code, mPage)
    }

    /**
     * 获取sku
     */
    private fun getSku(selectSpecMap: Map<Long, GoodsSkuSpecValueRes>) {
        // Each map entry becomes one request entry. For example, {3 → value "Red"} gives one entry
        // with specId 3 and that value's name and value; an empty map gives an empty list.
        specAndValueReqList = ArrayList()
        for ((key, value) in selectSpecMap) {
            val goodSkuSpecRequest = GoodSkuSpecRequest()
            goodSkuSpecRequest.specId = key
            goodSkuSpecRequest.name = value.name
            goodSkuSpecRequest.value = value.value

            specAndValueReqList?.add(goodSkuSpecRequest)
        }

        // The first call counts as the default selection (1); later calls come from the user
        // tapping specs (0).
        val goodsSkuRequest: GoodsSkuRequest = if (isFirstGetSku) {
            isFirstGetSku = false
            GoodsSkuRequest(
                spuId = mSpuId,
                isDefaultSelect = 1,
                specAndValueReqList = specAndValueReqList as ArrayList<GoodDetailSpecList>,
                addressId = mAddressBean?.id
            )
        } else {//如果是点击规格,那么type=0
            GoodsSkuRequest(
                spuId = mSpuId,
                isDefaultSelect = 0,
                specAndValueReqList = specAndValueReqList as ArrayList<GoodDetailSpecList>,
                addressId = mAddressBean?.id
            )
        }

        // The spec groups in the reply go to the dialog whether or not a sku matched, so the
        // selectable values always follow the latest reply.
        mViewModel.getQueryGoodsSkuBySpuIdAndSpec(goodsSkuRequest).observe(this) {
            mGoodsSkuInfo = it

            val goodsSku = it.goodsSku
            if(goodsSku!=null){
                // Prices are stored as text; a null price becomes "null" through Kotlin's toString
                // on a nullable value.
                skuId = goodsSku.id
                //sku
                mGoodsChoiceDialog?.updateSkuData(goodsSku)
                mGoodsDetailBean?.skuPrice = goodsSku.salePrice.toString()
                mGoodsDetailBean?.skuDiscountPrice = goodsSku.discountPrice.toString()

                //规格
                updateSelectSpecDes()
            }else{
                // When no sku matches the chosen specs, the dialog is told null and the spec text
                // is blanked on the info row with payload 1.
                mGoodsChoiceDialog?.updateSkuData(null)

                //规格
                mGoodsDetailBean?.goodsSpec = ""
                mAdapter.notifyItemChanged(1, 1)

            }


            //规格值
            mGoodsChoiceDialog?.updateSpecData(it.specGroupList)


        }
    }

    /**
     * The rows go in a fixed order: 0 banner, 1 info, 2 shop, 3 image title, 4 images.
     * notifyItemChanged(1, …) elsewhere relies on index 1. setNewInstance replaces all data, so
     * recommendation rows are appended after index 4.
     */
    private fun handDetailData(goodsDetailBean: GoodsDetailBean) {
        val list = arrayListOf<IGoodsDetailType>()
        // A null imgsResList becomes an empty list. headImageUrl becomes the text "null" when it is
        // absent.
        list.add(GoodsBannerModel(goodsDetailBean.headImageUrl.toString(),goodsDetailBean.imgsResList ?: arrayListOf()))
        list.add(GoodsInfoModel(goodsDetailBean))  //详情
        list.add(GoodsShopModel(null)) //店铺

        goodsDetailBean.content

        list.add(GoodsImgTitleModel("")) //图片标题
        list.add(GoodsImgModel(goodsDetailBean.content))
        mAdapter.setNewInstance(list)
    }

    /**
     * Both skuId and the current sku's stock must be positive. On success the badge is reloaded
     * and a sticky event is posted so cart screens that subscribe later still get it.
     */
    internal fun handleAddCart(amount: Int) {
        if(skuId<=0){
            showToast("没有商品")
            return
        }
        if(mGoodsSkuInfo?.goodsSku==null||mGoodsSkuInfo?.goodsSku!!.stock<=0){
            ToastUtil.show("商品库存不足")
            return
        }
        mViewModel.addCart(amount, skuId, mAddressBean?.id,mAddFrom).observe(this){
            showToast("已成功加入购物车")
            getCartCount()
            //发送通知购物车刷新
            EventBus.with<String>("update_cart_event").postStickyData("")
        }
    }

    /**
     * One order item is built from the current sku with the chosen amount. The last argument is
     * true only when ifOverseasTao is 1. A missing sku or detail shows a toast instead of routing.
     */
    internal fun handleBuyGoods(amount: Int) {
        if(skuId<=0){
            showToast("没有商品")
            return
        }

        if (mGoodsSkuInfo != null&&mGoodsDetailBean!=null) {
            val goodsSku = mGoodsSkuInfo?.goodsSku
            val orderList = ArrayList<OrderSkuBO>()
            val orderSkuBO = OrderSkuBO()
            if(goodsSku==null){
                showToast("没有商品")
                return
            }
            orderSkuBO.num = amount
            orderSkuBO.sellPrice = goodsSku.salePrice?.toDouble()
            orderSkuBO.skuId = goodsSku.id
            orderSkuBO.spuId = goodsSku.spuId.toLong()
            //数据上报添加
            orderSkuBO.addFrom = mAddFrom
            orderList.add(orderSkuBO)
            RouterActivityStart.startConfirmOrder(
                1,
                orderList,
                mGoodsDetailBean?.type,
                mAddressBean,
                mGoodsDetailBean?.ifOverseasTao==1
            )
        }else{
            showToast("请选择商品类型")
        }

    }

    /**
     * The title is added only on page 1, only when items exist and only if a component is present.
     * Items with componentId 0 become topic rows, 11 become recommend rows, and null or other ids
     * are dropped. For example, ids 0, 11, 11, 5 give the title, one topic row and two recommend
     * rows.
     */
    private fun handleRecommendData(recommendBean: CommonRecommendBean){
      val list = arrayListOf<IGoodsDetailType>()
      if (!isAddCommendTitle && mPage == 1) {
          val itemCount = recommendBean.pageResult?.items?.size?:0
          if (itemCount > 0) {
              isAddCommendTitle = true
              recommendBean.component?.let {
                  //为你推荐标题
                  list.add(GoodsRecommendTitleModel(it))
              }
          }
      }

       recommendBean.pageResult?.items?.forEach {
           if (it != null && it.componentId == 0) {
               list.add(GoodsTopicModel(it))
           } else if (it != null && it.componentId == 11) {
               list.add(GoodsRecommendModel(it))
           }
       }

        //设置数据
        mAdapter.addData(list)
        mAdapter.loadMoreModule?.loadMoreComplete()
        // An empty or missing item list ends paging, so no further pages are requested.
        if (recommendBean.pageResult?.items == null || recommendBean.pageResult?.items!!.isEmpty()) {
            mAdapter.loadMoreModule?.loadMoreEnd()
        }
    }

    /**
     * Called after each detail, fee and member update, so it recomputes everything from the bean.
     * A publishStatus of 0 or a deleteStatus of 1 shows the delisted label. A type other than 1
     * hides the cart. Type 1 with stockState 0 shows the out-of-stock dialog on every call. A null
     * bean reaches the else branch and hides the cart, because null type is not 1.
     */
    private fun initBottomBtn() {
        mBinding.llBottom.visibility = View.VISIBLE
        if (mGoodsDetailBean?.publishStatus == 0 //下架
            || mGoodsDetailBean?.deleteStatus == 1) {
            mBinding.tvGoodsStatus.visibility = View.VISIBLE
            mBinding.llCartBuy.visibility = View.GONE
            mBinding.tvGoodsStatus.isEnabled = false
            mBinding.tvGoodsStatus.text = "商品已下架"
        } else {
            mBinding.tvGoodsStatus.visibility = View.GONE
            mBinding.llCartBuy.visibility = View.VISIBLE

            if (mGoodsDetailBean?.type != 1) {
                mBinding.tvAddCart.visibility = View.GONE
                mBinding.rlCart.visibility = View.GONE
                mBinding.tvBuy.background = getDrawable(com.bradafen.common.R.drawable.common_btn_primary_bg)
            } else {
                mBinding.tvAddCart.visibility = View.VISIBLE
                mBinding.rlCart.visibility = View.VISIBLE
                mBinding.tvBuy.background = getDrawable(R.drawable.mall_go_buy_bg)
                if (mGoodsDetailBean?.stockState == 0) {//库存不足
                    showGoodsOutOfStockDialog()
                    mBinding.tvAddCart.background =
                        getDrawable(R.drawable.mall_gray_round_bg)
                    mBinding.tvBuy.visibility = View.GONE
                } else {
                    mBinding.tvAddCart.background = getDrawable(R.drawable.mall_add_cart_bg)
                    mBinding.tvBuy.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initBus() {
        // Shows or hides the shared loading dialog while view model requests run.
        mViewModel.loadingLiveData.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
        //登录或退出的通知
        EventBus.with<Int>("login_event").observe(this) {
            // A value of 1 reloads the badge, address and stock; every login event value re-reads
            // member info.
            if (it == 1) {//登录时需要刷新数据
                mPage
                getCartCount()
                updateGoodsData()
            }

            getMemberInfoBySessionId()
        }

        //删除地址的通知
        EventBus.with<Long>("delete_address_event").observeForever(this) {
            // Reloads only when the deleted address is the one shown on this page.
            if (mGoodsDetailBean?.memberAddress?.id != null && it == mGoodsDetailBean!!.memberAddress!!.id) {
                mPage
                updateGoodsData()
            }
        }

        //新增收货地址，刷新数据
        EventBus.with<AddressBean>("address_add_event").observe(this) {
            // An added address is adopted only while the page has none, and then the fee is
            // requested.
            if (mAddressBean == null) {
                mAddressBean = it
                mGoodsDetailBean?.memberAddress = it
                mAdapter.notifyItemChanged(1, 2)

                //请求运费
                getGoodsDeliveryFee()
            }
        }
        EventBus.with<AddressBean>("address_refresh_event").observe(this) {
            // Only an edit of the address currently shown replaces it and re-requests the fee.
            if (mAddressBean != null && mAddressBean?.id == it.id) {
                mAddressBean = it
                mGoodsDetailBean?.memberAddress = it
                mAdapter.notifyItemChanged(1, 2)
                getGoodsDeliveryFee()
            }
        }


        //更新购物车数目
        EventBus.with<String>("detail_update_cart").observe(this) {
            // Other screens post this to have the badge reloaded.
            getCartCount()
        }
    }


    /**
     * initData also runs from onReloadData; removing the old likeLiveData observers first keeps
     * recommendation pages from being appended twice.
     */
    private fun initData() {
         getCartCount() //获取购物车中商品数量
        getGoodsData()

        mViewModel.likeLiveData.removeObservers(this)
        mViewModel.likeLiveData.observe(this) {
            if(it!=null){
                handleRecommendData(it)
            }
        }


        // Any view model error switches the page to its error state.
        mViewModel.errorLiveData.observe(this) {
            showError(it)
        }
    }

    private fun initListener() {
        // When logged out, the dialog opens only after a successful login; the analytics event is
        // sent on every tap, even while login is pending.
        mBinding.tvBuy.click {
            if (UserManager.isLogin()) {
                showGoodsChoiceDialog(2)
            } else {
                UserManager.toLogin(this, { if (it) { //登录后购买
                        showGoodsChoiceDialog(2)
                    } })
            }

            val goodsName = mGoodsDetailBean?.name?:""
            AnalyseUtil.goodsDetailClick("buyGoods",mSpuId,goodsName)
        }

        // When logged in, the dialog opens only when stockState is exactly 1; the logged-out path
        // opens it after login without that check.
        mBinding.tvAddCart.click {
            if (UserManager.isLogin()) {
                if(mGoodsDetailBean?.stockState==1){
                    showGoodsChoiceDialog(1)
                }
            } else {
                UserManager.toLogin(this, { if (it) { //登录后加入购物车
                        showGoodsChoiceDialog(1)
                    } })
            }

            val goodsName = mGoodsDetailBean?.name?:""
            AnalyseUtil.goodsDetailClick("addCart",mSpuId,goodsName)
        }

        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.ivNormalBack.setOnClickListener { finish() }

        // The call sheet appears only when the merchant and its contact number have loaded; the
        // click is reported either way.
        mBinding.llService.click {
            //客服电话
            if (mGoodsDetailBean != null && mGoodsDetailBean?.merchant != null && mGoodsDetailBean?.merchant?.contactMobile != null) {
                CallPhoneBottomFragment.callPhone(
                    supportFragmentManager, "联系客服",
                    mGoodsDetailBean?.merchant?.contactMobile!!
                )
            }

            val goodsName = mGoodsDetailBean?.name?:""
            AnalyseUtil.goodsDetailClick("callService",mSpuId,goodsName)
        }
        mBinding.rlCart.click {
            RouterActivityStart.startCartActivity(this)

            val goodsName = mGoodsDetailBean?.name?:""
            AnalyseUtil.goodsDetailClick("goCart",mSpuId,goodsName)
        }

        //分享
        mBinding.ivShare.click {
            share()
        }
        mBinding.ivNormalShare.click {
            share()
        }
    }

    /**
     * Auto load runs even when the list does not fill the screen, so page 1 can load right after
     * the detail rows show.
     */
    private fun initLoadMore() {
        val loadMoreModule = mAdapter.loadMoreModule
        if (loadMoreModule != null) {
            mAdapter.loadMoreModule?.loadMoreView = LoadMoreView()
            loadMoreModule.setOnLoadMoreListener {
                mIsRefresh = false
                onLoadMore()
            }
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        }
    }

    /**
     * The adapter must exist before initLoadMore reads its load-more module, and before the span
     * lookup and scroll listener read its data.
     */
    private fun initRecyclerView() {
        mAdapter = ProviderGoodsDetailAdapter(this, this)
        initLoadMore()
        mLayoutManager= GridLayoutManager(this, 2)
        mBinding.rvList.layoutManager = mLayoutManager
        mBinding.rvList.adapter = mAdapter
        mBinding.rvList.addItemDecoration(GoodsDetailItemDecoration(16f))
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Item types 8 and 9 take one of two columns, so they sit two per row; other rows and
            // the load-more footer beyond the data take the full width.
            override fun getSpanSize(position: Int) = if (position < mAdapter.data.size) {
                val t = mAdapter.data[position].getItemType()
                when (t) {
                    8, 9 -> 1
                    else -> 2
                }
            } else 2
        }
        mBinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //滑动距离和第一个完全可见的条目位置
                val scrollY = recyclerView.computeVerticalScrollOffset()
                // A position past the data, such as the footer, leaves the title bar and tabs
                // unchanged.
                val position = mLayoutManager.findFirstCompletelyVisibleItemPosition()
                if (position >= 0) {
                    if (position >= mAdapter.data.size) return
                    val minHeight = this@DetailActivity.dp2px(80f)
                    val maxHeight = this@DetailActivity.dp2px(300f)
                    if (scrollY > minHeight) {//超过最小高度
                        mBinding.rvTitle.visibility = View.VISIBLE
                        // Alpha is the scroll offset over the gap between the two heights, capped
                        // at 1. If dp2px gives 240 and 900, an offset of 330 gives 330 / 660 =
                        // 0.5; the bar appears at about 0.36 once the offset passes 240.
                        var translationAlpha: Float = scrollY.toFloat() / (maxHeight - minHeight)
                        if (translationAlpha > 1) {
                            translationAlpha = 1f
                        }
                        mBinding.rvTitle.alpha = translationAlpha
                    } else {
                        mBinding.rvTitle.visibility = View.GONE
                        mBinding.rvTitle.alpha = 0f
                    }

                    //根据第一个完全可见的条目类型切换标签
                    when (mAdapter.getItemViewType(position)) {
                        7, 8 -> {
                            mBinding.tabLayout.currentTab = 2
                            updateTabTextStyle(2)
                        }
                        5, 6 -> {
                            mBinding.tabLayout.currentTab = 1
                            updateTabTextStyle(1)
                        }
                        else -> {
                            mBinding.tabLayout.currentTab = 0
                            updateTabTextStyle(0)
                        }
                    }
                }


            }
        })

        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                updateTabTextStyle(position)
                // Tab 1 jumps to the first row of type 5 and tab 2 to the first of type 7, each
                // with a 200 px offset; if no such row exists, the list does not move.
                when (position) {
                    0 -> {
                        mLayoutManager.scrollToPositionWithOffset(0, 200)
                    }
                    1 -> {
                        for (index in 0 until mAdapter.data.size) {
                            if (mAdapter.data[index].getItemType() == 5) {
                                mLayoutManager.scrollToPositionWithOffset(index, 200)
                                return
                            }

                        }
                    }
                    else -> {
                        for (index in 0 until mAdapter.data.size) {
                            if (mAdapter.data[index].getItemType() == 7) {
                                mLayoutManager.scrollToPositionWithOffset(index, 200)
                                return
                            }

                        }
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    private fun onLoadMore() {
        // Incrementing first makes the first load request page 1.
        mPage++
        getRecommendList()
    }

    //分享
    private fun share() {
        // Does nothing until the detail has loaded; a missing name or image is sent as an empty
        // string.
        if (mGoodsDetailBean != null) {
            //分享
            val shareFragment = ShareBottomFragment()
            val url: String = "${Url.BASE_WAP_URL}/good_detail?from=android&spuId=${mSpuId}"
            val title=mGoodsDetailBean?.name?:""
            val headUrl=mGoodsDetailBean?.headImageUrl?:""
            val desc = "我在示例商城平台发现了一个不错的商品，快来一起看看吧。"
            val map = mutableMapOf(
                "url" to url,
                "title" to title,
                "imageUrl" to headUrl,
                "description" to desc
            )
            shareFragment.setParams(map)
            shareFragment.show(supportFragmentManager, "shareBottomFragment")

            AnalyseUtil.goodsDetailClick("share",mSpuId,mGoodsDetailBean!!.name)
        }
    }

    /**
     * The dialog keeps the bean it was built with; later calls only switch the action type and VIP
     * state. Its selection callback sends only the currently chosen spec values to getSku.
     */
    internal fun showGoodsChoiceDialog(actionType: Int) {
        if (mGoodsDetailBean == null) {
            return
        }

        if (mGoodsChoiceDialog != null) {
            mGoodsChoiceDialog?.setActionType(actionType)
            mGoodsChoiceDialog?.setIsVip()
            mGoodsChoiceDialog?.show()
        } else {
            mGoodsChoiceDialog = GoodsChoiceDialog(this, actionType, mGoodsDetailBean!!){//这个地方是请求网络
                getSku(it)//每次只传选中的规格和规格值
            }
            // When logged in, the action runs and the dialog closes. When logged out, the action
            // runs after a successful login and the dialog stays open.
            mGoodsChoiceDialog?.setActionCallBack(object : GoodsChoiceDialog.ActionCallBack {
                override fun addCart(amount: Int) {
                    if (!UserManager.isLogin()) {
                        UserManager.toLogin(
                            this@DetailActivity,
                            { if (it) {
                                    handleAddCart(amount)
                                } }
                        )
                    } else {
                        handleAddCart(amount)
                        mGoodsChoiceDialog?.dismiss()
                    }
                }

                override fun buy(amount: Int) {
                    if (!UserManager.isLogin()) {
                        UserManager.toLogin(this@DetailActivity, { if (it) {
                                handleBuyGoods(amount)
                            } })
                    } else {
                        handleBuyGoods(amount)
                        mGoodsChoiceDialog?.dismiss()
                    }
                }

                override fun updateAmount(amount: Int) {
                    // A new amount rebuilds the spec summary so the info row shows the count.
                    mChoiceSpecAmount = amount
                    updateSelectSpecDes()
                }


            })
            mGoodsChoiceDialog?.show()
        }
    }

    /**
     * Created once with the current bean; the cart count is pushed on every call, including the
     * first.
     */
    private fun showGoodsOutOfStockDialog() {
        if (mGoodsDetailBean == null) {
            return
        }
        if (mGoodsOutOfStockDialog != null) {
            mGoodsOutOfStockDialog?.show()
        } else {
            mGoodsOutOfStockDialog = GoodsOutOfStockDialog(this, mGoodsDetailBean!!)
            mGoodsOutOfStockDialog?.setActionCallBack(object : GoodsOutOfStockDialog.OutOfStockCallBack {
                override fun changeAddress() {
                    mGoodsOutOfStockDialog?.dismiss()
                    getAddressList()
                }

                override fun customerService() {
                    if (mGoodsDetailBean != null && mGoodsDetailBean?.merchant != null && mGoodsDetailBean?.merchant?.contactMobile != null) {
                        CallPhoneBottomFragment.callPhone(
                            supportFragmentManager, "联系客服",
                            mGoodsDetailBean?.merchant?.contactMobile!!
                        )
                    }

                    val goodsName = mGoodsDetailBean?.name?:""
                    AnalyseUtil.goodsDetailClick("callService",mSpuId,goodsName)
                }

                override fun goCart() {
                    RouterActivityStart.startCartActivity(this@DetailActivity)

                    val goodsName = mGoodsDetailBean?.name?:""
                    AnalyseUtil.goodsDetailClick("goCart",mSpuId,goodsName)
                }


            })
            mGoodsOutOfStockDialog?.show()
        }

        mGoodsOutOfStockDialog?.setCartCount(cartCount)
    }

    private fun updateGoodsData() {
        // Copies only the address and stock state into the existing bean and redraws the address
        // part, rather than rebuilding the rows.
        mViewModel.getSpuDetail(mSpuId).observe(this) {
            mGoodsDetailBean?.memberAddress = it.memberAddress
            mAddressBean = it.memberAddress
            mGoodsDetailBean?.stockState = it.stockState
            mAdapter.notifyItemChanged(1,2)
            initBottomBtn()
        }
    }

    /**
     * Joins the default-marked value of each group with spaces, then adds the amount and "件". For
     * example, Red and L with amount 2 give "Red L 2件". Without a sku or groups, the text is left
     * unchanged.
     */
    private fun updateSelectSpecDes(){
        val groupList = mGoodsSkuInfo?.specGroupList
        if(mGoodsSkuInfo?.goodsSku!=null&&groupList!=null){
            val sb = StringBuilder()
            for (item in groupList) {
                val childList = item.goodsSkuSpecValueResList
                if(childList!=null){
                    for (child in childList) {
                        if (child.ifDefault == 1) {
                            sb.append("${child.value} ")
                        }
                    }
                }
            }

            sb.append("$mChoiceSpecAmount" + "件")

            mGoodsDetailBean?.goodsSpec=sb.toString()

            mAdapter.notifyItemChanged(1,1)
        }

    }

    private fun updateTabTextStyle(position: Int) {
        // Bolds the chosen title and resets the other two of the three tabs to normal.
        for (index in 0..2) {
            val textView = mBinding.tabLayout.getTitleView(index)
            if (position == index) {
                textView.typeface = Typeface.defaultFromStyle(
                    Typeface.BOLD
                )
            } else {
                textView.typeface = Typeface.defaultFromStyle(
                    Typeface.NORMAL
                )
            }
        }
    }


    /**
     * Adapter callback: opens the card page and reports the source page.
     */
    override fun applyCard() {
        RouterActivityStart.startUserFuCreDitCard()

        AnalyseUtil.applyCardClick("商品详情")
    }

    /**
     * Logged out opens login; with no address it opens the add-address page; otherwise it reuses
     * the address dialog or loads the list to build one.
     */
    override fun choiceAddress() {
        val isLogin= UserManager.isLogin()

        if (!isLogin) {
            UserManager.toLogin(this)
        } else {
            if (mGoodsDetailBean?.memberAddress == null) {//跳转添加地址
                RouterActivityStart.startAddAddressActivity()
            } else {
                if(mAddressChoiceDialog!=null){
                    mAddressChoiceDialog?.show()
                }else{
                    getAddressList()
                }
            }
        }
    }

    /**
     * A delisted item only shows a toast; out of stock shows the stock dialog. Otherwise type 1
     * opens the choice dialog with action 3, and other types open it with action 2.
     */
    override fun choiceGoodsSpec() {
        if (mGoodsDetailBean?.publishStatus == 0 //下架
            || mGoodsDetailBean?.deleteStatus == 1) {
            showToast("商品已下架")
        } else {
            if(mGoodsDetailBean?.stockState==0){//库存不足，弹出库存不足的Dialog
                showGoodsOutOfStockDialog()
                return
            }
            if(mGoodsDetailBean?.type== 1){
                showGoodsChoiceDialog(3)
            }else{//直接购买
                showGoodsChoiceDialog(2)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on so the share SDK receives the outcome of a share started from this
        // page.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initData, because every request reads mSpuId.
        ARouter.getInstance().inject(this)
        mBinding = MallActivityProductDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setLoadSir(mBinding.rvList)
        showLoading()
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // Order matters: the adapter must exist before initData and initBus, whose observers
        // update it.
        initRecyclerView()
        mBinding.tabLayout.setTabData(createTabTitles())
        initData()
        initBus()
        initListener()
    }

    override fun onDestroy() {
        // The adapter is released before the activity finishes tearing down.
        mAdapter.onDestroy()
        super.onDestroy()

    }


    override fun onReloadData() {
        super.onReloadData()
        // A retry from the error or empty state re-runs the whole load, including the cart count
        // and detail.
        initData()
    }


}
