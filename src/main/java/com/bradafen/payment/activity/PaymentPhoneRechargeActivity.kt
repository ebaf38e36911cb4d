package com.bradafen.payment.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.common.model.GoodsDetailBean
import com.bradafen.common.model.GoodsSpuType
import com.bradafen.common.model.OrderConfirmBean
import com.bradafen.common.model.OrderSkuBO
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.UserManager
import com.bradafen.payment.R
import com.bradafen.payment.adapter.BuyCardMoneyAdapter
import com.bradafen.payment.viewmodel.PaymentViewModel
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.ui.title.TitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 话费充值: a mobile number (its region and carrier looked up once it has 11 digits) and one of the
 * recharge goods' amounts; recharging checks that the number can take it, then confirms the order.
 */
@Route(path = "/pay/phoneRecharge")
class PaymentPhoneRechargeActivity : BaseActivity(), OnTitleBarListener {
    private val mViewModel: PaymentViewModel by viewModel()
    private val mAdapter = BuyCardMoneyAdapter()
    private var mGoods: GoodsDetailBean? = null
    private var mSelectPosition = -1
    private lateinit var etPhone: EditText
    private lateinit var tvRegion: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment_phone_recharge)
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(findViewById<View>(R.id.viewLoginStatusBar)).init()
        findViewById<TitleBar>(R.id.titleBar).setTitle(getString(R.string.payment_phone_recharge_title))
            .setOnTitleBarListener(this)
        etPhone = findViewById(R.id.payment_phone_recharge_et)
        tvRegion = findViewById(R.id.payment_phone_recharge_hint_tv)
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showRegion(s.toString().trim())
            }
        })
        val list = findViewById<RecyclerView>(R.id.payment_recharge_recylerview)
        list.layoutManager = GridLayoutManager(this, 3)
        list.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            mSelectPosition = position
            mAdapter.setSelectPosition(position)
            mAdapter.notifyDataSetChanged()
        }
        findViewById<View>(R.id.payment_recharge_btn).click { recharge() }
        mViewModel.goodsSpuQueryRecharge().observe(this) {
            mGoods = it
            mAdapter.setNewInstance(it.skuList)
        }
        etPhone.setText(UserManager.sUserInfo?.mobile)
    }

    private fun showRegion(mobile: String) {
        tvRegion.text = getString(R.string.payment_phone_recharge_phone_hint_tip)
        if (mobile.length != 11) {
            return
        }
        mViewModel.orderMobileRegion(mobile).observe(this) {
            if (etPhone.text.toString().trim() == mobile) {
                tvRegion.text = "${it.province ?: ""}${it.city ?: ""} ${it.operator ?: ""}".trim()
            }
        }
    }

    private fun recharge() {
        val mobile = etPhone.text.toString().trim()
        val goods = mGoods
        if (mobile.length != 11) {
            showToast("请输入正确的手机号")
            return
        }
        if (goods == null || mSelectPosition !in mAdapter.data.indices) {
            showToast("请选择充值金额")
            return
        }
        val sku = mAdapter.data[mSelectPosition]
        mViewModel.orderMobileIfRecharge(mobile, sku.id).observe(this) { supported ->
            if (supported) {
                RouterActivityStart.startConfirmOrder(
                    OrderConfirmBean.ORDER_BUY_NOW,
                    arrayListOf(OrderSkuBO(1, sku.salePrice?.toDouble(), sku.id, goods.id)),
                    GoodsSpuType.RECHARGE,
                    rechargePhone = mobile
                )
            } else {
                showToast("该号码暂不支持充值")
            }
        }
    }

    override fun onLeftClick(view: View) {
        finish()
    }
}
