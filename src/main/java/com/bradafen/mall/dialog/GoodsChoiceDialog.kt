/*
 * A bottom dialog where the user picks one value per spec group and a quantity, then buys or adds
 * to cart. onCreate builds the views and fills them from the spu-level detail. updateSpecData then
 * seeds which groups already have a value, and updateSkuData either shows one sku's data or
 * restores the spu view when given null. The shared state is selectMap (group to chosen flag),
 * specMap (specId to value) and mIsExistValid, and submitValid checks all three before any buy or
 * add-cart callback runs. Methods that touch views need onCreate to have run first.
 */
package com.bradafen.mall.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.base.utils.ResUtil
import com.bradafen.base.utils.ToastUtil
import com.bradafen.common.model.GoodsDetailBean
import com.bradafen.common.model.GoodsSkuInfo
import com.bradafen.common.model.GoodsSkuSpecValueRes
import com.bradafen.common.model.SpecGroup
import com.bradafen.common.utils.AmountUtils
import com.bradafen.common.utils.AppUtils
import com.bradafen.mall.R
import com.bradafen.mall.databinding.MallDialogGoodsChoiceBinding
import com.bradafen.ui.amount.AmountView
import com.bradafen.ui.dialog.CustomDialog
import com.bradafen.ui.tagflow.FlowLayout
import com.bradafen.ui.tagflow.TagAdapter
import com.bradafen.ui.tagflow.TagFlowLayout
import java.util.ArrayList
import java.util.HashMap

/**
 *@description 商品选择
 */
class GoodsChoiceDialog(context: Context, actionType: Int, goodsDetailBean: GoodsDetailBean, selectCallBack: (MutableMap<Long, GoodsSkuSpecValueRes>) -> Unit) : CustomDialog(context) {

    /**
     * Set in onCreate. Any method that reaches a view before then, such as setActionType, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MallDialogGoodsChoiceBinding
    //mGoodsDetailBean 以spu为基本维度，数据为spu下全量数据
    private var mGoodsDetailBean: GoodsDetailBean
    //mGoodsSkuInfo 以具体sku为基本维度，数据为一个sku对应数据
    private var mGoodsSkuInfo: GoodsSkuInfo? = null
    /**
     * Stays null until setActionCallBack is called. Every call goes through ?., so a validated
     * click with no callback does nothing.
     */
    private var mActionCallBack: ActionCallBack? = null
    /**
     * TYPE_ADD_CART or TYPE_BUY shows the single confirm button, which is routed by this value.
     * Any other value, such as TYPE_ALL, shows both buttons.
     */
    private var mActionType = 0
    /**
     * Created in initView. updateSpecData calls setNewInstance on it, so it must not run before
     * onCreate.
     */
    private lateinit var mAdapter: GoodsSpecAdapter
    /**
     * Receives the specMap instance itself, not a copy. It is called once from initView and again
     * after every tag tap.
     */
    var selectCallBack: (MutableMap<Long, GoodsSkuSpecValueRes>) -> Unit
    //key是规格组，true代表已选择，false代表未选择规格
    var selectMap = mutableMapOf<SpecGroup, Boolean>()
    /**
     * A HashMap keyed by specId, so the order of values in the "已选" text is not the tap order.
     * updateSpecData adds to it but never clears it.
     */
    var specMap: MutableMap<Long, GoodsSkuSpecValueRes> = HashMap()
    /**
     * Becomes true once any value has ifValid == 1, or when the spec list is null. While it is
     * false, submitValid refuses with the out-of-stock toast.
     */
    private var mIsExistValid: Boolean = false
    /**
     * Holds spuCode at first and skuCode after updateSkuData. Tapping the code text copies
     * whatever it holds at that moment.
     */
    private var goodsCode: String = ""

    /**
     * Only stores the arguments here, because the binding does not exist until onCreate.
     */
    init {
        this.mGoodsDetailBean = goodsDetailBean
        this.mActionType = actionType
        this.selectCallBack = selectCallBack
    }

    /**
     * Fills the code, image and prices from spu data. updateSkuData(null) calls it again to
     * restore the spu view. For example, min "10" and max "20" give the discount text
     * getAmountValue("10") + "-" + getAmountValue("20").
     */
    @SuppressLint("SetTextI18n")
    private fun initData() {
        //统一使用spuCode
        goodsCode = mGoodsDetailBean.spuCode
        binding.tvGoodsCode.text = "编号：$goodsCode"
        val url = mGoodsDetailBean.headImageUrl
        binding.ivGoodsImg.load(url)

        //判断是否是区间价格，是否是积分商品
        if (mGoodsDetailBean.minDiscountPrice != mGoodsDetailBean.maxDiscountPrice) {
            if (TextUtils.isEmpty(mGoodsDetailBean.minDiscountPrice) && TextUtils.isEmpty(mGoodsDetailBean.maxDiscountPrice)) {
                binding.llIntegralPrice.visibility = View.GONE
            } else {
                binding.llIntegralPrice.visibility = View.GONE
            }
            // The second argument of setFontSize makes the size 22sp, and the span is applied to
            // the text view when create runs.
            SpanUtils.with(binding.tvDiscountPrice)
                    .append(AmountUtils.getAmountValue(mGoodsDetailBean.minDiscountPrice)+""+"-"+AmountUtils.getAmountValue(mGoodsDetailBean.maxDiscountPrice))
                    .setTypeface(Typeface.DEFAULT_BOLD)
                    .setFontSize(22, true)
                    .create()
        } else {
            if (TextUtils.isEmpty(mGoodsDetailBean.minDiscountPrice)) {
                binding.llIntegralPrice.visibility = View.GONE
            } else {
                binding.llIntegralPrice.visibility = View.GONE
            }
            SpanUtils.with(binding.tvDiscountPrice)
                    .append(AmountUtils.getAmountValue(mGoodsDetailBean.minDiscountPrice) ?: "")
                    .setTypeface(Typeface.DEFAULT_BOLD)
                    .setFontSize(22, true)
                    .create()
        }
        // The sale price follows the same range-or-single rule, always prefixed with ¥.
        if (mGoodsDetailBean.minSalePrice != mGoodsDetailBean.maxSalePrice) {
            binding.tvSalePrice.text = "¥${mGoodsDetailBean.getMinSalePriceDes()}-${mGoodsDetailBean.getMaxSalePriceDes()}"
        } else {
            binding.tvSalePrice.text = "¥${mGoodsDetailBean.getMinSalePriceDes()}"
        }
    }

    /**
     * All three submit buttons pass through submitValid, then report the current
     * amountView.amount.
     */
    private fun initListener() {

        binding.tvGoodsCode.click {
            AppUtils.toCopyContent(goodsCode)
        }

        // The confirm button chooses buy or addCart from mActionType at click time. For TYPE_ALL
        // it does nothing, and updateButton hides it in that mode.
        binding.tvConfirm.setOnClickListener {
            if(submitValid()) {
                 if (mActionType == TYPE_BUY) {
                    mActionCallBack?.buy(binding.amountView.amount)
                } else if (mActionType == TYPE_ADD_CART) {
                    mActionCallBack?.addCart(binding.amountView.amount)
                }
            }
        }

        //加入购物车
        binding.tvAddCart.setOnClickListener {
            if(submitValid()) {
                mActionCallBack?.addCart(binding.amountView.amount)
            }
        }

        //立即购买
        binding.tvBuy.setOnClickListener {
            if(submitValid()) {
                mActionCallBack?.buy(binding.amountView.amount)
            }
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * updateButton needs the binding, so it runs after inflation. The adapter starts from the
     * spu's own specGroupList until updateSpecData replaces the data.
     */
    private fun initView() {
        updateButton()

        binding.rvList.layoutManager = LinearLayoutManager(context)
        mAdapter = GoodsSpecAdapter(mGoodsDetailBean.specGroupList)
        binding.rvList.adapter = mAdapter

        // Gives the caller the current specMap right after setup.
        selectCallBack(specMap)

        // Every change reports the amount first, then rebuilds the summary text so its "N件" count
        // stays current.
        binding.amountView.setOnAmountChangeListener(object : AmountView.OnAmountChangeListener {
            override fun onAmountChange(view: View?, amount: Int, maxAmount: Int) {
                mActionCallBack?.updateAmount(amount)
                updateSpecInfo()
            }

            override fun showNoStockMsg() {
                ToastUtil.show("商品库存不足")
            }

            override fun onAdd(view: View?, amount: Int, maxAmount: Int) {
            }

            override fun onReduce(view: View?, amount: Int, maxAmount: Int) {
            }

        })
    }


    /**
     * Stock is checked before spec choices. For example, with 颜色 chosen and 尺码 not, it toasts
     * "请选择尺码" for the first unchosen group in list order. An empty selectMap passes whenever
     * mIsExistValid is true.
     */
    private fun submitValid():Boolean{
        if (!mIsExistValid) {
            ToastUtil.show("商品库存不足")
            return false
        }
        for (entry in selectMap.entries) {
            val specGroup = entry.key
            val isExistChoice = entry.value
            if (!isExistChoice) {
                ToastUtil.show("请选择${specGroup.specName}")
                return false
            }
        }
        return true
    }

    /**
     * Add-cart and buy modes show only tvConfirm. Every other mode shows the two-button bar and
     * gives tvAddCart its own background.
     */
    private fun updateButton() {

        if (mActionType == TYPE_ADD_CART || mActionType == TYPE_BUY) {
            binding.tvConfirm.visibility = View.VISIBLE
            binding.llBtnAll.visibility = View.GONE
        } else {
            binding.tvConfirm.visibility = View.GONE
            binding.llBtnAll.visibility = View.VISIBLE
            binding.tvBuy.visibility = View.VISIBLE
            binding.tvAddCart.background = ResUtil.getDrawable(R.drawable.mall_add_cart_bg)
        }
    }

    /**
     * With a sku whose stock is 5, values 红 and XL chosen and amount 2, the text reads "已选 红  XL
     * 2件 ". With a sku but stock 0 or an empty specMap, the text is made INVISIBLE, which keeps
     * its space. Without a sku, it lists the names of the unchosen groups.
     */
    private fun updateSpecInfo() {
        val sb = StringBuilder()
        binding.tvSpecInfo.visibility = View.VISIBLE
        if (mGoodsSkuInfo != null) {
            if (mGoodsSkuInfo!!.stock > 0 && specMap.isNotEmpty()) {
                sb.append("已选 ")
                for ((_, value) in specMap) {
                    sb.append("${value.value}  ")
                }
                sb.append("${binding.amountView.amount}件 ")
                binding.tvSpecInfo.text = sb.toString()
            } else {
                binding.tvSpecInfo.visibility = View.INVISIBLE
            }
        } else {
            sb.append("请选择 ")
            for ((key, value) in selectMap) {
                if (!value) {
                    sb.append("${key.specName}  ")
                }
            }
            binding.tvSpecInfo.text = sb.toString()
        }
    }


    /**
     * The binding must be inflated before setContentView. initView creates mAdapter and the amount
     * listener, initData fills the spu data, and the click listeners go on last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = MallDialogGoodsChoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreateToBottom(savedInstanceState)
        setCanceledOnTouchOutside(true)
        initView()
        initData()
        initListener()
    }

    /**
     * Click handlers read this field at click time, so it can be set before or after the dialog is
     * shown.
     */
    fun setActionCallBack(actionCallBack: ActionCallBack) {
        mActionCallBack = actionCallBack
    }

    /**
     * Refreshes the buttons immediately, so it needs onCreate to have run.
     */
    fun setActionType(actionType:Int) {
        mActionType = actionType
        updateButton()
    }

    /**
     * Takes no flag and only re-applies updateButton.
     */
    fun setIsVip() {
        updateButton()
    }


    /**
     * 选中规格后，spu画面用sku数据覆盖掉
     */
    @SuppressLint("SetTextI18n")
    fun updateSkuData(goodsSkuInfo: GoodsSkuInfo?) {
        // A null sku restores the spu view through initData. For a non-null sku, the image changes
        // only when imgsList has at least one entry; otherwise the previous image stays.
        mGoodsSkuInfo = goodsSkuInfo
        if (mGoodsSkuInfo == null) {
            initData()
        } else {
            goodsCode = mGoodsSkuInfo!!.skuCode
            binding.tvGoodsCode.text = "编号：$goodsCode"
            val imsList = mGoodsSkuInfo!!.imgsList
            if (imsList != null && imsList.isNotEmpty()) {
                binding.ivGoodsImg.load(imsList[0].url)
            }
            //是否是积分商品
            binding.tvSalePrice.text = "¥${AmountUtils.getAmountValue(mGoodsSkuInfo!!.salePrice.toString())}"
            if (TextUtils.isEmpty(mGoodsSkuInfo!!.discountPrice)) {
                binding.llIntegralPrice.visibility = View.GONE
            } else {
                binding.llIntegralPrice.visibility = View.GONE
            }
            binding.tvDiscountPrice.text = AmountUtils.getAmountValue(mGoodsSkuInfo!!.discountPrice)
            // Gives the amount view this sku's stock. The separate stock-count text stays hidden.
            binding.amountView.setGoodsStorage(mGoodsSkuInfo!!.stock)
            binding.tvStorageCount.visibility = View.GONE
        }
    }

    /**
     * 初始化规格数据
     */
    fun updateSpecData(specGroupList: ArrayList<SpecGroup>?) {
        // A null list leaves selectMap empty and sets mIsExistValid to true. A group with a null
        // value list counts as already chosen. For example, 颜色 with a default, valid 红 and 尺码 with
        // no default give {颜色: true, 尺码: false}, and specMap gains 红 under its specId.
        selectMap.clear()
        if (specGroupList != null) {
            for (i in specGroupList.indices) {
                val specGroup = specGroupList[i]
                // Each group starts unselected. A valid default value marks it selected and seeds
                // specMap.
                selectMap[specGroup] = false
                if (specGroup.goodsSkuSpecValueResList != null) {
                    for (specValueRes in specGroup.goodsSkuSpecValueResList!!) {
                        if (specValueRes.ifValid == 1) {
                            mIsExistValid = true
                        }
                        if (specValueRes.ifDefault == 1 && specValueRes.ifValid == 1) {
                            selectMap[specGroup] = true
                            specMap[specValueRes.specId] = specValueRes
                        }
                    }
                } else {
                    selectMap[specGroup] = true
                }
            }
        } else {
            // With no spec list at all, the goods are treated as having stock.
            mIsExistValid = true
        }

        //规格都是无库存的情况下，直接把选择件数置0
        if (!mIsExistValid) {
            // When no value in any group is valid, a stock of 0 is passed to the amount view.
            binding.amountView.setGoodsStorage(0)
        }

        // Rebinding every group makes setSelected pre-select the same default, valid values that
        // were just put into specMap.
        mAdapter.setNewInstance(specGroupList)
        updateSpecInfo()
    }

    /**
     * Each row is one spec group. Its values appear as tags in a TagFlowLayout that allows only
     * one selection.
     */
    inner class GoodsSpecAdapter(data: ArrayList<SpecGroup>?) : BaseQuickAdapter<SpecGroup, BaseViewHolder>(R.layout.mall_item_goods_spec, data) {
        override fun convert(helper: BaseViewHolder, specGroup: SpecGroup) {
            helper.setText(R.id.tv_spec_name, specGroup.specName)
            val tagFlowLayout = helper.getView<TagFlowLayout>(R.id.fl_spec_list)
            tagFlowLayout.setMaxSelectCount(1)
            val tagAdapter = object : TagAdapter<GoodsSkuSpecValueRes?>(specGroup.goodsSkuSpecValueResList) {
                override fun onSelected(position: Int, view: View?) {
                    view?.findViewById<TextView>(R.id.tv_spec)?.setSelected(true)
                }

                override fun unSelected(position: Int, view: View?) {
                    view?.findViewById<TextView>(R.id.tv_spec)?.setSelected(false)
                }

                override fun setSelected(position: Int, t: GoodsSkuSpecValueRes?): Boolean {
                    // A value is pre-selected only if it is both default and valid. updateSpecData
                    // seeds specMap by the same rule.
                    return t != null && t.ifDefault == 1 && t.ifValid == 1
                }

                // Only ifValid == 0 disables a tag. Other values that are not 1 neither disable it
                // nor count toward mIsExistValid.
                override fun setUnEnable(position: Int, t: GoodsSkuSpecValueRes?): Boolean {
                    return t != null && t.ifValid == 0
                }

                override fun getView(parent: FlowLayout?, position: Int, item: GoodsSkuSpecValueRes?): View {
                    val view: View = layoutInflater.inflate(R.layout.mall_item_spec_child, tagFlowLayout, false)
                    val tvSpec = view.findViewById<TextView>(R.id.tv_spec)
                    val tvLabel = view.findViewById<TextView>(R.id.tv_label)
                    tvSpec.text = item?.value
                    // The label appears only on values with ifValid == 0. INVISIBLE keeps each tag
                    // the same size.
                    tvLabel.visibility = if((item != null) && (item.ifValid == 0)) View.VISIBLE else View.INVISIBLE
                    return view
                }
            }
            tagFlowLayout.setAdapter(tagAdapter)
            tagFlowLayout.setOnTagClickListener({ view, position, parent ->
                val item = tagFlowLayout.getAdapter().getItem(position) as GoodsSkuSpecValueRes
                // A tap that selects the value puts it in, and one that deselects it takes its
                // group out. Because the key is specId, a later value with the same specId
                // replaces the earlier one.
                if (tagFlowLayout.selectedList.contains(position)) {
                    specMap[item.specId] = item
                    selectMap[specGroup] = true
                } else {
                    specMap.remove(item.specId)
                    selectMap[specGroup] = false
                }
                // Reports the updated specMap after every tap.
                selectCallBack(specMap)
                true
            })
        }
    }

    /**
     * addCart and buy receive the amount only after submitValid passes. updateAmount fires on
     * every quantity change, whether or not the selection is valid.
     */
    interface ActionCallBack {
        fun addCart(amount: Int)
        fun buy(amount: Int)
        fun updateAmount(amount: Int)
    }

    /**
     * The action-type values for mActionType. 3, or any value other than 1 and 2, shows both the
     * add-cart and buy buttons.
     */
    companion object{
        const val TYPE_ADD_CART = 1
        const val TYPE_BUY = 2
        const val TYPE_ALL = 3
    }
}
