/*
 * Binds BlockChainCoinBean rows as a single rounded block of transaction records. The first row
 * reveals the stub, and only the final row gets 10dp bottom corners, both decided by
 * bindingAdapterPosition.
 */
package com.bradafen.blockchain.adapter

import android.view.View
import android.view.ViewStub
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.blockchain.R
import com.bradafen.blockchain.bean.BlockChainCoinBean

class WalletTransRecordAdapter : BaseQuickAdapter<BlockChainCoinBean, BaseViewHolder>(R.layout.block_item_layout_block_chain_trans_record) {

    override fun convert(holder: BaseViewHolder, item: BlockChainCoinBean) {
        // Each non-first row hides the stub, so a recycled holder does not keep it showing.
        holder.getView<ViewStub>(R.id.vs_mine_coin).visibility =
            if (holder.bindingAdapterPosition==0) View.VISIBLE else View.GONE
        val cslParent=holder.getView<ShapeConstraintLayout>(R.id.csl_parent)
        val shapeBuilder=cslParent.shapeDrawableBuilder
        // With four items, only position 3 is rounded. An empty list would make data.size-1 equal
        // -1, which the size check stops from matching.
        if (data.size>0&&holder.bindingAdapterPosition==data.size-1){
            shapeBuilder.setBottomLeftRadius(DisplayUtil.dp2px(10f).toFloat())
            shapeBuilder.setBottomRightRadius(DisplayUtil.dp2px(10f).toFloat())
        }else{
            shapeBuilder.setBottomLeftRadius(0f)
            shapeBuilder.setBottomRightRadius(0f)
        }
        // Pushes the new radii onto the background.
        shapeBuilder.intoBackground()
    }


}
