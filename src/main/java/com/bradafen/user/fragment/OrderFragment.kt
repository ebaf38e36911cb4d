package com.bradafen.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradafen.base.bus.EventBus
import com.bradafen.common.dialog.CallPhoneBottomFragment
import com.bradafen.common.dialog.ConfirmOrCancelDialog
import com.bradafen.common.http.Url
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.OrderStatusEnum
import com.bradafen.common.utils.RvCountDownHelper
import com.bradafen.user.R
import com.bradafen.user.activity.OrderDeliverGroupActivity
import com.bradafen.user.activity.RefundDetailActivity
import com.bradafen.user.activity.SubOrderDetailActivity
import com.bradafen.user.adapter.OrderListAdapter
import com.bradafen.user.databinding.UserFragmentMyorderListBinding
import com.bradafen.user.dialog.CancelReasonDialog
import com.bradafen.user.model.OrderListBean
import com.bradafen.user.viewmodel.OrderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One page of the order screen: the member's orders in the status given under "orderStatus" (0 for
 * all), ten a page; pull down reloads page 1, pulling up loads the next while the server has more.
 * The buttons of an order cancel (with a reason), pay, confirm receipt, show the parcels, delete,
 * apply for or revoke a refund.
 */
class OrderFragment : Fragment() {
    private var _binding: UserFragmentMyorderListBinding? = null
    private val mBinding get() = _binding!!
    private val mViewModel: OrderViewModel by viewModel()
    val mAdapter = OrderListAdapter()
    private var mPage = 1
    private var mOrderStatus = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = UserFragmentMyorderListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mOrderStatus = arguments?.getInt("orderStatus") ?: 0
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvList.adapter = mAdapter
        mAdapter.countDownHelper = RvCountDownHelper(mAdapter)
        mAdapter.setProviderCountDownHelper()
        mAdapter.setOnItemChildClickListener { _, v, position -> onOrderButton(v.id, mAdapter.data[position] as OrderListBean) }
        mBinding.refreshLayout.setOnRefreshListener { refresh() }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mPage++
            loadData()
        }
        EventBus.with<Int>("order_status_update_event").observe(viewLifecycleOwner) { refresh() }
        loadData()
    }

    fun refresh() {
        mPage = 1
        loadData()
    }

    private fun loadData() {
        val page = mPage
        val status = if (mOrderStatus == OrderStatusEnum.ORDER_ALL.code) null else mOrderStatus
        mViewModel.orderList(page, status).observe(viewLifecycleOwner) {
            val items = it.items ?: emptyList()
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
                mAdapter.setNewInstance(items.toMutableList<Any>())
            } else {
                mBinding.refreshLayout.finishLoadMore()
                mAdapter.addData(items)
            }
            mBinding.refreshLayout.setNoMoreData(it.isMore != 1)
        }
    }

    private fun confirm(tip: String, action: () -> Unit) {
        ConfirmOrCancelDialog.Build(requireContext()).setTip(tip).setRightOnClickListener { action() }.createDialog().show()
    }

    private fun onOrderButton(id: Int, order: OrderListBean) {
        when (id) {
            R.id.tv_topay -> RouterActivityStart.startPaymentActivity(order.mainOrderSn)
            R.id.tv_order_cancel -> mViewModel.cancelReasonList(order.mainOrderSn).observe(viewLifecycleOwner) { reasons ->
                var dialog: CancelReasonDialog? = null
                dialog = CancelReasonDialog(requireContext(), reasons) { reason, reinsert ->
                    dialog?.dismiss()
                    mViewModel.orderCancel(order.mainOrderSn, reason, reinsert).observe(viewLifecycleOwner) { changed() }
                }
                dialog.show()
                dialog.updateGoodsSpuType(order.goodsSpuType)
            }
            R.id.tv_confrm_harvest -> confirm("确认收货") {
                mViewModel.orderConfirmReceive(order.orderSn).observe(viewLifecycleOwner) { changed() }
            }
            R.id.tv_delete_order_right -> confirm("删除订单") {
                mViewModel.orderDelete(order.orderSn.ifEmpty { order.mainOrderSn }, if (order.orderSn.isEmpty()) 1 else 2)
                    .observe(viewLifecycleOwner) { changed() }
            }
            R.id.tv_refund_revoke -> confirm("确认撤销") {
                order.refundSn?.let { sn -> mViewModel.refundRevoke(sn).observe(viewLifecycleOwner) { changed() } }
            }
            R.id.tv_view_logistics -> OrderDeliverGroupActivity.start(requireContext(), order.orderSn)
            R.id.tv_refund_detail -> order.refundSn?.let { RefundDetailActivity.start(requireContext(), it) }
            R.id.tv_order_refund_apply -> SubOrderDetailActivity.start(requireContext(), order.orderSn)
            R.id.tv_concant_merchant -> order.merchantMobile?.let { CallPhoneBottomFragment.callPhone(childFragmentManager, "联系客服", it) }
            R.id.tv_card_secret -> RouterActivityStart.startWebActivity(Url.BASE_WAP_URL + "/card_coupon_order?orderSn=" + order.orderSn + "&phoneNo=" + order.rechargeMobile, "查看卡密 ")
        }
    }

    /** An order changed: every page of the order screen reloads. */
    private fun changed() {
        EventBus.with<Int>("order_status_update_event").post(1)
    }

    override fun onDestroyView() {
        mAdapter.destroy()
        _binding = null
        super.onDestroyView()
    }
}
