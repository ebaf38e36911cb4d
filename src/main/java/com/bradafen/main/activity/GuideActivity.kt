/*
 * Shows a first-run guide as a non-looping pager of three bundled images and sends the user on to
 * MainActivity from the last page. initView sets up the banner, and its page callback shows the
 * join button only on the final page. BannerAdapter colours each page and sizes its image from the
 * screen width using ratioImg. The optional push bundle that start stores under "pushNotifyDate"
 * is passed unchanged to MainActivity when the button is pressed. onCreate inflates mBinding
 * before initView and the click handler run, since both read it.
 */
package com.bradafen.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.main.R
import com.bradafen.main.databinding.MainActivityGuideBinding
import com.bradafen.ui.bannerview.BaseBannerAdapter
import com.bradafen.ui.bannerview.BaseViewHolder

@NBSInstrumented
class GuideActivity : BaseActivity() {

    /**
     * viewBinding
     */
    private lateinit var mBinding: MainActivityGuideBinding

    /**
     * 比例
     */
    val ratioImg = 325 / 598f

    /**
     * 引导页图片
     */
    private var mGuideImgList = mutableListOf<Int>(
        R.mipmap.main_img_guide_1,
        R.mipmap.main_img_guide_2,
        R.mipmap.main_img_guide_3
    )

    /**
     * 初始化
     */
    private fun initView() {
        // Looping is off so the last guide page is a real end point; create(mGuideImgList) comes
        // last and hands the pager one image resource id per page.
        mBinding.bannerGuide
            .setCanLoop(false)
            .setIndicatorStyle(0)
            .setIndicatorSlideMode(3)
            .setIndicatorMargin(0, 0, 0, 100)
            .disallowParentInterceptDownEvent(true)//禁止父布局拦截滑动事件
            .setAdapter(BannerAdapter())
            .setIndicatorSliderColor(
                ContextCompat.getColor(this, com.bradafen.common.R.color.common_color_main_15),
                ContextCompat.getColor(this, com.bradafen.common.R.color.common_color_light)
            )
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // With three images the button is visible only at position 2; swiping back to
                    // 0 or 1 hides it again, so the guide can only be left from the final page.
                    if (position == mGuideImgList.size - 1) {//最后一页显示加入按钮
                        mBinding.btnJoin.visibility = View.VISIBLE
                    } else {
                        mBinding.btnJoin.visibility = View.GONE
                    }
                }

            })
            .create(mGuideImgList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The test parses as (flags and FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0; when the launch
        // carries that flag the activity closes without inflating its layout, so mBinding stays
        // uninitialised on that path.
        val isFromColdStart =
            intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0
        if (isFromColdStart) {
            finish()
            // The end hook is called before the early return so the begin call above is matched.
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        mBinding = MainActivityGuideBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).init()
        initView()
        mBinding.btnJoin.click {//立即加入
            // This local intent shadows the activity's intent property; it holds the bundle
            // forwarded by start, or null when none was given.
            val intent = intent.getBundleExtra("pushNotifyDate")/*推送的数据*/
            MainActivity.start(this, intent)
            finish()
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    companion object {

        /**
         * The bundle is stored only when non-null, so getBundleExtra in onCreate returns null for
         * a plain launch.
         */
        fun start(context: Context, bundleExtra: Bundle?) {
            val intent = Intent(context, GuideActivity::class.java).apply {
                if (null != bundleExtra) {
                    this.putExtra("pushNotifyDate", bundleExtra)
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * Declared inner so bindData can read ratioImg from the activity; every page uses the same
     * item layout.
     */
    inner class BannerAdapter : BaseBannerAdapter<Int>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.main_item_guide
        }

        override fun bindData(
            holder: BaseViewHolder<Int>,
            data: Int,
            position: Int,
            pageSize: Int
        ) {
            //修改背景颜色
            if (position == 0) {//第一张banner
                // Only position 0 gets main_guide_first_color; positions 1 and 2 share
                // main_guide_other_color.
                holder.setBackgroundColor(
                    R.id.ll_parent, holder.itemView.context
                        .getColor(R.color.main_guide_first_color)
                )
            } else {
                holder.setBackgroundColor(
                    R.id.ll_parent, holder.itemView.context
                        .getColor(R.color.main_guide_other_color)
                )
            }
            val imageView: ImageView = holder.findViewById(R.id.iv_guide)
            imageView.load(data)
            //获取图片的屏幕宽度
            val layoutParams = imageView.layoutParams
            // Height is width divided by 325/598, i.e. width × 598 / 325: a 1080 px wide screen
            // gives 1987.2, truncated to 1987 px, so the image keeps a 325:598 shape; reassigning
            // the params applies the new height.
            layoutParams.height = (DisplayUtil.getDisplayWidthInPx(holder.itemView.context)
                .div(ratioImg)).toInt()
            imageView.layoutParams = layoutParams//设置高
        }
    }

    /**
     * Touch, key and lifecycle callbacks report to the instrumentation agent first and then fall
     * through to the default handling.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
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

    /**
     * Stop reports a single call before super rather than a begin/end pair.
     */
    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
