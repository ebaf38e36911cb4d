/*
 * Cart screen that shows CartFragment with its isShowBack flag set and closes itself whenever a
 * go_home_event message is posted.
 */
package com.bradafen.cart

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.cart.databinding.CartActivityCartBinding
import com.bradafen.cart.fragment.CartFragment

/**
 * 描述　:购物车
 */
@Route(path = "/cart/cartActivity")
class CartActivity : BaseActivity() {

    private lateinit var mBinding: CartActivityCartBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = CartActivityCartBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        // Adding the fragment only on first creation keeps a recreated activity from stacking a
        // second CartFragment over the one the fragment manager restores.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().let { ft ->
            ft.add(R.id.fl_root, CartFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isShowBack", true)
                }
            }, "CartFragment")
            ft.commit()
        }
        EventBus.with<String>("go_home_event").observe(this) {
            finish()
        }

    }
}
