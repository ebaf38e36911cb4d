/*
 * Draws the final step of a refund progress bar. Each constructor inflates the end-step layout
 * into this view and binds it. setData colours the left connector, sets the status icon's selected
 * state, and then labels the step by status. Status values other than the two companion constants
 * leave the label unchanged.
 */
package com.bradafen.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.bradafen.user.R
import com.bradafen.user.databinding.UserLayoutRefundEndProgressBinding

class RefundEndProgressView : RelativeLayout {

    /**
     * Assigned once in every constructor, so it is ready before any setData call.
     */
    private val mBinding :UserLayoutRefundEndProgressBinding

    constructor(context: Context) : super(context){
        val view = View.inflate(context, R.layout.user_layout_refund_end_progress,this)
        mBinding = UserLayoutRefundEndProgressBinding.bind(view)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = View.inflate(context, R.layout.user_layout_refund_end_progress,this)
        mBinding = UserLayoutRefundEndProgressBinding.bind(view)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = View.inflate(context, R.layout.user_layout_refund_end_progress,this)
        mBinding = UserLayoutRefundEndProgressBinding.bind(view)
    }

    /**
     * 现在的进度状态 true 未走到当前阶段 false 已走到当前阶段
     * currentProgress
     * status 第几步的状态
     */
    fun setData(currentProgress : Boolean, status : Int){
        // True paints the connector white and selects the icon. False uses the
        // user_refund_progress_un_status colour and clears the selection, so the icon drawable's
        // selected state carries the visual change.
        if(currentProgress){
            mBinding.viewLeft.setBackgroundColor(resources.getColor(R.color.white))
            mBinding.ivStatus.isSelected = true
        }else{
            mBinding.viewLeft.setBackgroundColor(resources.getColor(R.color.user_refund_progress_un_status))
            mBinding.ivStatus.isSelected = false
        }
        when(status){
            STATUS_REFUND_PRICE->{
                mBinding.tvName.text = "退款"
            }
            STATUS_AFTER_SALES_CLOSE->{
                mBinding.tvName.text = "售后关闭"
            }
        }
    }

    /**
     * These are the codes setData accepts. They overlap with RefundMiddleProgressView's numbering,
     * where 1 names a different step, so a code must be passed to the matching view.
     */
    companion object {
        //退款
        const val STATUS_REFUND_PRICE = 1

        //售后关闭
        const val STATUS_AFTER_SALES_CLOSE = 2
    }
}
