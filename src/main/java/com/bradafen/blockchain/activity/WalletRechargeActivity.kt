/*
 * Shows the wallet recharge screen: onCreate sets up the immersive title bar and its close action,
 * then attaches two click handlers. One handler opens a currency-selection dialog and the other a
 * payment-method dialog. Each dialog is built lazily on the first tap and kept in a field, so
 * every later tap shows the same instance again.
 */
package com.bradafen.blockchain.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseViewModel
import com.bradafen.base.base.BaseVmActivity
import com.bradafen.base.extension.click
import com.bradafen.blockchain.databinding.BlockActivityWalletRechargeBinding
import com.bradafen.blockchain.dialog.SelectPayMethodDialog
import com.bradafen.blockchain.dialog.SelectRechargeCurrencyDialog

class WalletRechargeActivity : BaseVmActivity<BlockActivityWalletRechargeBinding, BaseViewModel>() {

    /**
     * Null until the first currency tap; after that it holds the one dialog reused on every later
     * tap.
     */
    private var mRechargeCurrencyDialog: SelectRechargeCurrencyDialog? = null
    private var mPayMethodDialog: SelectPayMethodDialog? = null

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, WalletRechargeActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    private fun initListener() {
        mBinding.ivSelectCurrency.click {
            if (mRechargeCurrencyDialog == null) {
                // The callback lambda is empty, so whatever the dialog passes back is ignored
                // here.
                mRechargeCurrencyDialog = SelectRechargeCurrencyDialog(this) { }
            }
            mRechargeCurrencyDialog?.show()
        }

        mBinding.tvConfirmRecharge.click {
            if (mPayMethodDialog == null) {
                // Built with an empty callback as well, so a chosen payment method has no effect
                // on this screen.
                mPayMethodDialog = SelectPayMethodDialog(this) { }
            }
            mPayMethodDialog?.show()
        }
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(mBinding.titleBar)
            .statusBarDarkFont(true)
            .init()
        // Any title bar callback closes the screen.
        mBinding.titleBar.setOnTitleBarListener {
            finish()
        }
    }
}
