/*
 * Draws the first step of the refund progress bar. Each constructor inflates the start-step layout
 * into this view and binds it. There is no setData, so the step's look comes from the layout
 * alone.
 */
package com.bradafen.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.bradafen.user.R
import com.bradafen.user.databinding.UserLayoutRefundStartProgressBinding

class RefundStartProgressView : RelativeLayout {

    private val mBinding : UserLayoutRefundStartProgressBinding

    constructor(context: Context) : super(context){
        // The layout is attached with this view as its root and then bound. All three constructors
        // repeat this, so creation from code and from XML behave the same.
        val view = View.inflate(context,R.layout.user_layout_refund_start_progress, this)
        mBinding = UserLayoutRefundStartProgressBinding.bind(view)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = View.inflate(context,R.layout.user_layout_refund_start_progress, this)
        mBinding = UserLayoutRefundStartProgressBinding.bind(view)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = View.inflate(context,R.layout.user_layout_refund_start_progress, this)
        mBinding = UserLayoutRefundStartProgressBinding.bind(view)
    }

}
