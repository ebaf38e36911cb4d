/*
 * Inflates the bill layout for each BlockChainCoinBean; convert sets nothing, so rows show only
 * the layout's own content.
 */
package com.bradafen.blockchain.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.blockchain.R
import com.bradafen.blockchain.bean.BlockChainCoinBean

class WalletBillAdapter: BaseQuickAdapter<BlockChainCoinBean, BaseViewHolder>(R.layout.block_item_layout_block_chain_bill) {

    override fun convert(holder: BaseViewHolder, item: BlockChainCoinBean) {
    }

}
