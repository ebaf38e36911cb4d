/*
 * Account-security menu: each row opens a different settings screen, and the cancel-account row
 * opens a web page. The screen closes itself when the login_event bus posts 2. mBinding is
 * inherited from BaseVmActivity, so onCreate calls super before initView reads it. The
 * pay-password row picks its target from the cached UserManager.sUserInfo, and the remaining
 * overrides wrap framework callbacks with NBS instrumentation.
 */
package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseVmActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.common.webview.WebActivity
import com.bradafen.user.R
import com.bradafen.user.activity.setting.AssociatedAccountActivity
import com.bradafen.user.activity.setting.AuthenticationActivity
import com.bradafen.user.activity.setting.UpdatePayPasswordActivity
import com.bradafen.user.activity.setting.UserFindPayPasswordActivity
import com.bradafen.user.activity.setting.UserUpdateLoginPasswordActivity
import com.bradafen.user.activity.setting.UserUpdatePhoneActivity
import com.bradafen.common.utils.UserManager
import androidx.core.os.bundleOf
import com.bradafen.user.api.UserCenterApi
import com.bradafen.user.databinding.UserActivitySettingAccountSercurityBinding
import com.bradafen.user.viewmodel.MineViewModel

@NBSInstrumented
class AccountSecurityActivity :
    BaseVmActivity<UserActivitySettingAccountSercurityBinding, MineViewModel>() {

    companion object {
        /**
         * Sent as the backUrl query parameter of the sign-off page opened from the cancel-account
         * row.
         */
        const val LOGOUT_SUCCEEDED = "scheme://logout/succeeded"
        fun start(context: Context) {
            val intent = Intent(context, AccountSecurityActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun initBus() {
        // Any value other than 2 posted on login_event is ignored.
        EventBus.with<Int>("login_event").observe(this) {
            if (it == 2) {
                //关闭当前界面
                finish()
            }
        }
    }

    private fun initView() {
        mBinding.titleBar.setOnTitleBarListener {
            finish()
        }
        mBinding.accountUpdateLoginpwdLl.click {
            // The mobile extra comes from the cached user info, so it is null when no user info is
            // loaded.
            UserUpdateLoginPasswordActivity.startUserUpdateLoginPasswordActivity(this, bundleOf("mobile" to UserManager.sUserInfo?.mobile))
        }
        mBinding.rlPaySetting.click {
            // ifAbsentPayPassword is true when the member has a pay password, as
            // RouterActivityStart.startPayPasswordActivity reads it.
            if (UserManager.sUserInfo?.ifAbsentPayPassword == true) {
                startActivity(Intent(this, UpdatePayPasswordActivity::class.java))
            } else {
                // Reached when the flag is false or when sUserInfo is null, because the comparison
                // with true fails in both cases; it opens the find-pay-password screen with
                // SETPAYPASSWWORD_TYPE.
                UserFindPayPasswordActivity.startUserFindPayPasswordActivity(this, UserFindPayPasswordActivity.SETPAYPASSWWORD_TYPE)
            }
        }
        mBinding.accountUpdatePhoneLl.click { UserUpdatePhoneActivity.startUserUpdatePhoneActivity(this, bundleOf("smsCode" to "")) }
        mBinding.authInfo.click { AuthenticationActivity.startAuthenticationActivity(this) }
        mBinding.accountAssociatedLl.click {
            AssociatedAccountActivity.startAssociatedAccountActivity(this)
        }
        mBinding.accountLogoutLl.click {
            WebActivity.start(
                this,
                "注销账号",
                "${UserCenterApi.UC_MEMBER_SIGN_OFF}?backUrl=$LOGOUT_SUCCEEDED"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, which has to come first because initView's click handlers use
        // mBinding from the base class.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .init()

        initView()
        // The bus observer is registered only once the views are wired, so a close event that
        // arrives afterwards finishes a fully set-up screen.
        initBus()
        NBSAppInstrumentation.activityCreateEndIns();
    }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();

        NBSAppInstrumentation.activityRestartEndIns();

    }
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();

    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();

        NBSAppInstrumentation.activityStartEndIns();

    }

    override fun onStop() {

        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
