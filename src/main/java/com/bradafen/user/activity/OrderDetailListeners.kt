package com.bradafen.user.activity

import android.view.View
import com.bradafen.base.bus.EventBus
import com.bradafen.user.dialog.RefundReasonDialog
import com.bradafen.user.model.RefundReasonBean

/** The sub-order's "confirm receipt": the order moves on to complete and the order lists reload. */
class ConfirmHarvestListener(private val activity: SubOrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mViewModel.orderConfirmReceive(activity.subOrderSn).observe(activity) {
            EventBus.with<Int>("order_status_update_event").postStickyData(OrderStatusCodes.CHANGED)
        }
    }
}

/** Deletes the cancelled sub-order and closes its page. */
class DeleteOrderListener(private val activity: SubOrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mViewModel.orderDelete(activity.subOrderSn, 2).observe(activity) {
            EventBus.with<Int>("order_status_update_event").postStickyData(OrderStatusCodes.CHANGED)
            activity.finish()
        }
    }
}

/** Applies for a refund of the whole sub-order: money only, as the goods have not been sent. */
class ApplyRefundListener(private val activity: SubOrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bean = activity.orderRefundBean ?: return
        bean.isOrderRefund = true
        OrderRefundActivity.start(activity, bean, OrderRefundActivity.TYPE_REFUND_ONLY)
    }
}

/** Revokes the sub-order's running after-sales request. */
class RevokeListener(private val activity: SubOrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val refundSn = activity.mOrderDetailBean?.refundSn ?: return
        activity.mViewModel.refundRevoke(refundSn).observe(activity) {
            EventBus.with<Int>("order_status_update_event").postStickyData(OrderStatusCodes.CHANGED)
        }
    }
}

/** Revokes the refund shown by the detail page, which then reloads. */
class CancelRefundClickListener(private val activity: RefundDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mViewModel.refundRevoke(activity.refundSn).observe(activity) {
            EventBus.with<Int>("order_status_update_event").postStickyData(OrderStatusCodes.CHANGED)
            activity.onReloadData()
        }
    }
}

/** Keeps the reason chosen in the refund reason dialog and shows it on the application. */
class RefundReasonChoiceListener(private val activity: OrderRefundActivity) : RefundReasonDialog.OnReasonChoiceListener {
    override fun onChoice(reason: RefundReasonBean) {
        activity.mChoiceRefundReasonBean = reason
        activity.mBinding.tvRefundReason.text = reason.value
    }
}

private object OrderStatusCodes {
    const val CHANGED = 1
}
