/*
 * Turns three OrderRepository logistics flows into LiveData. One finds a shipment by order and
 * delivery number, one finds it by order and phone number, and one lists the shipment groups for
 * an order; each catches failures only to toast them.
 */
package com.bradafen.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bradafen.base.base.BaseViewModel
import com.bradafen.base.utils.ToastUtil
import com.bradafen.common.extension.msg
import com.bradafen.user.model.DeliverGroupModel
import com.bradafen.user.model.DeliverModel
import com.bradafen.user.repo.OrderRepository
import kotlinx.coroutines.flow.catch

class DeliverViewModel(private val repository: OrderRepository) : BaseViewModel() {

    /**
     * A failure is only toasted. Nothing goes to errorLiveData, and the LiveData gets no further
     * value, so observers must handle the case where no value ever arrives.
     */
    fun getOrderDeliver(orderSn: String, deliverySn: String): LiveData<DeliverModel> =
        repository.getOrderDeliver(orderSn, deliverySn)
            .catch { e ->
                ToastUtil.show(e.msg)
            }
            .asLiveData()

    /**
     * 手机号查询订单物流
     */
    fun getOrderOldMallDeliver(orderSn: String, mobile: String?): LiveData<DeliverModel> =
        repository.getOrderOldMallDeliver(orderSn, mobile)
            .catch { e ->
                ToastUtil.show(e.msg)
            }
            .asLiveData()

    /**
     * 获取订单物流列表
     */
    fun getOrderDeliverGroup(orderSn: String): LiveData<List<DeliverGroupModel>> =
        repository.getOrderDeliverGroup(orderSn)
            .catch { e ->
                ToastUtil.show(e.msg)
            }
            .asLiveData()
}
