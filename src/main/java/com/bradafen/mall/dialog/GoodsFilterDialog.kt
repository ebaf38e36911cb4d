/*
 * Shows a bottom-anchored filter dialog where the user toggles any number of brands, picks at most
 * one category and enters an optional price range, then reports the choice through selectCallBack
 * on confirm. onCreate inflates the binding, then initView marks default items and binds two tag
 * flow adapters, initData does nothing, and initListener wires the confirm, reset and close
 * buttons. Selection lives in two places that are updated together: the isSelect flags on the
 * caller's model objects, which the adapters read to draw tags, and the two id lists, which are
 * what confirm reports.
 */
package com.bradafen.mall.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.bradafen.base.utils.ToastUtil
import com.bradafen.mall.R
import com.bradafen.mall.databinding.MallDialogGoodsFilterBinding
import com.bradafen.mall.model.GoodsBrandModel
import com.bradafen.mall.model.GoodsCategoryModel
import com.bradafen.ui.dialog.CustomDialog
import com.bradafen.ui.tagflow.FlowLayout
import com.bradafen.ui.tagflow.TagAdapter

/**
 *
 * 商品筛选弹窗
 *
 */
class GoodsFilterDialog(
    context: Context,
    val goodsBrandList: List<GoodsBrandModel>?,
    val goodsCategoryList: List<GoodsCategoryModel>?,
    val defaultBrandIdList: List<Long>? = null,
    val defaultCategoryIdList: List<String>? = null,
    var selectCallBack: (List<Long>, List<String>, Double?, Double?) -> Unit,
) : CustomDialog(context) {

    /**
     * Assigned in onCreate, so every other method must run after onCreate or it throws for an
     * uninitialized property.
     */
    private lateinit var mBinding: MallDialogGoodsFilterBinding
    /**
     * Holds only brands the user tapped on; default brand ids are never added, because
     * handleDefaultSelect sets flags only and clicks on defaults are ignored.
     */
    private var mSelectBrandIdList: MutableList<Long> = mutableListOf()
    /**
     * Never holds more than one id, since selecting a category clears the list before adding.
     */
    private var mSelectCategoryIdList: MutableList<String> = mutableListOf()


    /**
     * Binding and content view must be set before initView and initListener, which both read
     * mBinding.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = MallDialogGoodsFilterBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreateToBottom(savedInstanceState)
        setCanceledOnTouchOutside(true)

        initView()
        initData()
        initListener()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
    }

    /**
     * Compares every model with every default id, so a default id missing from the list is skipped
     * and duplicates just set the same flags again; the flags are written on the caller's model
     * objects.
     */
    private fun handleDefaultSelect() {
        //处理默认选择项
        goodsBrandList?.forEach { model ->
            defaultBrandIdList?.forEach { id ->
                if (id == model.id) {
                    model.isSelect = true
                    model.isDefault = true
                }
            }
        }
        goodsCategoryList?.forEach { model ->
            defaultCategoryIdList?.forEach { id ->
                if (id == model.id) {
                    model.isSelect = true
                    model.isDefault = true
                }
            }
        }
    }

    private fun initView() {
        // Must run before the adapters are created, because their setSelected reads the flags set
        // here.
        handleDefaultSelect()
        //品牌
        mBinding.flBrandList.adapter = object : TagAdapter<GoodsBrandModel>(goodsBrandList) {
            // Default brands draw as selected only through isSelect, which handleDefaultSelect set
            // to true.
            override fun setSelected(position: Int, t: GoodsBrandModel): Boolean {
                return t.isSelect
            }

            override fun getView(
                parent: FlowLayout,
                position: Int,
                item: GoodsBrandModel
            ): View? {
                val tv = layoutInflater.inflate(
                    R.layout.mall_item_filter_child, mBinding.flBrandList, false
                ) as View
                tv.findViewById<TextView>(R.id.tv_name).text = item.name
                return tv
            }

            override fun onSelected(position: Int, view: View?) {
                view?.findViewById<TextView>(R.id.tv_name)?.apply {
                    isSelected = true
                }
            }

            override fun unSelected(position: Int, view: View?) {
                view?.findViewById<TextView>(R.id.tv_name)?.apply {
                    isSelected = false
                }
            }
        }
        mBinding.flBrandList.setOnTagClickListener { _, position, _ ->
            val model: GoodsBrandModel =
                mBinding.flBrandList.adapter.getItem(position) as GoodsBrandModel
            // Default brands ignore taps, so they can be neither deselected nor added to
            // mSelectBrandIdList.
            if (model.isDefault) return@setOnTagClickListener true

            if (model.isSelect) {
                model.isSelect = false
                mSelectBrandIdList.remove(model.id)
            } else {
                model.isSelect = true
                mSelectBrandIdList.add(model.id)

            }
            true
        }

        //分类
        mBinding.flCategoryList.adapter =
            object : TagAdapter<GoodsCategoryModel>(goodsCategoryList) {
                override fun setSelected(position: Int, t: GoodsCategoryModel): Boolean {
                    // Also checks isDefault, so a default category stays highlighted even after
                    // its isSelect flag is cleared by a tap on another category or by reset.
                    return t.isSelect || t.isDefault
                }

                override fun setUnEnable(position: Int, t: GoodsCategoryModel?): Boolean {
                    return t != null && t.isDefault
                }

                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    item: GoodsCategoryModel
                ): View? {
                    val tv = layoutInflater.inflate(
                        R.layout.mall_item_filter_child, mBinding.flBrandList, false
                    ) as View
                    tv.findViewById<TextView>(R.id.tv_name).text = item.name
                    return tv
                }

                override fun onSelected(position: Int, view: View?) {
                    view?.findViewById<TextView>(R.id.tv_name)?.apply {
                        isSelected = true
                    }
                }

                override fun unSelected(position: Int, view: View?) {
                    view?.findViewById<TextView>(R.id.tv_name)?.apply {
                        isSelected = false
                    }
                }
            }

        // No default check here, unlike brands. With A selected, tapping A gives an empty list;
        // tapping B instead clears every isSelect flag and the list, leaving just B.
        mBinding.flCategoryList.setOnTagClickListener { _, position, _ ->
            val model: GoodsCategoryModel =
                mBinding.flCategoryList.adapter.getItem(position) as GoodsCategoryModel

            if (model.isSelect) {
                mSelectCategoryIdList.remove(model.id)
                model.isSelect = false
            } else {
                goodsCategoryList?.forEach {
                    it.isSelect = false
                }
                model.isSelect = true
                mSelectCategoryIdList.clear()
                mSelectCategoryIdList.add(model.id)
            }
            true
        }
    }

    private fun initListener() {
        mBinding.tvConfirm.setOnClickListener {
            val minPrice: String = mBinding.etMinPrice.text.toString()
            val maxPrice: String = mBinding.etMaxPrice.text.toString()
            // Compares only when both fields are filled; unparseable text becomes negative
            // infinity for min and positive infinity for max, so it passes. Example: min 50 and
            // max 20 shows the toast; min "abc" passes and is sent as null.
            if (minPrice.isNotEmpty() && maxPrice.isNotEmpty() && (minPrice.toDoubleOrNull() ?: Double.NEGATIVE_INFINITY) > (maxPrice.toDoubleOrNull() ?: Double.POSITIVE_INFINITY)) {
                ToastUtil.show("最大价格不能低于最小价格")
                return@setOnClickListener
            }
            // Passes the dialog's own mutable lists rather than copies.
            selectCallBack(
                mSelectBrandIdList,
                mSelectCategoryIdList,
                minPrice.toDoubleOrNull(),
                maxPrice.toDoubleOrNull()
            )
            dismiss()
        }
        // Clears selection flags but leaves isDefault untouched, so default brand taps stay
        // ignored and default categories still draw as selected.
        mBinding.tvReset.setOnClickListener {
            mSelectBrandIdList.clear()
            mSelectCategoryIdList.clear()
            goodsBrandList?.forEach {
                it.isSelect = false
            }
            // Redraws tags, since changing model flags alone does not update the views.
            mBinding.flBrandList.adapter.notifyDataChanged()
            goodsCategoryList?.forEach {
                it.isSelect = false
            }
            mBinding.flCategoryList.adapter.notifyDataChanged()
            mBinding.etMinPrice.setText("")
            mBinding.etMaxPrice.setText("")
        }
        // Closes without calling selectCallBack, while flag changes already made on the model
        // objects remain.
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
