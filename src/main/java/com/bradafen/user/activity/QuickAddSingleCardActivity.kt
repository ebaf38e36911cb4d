/*
 * Shows a single-use card looked up by the token passed in the route, lets the user bind it to the
 * current account, and sends them on after success or failure. onCreate injects the token before
 * initData uses it. initData observes the lookup and either fills the card fields and stores the
 * card in mQuickCardBean, or opens the error dialog. Submit goes ahead only once mQuickCardBean is
 * set, and confirming then sends the card number, password and cvv to the view model.
 * mBindCardFrom, read from the intent, decides where the error dialog's buttons lead.
 */
package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.common.dialog.ConfirmOrCancelDialog
import com.bradafen.common.model.QuickCardBean
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.SingCardStatusEnum
import com.bradafen.common.utils.getSingCardStatusByCode
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.databinding.UserActivityQuickAddSingleCardBinding
import com.bradafen.user.model.requset.AddSingleCardReqBean
import com.bradafen.user.viewmodel.SingleCardViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 快速绑定单用途卡
 */
@Route(path = "/user/quick_add_single_card")
class QuickAddSingleCardActivity : BaseActivity() {

    companion object {
        /**
         * Only the activity class is supplied, so token keeps its "" default and bind_card_from
         * falls back to 0, which is the home-page path.
         */
        fun start(context: Context) {
            val starter = Intent(context, QuickAddSingleCardActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * 使用懒加载注入
     */
    private val mViewModel by viewModel<SingleCardViewModel>()

    /**
     * Assigned in onCreate before setContentView, so any access before that throws.
     */
    private lateinit var mBinding: UserActivityQuickAddSingleCardBinding

    /**
     * ARouter 注入的跳转参数
     */
    @Autowired
    @JvmField
    var token: String = ""

    /**
     * 保存快捷绑定获取的单用途卡信息
     */
    private var mQuickCardBean: QuickCardBean? = null

    /**
     * 绑卡来源，1 表示从收银台进入
     */
    private var mBindCardFrom = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initData, because initData passes token to the card lookup.
        ARouter.getInstance().inject(this)
        mBinding = UserActivityQuickAddSingleCardBinding.inflate(layoutInflater)
        // Only 1 is treated as the cashier path. Any other value, including a missing extra, takes
        // the home-page path.
        mBindCardFrom = intent.getIntExtra("bind_card_from", 0)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).init()
        initView()
        initData()
        initListener()
    }

    private fun initView(){
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                finish()
            }
            override fun onRightClick(v: View?) {
            }
            override fun onTitleClick(v: View?) {
            }
        })

    }

    /**
     * 获取快捷绑定的单用途卡信息
     */
    private fun initData(){
        // The result is observed with this activity as lifecycle owner, so the callback stops once
        // the screen is destroyed.
        val cardBean = mViewModel.getQuickBindCardInfo(token)
        cardBean.observe(this) { item ->
            if  (item.cardStatus == SingCardStatusEnum.SING_CARD_ACTIVE.codeStatus) {     // 如果单用途卡状态可用
                mQuickCardBean = item
                // A cardType of 1 is shown as an electronic card. A null cardType or any other
                // value is shown as a physical card.
                val isElectronicCard = mQuickCardBean?.cardType != null && mQuickCardBean?.cardType == 1
                if (isElectronicCard) {
                    mBinding.tvCardType.text = "电子卡"
                } else {
                    mBinding.tvCardType.text = "实体卡"
                }
                // The balance is stored in hundredths. For example, 12345 shows as "123.45" and
                // 1000 shows as "10.0", because Double.toString keeps one decimal place.
                mBinding.tvCardBalance.text = (item.balance.toDouble() / 100).toString()
                mBinding.tvCardNum.text = item.cardNo
                mBinding.tvCardPwd.text = "卡密码:${item.cardPassword}  " +
                                          "卡验证码:${item.cvv}  " +
                                          "有效期:${item.cardExpiryDate}"
            }else if (item.cardStatus == SingCardStatusEnum.SING_CARD_BOUND.codeStatus){ // 单用途卡已绑定
                // Both non-active branches build the same dialog. The title is the status name
                // found by code, or the generic text when the code is unknown. Because that title
                // is never null, errorMessage becomes the dialog content.
                showBindCardErrorDialog(item.errorMessage ?: "卡状态错误", getSingCardStatusByCode(item.cardStatus)?.value ?: "卡状态错误")
            }else{
                showBindCardErrorDialog(item.errorMessage ?: "卡状态错误", getSingCardStatusByCode(item.cardStatus)?.value ?: "卡状态错误")
            }
        }
    }

    private fun initListener() {
        // Toggles the loading dialog from the base class whenever the view model's loading flag
        // changes.
        mViewModel.loadingLiveData.observe(this, Observer {
            if (it) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        })

        mBinding.tvSubmit.click {
            // Taps are ignored until a card with active status has loaded. Cards with any other
            // status never set mQuickCardBean, so submit stays inert for them.
            if (mQuickCardBean == null) {
                return@click
            }
            // 绑定面额卡到用户账号，先弹出询问提示框
            showBindCardTipDialog()
        }

        // 请求出错时弹出绑卡失败弹窗
        mViewModel.errorLiveData.observe(this) {
            // Errors that have no message show no dialog.
            it.message?.apply {
                showBindCardErrorDialog(this)
            }
        }

        // 客服
        mBinding.tvService.click {
        }
    }



    /**
     * 用户账户绑定面额卡，需要询问用户是否绑定到当前账号?
     */
    private fun showBindCardTipDialog() {
        ConfirmOrCancelDialog.Build(this)
            .setTip("确认要绑定到当前账号？")
            .setContent("确认要绑定当前裕福e卡，绑定后则不能解绑")
            .setLeft("再想想")
            .setRight("确定绑卡")
            .setLeftOnClickListener {

            }
            .setRightOnClickListener {
                bindCard()
            }
            .createDialog()
            .show()
    }

    /**
     * 用户账户绑定面额卡
     */
    private fun bindCard() {
        // If no card is stored, nothing is sent. Each call creates a new result LiveData and a new
        // observer.
        mQuickCardBean?.run {
            val addSingleCardReqBean = AddSingleCardReqBean(
                this.cardNo,
                this.cardPassword,
                this.cvv,
            )
            val bindFixCardLiveData = mViewModel.singleCardBindCard(addSingleCardReqBean)
            // The event is posted as sticky data, so listeners that subscribe later still receive
            // it. The success screen gets the same bind source before this screen finishes.
            bindFixCardLiveData.observe(this@QuickAddSingleCardActivity) { cardNo ->
                EventBus.with<String>("add_single_card_success").postStickyData("")
                // 跳转到绑卡成功页面
                BindCardSuccessActivity.start(this@QuickAddSingleCardActivity,mBindCardFrom)
                showToast("添加成功")
                finish()
            }
        }
    }

    private fun showBindCardErrorDialog(errorMessage: String, title:String?=null) {
        // 绑卡失败弹窗
        val s = if (mBindCardFrom==1) "返回收银台" else "返回首页"
        // If title is null, the tip shows errorMessage and the content is blank. If title is
        // empty, both are blank. Otherwise the title is the tip and errorMessage is the content.
        val errorMsgText = if (title==null || title!!.isEmpty()){
            ""
        }else {
            errorMessage
        }
        ConfirmOrCancelDialog.Build(this)
            .setTip(title ?: errorMessage)
            .setContent(errorMsgText)
            .setLeft("继续绑卡")
            .setRight(s)
            .setCanceledOnTouchOutside(false)
            .setLeftOnClickListener {
                // Reopens the scanner with the same bind source and closes this screen.
                RouterActivityStart.startScanActivity(mBindCardFrom)
                finish()
            }
            .setRightOnClickListener {
                if (mBindCardFrom==1) {
                    // On the cashier path a sticky finish event is posted before closing. The else
                    // branch opens the main screen and does not call finish itself.
                    EventBus.with<String>("finish_add_sing_card_activity").postStickyData("")
                    finish()
                }else {
                    RouterActivityStart.startMainActivity()
                }
            }
            .createDialog()
            .show()
    }
}
