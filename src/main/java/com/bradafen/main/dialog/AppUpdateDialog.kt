/*
 * Shows an app update prompt built from an AppUpdateModel and reports the user's choice through
 * CallBack. For a forced update (ifForce == 1), outside taps do not close the dialog and the
 * upgrade button leaves it open, so the caller can push download progress with updateProgressBtn
 * and re-enable the button with resetDownload. Back presses are ignored in every case.
 */
package com.bradafen.main.dialog

import android.content.Context
import android.os.Bundle
import com.bradafen.base.extension.click
import com.bradafen.main.databinding.MainDialogAppUpdateBinding
import com.bradafen.main.model.AppUpdateModel
import com.bradafen.ui.dialog.CustomDialog

class AppUpdateDialog(
        context: Context,
        private var mAppUpdateModel: AppUpdateModel,
        private var mCallBack: CallBack,

        ) : CustomDialog(context) {
    private lateinit var mBinding: MainDialogAppUpdateBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = MainDialogAppUpdateBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        super.onCreateCenterParent(savedInstanceState)

        initView()
        initListener()
    }

    /**
     * Empty override, so the back key never closes the dialog.
     */
    override fun onBackPressed() {
    }

    private fun initListener() {
        mBinding.tvCancel.click {
            mCallBack.onTalkLater()
            dismiss()
        }
        mBinding.tvAgree.click {
            // Stops repeated taps from requesting a second download until resetDownload clears the
            // flag.
            if (!isStartDownload) {
                isStartDownload = true
            } else {
                return@click
            }
            mCallBack.onUpgradeNow()

            // A non-forced update closes once the upgrade starts, while a forced one stays open.
            if (mAppUpdateModel?.ifForce != 1) {
                dismiss()
            }
        }

    }

    private var isStartDownload = false

    /**
     * ifForce == 1 为强制更新，不可点击外部关闭
     */

    private fun initView() {
        when (mAppUpdateModel.ifForce) {
            1 -> {
                setCanceledOnTouchOutside(false)
                mBinding?.tvCancel?.text = "放弃升级退出应用"
            }
            else -> {
                mBinding?.tvCancel?.text = "暂不升级"
                setCanceledOnTouchOutside(true)
            }
        }
        mBinding?.tvVersionTip?.text = "v" + mAppUpdateModel.version
        mBinding?.tvContent?.text = mAppUpdateModel.memo
    }

    fun resetDownload() {
        isStartDownload = false
        mBinding?.tvAgree?.text = "立即升级"
    }

    fun updateProgressBtn(progress: Int) {
        mBinding?.tvAgree?.text = "正在下载($progress%)"
    }


    interface CallBack {
        fun onUpgradeNow()
        fun onTalkLater()
    }

}
