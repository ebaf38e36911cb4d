/*
 * Declares an ARouter provider for two wallet-related navigation actions, so callers can obtain an
 * implementation through the router.
 */
package com.bradafen.common.utils

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface BlockChainActionJumpUtils : IProvider {
    /**
     * 区块钱包的跳转
     */
    fun openWalletBlock(context: Context)

    /**
     * 超级节点跳转
     */
    fun jumpAction(context: Context)
}
