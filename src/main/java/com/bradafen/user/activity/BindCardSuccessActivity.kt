/*
 * Shows the result page after a card has been bound, with buttons whose targets depend on where
 * the binding flow started. The "bind_card_from" extra is read once in onCreate and then both sets
 * the label of the home button and steers both buttons. When it is 1 (came from the cashier),
 * either button posts a sticky bus event asking the add-card screen to finish and then closes this
 * page. Otherwise the buttons route onward to the card list or the main screen.
 */
package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.databinding.UserActivityBindCardSuccessBinding

@NBSInstrumented
class BindCardSuccessActivity : BaseActivity() {
    /**
     * 1 means the flow began at the cashier; 0, the default when the extra is missing, means any
     * other entry point.
     */
    private var mBindCardFrom = 0
    private lateinit var mBinding: UserActivityBindCardSuccessBinding

    companion object{
        /**
         * The only way the mode is set; callers must pass 1 for the cashier flow.
         */
        fun start(context: Context, bindCardFrom:Int) {
            val intent=Intent(context,BindCardSuccessActivity::class.java)
            intent.putExtra("bind_card_from",bindCardFrom)
            context.startActivity(intent)
        }
    }

    private fun initListener() {
        // In the cashier flow this returns toward the cashier instead of opening the card list.
        mBinding.tvBackCardList.click{
            if (mBindCardFrom==1) {
                // Sticky so the add-card screen gets the finish request even if it subscribes only
                // after this post; the empty string payload carries nothing.
                EventBus.with<String>("finish_add_sing_card_activity").postStickyData("")
                finish()
            } else {
                // This page is not finished here, so it remains on the back stack unless the
                // routed screen's launch mode clears it.
                RouterActivityStart.startSingleCardActivity()
            }
        }

        // Does the same as the card-list button in the cashier flow; only the non-cashier branch
        // differs.
        mBinding.tvBackHome.click {  
            if (mBindCardFrom==1) {
                EventBus.with<String>("finish_add_sing_card_activity").postStickyData("")
                finish()
            } else {
                RouterActivityStart.startMainActivity()
            }
        }
        // Registered with no action, so tapping the service text does nothing.
        mBinding.tvService.click {
        }
    }

    private fun initView() {
        // Must run after mBindCardFrom is read in onCreate, or the label would always show the
        // non-cashier text.
        mBinding.tvBackHome.text = if (mBindCardFrom == 1) "返回收银台" else "返回首页"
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

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState)
        // Read before initView and initListener, both of which branch on it.
        mBindCardFrom=intent.getIntExtra("bind_card_from", 0) //1.表示是从收银台跳转过来的
        mBinding= UserActivityBindCardSuccessBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).run { titleBar(mBinding.titleBar).init() }
        initView()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns();
    }
    /**
     * The remaining overrides only bracket the framework call with the performance agent's hooks
     * and otherwise keep the default behaviour.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev)
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event)
    }
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns();
    }
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns();
    }
    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns();
    }
    override fun onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop()
    }

}
