/*
 * Shows a swipeable pager of images passed in through the router, with a position label and a
 * close button. onCreate runs ARouter injection before initView, since the pager is created from
 * the injected images list. The status bar is set before the views are wired. The lifecycle and
 * input overrides only add NBS instrumentation calls beside the framework calls.
 */
package com.bradafen.mall.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.common.adapter.CommonImgsBannerAdapter
import com.bradafen.mall.R
import com.bradafen.mall.databinding.MallActivityPictureViewBinding

@NBSInstrumented
@Route(path = "/goods/picture_view")
class PictureViewActivity : BaseActivity() {

    private lateinit var mBinding : MallActivityPictureViewBinding

    @JvmField
    @Autowired
    var images : ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        mBinding = MallActivityPictureViewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Light status bar content on a black status bar colour, with the window fitting system
        // windows.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.black)
            .init()

        initView()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initView() {
        // The pager does not auto-play or loop, hides its own indicator and is given the activity
        // lifecycle. The interval receives the image count, or 0 when images is null.
        mBinding.bannerViewPager
            .setAutoPlay(false)
            .setLifecycleRegistry(lifecycle)
            .setInterval(images?.size ?: 0)
            .setCanLoop(false)
            .setIndicatorVisibility(View.GONE)
            .setAdapter(CommonImgsBannerAdapter())
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                @SuppressLint("SetTextI18n")
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Shows a one-based position over the total; for example, position 0 of 3
                    // images gives "1/3".
                    mBinding.tvFlag.text = "${position + 1}/${images?.size}"
                }
            }).create(images)
    }

    private fun initListener() {
        // The close icon ends the activity.
        mBinding.ivClose.click {
            finish()
        }
    }

    /**
     * Touch events are reported to instrumentation before normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
