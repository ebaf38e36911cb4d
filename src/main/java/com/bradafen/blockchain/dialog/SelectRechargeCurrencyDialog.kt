/*
 * Shows a dialog built from its own view binding, with a selectCallBack that receives a currency
 * String. onCreate sets the inflated binding as content, calls the base onCreateToBottom and
 * enables closing on outside touch. It then runs view, data and listener setup in that fixed
 * order.
 */
package com.bradafen.blockchain.dialog

import android.content.Context
import android.os.Bundle

import com.bradafen.blockchain.databinding.BlockWalletDialogSelectRechrgeCurrencyBinding
import com.bradafen.ui.dialog.CustomDialog

class SelectRechargeCurrencyDialog(context: Context, var selectCallBack:(currency:String)->Unit) : CustomDialog(context) {


    /**
     * Set in onCreate before any setup step; any access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding:BlockWalletDialogSelectRechrgeCurrencyBinding;

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = BlockWalletDialogSelectRechrgeCurrencyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreateToBottom(savedInstanceState)
        setCanceledOnTouchOutside(true)
        initView()
        initData()
        initListener()
    }

    private fun initListener() {

    }

    private fun initData() {

    }

    companion object{

        const val TYPE_ADD_CART = 1
    }
    private fun initView() {

    }

}
