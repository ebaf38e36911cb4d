/*
 * Draws an intermediate step of the refund progress bar. Each constructor inflates the middle-step
 * layout into this view and binds it. setData colours both connectors, left and right, together
 * with the icon's selected state, and then writes the step description for the status. This view
 * has a connector on each side, unlike the end view's single left one.
 */
package com.bradafen.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.bradafen.user.R
import com.bradafen.user.databinding.UserLayoutRefundMiddleProgressBinding

class RefundMiddleProgressView : RelativeLayout {

    /**
     * Assigned once in every constructor, so it is ready before any setData call.
     */
    private val mBinding :UserLayoutRefundMiddleProgressBinding

    constructor(context: Context) : super(context){
        val view = View.inflate(context, R.layout.user_layout_refund_middle_progress,this)
        mBinding = UserLayoutRefundMiddleProgressBinding.bind(view)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = View.inflate(context, R.layout.user_layout_refund_middle_progress,this)
        mBinding = UserLayoutRefundMiddleProgressBinding.bind(view)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = View.inflate(context, R.layout.user_layout_refund_middle_progress,this)
        mBinding = UserLayoutRefundMiddleProgressBinding.bind(view)
    }

    /**
     * 现在的进度状态 true 未走到当前阶段 false 已走到当前阶段
     * currentProgress
     * status 第几步的状态
     */
    fun setData(currentProgress : Boolean, status : Int){
        // Both connectors always change together. True paints them white and selects the icon.
        // False paints them with user_refund_progress_un_status and clears the selection.
        if(currentProgress){
            mBinding.viewLeft.setBackgroundColor(resources.getColor(R.color.white))
            mBinding.viewRight.setBackgroundColor(resources.getColor(R.color.white))
            mBinding.ivStatus.isSelected = true
        }else{
            mBinding.viewLeft.setBackgroundColor(resources.getColor(R.color.user_refund_progress_un_status))
            mBinding.viewRight.setBackgroundColor(resources.getColor(R.color.user_refund_progress_un_status))
            mBinding.ivStatus.isSelected = false
        }
        // Each code matches one branch, so the branch order does not matter. A status outside 1 to
        // 5 leaves tvDesc with its previous text.
        when(status){
            STATUS_MERCHANT_REVIEW->{
                mBinding.tvDesc.text = "商家审核"
            }
            STATUS_MERCHANT_REFUSE->{
                mBinding.tvDesc.text = "商家拒绝"
            }
            STATUS_USER_UNDO->{
                mBinding.tvDesc.text = "用户撤销"
            }
            STATUS_RETURN_GOODS->{
                mBinding.tvDesc.text = "退回商品"
            }
            STATUS_DELIVERY_TIME->{
                mBinding.tvDesc.text = "用户发货超时"
            }
        }
    }

    /**
     * The codes run from 1 to 5. Their numeric order differs from the order of the branches in
     * setData's when.
     */
    companion object {
        //商家审核
        const val STATUS_MERCHANT_REVIEW = 1

        //用户撤销
        const val STATUS_USER_UNDO = 2

        //商家拒绝
        const val STATUS_MERCHANT_REFUSE = 3

        //退回商品
        const val STATUS_RETURN_GOODS = 4

        //用户发货超时
        const val STATUS_DELIVERY_TIME = 5
    }
}
