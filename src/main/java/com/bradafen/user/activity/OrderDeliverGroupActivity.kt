package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.common.utils.AppUtils
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.adapter.DeliverGroupAdapter
import com.bradafen.user.databinding.UserActivityDeliverGroupBinding
import com.bradafen.user.viewmodel.DeliverViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** An order's parcels, one row each; a shipped parcel opens its tracking in OrderDeliverActivity. */
@Route(path = "/user/order_deliver_group")
class OrderDeliverGroupActivity : BaseActivity() {
    private lateinit var mBinding: UserActivityDeliverGroupBinding
    private val mViewModel: DeliverViewModel by viewModel()
    val mAdapter = DeliverGroupAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserActivityDeliverGroupBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mBinding.titleBar).init()
        mBinding.titleBar.setTitle("物流信息")
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }
        })
        val orderSn = intent.getStringExtra(KEY_ORDER_SN).orEmpty()
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val group = mAdapter.data[position]
            if (view.id == R.id.tv_go_info) {
                OrderDeliverActivity.startExpressActivity(this, orderSn, null, false, group.deliverySn.orEmpty(), group.deliverNodeInfo)
            } else if (view.id == R.id.tv_express_num_copy) {
                AppUtils.toCopyContent(group.deliverNodeInfo?.mailNo ?: group.deliverySn.orEmpty())
            }
        }
        mViewModel.getOrderDeliverGroup(orderSn).observe(this) { mAdapter.setNewInstance(it.toMutableList()) }
    }

    companion object {
        private const val KEY_ORDER_SN = "orderSn"

        fun start(context: Context, orderSn: String) {
            context.startActivity(Intent(context, OrderDeliverGroupActivity::class.java).putExtra(KEY_ORDER_SN, orderSn))
        }
    }
}
