/*
 * Shows the details of one card voucher handed over through the launching intent. onCreate
 * inflates the binding, styles the status bar, reads the voucher stored under the "cardVoucher"
 * extra, and then calls initView and initListener. initView fills the title, description and
 * expiry texts, loads the goods HTML into a WebView, loads a cover image and draws a QR code from
 * the coupon code. startCardBagDetailActivity writes the voucher under the same key, so the two
 * keys must match. Each lifecycle and input override calls super between instrumentation calls.
 */
package com.bradafen.user.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.common.R
import com.bradafen.common.utils.RxQRCode
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.databinding.UserActivityCardbagDetailBinding
import com.bradafen.user.model.CardVoucherModel

/**
 * 卡包详情
 */
@NBSInstrumented
@Deprecated("已废弃")
class CardBagDetailActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView and initListener run, since both read views from it;
     * touching it any earlier throws because it is lateinit.
     */
    private lateinit var mBinding: UserActivityCardbagDetailBinding
    /**
     * Stays null when the intent carries no "cardVoucher" extra; every read below goes through ?.
     * so the page still builds, just with empty content.
     */
    private var cardVoucher: CardVoucherModel? = null
    /**
     * Wraps an HTML body fragment in a full page whose viewport meta and styles fit the text and
     * images to the screen width; for example "<p>Hi</p>" becomes the head string, then
     * "<p>Hi</p>", then "</body></html>".
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>html{padding:0px;} body{word-wrap:break-word;font-size:13px;padding:0px;margin:0px} p{padding:0px;margin:0px;font-size:13px;color:#222222;line-height:1.3;} img{padding:0px,margin:0px;max-width:100%; width:auto; height:auto;}</style></head><body>"
        return "$head$bodyHTML</body></html>"
    }

    private fun initListener() {
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onTitleClick(v: View?) {

            }

            override fun onRightClick(v: View?) {

            }

        })
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding.tvGoodsTitle.text = cardVoucher?.goodsTitle
        mBinding.tvGoodsDesc.text = cardVoucher?.goodsInfo
        // Uses an empty string for a missing end time, so both texts below read "有效期至：" and "请于
        // 前，前往门店" instead of showing "null".
        val couponEndTime = cardVoucher?.couponEndTime ?: ""
        mBinding.tvGoodsEndtime.text = "有效期至：$couponEndTime"
        mBinding.tvEndtimeTip.text = "请于 $couponEndTime 前，前往门店"
        mBinding.webView.run {
            // htmlData is null when either the voucher or its goodsContents is null, and that null
            // is passed straight to the WebView.
            val htmlData = cardVoucher?.goodsContents?.let { getHtmlData(it) }
            loadDataWithBaseURL(null, htmlData, "text/html;charset=utf-8", "utf-8", null)
        }
        mBinding.ivCover.run {
            // Coil shows the placeholder colour while the image loads and the same colour if the
            // load fails or the URL is null.
            load(cardVoucher?.goodsImg) {
                placeholder(R.color.common_color_placeholder)
                error(R.color.common_color_placeholder)
            }
        }
        // This drawable is turned into a bitmap and passed with the coupon code to
        // RxQRCode.creatQRCode, and the returned bitmap is shown in ivQr.
        val dra: Drawable = resources.getDrawable(com.bradafen.user.R.mipmap.user_mcdonald_qr_center)
        mBinding.ivQr.setImageBitmap(
            RxQRCode.creatQRCode(
                cardVoucher?.couponCode,
                RxQRCode.drawable2Bitmap(dra)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this@CardBagDetailActivity)
        super.onCreate(savedInstanceState)
        mBinding = UserActivityCardbagDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(mBinding.viewStatusBar)
            .init()
        // The key must stay equal to the one used in startCardBagDetailActivity, or cardVoucher
        // stays null.
        cardVoucher = intent.getParcelableExtra("cardVoucher")

        initView()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    companion object {
        /**
         * 启动卡包详情页
         */
        fun startCardBagDetailActivity(context: Context, cardVoucher: CardVoucherModel?) {
            val intent = Intent(context, CardBagDetailActivity::class.java)
            intent.putExtra("cardVoucher", cardVoucher)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Destroys the WebView before super.onDestroy so its resources go away together with the
        // activity.
        mBinding.webView.destroy()
        super.onDestroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }


    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()

    }
    // Activity Resume

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()

    }

    // Activity Start

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()

    }

    // Activity Stop

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }


}
