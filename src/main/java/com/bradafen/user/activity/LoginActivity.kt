/*
 * Drives the phone-number login screen, which has two modes: account password or SMS verification
 * code. The title bar's right button flips loginType and swaps the visible input group.
 * TextWatchers on the phone, password and code fields recompute whether the login button is
 * enabled. Tapping login calls the matching UserViewModel method. Each observed result goes to
 * loginSuccess, which stores the user, may open AuthRealNameActivity and then closes this screen.
 */
package com.bradafen.user.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.ability.umeng.analyse.AnalyseUtil
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.base.utils.SpUtils
import com.bradafen.common.model.UserInfo
import com.bradafen.common.utils.RegularUtils
import com.bradafen.common.utils.TextProtrolUtils
import com.bradafen.common.utils.UserManager
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.databinding.UserActivityLoginBinding
import com.bradafen.user.viewmodel.UserViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registers this activity with ARouter under "/user/Login", so other modules can open it by that
 * path without a compile-time class reference.
 */
@Route(path = "/user/Login")
class LoginActivity : BaseActivity() {
    var msgCode = ""
    /**
     * Decides which view-model call the login button makes. The title bar's right button flips it
     * between 1 and 2.
     */
    private var loginType: Int = 2 // 1--登录页为密码登录，2-----登录页为验证码登录
    private val mViewModel: UserViewModel by viewModel()
    private var pwdHidwTpe = 1// 1：默认隐藏，2：默认展示

    /**
     * Assigned in onCreate before any listener is set. Reading it earlier throws because it is
     * lateinit.
     */
    lateinit var mBinding: UserActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, initBus and initListener run, because all three
        // read views from mBinding.
        mBinding = UserActivityLoginBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, mBinding.viewLoginStatusBar)
        initView()
        initBus()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls cancelCountTown on the send-code view while the activity is being destroyed.
        mBinding.tvSendVerificaCode.cancelCountTown()
    }

    /**
     * 初始化消息和接收消息
     */
    private fun initBus() {
        // Observing with this activity as the lifecycle owner ties the subscription to the
        // screen's lifecycle. A String posted on "login_rest_password" is written into the phone
        // field, which also fires the phone TextWatcher below.
        EventBus.with<String>("login_rest_password").observe(this, Observer {
            mBinding.etPhone.setText(it)
        })

    }

    /**
     * 页面响应事件监听
     */
    private fun initListener() {
        TextProtrolUtils.setLoginProtrol(mBinding.cslAgreement.tvAgreement)
        mBinding.ivClearPhone.setOnClickListener {
            mBinding.etPhone.setText("")
            mBinding.ivClearPhone.visibility = View.INVISIBLE
        } // 清除手机号
        mBinding.ivClearCode.setOnClickListener { mBinding.editCode.setText("") }//清除验证码
        mBinding.editpwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                showHideClear(s, mBinding.ivClearPwd)
                // The password path only requires a non-empty phone here; the 11-digit check
                // happens later, in RegularUtils.isMobile on click.
                mBinding.tvLogin.isEnabled =
                    s?.length!! > 0 && !TextUtils.isEmpty(mBinding.etPhone.text.toString())
                mBinding.tvLogin.isSelected =
                    s?.length!! > 0 && !TextUtils.isEmpty(mBinding.etPhone.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                showHideClear(s, mBinding.ivClearPhone)
                // The send-code button is active only at exactly 11 characters. For example,
                // "1381234567" (10 chars) keeps it disabled.
                mBinding.tvSendVerificaCode.isSelected =
                    s?.length == 11
                mBinding.tvSendVerificaCode.isEnabled =
                    s?.length == 11
                // Enabled if phone and password are both non-empty, or if the phone is 11 chars
                // and the code is 6 chars. For example, an 11-digit phone with code "1234" and an
                // empty password gives false.
                mBinding.tvLogin.isEnabled =
                    ((s?.length!! > 0 && !TextUtils.isEmpty(mBinding.editpwd.text.toString())) || (s?.isNotEmpty() == true && s.length == 11 && !TextUtils.isEmpty(
                        mBinding.editCode.text.toString()
                    ) && mBinding.editCode.text.toString().length == 6))
                mBinding.tvLogin.isSelected =
                    ((s?.length!! > 0 && !TextUtils.isEmpty(mBinding.editpwd.text.toString())) || (s?.isNotEmpty() == true && s.length == 11 && !TextUtils.isEmpty(
                        mBinding.editCode.text.toString()
                    ) && mBinding.editCode.text.toString().length == 6))

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mBinding.editCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                showHideClear(s, mBinding.ivClearCode)

                // Mirrors the code branch of the phone watcher: a 6-char code plus an 11-char
                // phone. A non-empty password is not considered here.
                mBinding.tvLogin.isEnabled =
                    (s?.length == 6 && !TextUtils.isEmpty(mBinding.etPhone.text.toString()) && mBinding.etPhone.text.toString().length == 11)
                mBinding.tvLogin.isSelected =
                    (s?.length == 6 && !TextUtils.isEmpty(mBinding.etPhone.text.toString()) && mBinding.etPhone.text.toString().length == 11)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        //清空密码
        mBinding.ivClearPwd.setOnClickListener { mBinding.editpwd.setText("") }
        //设置titleBar点击事件
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) = finish()
            override fun onTitleClick(v: View?) {

            }

            override fun onRightClick(v: View?) {
                // Clearing the field of the mode being left fires its TextWatcher. That recomputes
                // tvLogin, so a stale password or code cannot keep the button enabled in the other
                // mode.
                if (loginType == 1) {
                    AnalyseUtil.loginTraceEvent("smsLoginPage", "验证码登录页面")
                    loginType = 2
                    mBinding.titleBar.rightView.text = "账号密码登录"
                    mBinding.tvLoginTypeTip.text = "短信验证码登录"
                    mBinding.cslpwd.visibility = View.INVISIBLE
                    mBinding.tvForgetPwd.visibility = View.INVISIBLE
                    mBinding.cslCode.visibility = View.VISIBLE
                    mBinding.editpwd.setText("")
                } else if (loginType == 2) {
                    AnalyseUtil.loginTraceEvent("acountLoginPage", "账号登录页面")
                    loginType = 1
                    mBinding.titleBar.rightView.text = "短信验证码登录"
                    mBinding.tvLoginTypeTip.text = "账号密码登录"
                    mBinding.cslpwd.visibility = View.VISIBLE
                    mBinding.cslCode.visibility = View.INVISIBLE
                    mBinding.tvForgetPwd.visibility = View.VISIBLE
                    mBinding.editCode.setText("")
                }
            }
        })

        mBinding.tvLogin.click {
            // Checks run in order: agreement checkbox first, then phone format. Only when both
            // pass does a request go out.
            if (!mBinding.cslAgreement.cbAgree.isChecked) {
                showToast("请先阅读并勾选相关协议")
                return@click
            }
            if (!RegularUtils.isMobile(mBinding.etPhone.text.toString())) {
                showToast("请输入正确手机号")
                return@click
            }
            if (loginType == 1) {
                AnalyseUtil.loginTraceEvent("accountLogin", "账号登录按钮点击")
                //密码登录
                mViewModel.passwordLogin(mBinding.editpwd.text.toString(), mBinding.etPhone.text.toString())
                    .observe(this, Observer {
                        loginSuccess(it)
                    })
            } else if (loginType == 2) {
                AnalyseUtil.loginTraceEvent("smsLogin", "验证码登录按钮点击")
                //验证码登录
                mViewModel.captchaLogin(mBinding.editCode.text.toString(), mBinding.etPhone.text.toString())
                    .observe(this, Observer {
                        loginSuccess(it)
                    })
            }

        }

        mBinding.ivHideShowPwd.setOnClickListener {
            setPasswordEye(mBinding.editpwd)
        }
        mBinding.tvSendVerificaCode.click {
            if (RegularUtils.isMobile(mBinding.etPhone.text.toString())) {
                AnalyseUtil.loginTraceEvent("sendLoginVerificaCode", "登录发送验证码")
                mViewModel.sendMsgCode(mBinding.etPhone.text.toString())
                    .observe(this, Observer {
                        // Stores the value emitted by sendMsgCode. showLoading runs right after
                        // the request is started, not after this emission.
                        msgCode = it
                    })
                showLoading()
            } else {
                showToast("请输入正确手机号")
            }
        }
        mBinding.tvForgetPwd.click {
            //忘记密码
            AnalyseUtil.loginTraceEvent("forgetPwd", "忘记密码按钮点击")
            ForGetPassWordInputPhoneActivity.startForGotPassWordActivity(this)
        }
    }


    private fun initView() {
        mBinding.titleBar.rightView.setTextColor(resources.getColor(R.color.black))
        mBinding.titleBar.rightView.textSize = 14f
    }

    /**
     * 每次成功登陆成功后都需要调用一次
     */
    private fun loginSuccess(mUserInfo: UserInfo) {
        UserManager.loginSuccess(mUserInfo)
        // The read flag is a boolean stored under the user's mobile number, defaulting to false.
        // So each phone number has its own flag.
        val hasRead = SpUtils.getBoolean(mUserInfo.mobile, false)
        val bundle = Bundle()
        // With auditStatus 1 and bindStatus other than 1, AuthRealNameActivity opens with
        // isCertSuccess true. With any other auditStatus it opens with false. With auditStatus 1
        // and bindStatus 1, or when the flag is already true, nothing opens.
        when (mUserInfo.auditStatus) {
            1 -> when { // 完成实名认证
                mUserInfo.bindStatus != 1 -> if (hasRead == false) {
                    //未绑卡，并且未查看过弹窗时才提示
                    bundle.putBoolean("isCertSuccess", true)
                    AuthRealNameActivity.startAuthRealNameActivity(this, bundle)
                }
                else -> {
                }
            }
            else -> { // 未实名认证
                if (hasRead == false) {
                    bundle.putBoolean("isCertSuccess", false)
                    AuthRealNameActivity.startAuthRealNameActivity(this, bundle)
                }
            }
        }
        // Runs on every path, so this screen closes after any login result, whether or not
        // AuthRealNameActivity was started.
        finish()
    }

    /**
     * 切换存放密码的EditText的明文/密文显示
     */
    private fun setPasswordEye(editText: EditText) {
        // State 1 swaps in HideReturnsTransformationMethod so the text shows as plain text, and
        // state 2 swaps back to the masking method. The eye icon is updated to match each time.
        if (pwdHidwTpe == 1) {
            mBinding.ivHideShowPwd.setImageResource(R.mipmap.icon_user_showpwd)
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            pwdHidwTpe = 2
        } else if (pwdHidwTpe == 2) {
            mBinding.ivHideShowPwd.setImageResource(R.mipmap.icon_user_hidepwd)
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            pwdHidwTpe = 1
        }
        // 切换后将EditText光标置于末尾
        editText.setSelection(editText.getText().toString().length)

    }

    /**
     * 根据文本内容显示/隐藏删除图标
     */
    private fun showHideClear(it: Editable?, view: View) {
        // Null and empty text both hide the icon, because TextUtils.isEmpty treats null as empty.
        // Any other text shows it.
        if (TextUtils.isEmpty(it)) {
            view.visibility = View.INVISIBLE
            return
        }
        if (it!!.isNotEmpty()) {
            view.visibility = View.VISIBLE
            return
        }
        view.visibility = View.INVISIBLE
    }

}
