package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.extension.click
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.databinding.UserActivityReturnLogisticsBinding
import com.bradafen.user.model.LogisticsCompanyBean
import com.bradafen.user.model.RefundSaveLogisticsBean
import com.bradafen.user.viewmodel.OrderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The parcel of a return: the company it goes with (picked from the server's list), its waybill
 * number and a contact phone; submitting records it on the refund and returns RESULT_OK.
 */
class ReturnLogisticsActivity : BaseActivity() {
    private lateinit var mBinding: UserActivityReturnLogisticsBinding
    private val mViewModel: OrderViewModel by viewModel()
    private var mCompany: LogisticsCompanyBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserActivityReturnLogisticsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mBinding.titleBar).init()
        mBinding.titleBar.setTitle("填写退货物流")
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }
        })
        val refundSn = intent.getStringExtra(KEY_REFUND_SN).orEmpty()
        mBinding.etContactPhoneValue.setText(intent.getStringExtra(KEY_MOBILE))
        mBinding.rlLogisticsCompany.click {
            mViewModel.orderCompanyList().observe(this) { companies ->
                AlertDialog.Builder(this).setItems(companies.map { it.name }.toTypedArray()) { _, which ->
                    mCompany = companies[which]
                    mBinding.tvLogisticsCompanyValue.text = companies[which].name
                }.show()
            }
        }
        mBinding.tvLogisticsCommit.click {
            val company = mCompany
            val deliverySn = mBinding.etLogisticsOrderNoValue.text.toString().trim()
            when {
                company == null -> showToast("请选择物流公司")
                deliverySn.isEmpty() -> showToast("请填写物流单号")
                else -> mViewModel.orderRefundSaveDelivery(
                    RefundSaveLogisticsBean(company.code.orEmpty(), company.name.orEmpty(), deliverySn, refundSn,
                        mBinding.etContactPhoneValue.text.toString().trim())
                ).observe(this) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    companion object {
        private const val KEY_REFUND_SN = "refundSn"
        private const val KEY_MOBILE = "mobile"

        fun start(context: Context, refundSn: String, launcher: ActivityResultLauncher<Intent>?, mobile: String?) {
            val intent = Intent(context, ReturnLogisticsActivity::class.java)
                .putExtra(KEY_REFUND_SN, refundSn).putExtra(KEY_MOBILE, mobile)
            launcher?.launch(intent) ?: context.startActivity(intent)
        }
    }
}
