/*
 * Decides where a launch goes and finishes itself once it has handed off. A second copy that is
 * not the task root handles an H5 link or a push bundle, or simply closes, without showing
 * anything. A root launch shows the splash layout and asks for privacy consent until the
 * "privacyAgreement" flag is stored through SpUtils. After consent, handlePageJump waits
 * mSplashDuration and opens GuideActivity on a first plain launch or MainActivity otherwise,
 * passing on the "pushNotifyDate" bundle either way.
 */
package com.bradafen.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.bradafen.ability.umeng.analyse.AnalyseUtil
import com.bradafen.ability.umeng.push.PushInitialization
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.utils.SpUtils
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.common.model.TargetAction
import com.bradafen.common.model.UmengPushBean
import com.bradafen.common.utils.AppUtils
import com.bradafen.main.databinding.ActivitySplashBinding
import com.bradafen.main.dialog.PrivacyAgreementDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rxhttp.wrapper.utils.GsonUtil

/**
 * Registered with ARouter under "/main/splash" so it can also be opened by route path.
 */
@Route(path = "/main/splash")
@NBSInstrumented
class SplashActivity : BaseActivity() {

    /**
     * viewBinding
     */
    private lateinit var mBinding: ActivitySplashBinding

    /**
     * 启动页停留时间
     */
    private val mSplashDuration: Long = 200

    /**
     * 页面跳转
     */
    private fun handlePageJump() {
        // isFirstIn defaults to true, so a fresh install with no intent data takes the guide
        // route; a launch carrying a URI goes to MainActivity and leaves isFirstIn untouched, so
        // the guide still appears on the next plain launch.
        val isFirstIn = SpUtils.getBoolean("isFirstIn", true)
        val data = intent.data
        if (isFirstIn == true && data == null) {//第一次打开app，且没有外部调起
            // The flag is written before the delay, so even if the activity is destroyed during
            // the wait and the lifecycleScope coroutine is cancelled, later launches skip the
            // guide.
            SpUtils.putBoolean("isFirstIn", false)
            lifecycleScope.launch {
                delay(mSplashDuration)
                val data = intent.getBundleExtra("pushNotifyDate")/*推送的数据*/
                GuideActivity.start(this@SplashActivity, data)
                finish()
            }
        } else {
            lifecycleScope.launch {
                delay(mSplashDuration)
                val data = intent.getBundleExtra("pushNotifyDate")/*推送的数据*/
                // MainActivity also receives intent.data, which is null for a normal launch.
                MainActivity.start(this@SplashActivity, data, intent.data)
                finish()
            }
        }
    }

    /**
     * 页面初始
     */
    private fun initView() {
        // Until the user agrees, every root launch shows the dialog instead of navigating;
        // handlePageJump runs only once consent has been given.
        if (SpUtils.getBoolean("privacyAgreement", false) == false) {
            showPrivacyAgreementDialog()
        } else {
            handlePageJump()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // A non-root instance means the task already holds other activities; each branch below
        // hands off the launch and finishes without inflating the layout.
        if (!isTaskRoot) {
            // A launcher tap while the task exists just closes this copy, so the activity already
            // in the task is shown again.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN == intent.action
            ) {
                finish()
                NBSAppInstrumentation.activityCreateEndIns()
                return
            }
            if (Intent.ACTION_VIEW == intent.action) {//H5跳转原生
                // A VIEW intent from a web page is dispatched by startActivityByH5, then this copy
                // closes.
                startActivityByH5(intent)
                finish()
                NBSAppInstrumentation.activityCreateEndIns()
                return
            }
            val data = intent.getBundleExtra("pushNotifyDate")/*离线消息推送进来*/
            if (data != null) {//跳转到指定页面
                // The outer bundle holds the push payload again under the same key; only an
                // after_open of "go_custom" leads to navigation through its extra, and the
                // activity finishes either way.
                val pushBean: UmengPushBean = data.getSerializable("pushNotifyDate") as UmengPushBean
                val custom = pushBean.custom/*自定义数据*/
                if ("go_custom" == pushBean.after_open) {
                    CommonComponentClickHelper.homeComponentClick(pushBean.extra, "PUSH推送")
                }
            }
            finish()
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        mBinding = ActivitySplashBinding.inflate(layoutInflater)
        // Clearing the window background leaves only the layout's own drawing on screen.
        window.setBackgroundDrawable(null)//设置空背景
        setContentView(mBinding.root)
        ImmersionBar.with(this).init()
        initView()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * 隐私协议
     */
    private fun showPrivacyAgreementDialog() {
        PrivacyAgreementDialog(this, object : PrivacyAgreementDialog.CallBack {
            override fun onAgree() {
                // The consent result is submitted before the analytics, push and device SDKs are
                // initialised with the channel name, so none of them starts before the grant is
                // recorded.
                UMConfigure.submitPolicyGrantResult(applicationContext, true)
                AnalyseUtil.init(AppUtils.channelName, applicationContext)
                PushInitialization.init(AppUtils.channelName, applicationContext)
                PushAgent.getInstance(this@SplashActivity).onAppStart()
                cn.com.dorrario.dfp.FRMS.instance().startup(applicationContext)
                // The flag and version 1 are saved before navigating, so initView skips the dialog
                // on later launches.
                SpUtils.putBoolean("privacyAgreement", true)
                SpUtils.putInt("privacyAgreement_Version", 1)
                handlePageJump()
            }

            override fun onDisAgree() {
                // Declining records the refusal and closes the splash without saving the flag, so
                // the dialog returns on the next launch.
                UMConfigure.submitPolicyGrantResult(applicationContext, false)
                finish()
            }
        }).show()
    }

    private fun startActivityByH5(intent: Intent?) {
        intent?.let {
            val data = intent.data
            // Without a URI the method does nothing.
            if (null != data) {//外部调起参数
                //获取其他参数的方法
                var targetAction = data.getQueryParameter("targetAction")
                var targetBean: TargetAction? = null
                try { //解析目标动作
                    targetBean = GsonUtil.fromJson(targetAction, TargetAction::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                CommonComponentClickHelper.homeComponentClick(targetBean, "H5外部打开")
            }
        }
    }

    /**
     * Touch, key and lifecycle callbacks report to the instrumentation agent before the default
     * handling; onStop sends a single call rather than a begin/end pair.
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

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
