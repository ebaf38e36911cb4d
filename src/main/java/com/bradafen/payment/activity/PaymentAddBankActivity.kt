package com.bradafen.payment.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.payment.R
import com.bradafen.payment.model.request.BankSignRequestBean
import com.bradafen.payment.viewmodel.PaymentViewModel
import com.bratenix.paysdk.event.AddBankSuccessEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 支付添加新卡: the card and its holder are signed with the pay service, which sends an SMS code
 * to the card's phone; confirming the code binds the card, and the pay SDK's open screens (bank
 * pay, its own add-card steps) hear of the new card through AddBankSuccessEvent.
 */
@Route(path = "/pay/addbank")
class PaymentAddBankActivity : BaseActivity() {
    private val mViewModel: PaymentViewModel by viewModel()
    private var mSignToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment_add_bank)
        findViewById<View>(R.id.payment_addbank_sendsms_tv).click { sign() }
        findViewById<View>(R.id.payment_addbank_btn).click { confirm() }
        mViewModel.loadingLiveData.observe(this) { if (it) showLoadingDialog() else dismissLoadingDialog() }
    }

    private fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()

    private fun sign() {
        val request = BankSignRequestBean(
            text(R.id.payment_addbank_name_et), text(R.id.payment_addbank_idno_et),
            text(R.id.payment_addbank_cardno_et), text(R.id.payment_addbank_cardPhone_et),
            text(R.id.payment_addbank_card_expiree_et).ifEmpty { null },
            text(R.id.payment_addbank_cardCVV2_et).ifEmpty { null }
        )
        when {
            request.name.isEmpty() -> showToast("请输入持卡人姓名")
            request.idNo.length != 18 -> showToast("请输入正确的身份证号")
            request.cardNo.length !in 12..19 -> showToast("请输入正确的银行卡号")
            request.mobile.length != 11 -> showToast("请输入正确的手机号")
            else -> mViewModel.getBankSingSet(request).observe(this) {
                mSignToken = it.signToken
                showToast("短信已发送")
            }
        }
    }

    private fun confirm() {
        val token = mSignToken
        val smsCode = text(R.id.payment_addbank_cardsms_et)
        when {
            token == null -> showToast("请先获取验证码")
            smsCode.isEmpty() -> showToast("请输入验证码")
            else -> mViewModel.bankCardSing(token, smsCode).observe(this) {
                showToast("添加成功")
                com.hwangjr.rxbus.RxBus.get().post(AddBankSuccessEvent())
                finish()
            }
        }
    }
}
