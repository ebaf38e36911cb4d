/*
 * Binds a merchant header row in the cart list: the shop name, the shop icon loaded asynchronously
 * through Coil, and a select checkbox that is swapped for a not-buyable marker when the shop is
 * not on sale outside edit mode. Tapping the row opens the shop page through the router. Tapping
 * the checkbox reports the new state and then asks for a recalculation, through the listener given
 * to setOnCheckChangeListener. A partial refresh whose first payload is PAYLOAD_SHOP re-syncs only
 * the checkbox. mIsEdit is read on each bind, so rows must be rebound after it changes.
 */
package com.bradafen.cart.adapter.provider

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.cart.R
import com.bradafen.cart.listener.OnCheckChangeListener
import com.bradafen.cart.model.CartMerchantModel
import com.bradafen.cart.model.ICartType
import com.bradafen.common.router.RouterActivityStart

@NBSInstrumented
class CartShopProvider : BaseItemProvider<ICartType>() {

    companion object {
        /**
         * The payload value that the three-argument convert looks for in the first payload slot,
         * to refresh only the checkbox state instead of rebinding the whole row.
         */
        const val PAYLOAD_SHOP = 2
    }

    override val layoutId: Int
        get() = R.layout.cart_item_shop_layout

    /**
     * Must equal the itemType reported for merchant rows, since the multi-type adapter picks a
     * provider by this value; it is also what data.itemType passes to the listener.
     */
    override val itemViewType: Int
        get() = 2

    /**
     * When true, the checkbox is shown even for shops whose saleState is false, so they can still
     * be selected while editing.
     */
    var mIsEdit: Boolean = false
    /**
     * Stays null until setOnCheckChangeListener is called; until then checkbox taps update nothing
     * outside the view.
     */
    private var mOnCheckChangeListener: OnCheckChangeListener? = null

    fun setOnCheckChangeListener(listener: OnCheckChangeListener) {
        mOnCheckChangeListener = listener
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: ICartType,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        // Rows of any other model type do nothing here. A null merchantImg is passed to the router
        // as an empty string.
        if (data !is CartMerchantModel) {
            return
        }
        RouterActivityStart.startShopActivity(
            data.merchantId,
            data.merchantName,
            data.merchantImg ?: ""
        )
    }

    override fun convert(helper: BaseViewHolder, data: ICartType) {
        val cartInfo = data as CartMerchantModel
        helper.setText(R.id.tv_shop_name, cartInfo.merchantName)
        val iv_shop_icon = helper.getView<ImageView>(R.id.iv_shop_icon)
        Coil.imageLoader(iv_shop_icon.context).enqueue(
            ImageRequest.Builder(iv_shop_icon.context).data(cartInfo.merchantImg).target(iv_shop_icon).build()
        )
        // Only an explicit false counts, so null acts like true. For example, saleState false with
        // mIsEdit false hides cb_shop and shows iv_not_buy. saleState true or null, or edit mode
        // on, shows the checkbox and hides the marker.
        if (cartInfo?.saleState == false && !mIsEdit) {
            helper.setVisible(R.id.cb_shop, false)
            helper.setVisible(R.id.iv_not_buy, true)
        } else {
            helper.setVisible(R.id.cb_shop, true)
            helper.setVisible(R.id.iv_not_buy, false)
        }
        val cb_shop = helper.getView<CheckBox>(R.id.cb_shop)
        // This is set before the listener is attached, and a click listener rather than a
        // checked-change listener is used, so setting it here never reports a change back.
        cb_shop.isChecked = cartInfo.selectState

        // The CheckBox has already toggled when this runs, so cb_shop.isChecked is the state the
        // user just chose.
        cb_shop.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // The listener gets the whole adapter list, the row's current position, the new
            // checked state and the row type. onCalculateChanged is called only after that, so
            // totals see the updated selection.
            mOnCheckChangeListener?.onCheckedChanged(
                    getAdapter()?.data!!,
                    helper.adapterPosition,
                    cb_shop.isChecked,
                data.itemType
            )
            mOnCheckChangeListener?.onCalculateChanged(data)
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    override fun convert(helper: BaseViewHolder, data: ICartType, payloads: List<Any>) {
        super.convert(helper, data, payloads)
        // With no payload this is a full rebind, which is identical to the two-argument convert.
        if (payloads.isNullOrEmpty()) {
            convert(helper, data)
        } else {
            // Only the first payload is inspected. A non-empty list whose first entry is not
            // PAYLOAD_SHOP leaves the row's views untouched here.
            val payload = payloads[0]
            if (payload is Int && PAYLOAD_SHOP == payload) {
                val cartInfo = data as CartMerchantModel
                val cb_shop = helper.getView<CheckBox>(R.id.cb_shop)
                cb_shop.isChecked = cartInfo.selectState
            }
        }
    }
}
