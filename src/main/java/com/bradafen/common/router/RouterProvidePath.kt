/*
 * Holds route path constants shared between modules: the user info provider path, and the block
 * chain action path that startFukayuanRechargeActivity also writes as a literal.
 */
package com.bradafen.common.router

/**
 *
 * 这里主要用于与其他模块进行交互的一些地址，所以其他业务请放到对应模块中
 */
class RouterProvidePath {
    //用户数据提供者
    @PublishedApi
    internal object User {
        private const val USER = "/user"
        const val DATA_USERINFO = "$USER/userinfo"
    }
    //区块链数据提供者
    @PublishedApi
    internal object WalletBlockChain {
        private const val BLOCK_CHAIN = "/block_chain"
        const val BLOCK_CHAIN_ACTION = "$BLOCK_CHAIN/action"
    }
}
