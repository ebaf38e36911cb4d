/*
 * Shows the user's real-name verification screen. On creation it reads an isBindBank flag from the
 * intent extras, then observes the view model's auth info and configures the form from it.
 * Unverified users get editable name and ID fields, a "确认" title action and an agreement checkbox;
 * verified users see masked, read-only values. Confirming checks the input locally, submits it
 * through the view model, marks the cached user as audited, posts a sticky event, optionally opens
 * the pay password screen, and then finishes. The lifecycle and input overrides call the matching
 * instrumentation hooks around the superclass calls.
 */
package com.bradafen.user.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.IDCard
import com.bradafen.common.utils.SpaceStrUtils
import com.bradafen.common.utils.TextProtrolUtils
import com.bradafen.common.utils.UserManager
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.databinding.UserActivitySettingAccountAuthBinding
import com.bradafen.user.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@NBSInstrumented
@Route(path = "/user/auth_name")
class AuthenticationActivity : BaseActivity() {
    private lateinit var mBinding: UserActivitySettingAccountAuthBinding
    private val mViewModel: UserViewModel by viewModel()

    /**
     * Written only by getAuthInfo's observer and read by setAuthInfo to pick the read-only or
     * editable layout.
     */
    private var isAuth = false // 是否实名
    private var isBindBank = false //是否绑定银行卡
    /**
     * Holds the server values when the user is verified; checkInfo overwrites both with the form
     * input before submitting.
     */
    private var authName=""
    private var authIdno=""

    private var idCardCheck = IDCard()

    companion object {
        // Passes no extras, so isBindBank stays false and no pay password screen follows a
        // successful verification.
        fun startAuthenticationActivity(context: Context) {
            val intent = Intent(context, AuthenticationActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        mBinding = UserActivitySettingAccountAuthBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init()

        // A missing key makes getBoolean return false.
        intent.extras?.let {
            isBindBank = it.getBoolean("isBindBank")
        }

        getAuthInfo()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Touch events go to instrumentation before normal dispatch; the return value is unchanged.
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

    private fun getAuthInfo() {
        val userAuthInfo = mViewModel.getUserAuthInfo()
        // Every emission reruns setAuthInfo, which registers the title bar listener again and
        // redoes the layout.
        userAuthInfo.observe(this) {
            if (it != null) {
                // The user counts as verified if either field has text, e.g. a name with a null
                // idCard still sets isAuth true.
                if (it.name.isNullOrEmpty() && it.idCard.isNullOrEmpty()) {
                    isAuth = false
                } else {
                    isAuth = true
                    authName = it.name
                    authIdno =it.idCard
                }
            } else {
                // A null result is treated like an unverified user.
                isAuth = false
            }
            setAuthInfo()
        }
    }

    private fun setAuthInfo() {
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: View?) {
                finish()
            }

            override fun onTitleClick(titleBar: View?) {
            }

            override fun onRightClick(titleBar: View?) {
                checkInfo()
            }
        })
        // The listener above is set in both branches, but the "确认" label is set only in this
        // branch.
        if (!isAuth) {
            mBinding.llAuthInfo.userRealnameEt.isEnabled = true //设置姓名输入框是否可编辑
            mBinding.llAuthInfo.userIdnoEt.isEnabled = true //设置身份证号输入框是否可编辑
            mBinding.titleBar.setRightTitle("确认")
            mBinding.titleBar.rightTitleColor = resources.getColor(com.bradafen.common.R.color.common_text_black)
            mBinding.llAuthInfo.cslAgreement.protocolLl.visibility=View.VISIBLE
            mBinding.llAuthInfo.userRealnameHintLl.visibility=View.VISIBLE
            TextProtrolUtils.setAuthNameProtrol(mBinding.llAuthInfo.cslAgreement.tvAgreement)
            showToast("请先进行实名认证")
        } else {
            // Shows masked forms of the stored values and turns editing off, so the real values
            // never appear in the inputs.
            mBinding.llAuthInfo.userRealnameEt.edittext.setText(SpaceStrUtils.desensitizedName(authName))
            mBinding.llAuthInfo.userRealnameEt.edittext.isEnabled = false
            mBinding.llAuthInfo.userRealnameEt.setCloseInvisible()//隐藏姓名尾部关闭按钮
            mBinding.llAuthInfo.userIdnoEt.edittext.setText(SpaceStrUtils.desensitizedIdNumber(authIdno))
            mBinding.llAuthInfo.userIdnoEt.edittext.isEnabled = false
            mBinding.llAuthInfo.userIdnoEt.setCloseInvisible()//隐藏身份证号尾部关闭按钮
            mBinding.llAuthInfo.cslAgreement.protocolLl.visibility=View.GONE
            mBinding.llAuthInfo.userRealnameHintLl.visibility=View.GONE
        }
    }


    /**
     * 检测姓名身份证信息
     */
    private fun checkInfo() {
        // Reads the current field text, replacing any values loaded by getAuthInfo.
        authName = mBinding.llAuthInfo.userRealnameEt.inputContent
        authIdno = mBinding.llAuthInfo.userIdnoEt.inputContent

        // Checks run in order and the first failure shows its toast and returns, so the user sees
        // one message at a time.
        if (TextUtils.isEmpty(authName)) {
            showToast("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(authIdno)) {
            showToast("请输入身份证证件号")
            return
        }

        // A non-empty ID must also pass IDCard.verify before the agreement checkbox is checked.
        if(!idCardCheck.verify(authIdno)) {
            showToast("请输入正确的身份证号码")
            return
        }

        if (!mBinding.llAuthInfo.cslAgreement.cbAgree.isChecked) {
            showToast("请先阅读并同意相关协议")
            return
        }

        // Each confirm creates and observes a new LiveData; the callback ignores the emitted
        // value.
        val memberAuthState = mViewModel.memberAuthName(authName, authIdno)
        memberAuthState.observe(this, { _ ->
            showContent()
            // Sets auditStatus to 1 and passes the cached user back to loginSuccess, so other
            // screens see the verified state.
            UserManager.sUserInfo?.auditStatus = 1
            UserManager.sUserInfo?.let {
                UserManager.loginSuccess(it)
            }
            showToast("认证成功")
            // Posted as sticky, so observers that register after this screen closes still get the
            // event.
            EventBus.with<String>("auth_success_event").postStickyData("")
            if (isBindBank) {
                // Starts the pay password screen with 3 and the flag only when this screen was
                // opened with isBindBank true.
                RouterActivityStart.startPayPasswordActivity(3, isBindBank)
            }
            finish()
        })
        // The loading view is shown after the observer is attached; showContent in the callback
        // hides it again.
        showLoading()
    }
}
