/*
 * Shows the details of one stored-value card passed in through the launching Intent, and picks the
 * card's background, status badge and caption from its status, balance and expiry string. start
 * packs the card into the Intent as a Parcelable extra. onCreate inflates the binding, styles the
 * status bar and reads the extra back. Only then does it call initView and initListener, because
 * both read mSingleCardBean and the binding. Lifecycle and input callbacks wrap the superclass
 * calls in the instrumentation agent's hooks.
 */
package com.bradafen.user.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DateUtil
import com.bradafen.common.model.DigitalCardStatus
import com.bradafen.common.model.SingleCardBean
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.databinding.UserActivitySingleCardDetailBinding
import com.bradafen.user.viewmodel.SingleCardViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@NBSInstrumented
class SingleCardDetailActivity : BaseActivity() {

    /**
     * Resolved lazily through Koin; in this screen only its loading LiveData is observed.
     */
    private val mViewModel by viewModel<SingleCardViewModel>()

    private lateinit var mBinding: UserActivitySingleCardDetailBinding

    /**
     * Assigned once in onCreate and left null if the extra is absent, in which case initView keeps
     * the layout defaults and the transactions row ignores taps.
     */
    private var mSingleCardBean: SingleCardBean? = null

    companion object {
        /**
         * start writes and onCreate reads the card under this same key, so the two must stay in
         * step.
         */
        private const val KEY_PARAMS_SINGLE_CARD_DATA = "key_single_card_data"
        fun start(context: Context, singleCardBean: SingleCardBean) {
            val intent = Intent(context, SingleCardDetailActivity::class.java)
            val bundle = Bundle().apply {
                putParcelable(KEY_PARAMS_SINGLE_CARD_DATA, singleCardBean)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before initView and initListener touch
        // its views.
        mBinding = UserActivitySingleCardDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar
            .with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .init()
        // Must run before initView, which renders nothing while this is still null.
        mSingleCardBean = intent.getParcelableExtra(KEY_PARAMS_SINGLE_CARD_DATA)
        initView()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initListener() {
        // The observer is bound to this activity's lifecycle, so loading changes show or dismiss
        // the dialog only while the activity is active.
        mViewModel.getLoadingLiveData().observe(this@SingleCardDetailActivity, Observer {
            if (it) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        })
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onTitleClick(view: View?) {
            }

            override fun onRightClick(view: View?) {
                AddSingleCardActivity.start(this@SingleCardDetailActivity)
            }
        })
        mBinding.rlTrans.click {
            // This null check guards the !! below; the field is written only in onCreate, so it
            // cannot change between the check and the use.
            if (mSingleCardBean != null) {
                DigitalCardTransListActivity.start(this, mSingleCardBean!!.cardNo)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mSingleCardBean?.apply {
            // Today is formatted as yyyyMMdd so the plain String comparison with cardExpiryDate
            // below orders eight-digit values chronologically.
            val currentDay = DateUtil.getDate(System.currentTimeMillis(), "yyyyMMdd")
            // The balance is stored in hundredths and divided by 100 for display, so 1250 shows as
            // 12.5 and 100 as 1.0.
            mBinding.tvCardBlance.text = (this.cardBalance.toDouble() / 100).toString()
            mBinding.tvCardNum.text = mSingleCardBean?.cardNoShow
            if (mSingleCardBean?.cardType == 1) {
                mBinding.tvCardType.text = "电子卡"
            } else {
                mBinding.tvCardType.text = "实体卡"
            }
            // Slices an eight-character value 4/2/2, e.g. "12345678" gives 1234, 56 and 78. Each
            // part is guarded on its own, so a six-character value keeps the year and leaves the
            // month and day empty.
            val year = if (this.cardExpiryDate.length > 4) this.cardExpiryDate.substring(0, 4) else ""
            val month = if (this.cardExpiryDate.length > 6) this.cardExpiryDate.substring(4, 6) else ""
            val day = if (this.cardExpiryDate.length >= 8) this.cardExpiryDate.substring(6, this.cardExpiryDate.length) else ""
            mBinding.tvCardExpiryDate.text = "使用有效期至$year.$month.$day"
            // 不可用、余额为零或已过期的卡显示置灰样式
            if (this.cardStatus == DigitalCardStatus.UNUSABLE.code
                || this.cardBalance.toDouble() == 0.0
                || this.cardExpiryDate < currentDay
            ) {
                mBinding.cslCardBg.setBackgroundResource(com.bradafen.common.R.drawable.common_gray_round_bg)
                mBinding.ivUnusableType.visibility = View.VISIBLE
                // A zero balance takes priority for the badge; an unusable status or a past expiry
                // both show the over-time icon.
                if (this.cardBalance.toDouble() == 0.0) {
                    mBinding.ivUnusableType.setImageResource(R.mipmap.user_icon_card_no_balance)
                } else {
                    mBinding.ivUnusableType.setImageResource(R.mipmap.user_icon_card_over_time)
                }
                // Returning here means no status branch below can override the grey style, so a
                // given-away card with zero balance keeps the expiry caption and its transactions
                // row.
                return
            }
            // USABLE and UNBIND look the same: the primary background with the badge hidden.
            if (this.cardStatus == DigitalCardStatus.USABLE.code) {
                mBinding.cslCardBg.setBackgroundResource(com.bradafen.common.R.drawable.common_primary_round_bg)
                mBinding.ivUnusableType.visibility = View.GONE
                return
            }
            if (this.cardStatus == DigitalCardStatus.UNBIND.code) {
                mBinding.cslCardBg.setBackgroundResource(com.bradafen.common.R.drawable.common_primary_round_bg)
                mBinding.ivUnusableType.visibility = View.GONE
                return
            }
            // Unlike the branches above, these last three do not return. HAS_GIVE also hides the
            // transactions row and swaps the expiry caption for the gift time.
            if (this.cardStatus == DigitalCardStatus.HAS_GIVE.code) {
                mBinding.cslCardBg.setBackgroundResource(com.bradafen.common.R.drawable.common_gray_round_bg)
                mBinding.ivUnusableType.visibility = View.VISIBLE
                mBinding.ivUnusableType.setImageResource(R.mipmap.user_icon_card_share)
                mBinding.tvCardExpiryDate.text = "转赠时间 " + mSingleCardBean?.giftTime
                mBinding.rlTrans.visibility = View.GONE
            }
            // The caption names the recipient through doneMobileShow in place of the expiry date.
            if (this.cardStatus == DigitalCardStatus.GIVING.code) {
                mBinding.cslCardBg.setBackgroundResource(com.bradafen.common.R.drawable.common_primary_round_bg)
                mBinding.ivUnusableType.visibility = View.GONE
                mBinding.tvCardExpiryDate.text = "已赠予手机尾号" + mSingleCardBean?.doneMobileShow + "的用户"
            }
            // The caption shows the sender from giftMobileShow together with giftTime.
            if (this.cardStatus == DigitalCardStatus.RECEIVING.code) {
                mBinding.cslCardBg.setBackgroundResource(com.bradafen.common.R.drawable.common_primary_round_bg)
                mBinding.ivUnusableType.visibility = View.GONE
                mBinding.tvCardExpiryDate.text =
                    "手机尾号" + mSingleCardBean?.giftMobileShow + "于" + mSingleCardBean?.giftTime + "转赠给您"
            }
        }
    }

    /**
     * Every touch is reported to the gesture instrumentation before normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Each key press is recorded before the default handling decides whether it is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The begin and end hooks bracket super so the agent can time the restart.
     */
    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    /**
     * The hooks bracket super so the agent can time the resume.
     */
    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * The hooks bracket super so the agent can time the start.
     */
    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // Only a single hook is called here, and it runs before super rather than around it.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}
