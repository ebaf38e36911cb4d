/*
 * Registers this BlockChainActionJumpUtils implementation under an ARouter route path, so it can
 * be looked up by that path. A lazily created shared INSTANCE is also exposed. openWalletBlock
 * starts UserWalletActivity from the given context.
 */
package com.bradafen.blockchain.utils

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.annotation.Route
import com.bradafen.blockchain.activity.UserWalletActivity
import com.bradafen.common.utils.BlockChainActionJumpUtils

@Route(path = "/block_chain/action")
class BlockActionJumpUtils : BlockChainActionJumpUtils {
    companion object{
        /**
         * With lazy's default synchronized mode, the instance is built once on first access, even
         * across threads.
         */
        val INSTANCE:  BlockActionJumpUtils by lazy { BlockActionJumpUtils() }
    }
    override fun jumpAction(context: Context) {

    }

    override fun openWalletBlock(context: Context) {
        context.startActivity(Intent(context, UserWalletActivity::class.java))
    }

    override fun init(context: Context?) {

    }
}
