package com.bradafen.blockchain.bean

/**
 *
 * 区块链的币种
 *
 */
data class BlockChainCoinBean(
    var name:String
)
