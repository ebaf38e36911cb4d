/*
 * Screen for binding a single card, either by typing a card number and password or by opening a
 * camera scan. onCreate reads the caller's source value into mBindCardFrom, styles the status bar,
 * and then calls initView and initListener. That source value is only passed on to the scan
 * screen. Submission goes through SingleCardViewModel, whose loading and error LiveData drive a
 * progress dialog and a message dialog. When the bind call's LiveData emits,
 * "add_single_card_success" is posted and the screen finishes. The lifecycle, touch and key
 * overrides only wrap the base calls with instrumentation hooks.
 */
package com.bradafen.user.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tbruyelle.rxpermissions3.RxPermissions
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.common.dialog.ConfirmOrCancelDialog
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.AppUtils
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.databinding.UserActivityAddSingleCardBinding
import com.bradafen.user.model.requset.AddSingleCardReqBean
import com.bradafen.user.viewmodel.SingleCardViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 添加单福e卡
 */
@NBSInstrumented
@Route(path = "/user/add_single_card")
class AddSingleCardActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView and initListener run. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: UserActivityAddSingleCardBinding

    /**
     * Koin resolves the view model lazily on first access, scoped to this activity.
     */
    private val mViewModel by viewModel<SingleCardViewModel>()

    /**
     * Holds the "bind_card_from" extra, or 0 when the extra is absent. It is read only as the
     * argument to startScanActivity.
     */
    var mBindCardFrom = 0

    /**
     * Created only when the user accepts the camera prompt, so it stays null until then. Each
     * accept creates a new instance.
     */
    var rxPermissions: RxPermissions? = null

    companion object{

        /**
         * The default of 0 matches the default in onCreate, so callers that omit formType and
         * intents without the extra both give mBindCardFrom 0. The key must match the one read in
         * onCreate.
         */
        fun start(context : Context, formType : Int = 0){
            val starter = Intent(context, AddSingleCardActivity::class.java)
            starter.putExtra("bind_card_from",formType)
            context.startActivity(starter)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this@AddSingleCardActivity)
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView and before the init calls, because both of
        // those methods use mBinding.
        mBinding = UserActivityAddSingleCardBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mBindCardFrom = intent.getIntExtra("bind_card_from", 0)

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .init()

        initView()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    @SuppressLint("CheckResult")
    private fun initListener() {

        // This observer is bound to the activity's lifecycle. Any String posted on this channel
        // closes the screen, and the payload is ignored.
        EventBus.with<String>("finish_add_sing_card_activity").observe(this, {
            finish()
        })

        //扫一扫绑卡
        mBinding.ivScan.click {
            // The permission is checked on every tap. If it is already granted, scanning starts
            // with no prompt, so a grant made later in system settings takes effect on the next
            // tap.
            if (ContextCompat.checkSelfPermission(
                    this@AddSingleCardActivity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                RouterActivityStart.startScanActivity(mBindCardFrom)
            } else {//提示并请求相机权限
                ConfirmOrCancelDialog.Build(this@AddSingleCardActivity)
                    .setTip("使用扫一扫功能需要获取相机权限")
                    .setRightOnClickListener {
                        // The subscriber receives true only if the system dialog grants CAMERA. A
                        // refusal shows an alert whose button opens the app's settings page.
                        rxPermissions = RxPermissions(this@AddSingleCardActivity)
                        rxPermissions?.request(
                            Manifest.permission.CAMERA)
                            ?.subscribe { granted ->
                                if (granted) {
                                    RouterActivityStart.startScanActivity(mBindCardFrom)
                                } else {
                                    AlertDialog.Builder(this@AddSingleCardActivity)
                                        .setMessage("您的照相机权限尚未开启，会影响您的正常使用，请开启相机功能")
                                        .setPositiveButton(
                                            "去设置"
                                        ) { dialog, which -> AppUtils.startSetting(this@AddSingleCardActivity) }
                                        .show()
                                }

                            }
                    }.createDialog()
                    .show()

            }

        }

        // Only errors with a non-null message are shown. The left button is hidden, so the single
        // right button dismisses the dialog.
        mViewModel.errorLiveData.observe(this, Observer {
            it.message?.let { msg ->
                ConfirmOrCancelDialog.Build(this@AddSingleCardActivity).setGoneLeft(true)
                    .setTip("提示").setContent(msg)
                    .setRight("我知道了").createDialog().show()
            }
        })

        with(mViewModel){
            // true shows the loading dialog and false dismisses it, so the view model must emit
            // false after every true.
            loadingLiveData.observe(this@AddSingleCardActivity) { b ->
                if (b) {
                    showLoadingDialog()
                } else {
                    dismissLoadingDialog()
                }
            }


            //点击提交绑卡
            mBinding.tvSubmit.click {
                val cardNo = mBinding.etCardNum.text.toString()
                val cardPwd = mBinding.etCardPwd.text.toString()
                // Only emptiness is checked here. A number that is not 16 digits, or one made of
                // spaces, is still sent in the request.
                if (TextUtils.isEmpty(cardNo)) {
                    showToast("请输入卡号")
                    return@click
                }
                if (TextUtils.isEmpty(cardPwd)) {
                    showToast("请输入密码")
                    return@click
                }
                val reqBean = AddSingleCardReqBean(cardNo, cardPwd)
                // Each submit tap adds a new observer. On the first value emitted, whatever it
                // holds, the card lists are told of the new card and the screen closes.
                singleCardBindCard(reqBean).observe(this@AddSingleCardActivity) {
                    EventBus.with<String>("add_single_card_success").postStickyData("")
                    finish()
                }
            }

            mBinding.tvService.click { }

        }
    }

    private fun initView() {
        mBinding.titleBar.setTitle("添加裕福e卡")
        mBinding.ivScan.visibility = View.VISIBLE
        mBinding.etCardNum.hint = "请输入16位裕福e卡卡号"

        // Only the left button acts, closing the screen; title and right clicks do nothing.
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {

                finish()
            }

            override fun onTitleClick(view: View?) {

            }

            override fun onRightClick(view: View?) {

            }

        })

    }

    /**
     * The touch event is reported to instrumentation first, then dispatched normally, and super's
     * result is returned unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each lifecycle override brackets its super call with begin and end hooks, except onStop,
     * which reports once before calling super.
     */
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
